/*
 * Connects PretrialReplyCMActivity to its layout by looking up each required view by resource id,
 * casting it to the field's declared type and storing it on the target. Five clickable views get a
 * debouncing listener that forwards every tap to the target's single onClick(View), which then
 * branches on the view id. unbind only clears the stored view references; it does not remove the
 * click listeners. bind has to run after the content view exists, and unbind pairs with it when
 * the screen is torn down.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

/**
 * Binds by the target's generic type, so a subclass of the activity can reuse the same lookups as
 * long as it keeps these ids in its layout.
 */
public class PretrialReplyCMActivity$$ViewBinder<T extends PretrialReplyCMActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each value is stored on the target or given a
    // listener before the next lookup overwrites it.
    View view;
    // findRequiredView fails rather than returning null when the id is absent. The quoted text
    // names the member, so the error says which binding broke.
    view = (View) finder.findRequiredView(source, R.id.root_view, "field 'llRootView'");
    target.llRootView = (LinearLayout) finder.castView(view, R.id.root_view, "field 'llRootView'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    target.civAgentAvatar = (CircleImageView) finder.castView(view, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = (TextView) finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = (View) finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = (ImageView) finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_info, "field 'tvProductInfo'");
    target.tvProductInfo = (TextView) finder.castView(view, R.id.tv_product_info, "field 'tvProductInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_customer_info, "field 'tvCustomerInfo'");
    target.tvCustomerInfo = (TextView) finder.castView(view, R.id.tv_customer_info, "field 'tvCustomerInfo'");
    // The description names both the field and the method because this one view feeds the
    // ctvJudgePassed field and also the onClick handler.
    view = (View) finder.findRequiredView(source, R.id.ctv_judge_passed, "field 'ctvJudgePassed' and method 'onClick'");
    target.ctvJudgePassed = (CheckedTextView) finder.castView(view, R.id.ctv_judge_passed, "field 'ctvJudgePassed'");
    // DebouncingOnClickListener drops taps that come right after a previous one, before they reach
    // doClick. The activity's onClick runs its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ctv_judge_denied, "field 'ctvJudgeDenied' and method 'onClick'");
    target.ctvJudgeDenied = (CheckedTextView) finder.castView(view, R.id.ctv_judge_denied, "field 'ctvJudgeDenied'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cl_pass_layout, "field 'clPassLayout'");
    target.clPassLayout = (ConstraintLayout) finder.castView(view, R.id.cl_pass_layout, "field 'clPassLayout'");
    view = (View) finder.findRequiredView(source, R.id.cl_refuse_layout, "field 'clRefuseLayout'");
    target.clRefuseLayout = (ConstraintLayout) finder.castView(view, R.id.cl_refuse_layout, "field 'clRefuseLayout'");
    view = (View) finder.findRequiredView(source, R.id.et_loan_amount, "field 'etLoanAmount'");
    target.etLoanAmount = (EditText) finder.castView(view, R.id.et_loan_amount, "field 'etLoanAmount'");
    view = (View) finder.findRequiredView(source, R.id.et_opinion, "field 'etOpinion'");
    target.etOpinion = (EditText) finder.castView(view, R.id.et_opinion, "field 'etOpinion'");
    view = (View) finder.findRequiredView(source, R.id.tv_count_of_opinion, "field 'tvCountOfOpinion'");
    target.tvCountOfOpinion = (TextView) finder.castView(view, R.id.tv_count_of_opinion, "field 'tvCountOfOpinion'");
    view = (View) finder.findRequiredView(source, R.id.stv_choose_reason, "field 'stvChooseReason' and method 'onClick'");
    target.stvChooseReason = (SuperTextView) finder.castView(view, R.id.stv_choose_reason, "field 'stvChooseReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_reason_title, "field 'tvReasonTitle'");
    target.tvReasonTitle = (TextView) finder.castView(view, R.id.tv_reason_title, "field 'tvReasonTitle'");
    view = (View) finder.findRequiredView(source, R.id.cl_layout_other_reason, "field 'clLayoutOtherReason'");
    target.clLayoutOtherReason = (ConstraintLayout) finder.castView(view, R.id.cl_layout_other_reason, "field 'clLayoutOtherReason'");
    view = (View) finder.findRequiredView(source, R.id.et_other_reason, "field 'etOtherReason'");
    target.etOtherReason = (EditText) finder.castView(view, R.id.et_other_reason, "field 'etOtherReason'");
    view = (View) finder.findRequiredView(source, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
    target.tvCountOfOtherReason = (TextView) finder.castView(view, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
    view = (View) finder.findRequiredView(source, R.id.civ_cm_avatar, "field 'civCMAvatar'");
    target.civCMAvatar = (CircleImageView) finder.castView(view, R.id.civ_cm_avatar, "field 'civCMAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_cm_name, "field 'tvCMName'");
    target.tvCMName = (TextView) finder.castView(view, R.id.tv_cm_name, "field 'tvCMName'");
    // The back and action buttons get a listener only. No field holds them, so unbind has nothing
    // to clear for them.
    view = (View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ab_action, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Sets all 21 view fields written by bind back to null, so the target no longer holds those
   * views.
   */
  @Override
  public void unbind(T target) {
    target.llRootView = null;
    target.tvTitle = null;
    target.civAgentAvatar = null;
    target.tvAgentName = null;
    target.ivAgencyLogo = null;
    target.tvProductInfo = null;
    target.tvCustomerInfo = null;
    target.ctvJudgePassed = null;
    target.ctvJudgeDenied = null;
    target.clPassLayout = null;
    target.clRefuseLayout = null;
    target.etLoanAmount = null;
    target.etOpinion = null;
    target.tvCountOfOpinion = null;
    target.stvChooseReason = null;
    target.tvReasonTitle = null;
    target.clLayoutOtherReason = null;
    target.etOtherReason = null;
    target.tvCountOfOtherReason = null;
    target.civCMAvatar = null;
    target.tvCMName = null;
  }
}
