/*
 * Connects four views of the inquiry record layout to the fragment's fields by id, and clears them
 * again on unbind.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class InquiryRecordFragment$$ViewBinder<T extends InquiryRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when an id is absent from the
        // inflated layout, so the layout must hold all four ids.
        View view;
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.lv_onelist, "field 'lvOnelist'");
        target.lvOnelist = finder.castView(view, R.id.lv_onelist, "field 'lvOnelist'");
        view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
        target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be collected after the fragment's view is gone,
        // and the fields must not be used until bind runs again.
        target.mSmartRefreshLayout = null;
        target.lvOnelist = null;
        target.mDataEmptyView = null;
        target.mStatusView = null;
    }
}
