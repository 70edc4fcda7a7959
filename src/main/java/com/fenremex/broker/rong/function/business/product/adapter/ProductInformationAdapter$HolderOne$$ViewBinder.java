/*
 * Connects HolderOne's image, title, time and divider fields to the inflated row's views by
 * resource id, casting each view to its field type. unbind sets the same four fields to null.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class ProductInformationAdapter$HolderOne$$ViewBinder<T extends ProductInformationAdapter.HolderOne> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_information_img, "field 'ivInformationImg'");
    target.ivInformationImg = finder.castView(view, R.id.iv_information_img, "field 'ivInformationImg'");
    view = finder.findRequiredView(source, R.id.tv_information_title, "field 'tvInformationTitle'");
    target.tvInformationTitle = finder.castView(view, R.id.tv_information_title, "field 'tvInformationTitle'");
    view = finder.findRequiredView(source, R.id.tv_information_time, "field 'tvInformationTime'");
    target.tvInformationTime = finder.castView(view, R.id.tv_information_time, "field 'tvInformationTime'");
    // The divider is a plain View, so it is assigned without a cast. A missing id fails the
    // lookup, and the error carries the quoted field description.
    view = finder.findRequiredView(source, R.id.v_divider_bottom, "field 'vDividerBottom'");
    target.vDividerBottom = view;
  }

  @Override public void unbind(T target) {
    target.ivInformationImg = null;
    target.tvInformationTitle = null;
    target.tvInformationTime = null;
    target.vDividerBottom = null;
  }
}
