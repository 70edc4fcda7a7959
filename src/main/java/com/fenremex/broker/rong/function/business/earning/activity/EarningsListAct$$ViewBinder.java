/*
 * Wires the earnings list screen's views and click handlers. bind looks up each required view from
 * the source and casts it into the matching field of the target, and it attaches debounced click
 * listeners that forward to the target's onClick. unbind later sets those fields back to null.
 * bind must run before the target uses any of these fields.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class EarningsListAct$$ViewBinder<T extends EarningsListAct> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // The date button is both stored in a field and given a click listener, so the view found here
    // is reused for the listener just below.
    view = finder.findRequiredView(source, R.id.btn_statistics_date, "field 'btnStatisticsDate' and method 'onClick'");
    target.btnStatisticsDate = finder.castView(view, R.id.btn_statistics_date, "field 'btnStatisticsDate'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_month_account, "field 'textMonthAccount'");
    target.textMonthAccount = finder.castView(view, R.id.text_month_account, "field 'textMonthAccount'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.text_month_not_account, "field 'textMonthNotAccount'");
    target.textMonthNotAccount = finder.castView(view, R.id.text_month_not_account, "field 'textMonthNotAccount'");
    // The back button is looked up only for its click listener and is never stored in a field,
    // which is why unbind has no entry for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.refreshLayout = null;
    target.btnStatisticsDate = null;
    target.textMonthAccount = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.textMonthNotAccount = null;
  }
}
