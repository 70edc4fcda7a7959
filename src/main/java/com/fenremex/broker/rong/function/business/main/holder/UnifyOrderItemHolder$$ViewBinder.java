/*
 * Fills a UnifyOrderItemHolder's view fields from an inflated row layout and clears them again.
 * bind looks up each of fourteen ids in source, checks each view's type against its field and
 * stores it on the target. unbind sets the same fourteen fields back to null. The holder
 * constructor reaches bind through ButterKnife.bind, so an id missing from the row layout makes
 * building the holder fail.
 */
package com.fenremex.broker.rong.function.business.main.holder;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class UnifyOrderItemHolder$$ViewBinder<T extends UnifyOrderItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for every lookup, and each pair of lines below finds one view and
    // then casts it into its field.
    View view;
    // findRequiredView throws when the id is absent from source instead of returning null; the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo'");
    // castView fails with the same description if the found view is not the field's type, for
    // example a plain TextView where a LinearLayout is declared.
    target.llProductInfo = finder.castView(view, R.id.ll_product_info, "field 'llProductInfo'");
    view = finder.findRequiredView(source, R.id.iv_agency, "field 'ivAgency'");
    target.ivAgency = finder.castView(view, R.id.iv_agency, "field 'ivAgency'");
    view = finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct'");
    target.tvProduct = finder.castView(view, R.id.tv_product, "field 'tvProduct'");
    view = finder.findRequiredView(source, R.id.ctv_status, "field 'ctvStatus'");
    target.ctvStatus = finder.castView(view, R.id.ctv_status, "field 'ctvStatus'");
    view = finder.findRequiredView(source, R.id.tv_cust_name, "field 'tvCustName'");
    target.tvCustName = finder.castView(view, R.id.tv_cust_name, "field 'tvCustName'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'tvPeriod'");
    target.tvPeriod = finder.castView(view, R.id.tv_period, "field 'tvPeriod'");
    view = finder.findRequiredView(source, R.id.tv_channel, "field 'tvChannel'");
    target.tvChannel = finder.castView(view, R.id.tv_channel, "field 'tvChannel'");
    view = finder.findRequiredView(source, R.id.ctv_btn_negative1, "field 'ctvBtnNegative1'");
    target.ctvBtnNegative1 = finder.castView(view, R.id.ctv_btn_negative1, "field 'ctvBtnNegative1'");
    view = finder.findRequiredView(source, R.id.ctv_btn_negative2, "field 'ctvBtnNegative2'");
    target.ctvBtnNegative2 = finder.castView(view, R.id.ctv_btn_negative2, "field 'ctvBtnNegative2'");
    view = finder.findRequiredView(source, R.id.ctv_btn_positive, "field 'ctvPositive'");
    target.ctvPositive = finder.castView(view, R.id.ctv_btn_positive, "field 'ctvPositive'");
    view = finder.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    // The field is declared as View, so the found view is stored without a cast.
    target.viewLineBottom = view;
    view = finder.findRequiredView(source, R.id.ll_btn_group, "field 'llBtnGroup'");
    target.llBtnGroup = finder.castView(view, R.id.ll_btn_group, "field 'llBtnGroup'");
    view = finder.findRequiredView(source, R.id.tv_loan_label, "field 'tvLoanLabel'");
    target.tvLoanLabel = finder.castView(view, R.id.tv_loan_label, "field 'tvLoanLabel'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference that bind set, so the holder no longer keeps the views; any of these
    // fields reads null until bind runs again.
    target.llProductInfo = null;
    target.ivAgency = null;
    target.tvProduct = null;
    target.ctvStatus = null;
    target.tvCustName = null;
    target.tvIdcard = null;
    target.tvPeriod = null;
    target.tvChannel = null;
    target.ctvBtnNegative1 = null;
    target.ctvBtnNegative2 = null;
    target.ctvPositive = null;
    target.viewLineBottom = null;
    target.llBtnGroup = null;
    target.tvLoanLabel = null;
  }
}
