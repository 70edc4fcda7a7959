/*
 * Connects BusinessFragment's twelve view fields and its click handler to the views of a layout,
 * then releases them again. bind looks up each id in source, casts the view to the field's type
 * and assigns it to target, then gives eight clickable views a listener that forwards to
 * target.onClick. unbind clears only the fields, and ButterKnife.unbind on the fragment leads
 * here.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.fragment.calculator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * The type parameter allows subclasses of BusinessFragment, and it writes their package-visible
 * fields directly, so this class must stay in the fragment's package.
 */
public class BusinessFragment$$ViewBinder<T extends BusinessFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, normally the fragment's root view; target is final so the
   * anonymous listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception quoting the description string when the id is
    // absent from source, so each id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_business_formula, "field 'mTvFormula'");
    // castView reports a type mismatch between the found view and the field with the same
    // description, so a layout change of widget type surfaces here instead of later.
    target.mTvFormula = finder.castView(view, R.id.tv_business_formula, "field 'mTvFormula'");
    view = finder.findRequiredView(source, R.id.ed_business_price, "field 'mEdPrice'");
    target.mEdPrice = finder.castView(view, R.id.ed_business_price, "field 'mEdPrice'");
    view = finder.findRequiredView(source, R.id.ed_business_area, "field 'mEdArea'");
    target.mEdArea = finder.castView(view, R.id.ed_business_area, "field 'mEdArea'");
    view = finder.findRequiredView(source, R.id.tv_business_percentage, "field 'mTvPercentage'");
    target.mTvPercentage = finder.castView(view, R.id.tv_business_percentage, "field 'mTvPercentage'");
    view = finder.findRequiredView(source, R.id.tv_business_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_business_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_business_rate, "field 'mTvRate'");
    target.mTvRate = finder.castView(view, R.id.tv_business_rate, "field 'mTvRate'");
    view = finder.findRequiredView(source, R.id.tv_business_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_business_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_business_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_business_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.ed_business_calrate, "field 'mEdCalRate'");
    target.mEdCalRate = finder.castView(view, R.id.ed_business_calrate, "field 'mEdCalRate'");
    view = finder.findRequiredView(source, R.id.ll_business_isarea, "field 'mLlIsArea'");
    target.mLlIsArea = finder.castView(view, R.id.ll_business_isarea, "field 'mLlIsArea'");
    view = finder.findRequiredView(source, R.id.ll_business_totalprice, "field 'mLlTotalPrice'");
    target.mLlTotalPrice = finder.castView(view, R.id.ll_business_totalprice, "field 'mLlTotalPrice'");
    view = finder.findRequiredView(source, R.id.ed_business_totalprice, "field 'mEdTotalPrice'");
    target.mEdTotalPrice = finder.castView(view, R.id.ed_business_totalprice, "field 'mEdTotalPrice'");
    // The label 'method onClick' is used only for the error message if this row is missing.
    view = finder.findRequiredView(source, R.id.ll_business_formula, "method 'onClick'");
    // A debouncing listener drops further clicks until the main thread re-enables it, so a rapid
    // double tap reaches onClick once; onClick tells the eight views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_business_percentage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_business_year, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_business_rate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_business_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and reset buttons share the same handler as the picker rows; there is no separate
    // method per button.
    view = finder.findRequiredView(source, R.id.bt_calulator_start, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_calulator_re, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_business_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve fields are set to null; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvFormula = null;
    target.mEdPrice = null;
    target.mEdArea = null;
    target.mTvPercentage = null;
    target.mTvYear = null;
    target.mTvRate = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mEdCalRate = null;
    target.mLlIsArea = null;
    target.mLlTotalPrice = null;
    target.mEdTotalPrice = null;
  }
}
