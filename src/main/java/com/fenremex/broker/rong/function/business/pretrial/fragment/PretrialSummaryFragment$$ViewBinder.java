/*
 * Looks up each of the fragment's six views by resource id in the source and stores it, cast to
 * the field's type, in the matching field of the target. unbind sets the same six fields back to
 * null. The string passed with each lookup names the field, for use in the message when a required
 * view is missing or has the wrong type.
 */
package com.fenremex.broker.rong.function.business.pretrial.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class PretrialSummaryFragment$$ViewBinder<T extends PretrialSummaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is cast and stored before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_valid, "field 'rvValid'");
    target.rvValid = finder.castView(view, R.id.rv_valid, "field 'rvValid'");
    view = finder.findRequiredView(source, R.id.rv_expired, "field 'rvExpired'");
    target.rvExpired = finder.castView(view, R.id.rv_expired, "field 'rvExpired'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.layout_invalid_pretrial_list, "field 'layoutInvalidPretrialList'");
    target.layoutInvalidPretrialList = finder.castView(view, R.id.layout_invalid_pretrial_list, "field 'layoutInvalidPretrialList'");
  }

  @Override
  public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.rvValid = null;
    target.rvExpired = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
    target.layoutInvalidPretrialList = null;
  }
}
