/*
 * Binds the password-change screen's views to the fields of a ModifyPwdActivity and routes its two
 * buttons to that activity's onClick. bind looks up each view by ID, casts it into the target
 * field and attaches click listeners. unbind later clears those fields. Each lookup is required,
 * so a layout missing any of these IDs makes bind fail instead of leaving a null field.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the ID is absent from source, so a
    // missing view is reported by field name.
    view = finder.findRequiredView(source, R.id.title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.edit_old_password, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.edit_old_password, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.edit_new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.edit_verify_password, "field 'verifyPassword'");
    target.verifyPassword = finder.castView(view, R.id.edit_verify_password, "field 'verifyPassword'");
    // The confirm button is both stored in mBtConfirm and wired to onClick, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.bt_modifypwd_confirm, "field 'mBtConfirm' and method 'onClick'");
    target.mBtConfirm = finder.castView(view, R.id.bt_modifypwd_confirm, "field 'mBtConfirm'");
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
    // pending, so one quick double tap does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button only needs a listener, so it is looked up but never stored in a field.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five bound fields are nulled here; the click listeners set in bind stay attached to
    // their views.
    target.headerTitle = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.verifyPassword = null;
    target.mBtConfirm = null;
  }
}
