/*
 * Copies the seven views of a hot-product row into the fields of a HotProductAdapter.Holder, and
 * releases them on unbind. bind finds each view by resource id in source and casts it to its
 * field's type. unbind nulls every field that bind set.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class HotProductAdapter$Holder$$ViewBinder<T extends HotProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the id is missing from the row
    // layout.
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_lend_out_days, "field 'tvLendOutDays'");
    target.tvLendOutDays = finder.castView(view, R.id.tv_lend_out_days, "field 'tvLendOutDays'");
    view = finder.findRequiredView(source, R.id.tv_refund_way, "field 'tvRefundWay'");
    target.tvRefundWay = finder.castView(view, R.id.tv_refund_way, "field 'tvRefundWay'");
    // The divider field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
  }

  @Override public void unbind(T target) {
    target.tvProductName = null;
    target.tvRate = null;
    target.tvAmount = null;
    target.tvDescription = null;
    target.tvLendOutDays = null;
    target.tvRefundWay = null;
    target.vDivider = null;
  }
}
