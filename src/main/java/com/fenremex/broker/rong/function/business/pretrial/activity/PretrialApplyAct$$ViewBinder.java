/*
 * Attaches the views of a pretrial application screen to the fields of a PretrialApplyAct and
 * routes their clicks to it, using ButterKnife's Finder and ViewBinder. bind looks each view up by
 * resource id in the given source, casts it to the field's type, stores it on the target, and adds
 * a click listener to fourteen of them, every one of which calls the same target.onClick. unbind
 * later clears the forty-two view fields. bind must run before the activity reads any of these
 * fields, and the fields are null again once unbind has run.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * The generic bound lets one binder serve PretrialApplyAct or any subclass, and every field it
 * writes must be visible to this class, so those fields cannot be private.
 */
public class PretrialApplyAct$$ViewBinder<T extends PretrialApplyAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the fields one at a time, in a fixed order. If a required view is missing, the
   * Finder throws and the rest of the method never runs. For example, if R.id.et_address were
   * absent, title through btnHouseLocationPicker would already be set while etAddress and every
   * later field would stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener below attaches to whichever view
    // the line just before it found.
    View view;
    // findRequiredView fails when no view with this id exists in source. The quoted text names the
    // field so the failure message can point to the binding that broke.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found view to the declared type of title and reports the same field
    // name if the view's actual class does not match.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cl_manager_none, "field 'clManagerNone'");
    target.clManagerNone = finder.castView(view, R.id.cl_manager_none, "field 'clManagerNone'");
    // For a view that is both a field and a click target, the description names the field and
    // onClick together, so a missing view is reported against both uses.
    view = finder.findRequiredView(source, R.id.cl_manager, "field 'clManager' and method 'onClick'");
    target.clManager = finder.castView(view, R.id.cl_manager, "field 'clManager'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished dispatching, so a quick double tap on this view gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method passes the clicked view to the same onClick, so that
        // method has to tell the sources apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.text_manager_name, "field 'textManagerName'");
    target.textManagerName = finder.castView(view, R.id.text_manager_name, "field 'textManagerName'");
    view = finder.findRequiredView(source, R.id.text_manager_job, "field 'textManagerJob'");
    target.textManagerJob = finder.castView(view, R.id.text_manager_job, "field 'textManagerJob'");
    view = finder.findRequiredView(source, R.id.text_manager_intro, "field 'textManagerIntro'");
    target.textManagerIntro = finder.castView(view, R.id.text_manager_intro, "field 'textManagerIntro'");
    view = finder.findRequiredView(source, R.id.text_product, "field 'textProduct'");
    target.textProduct = finder.castView(view, R.id.text_product, "field 'textProduct'");
    view = finder.findRequiredView(source, R.id.et_loan_amount, "field 'etLoanAmount'");
    target.etLoanAmount = finder.castView(view, R.id.et_loan_amount, "field 'etLoanAmount'");
    // textPeriod is stored as a field and is also clickable; it gets its own listener instance,
    // like every other clickable view here.
    view = finder.findRequiredView(source, R.id.text_period, "field 'textPeriod' and method 'onClick'");
    target.textPeriod = finder.castView(view, R.id.text_period, "field 'textPeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_withhold_limit, "field 'textWithholdLimit'");
    target.textWithholdLimit = finder.castView(view, R.id.text_withhold_limit, "field 'textWithholdLimit'");
    view = finder.findRequiredView(source, R.id.edit_withhold_rate, "field 'editWithholdRate'");
    target.editWithholdRate = finder.castView(view, R.id.edit_withhold_rate, "field 'editWithholdRate'");
    view = finder.findRequiredView(source, R.id.layout_withhold_limit, "field 'layoutWithholdLimit'");
    target.layoutWithholdLimit = finder.castView(view, R.id.layout_withhold_limit, "field 'layoutWithholdLimit'");
    view = finder.findRequiredView(source, R.id.layout_withhold, "field 'layoutWithhold'");
    target.layoutWithhold = finder.castView(view, R.id.layout_withhold, "field 'layoutWithhold'");
    // The location picker button follows the same pattern: the field is set first, then the
    // listener is attached to the same view object.
    view = finder.findRequiredView(source, R.id.btn_house_location_picker, "field 'btnHouseLocationPicker' and method 'onClick'");
    target.btnHouseLocationPicker = finder.castView(view, R.id.btn_house_location_picker, "field 'btnHouseLocationPicker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
    target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
    view = finder.findRequiredView(source, R.id.layout_pledge, "field 'layoutPledge'");
    target.layoutPledge = finder.castView(view, R.id.layout_pledge, "field 'layoutPledge'");
    // The front and back card images are each clickable and each reach onClick separately, so the
    // handler receives whichever image was tapped.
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
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_card_num, "field 'etCardNum'");
    target.etCardNum = finder.castView(view, R.id.et_card_num, "field 'etCardNum'");
    view = finder.findRequiredView(source, R.id.layout_withhold_protocol, "field 'layoutWithholdProtocol'");
    target.layoutWithholdProtocol = finder.castView(view, R.id.layout_withhold_protocol, "field 'layoutWithholdProtocol'");
    view = finder.findRequiredView(source, R.id.text_earnings, "field 'textEarnings'");
    target.textEarnings = finder.castView(view, R.id.text_earnings, "field 'textEarnings'");
    view = finder.findRequiredView(source, R.id.rl_layout_predict_award_rebate, "field 'rlLayoutPredictAwardRebate'");
    target.rlLayoutPredictAwardRebate = finder.castView(view, R.id.rl_layout_predict_award_rebate, "field 'rlLayoutPredictAwardRebate'");
    view = finder.findRequiredView(source, R.id.tv_predict_award_rebate, "field 'tvPredictAwardRebate'");
    target.tvPredictAwardRebate = finder.castView(view, R.id.tv_predict_award_rebate, "field 'tvPredictAwardRebate'");
    view = finder.findRequiredView(source, R.id.rl_layout_predict_award_partner, "field 'rlLayoutPredictAwardPartner'");
    target.rlLayoutPredictAwardPartner = finder.castView(view, R.id.rl_layout_predict_award_partner, "field 'rlLayoutPredictAwardPartner'");
    view = finder.findRequiredView(source, R.id.tv_predict_award_partner, "field 'tvPredictAwardPartner'");
    target.tvPredictAwardPartner = finder.castView(view, R.id.tv_predict_award_partner, "field 'tvPredictAwardPartner'");
    view = finder.findRequiredView(source, R.id.rl_layout_predict_award_service_fee, "field 'rlLayoutPredictAwardServiceFee'");
    target.rlLayoutPredictAwardServiceFee = finder.castView(view, R.id.rl_layout_predict_award_service_fee, "field 'rlLayoutPredictAwardServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_predict_award_service_fee, "field 'tvPredictAwardServiceFee'");
    target.tvPredictAwardServiceFee = finder.castView(view, R.id.tv_predict_award_service_fee, "field 'tvPredictAwardServiceFee'");
    view = finder.findRequiredView(source, R.id.ll_text, "field 'llText'");
    target.llText = finder.castView(view, R.id.ll_text, "field 'llText'");
    view = finder.findRequiredView(source, R.id.text_recycler_view, "field 'textRecyclerView'");
    target.textRecyclerView = finder.castView(view, R.id.text_recycler_view, "field 'textRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_vision, "field 'llVision'");
    target.llVision = finder.castView(view, R.id.ll_vision, "field 'llVision'");
    view = finder.findRequiredView(source, R.id.vision_recycler_view, "field 'visionRecyclerView'");
    target.visionRecyclerView = finder.castView(view, R.id.vision_recycler_view, "field 'visionRecyclerView'");
    // checkAgree and agreeWithhold are only stored as fields. No click listener is added for them,
    // so any response to their state has to be handled inside the activity.
    view = finder.findRequiredView(source, R.id.check_agree, "field 'checkAgree'");
    target.checkAgree = finder.castView(view, R.id.check_agree, "field 'checkAgree'");
    view = finder.findRequiredView(source, R.id.agree_withhold, "field 'agreeWithhold'");
    target.agreeWithhold = finder.castView(view, R.id.agree_withhold, "field 'agreeWithhold'");
    view = finder.findRequiredView(source, R.id.cl_id_pic, "field 'clIdPic'");
    target.clIdPic = finder.castView(view, R.id.cl_id_pic, "field 'clIdPic'");
    // switchBtn is bound with no listener. Clicks in that area come through the separate
    // v_switch_click_area view bound near the end of this method.
    view = finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn'");
    target.switchBtn = finder.castView(view, R.id.switch_btn, "field 'switchBtn'");
    view = finder.findRequiredView(source, R.id.cl_rebate, "field 'clRebate'");
    target.clRebate = finder.castView(view, R.id.cl_rebate, "field 'clRebate'");
    view = finder.findRequiredView(source, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
    target.layoutCommonHintText = finder.castView(view, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
    view = finder.findRequiredView(source, R.id.tv_common_hint_text, "field 'tvCommonHintText'");
    target.tvCommonHintText = finder.castView(view, R.id.tv_common_hint_text, "field 'tvCommonHintText'");
    // The hint close icon is the last view that is both a field and a click target. After it, the
    // remaining views are looked up only to attach listeners.
    view = finder.findRequiredView(source, R.id.iv_common_hint_close, "field 'ivCommonHintClose' and method 'onClick'");
    target.ivCommonHintClose = finder.castView(view, R.id.iv_common_hint_close, "field 'ivCommonHintClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is still required, so a layout without the toolbar back button fails here, but no
    // field keeps a reference to it once bind returns.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_withhold_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button reports its click through the same onClick as every other view, so any
    // checks before submitting live in that handler rather than in this binder.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_load_customer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_scan_id, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding. If every lookup before it succeeded, all forty-two fields and fourteen
    // listeners are in place when bind returns.
    view = finder.findRequiredView(source, R.id.v_switch_click_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the target's view references, for example when the screen is torn down. Only the
   * fields are cleared; the listeners attached in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them. Any field read after this point is
    // null, so code that runs later must not touch these views.
    target.title = null;
    target.clManagerNone = null;
    target.clManager = null;
    target.imgAvatar = null;
    target.textManagerName = null;
    target.textManagerJob = null;
    target.textManagerIntro = null;
    target.textProduct = null;
    target.etLoanAmount = null;
    target.textPeriod = null;
    target.textWithholdLimit = null;
    target.editWithholdRate = null;
    target.layoutWithholdLimit = null;
    target.layoutWithhold = null;
    target.btnHouseLocationPicker = null;
    target.etAddress = null;
    target.editArea = null;
    target.layoutPledge = null;
    target.ivCardFront = null;
    target.ivCardBack = null;
    target.etName = null;
    target.etCardNum = null;
    target.layoutWithholdProtocol = null;
    target.textEarnings = null;
    target.rlLayoutPredictAwardRebate = null;
    target.tvPredictAwardRebate = null;
    target.rlLayoutPredictAwardPartner = null;
    target.tvPredictAwardPartner = null;
    target.rlLayoutPredictAwardServiceFee = null;
    target.tvPredictAwardServiceFee = null;
    target.llText = null;
    target.textRecyclerView = null;
    target.llVision = null;
    target.visionRecyclerView = null;
    target.checkAgree = null;
    target.agreeWithhold = null;
    target.clIdPic = null;
    target.switchBtn = null;
    target.clRebate = null;
    target.layoutCommonHintText = null;
    target.tvCommonHintText = null;
    // ivCommonHintClose is the last field cleared. The eight click-only views from bind have no
    // fields, so there is nothing here to reset for them.
    target.ivCommonHintClose = null;
  }
}
