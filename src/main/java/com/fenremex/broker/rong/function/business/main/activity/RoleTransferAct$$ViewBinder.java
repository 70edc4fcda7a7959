/*
 * Copies the tv_tip view from the inflated layout into a RoleTransferAct's tvTip field on bind,
 * and clears that field on unbind.
 */
package com.fenremex.broker.rong.function.business.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class RoleTransferAct$$ViewBinder<T extends RoleTransferAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if tv_tip is missing, so the cast below never receives null.
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
  }

  @Override
  public void unbind(T target) {
    target.tvTip = null;
  }
}
