/*
 * Wires the customer list screen's views into the activity's fields and routes two clicks to its
 * onClick. bind looks up each view by resource id on the given source, casts it to the field's
 * declared type and stores it. unbind nulls every field that bind set, so the activity stops
 * holding view references once it is unbound.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class PretrialCustomerListActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.pretrial.activity.PretrialCustomerListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout; the quoted description
        // names the field and method, so that failure points at the binding that needed the view.
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'rlToolBack' and method 'onClick'");
        target.rlToolBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'rlToolBack'");
        // Butter Knife's debouncing listener lets one click through per main-thread frame and
        // hands it to the activity's onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        // dividerOfToolBar is declared as a plain View, so the found view is assigned directly
        // without castView.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerOfToolBar'");
        target.dividerOfToolBar = view;
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
        target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
        view = finder.findRequiredView(source, R.id.stv_hint_text, "field 'stvHintText'");
        target.stvHintText = finder.castView(view, R.id.stv_hint_text, "field 'stvHintText'");
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
        view = finder.findRequiredView(source, R.id.index_view, "field 'mIndexView'");
        target.mIndexView = finder.castView(view, R.id.index_view, "field 'mIndexView'");
        view = finder.findRequiredView(source, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
        target.layoutCommonHintText = finder.castView(view, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
        view = finder.findRequiredView(source, R.id.tv_common_hint_text, "field 'tvCommonHintText'");
        target.tvCommonHintText = finder.castView(view, R.id.tv_common_hint_text, "field 'tvCommonHintText'");
        // The hint close icon is bound only for its click; no field holds it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_common_hint_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Mirrors the field assignments in bind; the click listeners set on the views are not removed
     * here.
     */
    @Override public void unbind(T target) {
        target.rlToolBack = null;
        target.etSearch = null;
        target.dividerOfToolBar = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mDataEmptyView = null;
        target.stvHintText = null;
        target.mStatusView = null;
        target.mIndexView = null;
        target.layoutCommonHintText = null;
        target.tvCommonHintText = null;
    }
}
