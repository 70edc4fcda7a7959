/*
 * ButterKnife view binder for FavoriteProductFrg. bind finds the refresh layout, recycler view,
 * empty view and status view by id in the fragment's view and assigns them to its fields. unbind
 * sets all four back to null, so the fragment holds no views after teardown.
 */
package com.fenremex.broker.rong.function.business.product.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class FavoriteProductFrg$$ViewBinder<T extends FavoriteProductFrg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required view throws an error naming the quoted field if its id is missing, and
        // castView casts it to the field's declared type.
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'rvFavorite'");
        target.rvFavorite = finder.castView(view, R.id.recycler_view, "field 'rvFavorite'");
        view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
        target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    }

    @Override
    public void unbind(T target) {
        target.mSmartRefreshLayout = null;
        target.rvFavorite = null;
        target.mDataEmptyView = null;
        target.mStatusView = null;
    }
}
