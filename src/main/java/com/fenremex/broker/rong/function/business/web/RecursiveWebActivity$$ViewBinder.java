/*
 * Binds six layout views to RecursiveWebActivity's fields and routes clicks on the back button and
 * the right header button to clickView; unbind clears the fields again.
 */
package com.fenremex.broker.rong.function.business.web;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class RecursiveWebActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.web.RecursiveWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    // The right header button is both a field and a click source, so the same found view is cast
    // into tvHeaderRight and then given the click listener.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvHeaderRight' and method 'clickView'");
    target.tvHeaderRight = finder.castView(view, R.id.ab_action, "field 'tvHeaderRight'");
    // Clicks pass through ButterKnife's debouncing listener, which drops a second click that
    // arrives in quick succession, and then reach clickView, whose switch on the view id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_poster, "field 'ivPoster'");
    target.ivPoster = finder.castView(view, R.id.iv_poster, "field 'ivPoster'");
    view = finder.findRequiredView(source, R.id.sl_image_poster_layout, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sl_image_poster_layout, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.fl_container, "field 'mFrameLayout'");
    // The back button is bound only for its click; no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvHeaderRight = null;
    target.ivPoster = null;
    target.mScrollView = null;
    target.mStatusView = null;
    target.mFrameLayout = null;
  }
}
