/*
 * Binds the five step-marker text views of MortgageBaseActivity, and of any subclass through the
 * generic bound. Each required id is looked up in the source and cast into the matching field.
 * unbind nulls all five, so the activity holds no views after teardown.
 */
package com.fenremex.broker.rong.function.business.property.mortgage;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class MortgageBaseActivity$$ViewBinder<T extends MortgageBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.one, "field 'one'");
    target.one = finder.castView(view, R.id.one, "field 'one'");
    view = finder.findRequiredView(source, R.id.two, "field 'two'");
    target.two = finder.castView(view, R.id.two, "field 'two'");
    view = finder.findRequiredView(source, R.id.three, "field 'three'");
    target.three = finder.castView(view, R.id.three, "field 'three'");
    view = finder.findRequiredView(source, R.id.four, "field 'four'");
    target.four = finder.castView(view, R.id.four, "field 'four'");
    view = finder.findRequiredView(source, R.id.five, "field 'five'");
    target.five = finder.castView(view, R.id.five, "field 'five'");
  }

  @Override public void unbind(T target) {
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
  }
}
