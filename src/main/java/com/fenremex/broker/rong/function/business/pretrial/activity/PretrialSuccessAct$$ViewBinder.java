/*
 * Connects the pretrial success layout to the title, divider, number and hint fields of a
 * PretrialSuccessAct. It also sends clicks on the back and detail buttons to onClick; unbind
 * clears the four fields.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class PretrialSuccessAct$$ViewBinder<T extends PretrialSuccessAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
    target.dividerBelowTitleBar = view;
    view = finder.findRequiredView(source, R.id.tv_pretrial_no, "field 'tvPretrialNo'");
    target.tvPretrialNo = finder.castView(view, R.id.tv_pretrial_no, "field 'tvPretrialNo'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    // The back button and the detail button are bound for clicks only, so neither has a field.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check_detail, "method 'onClick'");
    // Both buttons share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields does not remove the click listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.dividerBelowTitleBar = null;
    target.tvPretrialNo = null;
    target.tvHint = null;
  }
}
