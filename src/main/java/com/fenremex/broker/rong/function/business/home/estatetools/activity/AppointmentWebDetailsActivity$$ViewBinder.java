/*
 * Binds the detail activity's WebView field from the layout view wv_appointment and clears it
 * again on unbind; findRequiredView makes binding fail if the layout lacks that view, and castView
 * casts it to the field's type.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class AppointmentWebDetailsActivity$$ViewBinder<T extends AppointmentWebDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_appointment, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_appointment, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
