/*
 * Attaches the four views of a PretrialFragment layout to that fragment's fields and detaches them
 * again. In bind, each view is looked up by id in the source, and the quoted field name labels the
 * error if the view is missing. The view is then cast to the field's type. The unbind method must
 * run when the view is torn down, so the fragment keeps no references to dead views.
 */
package com.fenremex.broker.rong.function.business.pretrial.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class PretrialFragment$$ViewBinder<T extends com.fenremex.broker.rong.function.business.pretrial.fragment.PretrialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks any of these ids fails here rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = (DataEmptyView) finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // All four fields are nulled together, mirroring bind, so after unbind none of them may be
    // used until bind runs again.
    target.mSmartRefreshLayout = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
    target.mRecyclerView = null;
  }
}
