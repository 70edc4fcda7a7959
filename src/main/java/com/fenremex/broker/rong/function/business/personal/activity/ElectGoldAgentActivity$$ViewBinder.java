/*
 * Binds nine views of the election screen to the activity's fields and clears them again. bind
 * looks up each id through the finder, which throws if the layout lacks that view, then casts it
 * to the field's declared type. unbind sets every one of those fields back to null, so the
 * activity stops holding the views.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class ElectGoldAgentActivity$$ViewBinder<T extends ElectGoldAgentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted text passed with each id names the target field, so a failed lookup or cast
     * reports which field it was. The lookups run in order, and the first missing view stops the
     * rest.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_view_reward_rule, "field 'tvViewRewardRule'");
        target.tvViewRewardRule = finder.castView(view, R.id.tv_view_reward_rule, "field 'tvViewRewardRule'");
        view = finder.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat'");
        target.tvShareWechat = finder.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'");
        view = finder.findRequiredView(source, R.id.tv_share_moments, "field 'tvShareMoments'");
        target.tvShareMoments = finder.castView(view, R.id.tv_share_moments, "field 'tvShareMoments'");
        view = finder.findRequiredView(source, R.id.tv_share_qrcode, "field 'tvShareQrcode'");
        target.tvShareQrcode = finder.castView(view, R.id.tv_share_qrcode, "field 'tvShareQrcode'");
        view = finder.findRequiredView(source, R.id.tv_amount_earn, "field 'tvAmountEarn'");
        target.tvAmountEarn = finder.castView(view, R.id.tv_amount_earn, "field 'tvAmountEarn'");
        view = finder.findRequiredView(source, R.id.tv_award, "field 'tvAward'");
        target.tvAward = finder.castView(view, R.id.tv_award, "field 'tvAward'");
        // The layout id cl_earn feeds the field cardEarn. If either name is renamed, the id and
        // this description must change together.
        view = finder.findRequiredView(source, R.id.cl_earn, "field 'cardEarn'");
        target.cardEarn = finder.castView(view, R.id.cl_earn, "field 'cardEarn'");
    }

    /**
     * Must stay in step with bind: a field added there should also be nulled here, or the activity
     * keeps references to views from the torn-down layout.
     */
    @Override
    public void unbind(T target) {
        target.toolBarBtnBack = null;
        target.title = null;
        target.tvViewRewardRule = null;
        target.tvShareWechat = null;
        target.tvShareMoments = null;
        target.tvShareQrcode = null;
        target.tvAmountEarn = null;
        target.tvAward = null;
        target.cardEarn = null;
    }
}
