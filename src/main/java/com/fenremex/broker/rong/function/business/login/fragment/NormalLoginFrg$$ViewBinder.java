/*
 * Ties a NormalLoginFrg to its inflated layout. bind looks up each required view by id in the
 * source and casts it into the matching target field. It also routes clicks on five views to the
 * target's one onClick method, and unbind clears the five fields. The click ids here must match
 * the cases that onClick switches on, so a new clickable view needs a change in both places.
 */
package com.fenremex.broker.rong.function.business.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.ClearEditText;

public class NormalLoginFrg$$ViewBinder<T extends NormalLoginFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so a
    // missing view stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'civUserAvatar'");
    target.civUserAvatar = finder.castView(view, R.id.user_avatar, "field 'civUserAvatar'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.ctv_show_pwd, "field 'ctvShowPwd' and method 'onClick'");
    target.ctvShowPwd = finder.castView(view, R.id.ctv_show_pwd, "field 'ctvShowPwd'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_normal_login, "field 'btnNormalLogin' and method 'onClick'");
    target.btnNormalLogin = finder.castView(view, R.id.btn_normal_login, "field 'btnNormalLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ids only get a click handler and no field keeps their views, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_fast_login_mode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_account, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to their
    // views.
    target.civUserAvatar = null;
    target.etAccount = null;
    target.etPassword = null;
    target.ctvShowPwd = null;
    target.btnNormalLogin = null;
  }
}
