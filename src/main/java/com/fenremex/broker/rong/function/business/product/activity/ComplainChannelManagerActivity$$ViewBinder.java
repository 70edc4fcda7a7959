/*
 * Binds the complaint list screen's views by resource id onto the activity's fields and routes
 * both of its buttons to its clickView method. The title, the list and the status view are each
 * looked up as required views and cast to their field types. The back button and the confirm
 * button each get a debounced listener that forwards the tapped view, so clickView can switch on
 * its id. Unbinding clears the three field references but leaves the click listeners on the views.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ComplainChannelManagerActivity$$ViewBinder<T extends ComplainChannelManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.rv_complain_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_complain_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The back button has no field; it is looked up only so it can forward taps to clickView.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ensure_complain, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only the three bound fields are cleared here; the two debounced listeners set in bind remain
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvHeaderTitle = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
  }
}
