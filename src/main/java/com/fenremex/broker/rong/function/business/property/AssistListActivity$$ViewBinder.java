/*
 * Binds the activity's required list view lv_base from the given source when bind runs, and clears
 * that field again in unbind so the activity no longer holds the view after teardown.
 */
package com.fenremex.broker.rong.function.business.property;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class AssistListActivity$$ViewBinder<T extends AssistListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with id lv_base, so a missing list fails
    // during binding instead of later.
    view = finder.findRequiredView(source, R.id.lv_base, "field 'lv_base'");
    target.lv_base = finder.castView(view, R.id.lv_base, "field 'lv_base'");
  }

  @Override public void unbind(T target) {
    target.lv_base = null;
  }
}
