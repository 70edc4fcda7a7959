/*
 * ButterKnife binder for CreditDetailActivity: bind looks up R.id.list in the source and fails if
 * it is missing, and unbind clears the reference so the view is not held.
 */
package com.fenremex.broker.rong.function.business;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class CreditDetailActivity$$ViewBinder<T extends CreditDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
