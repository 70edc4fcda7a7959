/*
 * Looks up the single image view of an OrderPicAdapter.OrderPicHolder by its id and stores it,
 * failing if it is missing or not an ImageView. unbind clears it again.
 */
package com.fenremex.broker.rong.function.business.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

/**
 * 
 * OrderPicHolder注入
 */
public class OrderPicAdapter$OrderPicHolder$$ViewBinder<T extends OrderPicAdapter.OrderPicHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
  }
}
