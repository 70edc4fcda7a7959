/*
 * Binds ForgetActivity's annotated fields and click handler for Butter Knife. bind looks up each
 * view by id in source and casts it into the target's field. It gives the send-code, next and back
 * views a DebouncingOnClickListener that forwards to target.onClick, and unbind nulls the fields
 * again.
 */
package com.fenremex.broker.rong.function.business.login.activity;

import android.view.View;

import com.fenremex.broker.rong.R;

public class ForgetActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.login.activity.ForgetActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field or method in that failure.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerBelowTitleBar'");
    target.vDividerBelowTitleBar = view;
    view = finder.findRequiredView(source, R.id.ed_forget_phone, "field 'mEdPhone'");
    target.mEdPhone = finder.castView(view, R.id.ed_forget_phone, "field 'mEdPhone'");
    view = finder.findRequiredView(source, R.id.ed_forget_code, "field 'mEdCode'");
    target.mEdCode = finder.castView(view, R.id.ed_forget_code, "field 'mEdCode'");
    view = finder.findRequiredView(source, R.id.tv_forget_sendcode, "field 'mTvSendcode' and method 'onClick'");
    target.mTvSendcode = finder.castView(view, R.id.tv_forget_sendcode, "field 'mTvSendcode'");
    // The debouncing listener ignores clicks that follow too quickly, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ed_forget_pwd, "field 'mEdPwd'");
    target.mEdPwd = finder.castView(view, R.id.ed_forget_pwd, "field 'mEdPwd'");
    view = finder.findRequiredView(source, R.id.bt_forget_next, "field 'mBtNext' and method 'onClick'");
    target.mBtNext = finder.castView(view, R.id.bt_forget_next, "field 'mBtNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back view gets no field; only its listener is attached.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the seven fields but leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.vDividerBelowTitleBar = null;
    target.mEdPhone = null;
    target.mEdCode = null;
    target.mTvSendcode = null;
    target.mEdPwd = null;
    target.mBtNext = null;
  }
}
