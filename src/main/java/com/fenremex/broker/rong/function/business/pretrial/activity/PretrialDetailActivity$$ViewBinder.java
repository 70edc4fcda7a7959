/*
 * Wires PretrialDetailActivity's layout to its fields and click handler through ButterKnife's
 * ViewBinder contract. bind looks up each view by resource id in whatever source the Finder
 * searches, casts it to the field's declared type and stores it on the target. For clickable ids
 * it also attaches a DebouncingOnClickListener that forwards to the target's single onClick
 * method. unbind later clears the same fields so the target stops holding the views. bind must run
 * only after the layout holding all these ids is in place, because every lookup here is required
 * and a missing id stops binding with an exception.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * T is bounded by PretrialDetailActivity so a subclass instance can be bound by the same code.
 * Each field is written directly on the target, so none of them may be private; package access
 * works because this class sits in the activity's package.
 */
public class PretrialDetailActivity$$ViewBinder<T extends PretrialDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom in one pass, and finder and target are final so the anonymous listeners can
   * capture target. If a lookup or cast throws partway, the fields assigned before it stay set and
   * the later ones are never touched, so the target is left only partly bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view just long enough to cast it and, where needed,
    // attach a listener before the next lookup overwrites it.
    View view;
    // findRequiredView throws rather than returning null when the id is absent from source. The
    // quoted description names the field, so the error message says which binding failed.
    view = finder.findRequiredView(source, R.id.tv_earning, "field 'tvEarning'");
    // castView casts to the field's declared type. On a mismatch it raises an error that reuses
    // the same description, so swapping the widget type in the layout fails here at bind time
    // rather than at first use.
    target.tvEarning = finder.castView(view, R.id.tv_earning, "field 'tvEarning'");
    // Binding only stores the list view. Nothing here sets an adapter or a layout manager on it.
    view = finder.findRequiredView(source, R.id.rv_team_order_expect_earning, "field 'rvTeamOrderExpectEarning'");
    target.rvTeamOrderExpectEarning = finder.castView(view, R.id.rv_team_order_expect_earning, "field 'rvTeamOrderExpectEarning'");
    view = finder.findRequiredView(source, R.id.tv_earning_total, "field 'tvEarningTotal'");
    target.tvEarningTotal = finder.castView(view, R.id.tv_earning_total, "field 'tvEarningTotal'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The description names both the field and the method because this one view feeds both. If the
    // id is missing, the message points at both bindings.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'rlToolBarBtnClose' and method 'onClick'");
    target.rlToolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'rlToolBarBtnClose'");
    // Each clickable view gets its own listener instance, but all of them call the same
    // target.onClick, so onClick has to tell the views apart by the view it receives.
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before it has
    // re-enabled itself after a previous one. That gate is shared by all of its instances, so a
    // fast double tap across two of these views fires only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view, passed through unchanged so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    // Like the close button, this view is kept in a field so the activity can change it later, and
    // its taps are also routed to onClick.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vDivider is stored as the raw view without castView. The direct assignment compiles only
    // because the field is declared as View or a supertype, so no cast check is needed.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.img_product, "field 'imgProduct'");
    target.imgProduct = finder.castView(view, R.id.img_product, "field 'imgProduct'");
    view = finder.findRequiredView(source, R.id.text_product_name, "field 'textProductName'");
    target.textProductName = finder.castView(view, R.id.text_product_name, "field 'textProductName'");
    // The customer name, amount, period and time views are plain fields with no listener. The
    // activity only writes to them.
    view = finder.findRequiredView(source, R.id.text_pretrial_customer_name, "field 'textPretrialCustomerName'");
    target.textPretrialCustomerName = finder.castView(view, R.id.text_pretrial_customer_name, "field 'textPretrialCustomerName'");
    view = finder.findRequiredView(source, R.id.text_pretrial_amount, "field 'textPretrialAmount'");
    target.textPretrialAmount = finder.castView(view, R.id.text_pretrial_amount, "field 'textPretrialAmount'");
    view = finder.findRequiredView(source, R.id.text_pretrial_period, "field 'textPretrialPeriod'");
    target.textPretrialPeriod = finder.castView(view, R.id.text_pretrial_period, "field 'textPretrialPeriod'");
    view = finder.findRequiredView(source, R.id.text_pretrial_time, "field 'textPretrialTime'");
    target.textPretrialTime = finder.castView(view, R.id.text_pretrial_time, "field 'textPretrialTime'");
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.text_user_name, "field 'textUserName'");
    // The id card number text is both a display field and a tap target. Its click reaches onClick
    // alongside the separate copy button that is bound near the end.
    view = finder.findRequiredView(source, R.id.text_id_card_no, "field 'textIdCardNo' and method 'onClick'");
    target.textIdCardNo = finder.castView(view, R.id.text_id_card_no, "field 'textIdCardNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The front and back card images each register their own listener. onClick receives the image
    // view itself, so the two sides are told apart by the passed view.
    view = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = finder.castView(view, R.id.iv_card_front, "field 'ivCardFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = finder.castView(view, R.id.iv_card_back, "field 'ivCardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_text, "field 'llText'");
    target.llText = finder.castView(view, R.id.ll_text, "field 'llText'");
    // Like every lookup here these are required, so any layout this activity inflates must contain
    // both status_view and data_empty_view, or bind fails at this point.
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.ll_pretrial, "field 'llPretrial'");
    target.llPretrial = finder.castView(view, R.id.ll_pretrial, "field 'llPretrial'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    // As with the earning list above, only the view reference is stored. No adapter is attached
    // here.
    view = finder.findRequiredView(source, R.id.rv_vision, "field 'rvVision'");
    target.rvVision = finder.castView(view, R.id.rv_vision, "field 'rvVision'");
    view = finder.findRequiredView(source, R.id.ll_pledge, "field 'llPledge'");
    target.llPledge = finder.castView(view, R.id.ll_pledge, "field 'llPledge'");
    view = finder.findRequiredView(source, R.id.text_house_name, "field 'textHouseName'");
    target.textHouseName = finder.castView(view, R.id.text_house_name, "field 'textHouseName'");
    view = finder.findRequiredView(source, R.id.text_house_area, "field 'textHouseArea'");
    target.textHouseArea = finder.castView(view, R.id.text_house_area, "field 'textHouseArea'");
    // Pending section: the container, its number text, three status views, the tip text and two
    // action buttons are bound in order. Of these, only the two buttons get listeners.
    view = finder.findRequiredView(source, R.id.ll_layout_pretrial_pending, "field 'llLayoutPretrialPending'");
    target.llLayoutPretrialPending = finder.castView(view, R.id.ll_layout_pretrial_pending, "field 'llLayoutPretrialPending'");
    view = finder.findRequiredView(source, R.id.tv_status_pending_pretrial_no, "field 'tvStatusPendingPretrialNo'");
    target.tvStatusPendingPretrialNo = finder.castView(view, R.id.tv_status_pending_pretrial_no, "field 'tvStatusPendingPretrialNo'");
    view = finder.findRequiredView(source, R.id.ctv_status_pending_01, "field 'ctvStatusPending01'");
    target.ctvStatusPending01 = finder.castView(view, R.id.ctv_status_pending_01, "field 'ctvStatusPending01'");
    view = finder.findRequiredView(source, R.id.ctv_status_pending_02, "field 'ctvStatusPending02'");
    target.ctvStatusPending02 = finder.castView(view, R.id.ctv_status_pending_02, "field 'ctvStatusPending02'");
    view = finder.findRequiredView(source, R.id.ctv_status_pending_03, "field 'ctvStatusPending03'");
    target.ctvStatusPending03 = finder.castView(view, R.id.ctv_status_pending_03, "field 'ctvStatusPending03'");
    view = finder.findRequiredView(source, R.id.tv_status_pending_tip, "field 'tvStatusPendingTip'");
    target.tvStatusPendingTip = finder.castView(view, R.id.tv_status_pending_tip, "field 'tvStatusPendingTip'");
    // The repeal button in the pending section and the one in the reply section use different ids
    // and fields, yet both call the same onClick. The handler therefore has to check the id if the
    // two are to behave differently.
    view = finder.findRequiredView(source, R.id.ctv_btn_in_pending_repeal_pretrial, "field 'ctvBtnInPendingRepealPretrial' and method 'onClick'");
    target.ctvBtnInPendingRepealPretrial = finder.castView(view, R.id.ctv_btn_in_pending_repeal_pretrial, "field 'ctvBtnInPendingRepealPretrial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The urge button is kept as a field as well as a click source, so its state can be changed
    // from the activity while taps still go through onClick.
    view = finder.findRequiredView(source, R.id.ctv_btn_in_pending_urge, "field 'ctvBtnInPendingUrge' and method 'onClick'");
    target.ctvBtnInPendingUrge = finder.castView(view, R.id.ctv_btn_in_pending_urge, "field 'ctvBtnInPendingUrge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The off-work countdown group binds hour, hour unit, minute and second as separate text
    // views. Code that fills them writes each part to its own field.
    view = finder.findRequiredView(source, R.id.ll_layout_pretrial_pending_off_work_time, "field 'llLayoutPretrialPendingOffWorkTime'");
    target.llLayoutPretrialPendingOffWorkTime = finder.castView(view, R.id.ll_layout_pretrial_pending_off_work_time, "field 'llLayoutPretrialPendingOffWorkTime'");
    view = finder.findRequiredView(source, R.id.text_pretrial_off_work_tip, "field 'textPretrialOffWorkTip'");
    target.textPretrialOffWorkTip = finder.castView(view, R.id.text_pretrial_off_work_tip, "field 'textPretrialOffWorkTip'");
    view = finder.findRequiredView(source, R.id.text_pretrial_off_work_hour, "field 'textPretrialOffWorkHour'");
    target.textPretrialOffWorkHour = finder.castView(view, R.id.text_pretrial_off_work_hour, "field 'textPretrialOffWorkHour'");
    view = finder.findRequiredView(source, R.id.text_pretrial_off_work_hour_unit, "field 'textPretrialOffWorkHourUnit'");
    target.textPretrialOffWorkHourUnit = finder.castView(view, R.id.text_pretrial_off_work_hour_unit, "field 'textPretrialOffWorkHourUnit'");
    view = finder.findRequiredView(source, R.id.text_pretrial_off_work_minute, "field 'textPretrialOffWorkMinute'");
    target.textPretrialOffWorkMinute = finder.castView(view, R.id.text_pretrial_off_work_minute, "field 'textPretrialOffWorkMinute'");
    view = finder.findRequiredView(source, R.id.text_pretrial_off_work_second, "field 'textPretrialOffWorkSecond'");
    target.textPretrialOffWorkSecond = finder.castView(view, R.id.text_pretrial_off_work_second, "field 'textPretrialOffWorkSecond'");
    // The on-work group mirrors the off-work one and adds a minus-sign view and a time-status
    // view. Its field name differs from its id, and the description strings carry the field name,
    // which is what an error would show.
    view = finder.findRequiredView(source, R.id.cl_layout_pretrial_on_work, "field 'clLayoutPretrialPendingOnWork'");
    target.clLayoutPretrialPendingOnWork = finder.castView(view, R.id.cl_layout_pretrial_on_work, "field 'clLayoutPretrialPendingOnWork'");
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_minus_sign, "field 'textPretrialOnWorkMinusSign'");
    target.textPretrialOnWorkMinusSign = finder.castView(view, R.id.text_pretrial_on_work_minus_sign, "field 'textPretrialOnWorkMinusSign'");
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_hour, "field 'textPretrialOnWorkHour'");
    target.textPretrialOnWorkHour = finder.castView(view, R.id.text_pretrial_on_work_hour, "field 'textPretrialOnWorkHour'");
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_hour_unit, "field 'textPretrialOnWorkHourUnit'");
    target.textPretrialOnWorkHourUnit = finder.castView(view, R.id.text_pretrial_on_work_hour_unit, "field 'textPretrialOnWorkHourUnit'");
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_minute, "field 'textPretrialOnWorkMinute'");
    target.textPretrialOnWorkMinute = finder.castView(view, R.id.text_pretrial_on_work_minute, "field 'textPretrialOnWorkMinute'");
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_second, "field 'textPretrialOnWorkSecond'");
    target.textPretrialOnWorkSecond = finder.castView(view, R.id.text_pretrial_on_work_second, "field 'textPretrialOnWorkSecond'");
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_time_status, "field 'textPretrialOnWorkTimeStatus'");
    target.textPretrialOnWorkTimeStatus = finder.castView(view, R.id.text_pretrial_on_work_time_status, "field 'textPretrialOnWorkTimeStatus'");
    // mOKMeterView is cast to whatever type its field declares. That custom view class must match
    // the widget in the layout, or castView fails here.
    view = finder.findRequiredView(source, R.id.ok_meter_view, "field 'mOKMeterView'");
    target.mOKMeterView = finder.castView(view, R.id.ok_meter_view, "field 'mOKMeterView'");
    // Reply section: number, time, amount and opinion texts, their prompt labels, a status image
    // and the row of option buttons. Five action buttons follow, each forwarding to onClick.
    view = finder.findRequiredView(source, R.id.cl_layout_pretrial_reply, "field 'clLayoutPretrialReply'");
    target.clLayoutPretrialReply = finder.castView(view, R.id.cl_layout_pretrial_reply, "field 'clLayoutPretrialReply'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_no, "field 'textPretrialReplyNo'");
    target.textPretrialReplyNo = finder.castView(view, R.id.text_pretrial_reply_no, "field 'textPretrialReplyNo'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_time, "field 'textPretrialReplyTime'");
    target.textPretrialReplyTime = finder.castView(view, R.id.text_pretrial_reply_time, "field 'textPretrialReplyTime'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_reply_loan_amount, "field 'promptPretrialReplyLoanAmount'");
    target.promptPretrialReplyLoanAmount = finder.castView(view, R.id.prompt_pretrial_reply_loan_amount, "field 'promptPretrialReplyLoanAmount'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_loan_amount, "field 'textPretrialReplyLoanAmount'");
    target.textPretrialReplyLoanAmount = finder.castView(view, R.id.text_pretrial_reply_loan_amount, "field 'textPretrialReplyLoanAmount'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_reply_opinion, "field 'promptPretrialReplyOpinion'");
    target.promptPretrialReplyOpinion = finder.castView(view, R.id.prompt_pretrial_reply_opinion, "field 'promptPretrialReplyOpinion'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_opinion, "field 'textPretrialReplyOpinion'");
    target.textPretrialReplyOpinion = finder.castView(view, R.id.text_pretrial_reply_opinion, "field 'textPretrialReplyOpinion'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_opinion_desc, "field 'textPretrialReplyOpinionDesc'");
    target.textPretrialReplyOpinionDesc = finder.castView(view, R.id.text_pretrial_reply_opinion_desc, "field 'textPretrialReplyOpinionDesc'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_pretrial_no, "field 'textPretrialReplyPretrialNo'");
    target.textPretrialReplyPretrialNo = finder.castView(view, R.id.text_pretrial_reply_pretrial_no, "field 'textPretrialReplyPretrialNo'");
    view = finder.findRequiredView(source, R.id.img_pretrial_reply_status, "field 'imgPretrialReplyStatus'");
    target.imgPretrialReplyStatus = finder.castView(view, R.id.img_pretrial_reply_status, "field 'imgPretrialReplyStatus'");
    view = finder.findRequiredView(source, R.id.ll_layout_of_reply_option_button, "field 'llLayoutOfReplyOptionButton'");
    target.llLayoutOfReplyOptionButton = finder.castView(view, R.id.ll_layout_of_reply_option_button, "field 'llLayoutOfReplyOptionButton'");
    // Each reply button forwards to the same onClick. Adding another reply button means binding it
    // here with the same forwarding listener and giving onClick a case for its id.
    view = finder.findRequiredView(source, R.id.ctv_btn_in_reply_repeal_pretrial, "field 'ctvBtnInReplyRepealPretrial' and method 'onClick'");
    target.ctvBtnInReplyRepealPretrial = finder.castView(view, R.id.ctv_btn_in_reply_repeal_pretrial, "field 'ctvBtnInReplyRepealPretrial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_btn_in_reply_affirm, "field 'ctvBtnInReplyAffirm' and method 'onClick'");
    target.ctvBtnInReplyAffirm = finder.castView(view, R.id.ctv_btn_in_reply_affirm, "field 'ctvBtnInReplyAffirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_btn_in_reply_again_pretrial, "field 'ctvBtnInReplyAgainPretrial' and method 'onClick'");
    target.ctvBtnInReplyAgainPretrial = finder.castView(view, R.id.ctv_btn_in_reply_again_pretrial, "field 'ctvBtnInReplyAgainPretrial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_btn_in_reply_service_help, "field 'ctvBtnInReplyServiceHelp' and method 'onClick'");
    target.ctvBtnInReplyServiceHelp = finder.castView(view, R.id.ctv_btn_in_reply_service_help, "field 'ctvBtnInReplyServiceHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_btn_in_reply_check_order, "field 'ctvBtnInReplyCheckOrder' and method 'onClick'");
    target.ctvBtnInReplyCheckOrder = finder.castView(view, R.id.ctv_btn_in_reply_check_order, "field 'ctvBtnInReplyCheckOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The expired section, its number text, its top row and the repeal frame are bound only as
    // fields. None of them gets a listener.
    view = finder.findRequiredView(source, R.id.cl_layout_pretrial_expired, "field 'clLayoutPretrialExpired'");
    target.clLayoutPretrialExpired = finder.castView(view, R.id.cl_layout_pretrial_expired, "field 'clLayoutPretrialExpired'");
    view = finder.findRequiredView(source, R.id.text_pretrial_expired_pretrial_no, "field 'textPretrialExpiredPretrialNo'");
    target.textPretrialExpiredPretrialNo = finder.castView(view, R.id.text_pretrial_expired_pretrial_no, "field 'textPretrialExpiredPretrialNo'");
    view = finder.findRequiredView(source, R.id.ll_layout_pretrial_expired_on_top, "field 'llLayoutPretrialExpiredOnTop'");
    target.llLayoutPretrialExpiredOnTop = finder.castView(view, R.id.ll_layout_pretrial_expired_on_top, "field 'llLayoutPretrialExpiredOnTop'");
    view = finder.findRequiredView(source, R.id.fl_layout_pretrial_repeal, "field 'flLayoutPretrialRepeal'");
    target.flLayoutPretrialRepeal = finder.castView(view, R.id.fl_layout_pretrial_repeal, "field 'flLayoutPretrialRepeal'");
    // Manager card: the avatar image and the name and intro texts are plain fields. The chat and
    // call buttons after them also forward to onClick.
    view = finder.findRequiredView(source, R.id.img_pretrial_cm_avatar, "field 'imgPretrialCmAvatar'");
    target.imgPretrialCmAvatar = finder.castView(view, R.id.img_pretrial_cm_avatar, "field 'imgPretrialCmAvatar'");
    view = finder.findRequiredView(source, R.id.text_pretrial_cm_name, "field 'textPretrialCmName'");
    target.textPretrialCmName = finder.castView(view, R.id.text_pretrial_cm_name, "field 'textPretrialCmName'");
    view = finder.findRequiredView(source, R.id.text_pretrial_cm_intro, "field 'textPretrialCmIntro'");
    target.textPretrialCmIntro = finder.castView(view, R.id.text_pretrial_cm_intro, "field 'textPretrialCmIntro'");
    view = finder.findRequiredView(source, R.id.btn_chat_to_custom_manager, "field 'btnChatToCustomManager' and method 'onClick'");
    target.btnChatToCustomManager = finder.castView(view, R.id.btn_chat_to_custom_manager, "field 'btnChatToCustomManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both contact buttons are kept as fields as well as click sources. The activity can therefore
    // change them directly while their taps still route through onClick.
    view = finder.findRequiredView(source, R.id.btn_call_to_custom_manager, "field 'btnCallToChannelManager' and method 'onClick'");
    target.btnCallToChannelManager = finder.castView(view, R.id.btn_call_to_custom_manager, "field 'btnCallToChannelManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tool_bar_btn_back and btn_copy_id_card_no are bound for clicks only. No field receives them,
    // so the description names just the method, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is still a required lookup. Even without a field, a layout that lacks this id makes
    // bind throw.
    view = finder.findRequiredView(source, R.id.btn_copy_id_card_no, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field set in bind, in the same order, so the target stops referencing the views.
   * It does not remove the click listeners, which stay on the views and keep their reference to
   * the target for as long as those views exist.
   */
  @Override public void unbind(T target) {
    // After this point, any access to these fields from the activity, such as a callback that
    // arrives after unbind, sees null rather than a detached view.
    target.tvEarning = null;
    target.rvTeamOrderExpectEarning = null;
    target.tvEarningTotal = null;
    target.title = null;
    target.rlToolBarBtnClose = null;
    target.abAction = null;
    target.vDivider = null;
    target.imgProduct = null;
    target.textProductName = null;
    target.textPretrialCustomerName = null;
    target.textPretrialAmount = null;
    target.textPretrialPeriod = null;
    target.textPretrialTime = null;
    target.textUserName = null;
    target.textIdCardNo = null;
    target.ivCardFront = null;
    target.ivCardBack = null;
    target.llText = null;
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.llPretrial = null;
    target.llInfo = null;
    target.rvVision = null;
    target.llPledge = null;
    target.textHouseName = null;
    target.textHouseArea = null;
    target.llLayoutPretrialPending = null;
    target.tvStatusPendingPretrialNo = null;
    target.ctvStatusPending01 = null;
    target.ctvStatusPending02 = null;
    target.ctvStatusPending03 = null;
    target.tvStatusPendingTip = null;
    target.ctvBtnInPendingRepealPretrial = null;
    target.ctvBtnInPendingUrge = null;
    target.llLayoutPretrialPendingOffWorkTime = null;
    target.textPretrialOffWorkTip = null;
    target.textPretrialOffWorkHour = null;
    target.textPretrialOffWorkHourUnit = null;
    target.textPretrialOffWorkMinute = null;
    target.textPretrialOffWorkSecond = null;
    target.clLayoutPretrialPendingOnWork = null;
    target.textPretrialOnWorkMinusSign = null;
    target.textPretrialOnWorkHour = null;
    target.textPretrialOnWorkHourUnit = null;
    target.textPretrialOnWorkMinute = null;
    target.textPretrialOnWorkSecond = null;
    target.textPretrialOnWorkTimeStatus = null;
    // The custom meter view is cleared like the others. Anything it runs on its own is not stopped
    // here, only the field is dropped.
    target.mOKMeterView = null;
    target.clLayoutPretrialReply = null;
    target.textPretrialReplyNo = null;
    target.textPretrialReplyTime = null;
    target.promptPretrialReplyLoanAmount = null;
    target.textPretrialReplyLoanAmount = null;
    target.promptPretrialReplyOpinion = null;
    target.textPretrialReplyOpinion = null;
    target.textPretrialReplyOpinionDesc = null;
    target.textPretrialReplyPretrialNo = null;
    target.imgPretrialReplyStatus = null;
    target.llLayoutOfReplyOptionButton = null;
    target.ctvBtnInReplyRepealPretrial = null;
    target.ctvBtnInReplyAffirm = null;
    target.ctvBtnInReplyAgainPretrial = null;
    target.ctvBtnInReplyServiceHelp = null;
    target.ctvBtnInReplyCheckOrder = null;
    target.clLayoutPretrialExpired = null;
    target.textPretrialExpiredPretrialNo = null;
    target.llLayoutPretrialExpiredOnTop = null;
    target.flLayoutPretrialRepeal = null;
    target.imgPretrialCmAvatar = null;
    target.textPretrialCmName = null;
    target.textPretrialCmIntro = null;
    target.btnChatToCustomManager = null;
    // This is the last field that bind assigns. The two click-only views have no fields, so the
    // clearing ends here.
    target.btnCallToChannelManager = null;
  }
}
