/*
 * Connects the views of a TransferPriceDetailActivity layout to the activity's fields and releases
 * them again. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on the target. The fields fall into the shared header, the record's
 * owner and price text, a calculate button area, a tax result area and the scroll view around
 * them. unbind sets all twenty-four fields back to null so the activity no longer holds the views.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;

import com.fenremex.broker.rong.R;

public class TransferPriceDetailActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.home.estatetools.activity.TransferPriceDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: the finder fails with the quoted field description when an id is
   * absent from source, so the detail layout must contain all twenty-four ids. castView fails in
   * the same way when a view's type does not match its field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    target.redPoint = finder.castView(view, R.id.red_point, "field 'redPoint'");
    // vDivider is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.header_parent, "field 'headerParent'");
    target.headerParent = finder.castView(view, R.id.header_parent, "field 'headerParent'");
    // The next five lookups fill the record's plain text fields: owner, identity number, estate
    // type, estate number and transfer price.
    view = finder.findRequiredView(source, R.id.tv_obligee, "field 'tvObligee'");
    target.tvObligee = finder.castView(view, R.id.tv_obligee, "field 'tvObligee'");
    view = finder.findRequiredView(source, R.id.tv_identityNo, "field 'tvIdentityNo'");
    target.tvIdentityNo = finder.castView(view, R.id.tv_identityNo, "field 'tvIdentityNo'");
    view = finder.findRequiredView(source, R.id.tv_estateType, "field 'tvEstateType'");
    target.tvEstateType = finder.castView(view, R.id.tv_estateType, "field 'tvEstateType'");
    view = finder.findRequiredView(source, R.id.tv_estateNo, "field 'tvEstateNo'");
    target.tvEstateNo = finder.castView(view, R.id.tv_estateNo, "field 'tvEstateNo'");
    view = finder.findRequiredView(source, R.id.tv_transferprice, "field 'tvTransferprice'");
    target.tvTransferprice = finder.castView(view, R.id.tv_transferprice, "field 'tvTransferprice'");
    // Bound as a CheckedTextView; the activity gives it a click handler that opens the calculation
    // screen.
    view = finder.findRequiredView(source, R.id.chtv_calcuTransferPrice, "field 'chtvCalcuTransferPrice'");
    target.chtvCalcuTransferPrice = finder.castView(view, R.id.chtv_calcuTransferPrice, "field 'chtvCalcuTransferPrice'");
    // layoutCalculate and layoutCalculateResult are shown one at a time by the activity, depending
    // on the record's type.
    view = finder.findRequiredView(source, R.id.layout_calculate, "field 'layoutCalculate'");
    target.layoutCalculate = finder.castView(view, R.id.layout_calculate, "field 'layoutCalculate'");
    // The lookups from here through tv_applique fill the tax result area: the headline total, the
    // alternative total, income tax and the five other fee lines.
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify'");
    target.tvVerify = finder.castView(view, R.id.tv_verify, "field 'tvVerify'");
    view = finder.findRequiredView(source, R.id.tv_incomeTaxHs, "field 'tvIncomeTaxHs'");
    target.tvIncomeTaxHs = finder.castView(view, R.id.tv_incomeTaxHs, "field 'tvIncomeTaxHs'");
    view = finder.findRequiredView(source, R.id.tv_landTax, "field 'tvLandTax'");
    target.tvLandTax = finder.castView(view, R.id.tv_landTax, "field 'tvLandTax'");
    view = finder.findRequiredView(source, R.id.tv_deedTax, "field 'tvDeedTax'");
    target.tvDeedTax = finder.castView(view, R.id.tv_deedTax, "field 'tvDeedTax'");
    view = finder.findRequiredView(source, R.id.tv_tranFees, "field 'tvTranFees'");
    target.tvTranFees = finder.castView(view, R.id.tv_tranFees, "field 'tvTranFees'");
    view = finder.findRequiredView(source, R.id.tv_regFees, "field 'tvRegFees'");
    target.tvRegFees = finder.castView(view, R.id.tv_regFees, "field 'tvRegFees'");
    view = finder.findRequiredView(source, R.id.tv_applique, "field 'tvApplique'");
    target.tvApplique = finder.castView(view, R.id.tv_applique, "field 'tvApplique'");
    view = finder.findRequiredView(source, R.id.layout_calculate_result, "field 'layoutCalculateResult'");
    target.layoutCalculateResult = finder.castView(view, R.id.layout_calculate_result, "field 'layoutCalculateResult'");
    // The scroll view wraps the whole detail; the activity hides it when no record id was passed
    // in.
    view = finder.findRequiredView(source, R.id.scroll_transferPriceDetail, "field 'scrollTransferPriceDetail'");
    target.scrollTransferPriceDetail = finder.castView(view, R.id.scroll_transferPriceDetail, "field 'scrollTransferPriceDetail'");
  }

  /**
   * Clears exactly the fields that bind sets, in the same order; a field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
    target.tvClose = null;
    target.right = null;
    target.redPoint = null;
    target.vDivider = null;
    target.headerParent = null;
    target.tvObligee = null;
    target.tvIdentityNo = null;
    target.tvEstateType = null;
    target.tvEstateNo = null;
    target.tvTransferprice = null;
    target.chtvCalcuTransferPrice = null;
    target.layoutCalculate = null;
    target.tvTotalPrice = null;
    target.tvVerify = null;
    target.tvIncomeTaxHs = null;
    target.tvLandTax = null;
    target.tvDeedTax = null;
    target.tvTranFees = null;
    target.tvRegFees = null;
    target.tvApplique = null;
    target.layoutCalculateResult = null;
    target.scrollTransferPriceDetail = null;
  }
}
