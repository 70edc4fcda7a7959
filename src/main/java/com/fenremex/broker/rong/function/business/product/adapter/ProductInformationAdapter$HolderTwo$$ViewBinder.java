/*
 * Connects HolderTwo's title, time and divider fields to the inflated row's views, and sets them
 * to null on unbind. There is no image lookup, so the second row layout does not need
 * iv_information_img.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class ProductInformationAdapter$HolderTwo$$ViewBinder<T extends ProductInformationAdapter.HolderTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_information_title, "field 'tvInformationTitle'");
    target.tvInformationTitle = finder.castView(view, R.id.tv_information_title, "field 'tvInformationTitle'");
    view = finder.findRequiredView(source, R.id.tv_information_time, "field 'tvInformationTime'");
    target.tvInformationTime = finder.castView(view, R.id.tv_information_time, "field 'tvInformationTime'");
    // The divider is kept as a plain View, with no cast.
    view = finder.findRequiredView(source, R.id.v_divider_bottom, "field 'vDividerBottom'");
    target.vDividerBottom = view;
  }

  @Override public void unbind(T target) {
    target.tvInformationTitle = null;
    target.tvInformationTime = null;
    target.vDividerBottom = null;
  }
}
