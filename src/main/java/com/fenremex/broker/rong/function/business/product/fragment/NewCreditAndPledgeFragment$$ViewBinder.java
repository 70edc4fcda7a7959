/*
 * ButterKnife view binder for NewCreditAndPledgeFragment. bind looks up six views by id in the
 * fragment's layout: the refresh layout, recycler view, index bar, side bar hint text, status view
 * and empty view. It assigns each to the matching field, and unbind sets every one of those fields
 * back to null.
 */
package com.fenremex.broker.rong.function.business.product.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.indexBar.widget.IndexBar;

public class NewCreditAndPledgeFragment$$ViewBinder<T extends NewCreditAndPledgeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an error naming the quoted field when the layout lacks the id,
        // so all six ids must exist in the fragment layout. castView casts each view to its
        // field's type.
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.index_bar, "field 'mIndexBar'");
        target.mIndexBar = finder.castView(view, R.id.index_bar, "field 'mIndexBar'");
        view = finder.findRequiredView(source, R.id.tv_side_bar_hint, "field 'mTvSideBarHint'");
        target.mTvSideBarHint = finder.castView(view, R.id.tv_side_bar_hint, "field 'mTvSideBarHint'");
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
        view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
        target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the fragment's view hierarchy be released after unbinding.
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.mStatusView = null;
        target.mDataEmptyView = null;
    }
}
