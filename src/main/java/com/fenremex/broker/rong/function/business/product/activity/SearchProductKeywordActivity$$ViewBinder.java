/*
 * Binds SearchProductKeywordActivity's layout views to its fields and sends three clickable views
 * to its clickView method. bind looks up each id in the source and fails if a view is absent. It
 * casts each view to its field type, stores it on target and attaches debounced click listeners.
 * unbind later sets the same eleven fields back to null. bind must run before the activity reads
 * any of these fields.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

/**
 * Generic over T so a subclass of the activity can reuse the same binding.
 */
public class SearchProductKeywordActivity$$ViewBinder<T extends SearchProductKeywordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed until it is
        // stored or given a listener.
        View view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = (ClearEditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
        // ab_action is both a field and a click target, so its description names both uses; a
        // missing view then reports both in the error.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'clickView'");
        target.tvAction = (TextView) finder.castView(view, R.id.ab_action, "field 'tvAction'");
        // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous
        // one has been handled, so rapid taps do not call clickView twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.rv_keyword_list, "field 'rvKeyword'");
        target.rvKeyword = (RecyclerView) finder.castView(view, R.id.rv_keyword_list, "field 'rvKeyword'");

        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = (StatusView) finder.castView(view, R.id.status_view, "field 'mStatusView'");

        view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
        target.mDataEmptyView = (DataEmptyView) finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");

        view = finder.findRequiredView(source, R.id.ns_history_layout, "field 'nsHistoryLayout'");
        target.nsHistoryLayout = (NestedScrollView) finder.castView(view, R.id.ns_history_layout, "field 'nsHistoryLayout'");
        view = finder.findRequiredView(source, R.id.ll_search_history_layout, "field 'llSearchHistoryLayout'");
        target.llSearchHistoryLayout = (LinearLayout) finder.castView(view, R.id.ll_search_history_layout, "field 'llSearchHistoryLayout'");
        view = finder.findRequiredView(source, R.id.flex_box_layout, "field 'mFlexBoxLayoutSearchHistory'");
        target.mFlexBoxLayoutSearchHistory = (FlexboxLayout) finder.castView(view, R.id.flex_box_layout, "field 'mFlexBoxLayoutSearchHistory'");
        view = finder.findRequiredView(source, R.id.ll_browse_history_layout, "field 'llBrowseHistoryLayout'");
        target.llBrowseHistoryLayout = (LinearLayout) finder.castView(view, R.id.ll_browse_history_layout, "field 'llBrowseHistoryLayout'");
        view = finder.findRequiredView(source, R.id.ll_product_history, "field 'llProductHistory'");
        target.llProductHistory = (LinearLayout) finder.castView(view, R.id.ll_product_history, "field 'llProductHistory'");
        // vDivider001 is a plain View, so the found view is stored without a cast.
        target.vDivider001 = finder.findRequiredView(source, R.id.v_divider_001, "field 'vDivider001'");

        // The two delete buttons are never stored in fields, only given listeners, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_delete_search_history, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_delete_browse_history, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.tvAction = null;
        target.rvKeyword = null;
        target.mStatusView = null;
        target.mDataEmptyView = null;
        target.nsHistoryLayout = null;
        target.llSearchHistoryLayout = null;
        target.mFlexBoxLayoutSearchHistory = null;
        target.llBrowseHistoryLayout = null;
        target.llProductHistory = null;
        target.vDivider001 = null;
    }
}
