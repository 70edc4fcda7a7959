/*
 * Binds the pretrial information screen's views to the activity's fields and wires four of them to
 * the activity's click handler, then clears those fields again. bind looks up each view by
 * resource id through the finder, casts it to the field's declared type and stores it on the
 * target. Three of the four clickable views are also stored in fields; the back button only gets a
 * listener. unbind nulls the same 33 fields that bind filled, so the activity stops holding those
 * views once released, while the click listeners stay attached to the views themselves.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

/**
 * T is bounded by the activity type, so every field write below is checked against the activity's
 * declared field types.
 */
public class PretrialInformationAct$$ViewBinder<T extends com.fenremex.broker.rong.function.business.pretrial.activity.PretrialInformationAct> implements butterknife.ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // One local is reused for each lookup; it must hold the current view when a listener is
      // attached, because the listener goes on that view.
      View view;
      // findRequiredView throws if the layout lacks this id, and castView throws if the view is
      // not the field's type; the quoted text names the field so the failure points at it.
      view = finder.findRequiredView(source, R.id.title, "field 'title'");
      target.title = finder.castView(view, R.id.title, "field 'title'");
      view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'rlToolBarBtnClose'");
      target.rlToolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'rlToolBarBtnClose'");
      view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
      target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
      view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
      // The divider field is declared as plain View, so the found view is stored without a cast.
      target.vDivider = view;
      view = finder.findRequiredView(source, R.id.cl_info, "field 'clInfo'");
      target.clInfo = finder.castView(view, R.id.cl_info, "field 'clInfo'");
      view = finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName'");
      target.textUserName = finder.castView(view, R.id.text_user_name, "field 'textUserName'");
      // The description names both the field and the click method because this view is stored and
      // also clicked; a missing view fails naming both uses.
      view = finder.findRequiredView(source, R.id.text_id_card_no, "field 'textIdCardNo' and method 'onClick'");
      target.textIdCardNo = finder.castView(view, R.id.text_id_card_no, "field 'textIdCardNo'");
      // ButterKnife's debouncing listener ignores a click that arrives before the previous handled
      // click has been re-enabled on the main thread, so a quick double tap does not toggle twice
      // or open two viewers.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
         @Override
         public void doClick(android.view.View view) {
            // target is final in the method signature so the anonymous listener can capture it;
            // all four listeners forward to the same onClick, which tells the views apart by id.
            target.onClick(view);
         }
      });
      view = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
      target.ivCardFront = finder.castView(view, R.id.iv_card_front, "field 'ivCardFront'");
      // The card front image reaches the same onClick; the handler chooses index 0 of the preview
      // list from the view id.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
         @Override
         public void doClick(android.view.View view) {
            target.onClick(view);
         }
      });
      view = finder.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
      target.ivCardBack = finder.castView(view, R.id.iv_card_back, "field 'ivCardBack'");
      // The card back image also forwards to onClick, which asks the preview for index 1.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
         @Override
         public void doClick(android.view.View view) {
            target.onClick(view);
         }
      });
      view = finder.findRequiredView(source, R.id.ll_text, "field 'llText'");
      target.llText = finder.castView(view, R.id.ll_text, "field 'llText'");
      view = finder.findRequiredView(source, R.id.rv_vision, "field 'rvVision'");
      target.rvVision = finder.castView(view, R.id.rv_vision, "field 'rvVision'");
      // This status view is what the activity uses for its loading, error and hidden states around
      // the network request.
      view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
      target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
      view = finder.findRequiredView(source, R.id.ll_pretrial, "field 'llPretrial'");
      target.llPretrial = finder.castView(view, R.id.ll_pretrial, "field 'llPretrial'");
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
      view = finder.findRequiredView(source, R.id.cl_pledge, "field 'clPledge'");
      target.clPledge = finder.castView(view, R.id.cl_pledge, "field 'clPledge'");
      view = finder.findRequiredView(source, R.id.text_house_name, "field 'textHouseName'");
      target.textHouseName = finder.castView(view, R.id.text_house_name, "field 'textHouseName'");
      view = finder.findRequiredView(source, R.id.text_house_area, "field 'textHouseArea'");
      target.textHouseArea = finder.castView(view, R.id.text_house_area, "field 'textHouseArea'");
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
      // The back button is found only so a listener can be set on it; it has no field, so unbind
      // has nothing to clear for it.
      view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
         @Override
         public void doClick(android.view.View view) {
            target.onClick(view);
         }
      });
   }

   /**
    * Only fields are reset; the listeners set in bind are not removed, and any that still fire
    * call onClick on the target, whose fields are now null.
    */
   @Override
   public void unbind(T target) {
      // Fields are cleared in the same order bind assigned them, which makes it easy to check that
      // none is missed when a view is added or removed.
      target.title = null;
      target.rlToolBarBtnClose = null;
      target.abAction = null;
      target.vDivider = null;
      target.clInfo = null;
      target.textUserName = null;
      target.textIdCardNo = null;
      target.ivCardFront = null;
      target.ivCardBack = null;
      target.llText = null;
      target.rvVision = null;
      target.mStatusView = null;
      target.llPretrial = null;
      target.imgProduct = null;
      target.textProductName = null;
      target.textPretrialStatus = null;
      target.textPretrialNo = null;
      target.textPretrialAmount = null;
      target.textPretrialPeriod = null;
      target.textPretrialTime = null;
      target.clPledge = null;
      target.textHouseName = null;
      target.textHouseArea = null;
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
   }
}
