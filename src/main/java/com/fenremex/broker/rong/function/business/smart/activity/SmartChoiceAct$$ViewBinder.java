/*
 * Wires the evaluation-mode picker's three option buttons and its root layout into fields, and
 * connects every listed id to the activity's onClick. Each click goes through a debouncing
 * listener that forwards the clicked view to target.onClick, which switches on the id. Those ids
 * include the close button and the three help rows. unbind nulls only the four fields, because the
 * other views are bound for clicks alone.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class SmartChoiceAct$$ViewBinder<T extends SmartChoiceAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_loan_credit, "field 'tvBtnLoanCredit' and method 'onClick'");
    target.tvBtnLoanCredit = finder.castView(view, R.id.btn_loan_credit, "field 'tvBtnLoanCredit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_car_pledge, "field 'tvBtnCarPledge' and method 'onClick'");
    target.tvBtnCarPledge = finder.castView(view, R.id.btn_car_pledge, "field 'tvBtnCarPledge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_house_pledge, "field 'tvBtnHousePledge' and method 'onClick'");
    target.tvBtnHousePledge = finder.castView(view, R.id.btn_house_pledge, "field 'tvBtnHousePledge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound for clicks as well, so a tap on the background reaches onClick and
    // starts the exit animation.
    view = finder.findRequiredView(source, R.id.layout_content_parent, "field 'clContentParent' and method 'onClick'");
    target.clContentParent = finder.castView(view, R.id.layout_content_parent, "field 'clContentParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close button and the three help rows below have no fields; findRequiredView still fails
    // if any of these ids is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_assess, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_scheme, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pretrial, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBtnLoanCredit = null;
    target.tvBtnCarPledge = null;
    target.tvBtnHousePledge = null;
    target.clContentParent = null;
  }
}
