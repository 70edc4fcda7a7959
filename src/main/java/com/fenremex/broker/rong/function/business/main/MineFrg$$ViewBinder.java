/*
 * Wires the profile fragment's views to its fields and routes their clicks to its single click
 * handler. bind() walks a fixed list of view ids under the source: it looks each one up, casts it
 * to the field's declared type and stores it on the target, and for ids with a click binding it
 * attaches a listener that forwards to target.onClick. unbind() nulls the same fields once the
 * fragment's view is torn down. bind must run before the fragment touches any of these fields, and
 * unbind only after it stops using them.
 */
package com.fenremex.broker.rong.function.business.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * The type parameter accepts MineFrg or any subclass, so the same binder fills these fields on a
 * subclass instance too.
 */
public class MineFrg$$ViewBinder<T extends com.fenremex.broker.rong.function.business.main.MineFrg> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The field is declared as a plain View, so the found view is stored directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.bg_mine_head, "field 'bgMineHead'");
    target.bgMineHead = view;
    view = finder.findRequiredView(source, R.id.srl_mine, "field 'srlMine'");
    // castView converts to the field's declared type (SmartRefreshLayout here) and reports the
    // description if the view in the layout is of another type.
    target.srlMine = finder.castView(view, R.id.srl_mine, "field 'srlMine'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    // The description names both the field and the click method, so a failure on this id points at
    // both uses.
    view = finder.findRequiredView(source, R.id.text_un_auth, "field 'textUnAuth' and method 'onClick'");
    target.textUnAuth = finder.castView(view, R.id.text_un_auth, "field 'textUnAuth'");
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so one quick double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which dispatches on the clicked
        // view's id. The anonymous listener keeps a reference to the fragment for as long as the
        // view holds it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prompt_earnings, "field 'promptEarnings' and method 'onClick'");
    target.promptEarnings = finder.castView(view, R.id.prompt_earnings, "field 'promptEarnings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_earnings, "field 'textEarnings'");
    target.textEarnings = finder.castView(view, R.id.text_earnings, "field 'textEarnings'");
    view = finder.findRequiredView(source, R.id.text_settle_amount, "field 'textSettleAmount'");
    target.textSettleAmount = finder.castView(view, R.id.text_settle_amount, "field 'textSettleAmount'");
    view = finder.findRequiredView(source, R.id.cl_account_mine, "field 'clAccountMine' and method 'onClick'");
    target.clAccountMine = finder.castView(view, R.id.cl_account_mine, "field 'clAccountMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_product, "field 'btnMyProduct'");
    target.btnMyProduct = finder.castView(view, R.id.btn_my_product, "field 'btnMyProduct'");
    view = finder.findRequiredView(source, R.id.ll_my_product, "field 'llMyProduct' and method 'onClick'");
    target.llMyProduct = finder.castView(view, R.id.ll_my_product, "field 'llMyProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_cm_setting, "field 'btnMyCmSetting'");
    target.btnMyCmSetting = finder.castView(view, R.id.btn_my_cm_setting, "field 'btnMyCmSetting'");
    view = finder.findRequiredView(source, R.id.ll_my_cm_setting, "field 'llMyCmSetting' and method 'onClick'");
    target.llMyCmSetting = finder.castView(view, R.id.ll_my_cm_setting, "field 'llMyCmSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toggle_edition, "field 'tvToggleEdition'");
    target.tvToggleEdition = finder.castView(view, R.id.tv_toggle_edition, "field 'tvToggleEdition'");
    view = finder.findRequiredView(source, R.id.ll_toggle_edition, "field 'llToggleEdition' and method 'onClick'");
    target.llToggleEdition = finder.castView(view, R.id.ll_toggle_edition, "field 'llToggleEdition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_attention, "field 'btnMyAttention' and method 'onClick'");
    target.btnMyAttention = finder.castView(view, R.id.btn_my_attention, "field 'btnMyAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the field is bound for this row; clicks in this section reach onClick through
    // btnMyAttention, bound just above.
    view = finder.findRequiredView(source, R.id.ll_my_attention, "field 'llMyAttention'");
    target.llMyAttention = finder.castView(view, R.id.ll_my_attention, "field 'llMyAttention'");
    view = finder.findRequiredView(source, R.id.img_user_identity, "field 'imgUserIdentity'");
    target.imgUserIdentity = finder.castView(view, R.id.img_user_identity, "field 'imgUserIdentity'");
    view = finder.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onClick'");
    target.btnUpgrade = finder.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_homepage, "field 'btnMyHomepage' and method 'onClick'");
    target.btnMyHomepage = finder.castView(view, R.id.btn_my_homepage, "field 'btnMyHomepage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invite_friend, "field 'llInviteFriend' and method 'onClick'");
    target.llInviteFriend = finder.castView(view, R.id.ll_invite_friend, "field 'llInviteFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_partner_info, "field 'clPartnerInfo'");
    target.clPartnerInfo = finder.castView(view, R.id.cl_partner_info, "field 'clPartnerInfo'");
    view = finder.findRequiredView(source, R.id.btn_my_entrust_order, "field 'btnEntrustOrder' and method 'onClick'");
    target.btnEntrustOrder = finder.castView(view, R.id.btn_my_entrust_order, "field 'btnEntrustOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_smart_record, "field 'btnSmartRecord' and method 'onClick'");
    target.btnSmartRecord = finder.castView(view, R.id.btn_my_smart_record, "field 'btnSmartRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grade text is both a field (its text is set per role) and a click target that opens the
    // team screen.
    view = finder.findRequiredView(source, R.id.tv_partner_grade, "field 'tvPartnerGrade' and method 'onClick'");
    target.tvPartnerGrade = finder.castView(view, R.id.tv_partner_grade, "field 'tvPartnerGrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last three ids get a click listener only and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.btn_my_tray, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_customer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.bgMineHead = null;
    target.srlMine = null;
    target.textName = null;
    target.textUnAuth = null;
    target.imgAvatar = null;
    target.promptEarnings = null;
    target.textEarnings = null;
    target.textSettleAmount = null;
    target.clAccountMine = null;
    target.btnMyProduct = null;
    target.llMyProduct = null;
    target.btnMyCmSetting = null;
    target.llMyCmSetting = null;
    target.tvToggleEdition = null;
    target.llToggleEdition = null;
    target.btnMyAttention = null;
    target.llMyAttention = null;
    target.imgUserIdentity = null;
    target.btnUpgrade = null;
    target.btnMyHomepage = null;
    target.llInviteFriend = null;
    target.clPartnerInfo = null;
    target.btnEntrustOrder = null;
    target.btnSmartRecord = null;
    target.tvPartnerGrade = null;
  }
}
