/*
 * Connects PretrialDetailCMActivity's annotated view fields and its click handler to the inflated
 * layout through ButterKnife's Finder. bind looks up each required view by resource id, casts it
 * to the field's declared type and stores it on the target. For clickable ids it also attaches a
 * debouncing listener that forwards to target.onClick. unbind later clears every field that bind
 * assigned, so the activity no longer holds those views. bind must run after the layout is in
 * place, because every lookup is required and fails when its id is absent.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * Generic over T, so one binder serves PretrialDetailCMActivity and any subclass of it; it touches
 * only the fields and the onClick method that the activity exposes with package access.
 */
public class PretrialDetailCMActivity$$ViewBinder<T extends PretrialDetailCMActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused by every lookup, so a listener must be attached before the next lookup
    // overwrites the reference.
    View view;
    // findRequiredView raises an error carrying the description text when the id is missing from
    // source; the text is used only for that message.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView casts to the field's type, TextView here; a layout element of another type also
    // makes binding fail with the description in the message.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The description names both the field and onClick because this one view is stored and is also
    // made clickable.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'rlToolBarBtnClose' and method 'onClick'");
    target.rlToolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'rlToolBarBtnClose'");
    // DebouncingOnClickListener is ButterKnife's listener that suppresses rapid repeated clicks,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in bind forwards to the single onClick, which tells views apart by getId,
        // so a new clickable id needs both a listener here and a case in that switch.
        target.onClick(p0);
      }
    });
    // The toolbar action text is stored so the activity can show it only when the order status is
    // 3; clicks on it open the order detail screen.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider field is declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    // Agent card views: avatar, name and mobile, filled from the detail's agent record.
    view = finder.findRequiredView(source, R.id.civ_ag_avatar, "field 'civAgentAvatar'");
    target.civAgentAvatar = finder.castView(view, R.id.civ_ag_avatar, "field 'civAgentAvatar'");
    view = finder.findRequiredView(source, R.id.tv_ag_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_ag_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_ag_mobile, "field 'tvAgentMobile'");
    target.tvAgentMobile = finder.castView(view, R.id.tv_ag_mobile, "field 'tvAgentMobile'");
    // Product and order summary fields, filled from the pretrial record; their container
    // ll_pretrial is hidden when that record is absent.
    view = finder.findRequiredView(source, R.id.img_product, "field 'imgProduct'");
    target.imgProduct = finder.castView(view, R.id.img_product, "field 'imgProduct'");
    view = finder.findRequiredView(source, R.id.text_product_name, "field 'textProductName'");
    target.textProductName = finder.castView(view, R.id.text_product_name, "field 'textProductName'");
    view = finder.findRequiredView(source, R.id.text_pretrial_status, "field 'textPretrialStatus'");
    target.textPretrialStatus = finder.castView(view, R.id.text_pretrial_status, "field 'textPretrialStatus'");
    view = finder.findRequiredView(source, R.id.text_pretrial_no, "field 'textPretrialNo'");
    target.textPretrialNo = finder.castView(view, R.id.text_pretrial_no, "field 'textPretrialNo'");
    view = finder.findRequiredView(source, R.id.text_pretrial_amount, "field 'textPretrialAmount'");
    target.textPretrialAmount = finder.castView(view, R.id.text_pretrial_amount, "field 'textPretrialAmount'");
    view = finder.findRequiredView(source, R.id.text_pretrial_period, "field 'textPretrialPeriod'");
    target.textPretrialPeriod = finder.castView(view, R.id.text_pretrial_period, "field 'textPretrialPeriod'");
    view = finder.findRequiredView(source, R.id.text_pretrial_time, "field 'textPretrialTime'");
    target.textPretrialTime = finder.castView(view, R.id.text_pretrial_time, "field 'textPretrialTime'");
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.text_user_name, "field 'textUserName'");
    // The ID number text also acts as a toggle: its clicks reach onClick, which switches between
    // the full and the masked number.
    view = finder.findRequiredView(source, R.id.text_id_card_no, "field 'textIdCardNo' and method 'onClick'");
    target.textIdCardNo = finder.castView(view, R.id.text_id_card_no, "field 'textIdCardNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both card images open the full-screen preview through onClick, with index 0 for the front
    // and 1 for the back.
    view = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = finder.castView(view, R.id.iv_card_front, "field 'ivCardFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = finder.castView(view, R.id.iv_card_back, "field 'ivCardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_text is a container that the activity clears and refills with inflated rows on every
    // load, so no row views are bound here.
    view = finder.findRequiredView(source, R.id.ll_text, "field 'llText'");
    target.llText = finder.castView(view, R.id.ll_text, "field 'llText'");
    view = finder.findRequiredView(source, R.id.ll_pretrial, "field 'llPretrial'");
    target.llPretrial = finder.castView(view, R.id.ll_pretrial, "field 'llPretrial'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    // rv_vision gets its LinearLayoutManager and adapter in the activity's initVar, before any
    // data is loaded.
    view = finder.findRequiredView(source, R.id.rv_vision, "field 'rvVision'");
    target.rvVision = finder.castView(view, R.id.rv_vision, "field 'rvVision'");
    // Pledge block, hidden by the activity when the pretrial record has no house name.
    view = finder.findRequiredView(source, R.id.ll_pledge, "field 'llPledge'");
    target.llPledge = finder.castView(view, R.id.ll_pledge, "field 'llPledge'");
    view = finder.findRequiredView(source, R.id.text_house_name, "field 'textHouseName'");
    target.textHouseName = finder.castView(view, R.id.text_house_name, "field 'textHouseName'");
    view = finder.findRequiredView(source, R.id.text_house_area, "field 'textHouseArea'");
    target.textHouseArea = finder.castView(view, R.id.text_house_area, "field 'textHouseArea'");
    // status_view and data_empty_view are the loading/error and empty-state overlays that the
    // activity switches while it fetches data.
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    // Waiting-for-reply panel and its hour and minute counters, which a one-second timer in the
    // activity keeps updating.
    view = finder.findRequiredView(source, R.id.layout_pretrial_waiting_reply, "field 'layoutPretrialWaitingReply'");
    target.layoutPretrialWaitingReply = finder.castView(view, R.id.layout_pretrial_waiting_reply, "field 'layoutPretrialWaitingReply'");
    view = finder.findRequiredView(source, R.id.text_pretrial_detail_cm_waiting_time_hour, "field 'textPretrialDetailCmWaitingTimeHour'");
    target.textPretrialDetailCmWaitingTimeHour = finder.castView(view, R.id.text_pretrial_detail_cm_waiting_time_hour, "field 'textPretrialDetailCmWaitingTimeHour'");
    view = finder.findRequiredView(source, R.id.text_pretrial_detail_cm_waiting_time_hour_unit, "field 'textPretrialDetailCmWaitingTimeHourUnit'");
    target.textPretrialDetailCmWaitingTimeHourUnit = finder.castView(view, R.id.text_pretrial_detail_cm_waiting_time_hour_unit, "field 'textPretrialDetailCmWaitingTimeHourUnit'");
    view = finder.findRequiredView(source, R.id.text_pretrial_detail_cm_waiting_time_minute, "field 'textPretrialDetailCmWaitingTimeMinute'");
    target.textPretrialDetailCmWaitingTimeMinute = finder.castView(view, R.id.text_pretrial_detail_cm_waiting_time_minute, "field 'textPretrialDetailCmWaitingTimeMinute'");
    view = finder.findRequiredView(source, R.id.text_pretrial_detail_cm_waiting_time_minute_unit, "field 'textPretrialDetailCmWaitingTimeMinuteUnit'");
    target.textPretrialDetailCmWaitingTimeMinuteUnit = finder.castView(view, R.id.text_pretrial_detail_cm_waiting_time_minute_unit, "field 'textPretrialDetailCmWaitingTimeMinuteUnit'");
    // Expired and revoked panels, shown instead of the waiting panel according to the order state.
    view = finder.findRequiredView(source, R.id.layout_pretrial_expired, "field 'layoutPretrialExpired'");
    target.layoutPretrialExpired = finder.castView(view, R.id.layout_pretrial_expired, "field 'layoutPretrialExpired'");
    view = finder.findRequiredView(source, R.id.layout_pretrial_repeal, "field 'layoutPretrialRepeal'");
    target.layoutPretrialRepeal = finder.castView(view, R.id.layout_pretrial_repeal, "field 'layoutPretrialRepeal'");
    // Reply panel lookups; the activity fills these only when the detail data carries a reply.
    view = finder.findRequiredView(source, R.id.layout_pretrial_reply, "field 'layoutPretrialReply'");
    target.layoutPretrialReply = finder.castView(view, R.id.layout_pretrial_reply, "field 'layoutPretrialReply'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_no, "field 'textPretrialReplyNo'");
    target.textPretrialReplyNo = finder.castView(view, R.id.text_pretrial_reply_no, "field 'textPretrialReplyNo'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_time, "field 'textPretrialReplyTime'");
    target.textPretrialReplyTime = finder.castView(view, R.id.text_pretrial_reply_time, "field 'textPretrialReplyTime'");
    // Loan amount row, shown only for replies that are not rejections.
    view = finder.findRequiredView(source, R.id.layout_pretrial_reply_loan_amount, "field 'layoutPretrialReplyLoanAmount'");
    target.layoutPretrialReplyLoanAmount = finder.castView(view, R.id.layout_pretrial_reply_loan_amount, "field 'layoutPretrialReplyLoanAmount'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_reply_loan_amount, "field 'promptPretrialReplyLoanAmount'");
    target.promptPretrialReplyLoanAmount = finder.castView(view, R.id.prompt_pretrial_reply_loan_amount, "field 'promptPretrialReplyLoanAmount'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_loan_amount, "field 'textPretrialReplyLoanAmount'");
    target.textPretrialReplyLoanAmount = finder.castView(view, R.id.text_pretrial_reply_loan_amount, "field 'textPretrialReplyLoanAmount'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_reply_opinion, "field 'promptPretrialReplyOpinion'");
    target.promptPretrialReplyOpinion = finder.castView(view, R.id.prompt_pretrial_reply_opinion, "field 'promptPretrialReplyOpinion'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_opinion, "field 'textPretrialReplyOpinion'");
    target.textPretrialReplyOpinion = finder.castView(view, R.id.text_pretrial_reply_opinion, "field 'textPretrialReplyOpinion'");
    // Opinion description, shown only for replies with status 1, where it carries the reason
    // message.
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_opinion_desc, "field 'textPretrialReplyOpinionDesc'");
    target.textPretrialReplyOpinionDesc = finder.castView(view, R.id.text_pretrial_reply_opinion_desc, "field 'textPretrialReplyOpinionDesc'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_pretrial_no, "field 'textPretrialReplyPretrialNo'");
    target.textPretrialReplyPretrialNo = finder.castView(view, R.id.text_pretrial_reply_pretrial_no, "field 'textPretrialReplyPretrialNo'");
    // The status image is switched by image level (1, 2 or 3) from the activity instead of by
    // swapping drawables.
    view = finder.findRequiredView(source, R.id.img_pretrial_reply_status, "field 'imgPretrialReplyStatus'");
    target.imgPretrialReplyStatus = finder.castView(view, R.id.img_pretrial_reply_status, "field 'imgPretrialReplyStatus'");
    // The bottom button is stored, so its text and visibility can follow the order status, and is
    // also wired to onClick.
    view = finder.findRequiredView(source, R.id.btn_pretrial_reply, "field 'btnPretrialReply' and method 'onClick'");
    target.btnPretrialReply = finder.castView(view, R.id.btn_pretrial_reply, "field 'btnPretrialReply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_layout_pretrial_smart_match_information, "field 'llLayoutPretrialSmartMatchInformation'");
    target.llLayoutPretrialSmartMatchInformation = finder.castView(view, R.id.ll_layout_pretrial_smart_match_information, "field 'llLayoutPretrialSmartMatchInformation'");
    // Click-only view: the description names just the method, no field is assigned, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The smart-match button has no field; its visibility follows the
    // llLayoutPretrialSmartMatchInformation container.
    view = finder.findRequiredView(source, R.id.btn_pretrial_smart_match_information, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chat and call entries act on the agent record and do nothing when that record is absent.
    view = finder.findRequiredView(source, R.id.tv_ag_chat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ag_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The copy button copies the unmasked ID number, whether the text view shows it masked or not.
    view = finder.findRequiredView(source, R.id.btn_copy_id_card_no, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 47 fields set in bind; listeners attached in bind stay on their views, and
   * the five click-only views are not referenced here.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.rlToolBarBtnClose = null;
    target.abAction = null;
    target.vDivider = null;
    target.civAgentAvatar = null;
    target.tvAgentName = null;
    target.tvAgentMobile = null;
    target.imgProduct = null;
    target.textProductName = null;
    target.textPretrialStatus = null;
    target.textPretrialNo = null;
    target.textPretrialAmount = null;
    target.textPretrialPeriod = null;
    target.textPretrialTime = null;
    target.textUserName = null;
    target.textIdCardNo = null;
    target.ivCardFront = null;
    target.ivCardBack = null;
    target.llText = null;
    target.llPretrial = null;
    target.llInfo = null;
    target.rvVision = null;
    target.llPledge = null;
    target.textHouseName = null;
    target.textHouseArea = null;
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.layoutPretrialWaitingReply = null;
    target.textPretrialDetailCmWaitingTimeHour = null;
    target.textPretrialDetailCmWaitingTimeHourUnit = null;
    target.textPretrialDetailCmWaitingTimeMinute = null;
    target.textPretrialDetailCmWaitingTimeMinuteUnit = null;
    target.layoutPretrialExpired = null;
    target.layoutPretrialRepeal = null;
    target.layoutPretrialReply = null;
    target.textPretrialReplyNo = null;
    target.textPretrialReplyTime = null;
    target.layoutPretrialReplyLoanAmount = null;
    target.promptPretrialReplyLoanAmount = null;
    target.textPretrialReplyLoanAmount = null;
    target.promptPretrialReplyOpinion = null;
    target.textPretrialReplyOpinion = null;
    target.textPretrialReplyOpinionDesc = null;
    target.textPretrialReplyPretrialNo = null;
    target.imgPretrialReplyStatus = null;
    target.btnPretrialReply = null;
    target.llLayoutPretrialSmartMatchInformation = null;
  }
}
