/*
 * Attaches a WithdrawSuccessAct's views to its fields and releases them on unbind. bind looks up
 * each view by resource ID through the finder, casts it into the matching field, and gives the two
 * buttons debounced click listeners that forward to the activity's onClick. unbind nulls the same
 * five fields. The quoted strings only name the field or method in the finder's error when a
 * required view is absent.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class WithdrawSuccessAct$$ViewBinder<T extends WithdrawSuccessAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // One lookup serves both the abAction field and its click listener.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_bank_num, "field 'textBankNum'");
    target.textBankNum = finder.castView(view, R.id.text_bank_num, "field 'textBankNum'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, R.id.text_amount, "field 'textAmount'");
    // btn_show_detail fills no field; it is looked up only so the click listener can be attached.
    view = finder.findRequiredView(source, R.id.btn_show_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Resets every field that bind filled; btn_show_detail has no field, so nothing is cleared for
    // it.
    target.toolBarBtnBack = null;
    target.title = null;
    target.abAction = null;
    target.textBankNum = null;
    target.textAmount = null;
  }
}
