/*
 * Binds PretrialSummaryCMFragment's refresh layout, recycler view, empty view and status view from
 * the inflated layout, and sets all four to null in unbind.
 */
package com.fenremex.broker.rong.function.business.pretrial.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class PretrialSummaryCMFragment$$ViewBinder<T extends PretrialSummaryCMFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails at bind time with the
    // field name in the message; this binder adds no click listeners.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_pretrial, "field 'rvPretrial'");
    target.rvPretrial = finder.castView(view, R.id.rv_pretrial, "field 'rvPretrial'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null lets a null check on mSmartRefreshLayout, as search() does, tell
    // whether the views are bound.
    target.mSmartRefreshLayout = null;
    target.rvPretrial = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
  }
}
