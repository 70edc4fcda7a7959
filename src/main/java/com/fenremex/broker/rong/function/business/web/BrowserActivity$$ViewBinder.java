/*
 * Binds the layout view with id wv_body to the activity's wv_body field when the activity is
 * bound, and sets that field back to null on unbind; a missing view fails the bind.
 */
package com.fenremex.broker.rong.function.business.web;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class BrowserActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.web.BrowserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_body, "field 'wv_body'");
    target.wv_body = finder.castView(view, R.id.wv_body, "field 'wv_body'");
  }

  @Override public void unbind(T target) {
    target.wv_body = null;
  }
}
