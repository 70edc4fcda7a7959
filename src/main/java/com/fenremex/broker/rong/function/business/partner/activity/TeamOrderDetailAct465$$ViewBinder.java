/*
 * Connects the order-detail screen's fields and click handling to the views of an inflated layout.
 * bind looks up each view by its resource id in the given source, casts it to the type of the
 * matching field on the target and stores it. For seven ids it also installs a debounced listener
 * that forwards the click to the target's single onClick method. unbind later clears the same
 * field references. The ids, field names and field types here must stay in step with the
 * annotations on the activity and with the layout it inflates.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it. Every assignment
 * writes the target's package-private fields directly, which is why the binder has to live in the
 * activity's package.
 */
public class TeamOrderDetailAct465$$ViewBinder<T extends com.fenremex.broker.rong.function.business.partner.activity.TeamOrderDetailAct465>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required. If the source has no view with an id, findRequiredView throws an
   * IllegalStateException whose message includes the quoted description, so a layout that drops
   * any of these ids fails here rather than later with a null field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each block overwrites it, so a listener must be
    // attached before the next lookup replaces the reference.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView casts to the field's declared type. If the layout holds a different widget class
    // under this id, it throws an IllegalStateException naming the field instead of failing later
    // at some distant use.
    target.title = finder.castView(view, R.id.title, "field 'title'");

    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");

    // tv_status is both stored and made clickable. The description names the field and the method
    // so that an error message shows which bindings needed the view.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'textStatus' and method 'onClick'");
    target.textStatus = finder.castView(view, R.id.tv_status, "field 'textStatus'");
    // DebouncingOnClickListener ignores clicks that arrive before a re-enable task it posts to the
    // main thread has run, so a quick double tap acts once. Every listener in this method calls
    // the same onClick, which tells the views apart by v.getId().
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });

    // text_progress_remark is kept as a field because the activity switches its visibility
    // according to the order state.
    view = finder.findRequiredView(source, R.id.text_progress_remark, "field 'textProgressRemark'");
    target.textProgressRemark = finder.castView(view, R.id.text_progress_remark, "field 'textProgressRemark'");

    view = finder.findRequiredView(source, R.id.text_progress_hint, "field 'textProgressHint'");
    target.textProgressHint = finder.castView(view, R.id.text_progress_hint, "field 'textProgressHint'");

    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");

    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");

    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");

    // btn_copy follows the same field-plus-listener pattern. Its click copies the order number
    // held by the activity, not any text read from this view.
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onClick'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.text_order_customer, "field 'textOrderCustomer'");
    target.textOrderCustomer = finder.castView(view, R.id.text_order_customer, "field 'textOrderCustomer'");

    view = finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    target.textOrderId = finder.castView(view, R.id.text_order_id, "field 'textOrderId'");

    view = finder.findRequiredView(source, R.id.text_order_time, "field 'textOrderTime'");
    target.textOrderTime = finder.castView(view, R.id.text_order_time, "field 'textOrderTime'");

    view = finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'");
    target.imgBank = finder.castView(view, R.id.img_bank, "field 'imgBank'");

    view = finder.findRequiredView(source, R.id.bank_info, "field 'bankInfo'");
    target.bankInfo = finder.castView(view, R.id.bank_info, "field 'bankInfo'");

    view = finder.findRequiredView(source, R.id.bank_introduce, "field 'bankIntroduce'");
    target.bankIntroduce = finder.castView(view, R.id.bank_introduce, "field 'bankIntroduce'");

    view = finder.findRequiredView(source, R.id.bank_rate, "field 'bankRate'");
    target.bankRate = finder.castView(view, R.id.bank_rate, "field 'bankRate'");

    view = finder.findRequiredView(source, R.id.loan_amount, "field 'textLoanAmount'");
    target.textLoanAmount = finder.castView(view, R.id.loan_amount, "field 'textLoanAmount'");

    view = finder.findRequiredView(source, R.id.loan_period, "field 'textLoanPeriod'");
    target.textLoanPeriod = finder.castView(view, R.id.loan_period, "field 'textLoanPeriod'");

    view = finder.findRequiredView(source, R.id.loan_address, "field 'textLoanAddress'");
    target.textLoanAddress = finder.castView(view, R.id.loan_address, "field 'textLoanAddress'");

    view = finder.findRequiredView(source, R.id.prompt_loan_address, "field 'promptLoanAddress'");
    target.promptLoanAddress = finder.castView(view, R.id.prompt_loan_address, "field 'promptLoanAddress'");

    view = finder.findRequiredView(source, R.id.loan_area, "field 'textLoanArea'");
    target.textLoanArea = finder.castView(view, R.id.loan_area, "field 'textLoanArea'");

    // layoutPledge must be a RelativeLayout in the layout. The activity shows it only for pledge
    // orders that carry house data.
    view = finder.findRequiredView(source, R.id.layout_pledge, "field 'layoutPledge'");
    target.layoutPledge = finder.castView(view, R.id.layout_pledge, "field 'layoutPledge'");

    view = finder.findRequiredView(source, R.id.prompt_remark, "field 'promptRemark'");
    target.promptRemark = finder.castView(view, R.id.prompt_remark, "field 'promptRemark'");

    view = finder.findRequiredView(source, R.id.loan_remark, "field 'loanRemark'");
    target.loanRemark = finder.castView(view, R.id.loan_remark, "field 'loanRemark'");

    view = finder.findRequiredView(source, R.id.cl_info, "field 'clInfo'");
    target.clInfo = finder.castView(view, R.id.cl_info, "field 'clInfo'");

    view = finder.findRequiredView(source, R.id.ll_identity, "field 'llIdentity'");
    target.llIdentity = finder.castView(view, R.id.ll_identity, "field 'llIdentity'");

    view = finder.findRequiredView(source, R.id.rl_order, "field 'rlOrder'");
    target.rlOrder = finder.castView(view, R.id.rl_order, "field 'rlOrder'");

    // The whole product container is clickable. The activity makes it visible only when the order
    // carries a product object.
    view = finder.findRequiredView(source, R.id.layout_product, "field 'layoutProduct' and method 'onClick'");
    target.layoutProduct = finder.castView(view, R.id.layout_product, "field 'layoutProduct'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linear_layout, "field 'linearLayout'");

    view = finder.findRequiredView(source, R.id.tv_earning, "field 'tvEarning'");
    target.tvEarning = finder.castView(view, R.id.tv_earning, "field 'tvEarning'");

    view = finder.findRequiredView(source, R.id.ll_team_order_detail_earning, "field 'llTeamOrderDetailEarning'");
    target.llTeamOrderDetailEarning = finder.castView(view, R.id.ll_team_order_detail_earning, "field 'llTeamOrderDetailEarning'");

    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_name, "field 'tvOrderDetailAgentName'");
    target.tvOrderDetailAgentName = finder.castView(view, R.id.tv_order_detail_agent_name, "field 'tvOrderDetailAgentName'");

    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_level, "field 'tvOrderDetailAgentLevel'");
    target.tvOrderDetailAgentLevel = finder.castView(view, R.id.tv_order_detail_agent_level, "field 'tvOrderDetailAgentLevel'");

    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_mobile, "field 'tvOrderDetailAgentMobile'");
    target.tvOrderDetailAgentMobile = finder.castView(view, R.id.tv_order_detail_agent_mobile, "field 'tvOrderDetailAgentMobile'");

    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_work_no, "field 'tvOrderDetailAgentWorkNo'");
    target.tvOrderDetailAgentWorkNo = finder.castView(view, R.id.tv_order_detail_agent_work_no, "field 'tvOrderDetailAgentWorkNo'");

    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_invite, "field 'tvOrderDetailAgentInvite'");
    target.tvOrderDetailAgentInvite = finder.castView(view, R.id.tv_order_detail_agent_invite, "field 'tvOrderDetailAgentInvite'");

    view = finder.findRequiredView(source, R.id.ll_team_order_detail_agent, "field 'llTeamOrderDetailAgent'");
    target.llTeamOrderDetailAgent = finder.castView(view, R.id.ll_team_order_detail_agent, "field 'llTeamOrderDetailAgent'");

    view = finder.findRequiredView(source, R.id.civ_agent_avatar, "field 'ivAgentAvatar'");
    target.ivAgentAvatar = finder.castView(view, R.id.civ_agent_avatar, "field 'ivAgentAvatar'");

    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");

    // Only the RecyclerView reference is stored here; the activity sets its layout manager and
    // adapter itself.
    view = finder.findRequiredView(source, R.id.rv_team_order_expect_earning, "field 'rvTeamOrderExpectEarning'");
    target.rvTeamOrderExpectEarning = finder.castView(view, R.id.rv_team_order_expect_earning, "field 'rvTeamOrderExpectEarning'");

    view = finder.findRequiredView(source, R.id.tv_earning_total, "field 'tvEarningTotal'");
    target.tvEarningTotal = finder.castView(view, R.id.tv_earning_total, "field 'tvEarningTotal'");

    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_level_label, "field 'tvOrderDetailAgentLevelLabel'");
    target.tvOrderDetailAgentLevelLabel = finder.castView(view, R.id.tv_order_detail_agent_level_label, "field 'tvOrderDetailAgentLevelLabel'");

    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_directly, "field 'tvOrderDetailAgentDirectly'");
    target.tvOrderDetailAgentDirectly = finder.castView(view, R.id.tv_order_detail_agent_directly, "field 'tvOrderDetailAgentDirectly'");

    view = finder.findRequiredView(source, R.id.ll_bottom_contact, "field 'llBottomContact'");
    target.llBottomContact = finder.castView(view, R.id.ll_bottom_contact, "field 'llBottomContact'");

    view = finder.findRequiredView(source, R.id.iv_agent_level, "field 'ivAgentLevel'");
    target.ivAgentLevel = finder.castView(view, R.id.iv_agent_level, "field 'ivAgentLevel'");

    view = finder.findRequiredView(source, R.id.fl_agent_level, "field 'flAgentLevel'");
    target.flAgentLevel = finder.castView(view, R.id.fl_agent_level, "field 'flAgentLevel'");

    // From here on the four toolbar and contact buttons have no field on the target. They are
    // looked up only to attach listeners, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });

    // btn_chat and btn_call sit in the bottom contact bar that the activity hides for non-direct
    // agents. The binding still requires both ids in the layout even when the bar is hidden.
    view = finder.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Resets each of the forty-six fields set in bind to null so the target no longer holds the
   * views. The click listeners installed in bind stay on the views themselves; only the target's
   * references are released.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.abAction = null;
    target.textStatus = null;
    target.textProgressRemark = null;
    target.textProgressHint = null;
    target.imgAvatar = null;
    target.textName = null;
    target.textDesc = null;
    target.btnCopy = null;
    target.textOrderCustomer = null;
    target.textOrderId = null;
    target.textOrderTime = null;
    target.imgBank = null;
    target.bankInfo = null;
    target.bankIntroduce = null;
    target.bankRate = null;
    target.textLoanAmount = null;
    target.textLoanPeriod = null;
    target.textLoanAddress = null;
    target.promptLoanAddress = null;
    target.textLoanArea = null;
    target.layoutPledge = null;
    target.promptRemark = null;
    target.loanRemark = null;
    target.clInfo = null;
    target.llIdentity = null;
    target.rlOrder = null;
    target.layoutProduct = null;
    target.linearLayout = null;
    target.tvEarning = null;
    target.llTeamOrderDetailEarning = null;
    target.tvOrderDetailAgentName = null;
    target.tvOrderDetailAgentLevel = null;
    target.tvOrderDetailAgentMobile = null;
    target.tvOrderDetailAgentWorkNo = null;
    target.tvOrderDetailAgentInvite = null;
    target.llTeamOrderDetailAgent = null;
    target.ivAgentAvatar = null;
    target.tvAgentName = null;
    target.rvTeamOrderExpectEarning = null;
    target.tvEarningTotal = null;
    target.tvOrderDetailAgentLevelLabel = null;
    target.tvOrderDetailAgentDirectly = null;
    target.llBottomContact = null;
    target.ivAgentLevel = null;
    target.flAgentLevel = null;
  }
}
