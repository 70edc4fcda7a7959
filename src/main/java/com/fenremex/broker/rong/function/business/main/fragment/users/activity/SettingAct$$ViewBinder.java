/*
 * Binds the settings screen's views to a SettingAct and sends its seven tappable areas to that
 * activity's single onClick. Five views are stored in fields, two of which also take clicks. Five
 * further views are only given listeners. All lookups are required, so a layout lacking any listed
 * ID fails at bind time, and unbind clears only the stored fields.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class SettingAct$$ViewBinder<T extends SettingAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title and the two status texts are display-only, so they get fields but no listener.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.text_version_code, "field 'tvVersionCode'");
    target.tvVersionCode = finder.castView(view, R.id.text_version_code, "field 'tvVersionCode'");
    view = finder.findRequiredView(source, R.id.tv_wechat_binding_status, "field 'tvWechatBindingStatus'");
    target.tvWechatBindingStatus = finder.castView(view, R.id.tv_wechat_binding_status, "field 'tvWechatBindingStatus'");
    // The WeChat-binding row is kept as a field because the activity shows or hides it by role,
    // and it also takes clicks.
    view = finder.findRequiredView(source, R.id.layout_bind_wechat, "field 'layoutBindWechat' and method 'onClick'");
    target.layoutBindWechat = finder.castView(view, R.id.layout_bind_wechat, "field 'layoutBindWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The suggestion row has the same dual role: stored for visibility changes and wired to
    // onClick.
    view = finder.findRequiredView(source, R.id.layout_suggestion, "field 'layoutSuggestion' and method 'onClick'");
    target.layoutSuggestion = finder.castView(view, R.id.layout_suggestion, "field 'layoutSuggestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are needed only for their clicks, so nothing is stored in the target.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Account security, about us, version and logout rows each get their own debouncing listener,
    // but all call the same onClick, which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.layout_account_security, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_version_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields assigned in bind are nulled; the views wired for clicks alone held no
    // reference in the target.
    target.tvTitle = null;
    target.tvVersionCode = null;
    target.tvWechatBindingStatus = null;
    target.layoutBindWechat = null;
    target.layoutSuggestion = null;
  }
}
