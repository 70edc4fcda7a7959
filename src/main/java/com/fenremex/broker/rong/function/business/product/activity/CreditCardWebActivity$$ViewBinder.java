/*
 * Connects CreditCardWebActivity to its layout: the title TextView is looked up as a required view
 * and the back button gets a debounced click listener.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * Binds the title and sends the back button to onViewClicked.
 */
public class CreditCardWebActivity$$ViewBinder<T extends CreditCardWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    // The listener calls onViewClicked, which goes through the activity's onBackPressed, so the
    // toolbar button follows the same rule as the system back key.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
