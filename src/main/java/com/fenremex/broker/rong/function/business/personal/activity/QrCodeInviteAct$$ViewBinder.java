/*
 * Connects QrCodeInviteAct to its layout through ButterKnife. bind looks up each view by resource
 * id in the source, casts it into the matching activity field, and gives every clickable id a
 * listener that forwards to the activity's single onClick. unbind clears the same fields, so they
 * hold views only between the two calls.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class QrCodeInviteAct$$ViewBinder<T extends QrCodeInviteAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so a layout lacking any of these ids stops binding instead of leaving a field null. castView
    // then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // This id has both a field and a click handler, so the same view is stored and also given a
    // listener.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once. Each listener passes the clicked view,
    // and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so it is assigned without a cast.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.bg_qr_code, "field 'tvBgQrCode'");
    target.tvBgQrCode = finder.castView(view, R.id.bg_qr_code, "field 'tvBgQrCode'");
    view = finder.findRequiredView(source, R.id.prompt_invite_agent, "field 'tvPromptInviteAgent'");
    target.tvPromptInviteAgent = finder.castView(view, R.id.prompt_invite_agent, "field 'tvPromptInviteAgent'");
    view = finder.findRequiredView(source, R.id.btn_invite_list, "field 'tvBtnInviteList' and method 'onClick'");
    target.tvBtnInviteList = finder.castView(view, R.id.btn_invite_list, "field 'tvBtnInviteList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_container_of_bottom_btn, "field 'llContainerOfBottomBtn'");
    target.llContainerOfBottomBtn = finder.castView(view, R.id.ll_container_of_bottom_btn, "field 'llContainerOfBottomBtn'");
    // From here on the ids have no field. They are looked up only to attach a listener, which is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_invitation_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_moments, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.abAction = null;
    target.scrollView = null;
    target.viewPager = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.emptyView = null;
    target.vDivider = null;
    target.rootView = null;
    target.tvBgQrCode = null;
    target.tvPromptInviteAgent = null;
    target.tvBtnInviteList = null;
    target.llContainerOfBottomBtn = null;
  }
}
