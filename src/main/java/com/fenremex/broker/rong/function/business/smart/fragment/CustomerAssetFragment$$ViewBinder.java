/*
 * Connects the views of a CustomerAssetFragment to its fields and its click handler. bind looks up
 * each required view by id, casts it into the matching field and sets the next button's listener;
 * unbind clears those same four fields.
 */
package com.fenremex.broker.rong.function.business.smart.fragment;

import android.view.View;

import com.fenremex.broker.rong.R;

public class CustomerAssetFragment$$ViewBinder<T extends com.fenremex.broker.rong.function.business.smart.fragment.CustomerAssetFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickView'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // The debouncing listener drops rapid repeat taps. It calls clickView with no arguments, so
    // whether the tap proceeds is decided there, by the button's checked state.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickView();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'");
    target.llAmount = finder.castView(view, R.id.ll_amount, "field 'llAmount'");
    view = finder.findRequiredView(source, R.id.et_loan_amount, "field 'etLoanAmount'");
    target.etLoanAmount = finder.castView(view, R.id.et_loan_amount, "field 'etLoanAmount'");
  }

  /**
   * The four fields nulled here are the ones bind sets, so the fragment keeps no view references
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.btnNext = null;
    target.llAmount = null;
    target.etLoanAmount = null;
  }
}
