/*
 * Binds the four views an AgentOrderListFragment needs from its layout into that fragment's fields
 * through ButterKnife, and clears them again on unbind. bind looks up each id as a required view
 * and casts it to the field's type, and unbind must follow once those views are gone.
 */
package com.fenremex.broker.rong.function.business.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class AgentOrderListFragment$$ViewBinder<T extends com.fenremex.broker.rong.function.business.order.fragment.AgentOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view has this id, and the quoted field text names the
    // missing field in that message.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the destroyed view hierarchy be released while the fragment object
    // itself stays alive.
    target.mSmartRefreshLayout = null;
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.mRecyclerView = null;
  }
}
