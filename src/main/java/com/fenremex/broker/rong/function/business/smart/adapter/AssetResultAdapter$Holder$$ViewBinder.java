/*
 * Binds each view field of AssetResultAdapter.Holder to its view in an inflated item layout, then
 * clears those fields again. bind looks up every id through the Finder on the given source and
 * uses castView to convert each view to the field's declared type. unbind sets the same sixteen
 * fields back to null so the holder stops referencing the views. The Holder constructor calls
 * ButterKnife.bind, which reaches this class by its name, so all fields are set before the adapter
 * reads them.
 */
package com.fenremex.broker.rong.function.business.smart.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

/**
 * T is bounded by Holder so bind and unbind can assign Holder's package-private fields directly,
 * since both classes share a package.
 */
public class AssetResultAdapter$Holder$$ViewBinder<T extends AssetResultAdapter.Holder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * source is the item view the Holder was built with, and each lookup is required. If an id is
     * missing from the layout, the lookup fails with a message that names the field quoted in the
     * description, instead of leaving a null field that would fail later during binding.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each value is written to its field right after it
        // is found.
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
        // The check_box id is stored in the field ctvCheck, and castView makes it a
        // CheckedTextView to match the field's type.
        view = finder.findRequiredView(source, R.id.check_box, "field 'ctvCheck'");
        target.ctvCheck = finder.castView(view, R.id.check_box, "field 'ctvCheck'");
        // selectClickArea and vDividerOfBottom are declared as plain View, so the found view is
        // assigned without a cast.
        view = finder.findRequiredView(source, R.id.select_click_area, "field 'selectClickArea'");
        target.selectClickArea = view;
        view = finder.findRequiredView(source, R.id.v_divider_of_bottom, "field 'vDividerOfBottom'");
        target.vDividerOfBottom = view;
    }

    @Override
    public void unbind(T target) {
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
        target.ctvCheck = null;
        target.selectClickArea = null;
        target.vDividerOfBottom = null;
    }
}
