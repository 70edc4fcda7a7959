/*
 * Connects each view field of a ProductAdapter row holder to the matching child of the inflated
 * row, and later clears those fields. bind runs once per holder, when the holder's constructor
 * calls ButterKnife.bind. Each field is looked up by resource id and then cast to the field's
 * declared type. unbind sets to null the same fourteen fields that bind filled.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class ProductAdapter$Holder$$ViewBinder<T extends ProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If the layout has no view with an id, findRequiredView fails,
   * and the quoted description names the field in the error. To add a field, add the id to the row
   * layout and the field to ProductAdapter.Holder. castView fails the same way when the found view
   * is not of the field's type, for example if stv_settle_type is not a SuperTextView.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_rate, "field 'tvProductRate'");
    target.tvProductRate = finder.castView(view, R.id.tv_product_rate, "field 'tvProductRate'");
    view = finder.findRequiredView(source, R.id.tv_product_amount, "field 'tvProductAmount'");
    target.tvProductAmount = finder.castView(view, R.id.tv_product_amount, "field 'tvProductAmount'");
    view = finder.findRequiredView(source, R.id.tv_product_description, "field 'tvProductDescription'");
    target.tvProductDescription = finder.castView(view, R.id.tv_product_description, "field 'tvProductDescription'");
    view = finder.findRequiredView(source, R.id.ll_layout_award_container, "field 'llLayoutAwardContainer'");
    target.llLayoutAwardContainer = finder.castView(view, R.id.ll_layout_award_container, "field 'llLayoutAwardContainer'");
    view = finder.findRequiredView(source, R.id.ll_layout_award_none, "field 'llLayoutAwardNone'");
    target.llLayoutAwardNone = finder.castView(view, R.id.ll_layout_award_none, "field 'llLayoutAwardNone'");
    view = finder.findRequiredView(source, R.id.ll_layout_award, "field 'llLayoutAward'");
    target.llLayoutAward = finder.castView(view, R.id.ll_layout_award, "field 'llLayoutAward'");
    view = finder.findRequiredView(source, R.id.tv_award_label, "field 'tvAwardLabel'");
    target.tvAwardLabel = finder.castView(view, R.id.tv_award_label, "field 'tvAwardLabel'");
    view = finder.findRequiredView(source, R.id.tv_award_value, "field 'tvAwardValue'");
    target.tvAwardValue = finder.castView(view, R.id.tv_award_value, "field 'tvAwardValue'");
    view = finder.findRequiredView(source, R.id.stv_settle_type, "field 'stvSettleType'");
    target.stvSettleType = finder.castView(view, R.id.stv_settle_type, "field 'stvSettleType'");
    view = finder.findRequiredView(source, R.id.ll_layout_partner_rebate, "field 'llLayoutPartnerRebate'");
    target.llLayoutPartnerRebate = finder.castView(view, R.id.ll_layout_partner_rebate, "field 'llLayoutPartnerRebate'");
    view = finder.findRequiredView(source, R.id.tv_partner_rebate_value, "field 'tvPartnerRebateValue'");
    target.tvPartnerRebateValue = finder.castView(view, R.id.tv_partner_rebate_value, "field 'tvPartnerRebateValue'");
    // The divider field is a plain View, so the found view is assigned directly, with no cast.
    view = finder.findRequiredView(source, R.id.v_divider_of_bottom, "field 'vDividerOfBottom'");
    target.vDividerOfBottom = view;
  }

  /**
   * Setting the fields to null drops the holder's references to the row's views. After this, code
   * that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.ivAgencyLogo = null;
    target.tvProductName = null;
    target.tvProductRate = null;
    target.tvProductAmount = null;
    target.tvProductDescription = null;
    target.llLayoutAwardContainer = null;
    target.llLayoutAwardNone = null;
    target.llLayoutAward = null;
    target.tvAwardLabel = null;
    target.tvAwardValue = null;
    target.stvSettleType = null;
    target.llLayoutPartnerRebate = null;
    target.tvPartnerRebateValue = null;
    target.vDividerOfBottom = null;
  }
}
