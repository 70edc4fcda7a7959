/*
 * Connects the tag-search screen's views to its fields. bind looks up each required view in the
 * source and casts it onto the matching field of the target. For the action text and the ensure
 * button, bind also attaches a debouncing click listener that forwards to target.onClick. unbind
 * nulls the same five fields so the activity stops holding the views, but it leaves the listeners
 * on the views.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.DataEmptyView;

public class SearchProductTagActivity$$ViewBinder<T extends SearchProductTagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method, and ButterKnife reports it if the id
        // is absent from the layout.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
        target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
        // Both listeners route into the single onClick, which branches on the view id. A repeated
        // tap is debounced, so a quick double tap cannot finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
        target.layoutContainer = finder.castView(view, R.id.layout_container, "field 'layoutContainer'");
        view = finder.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onClick'");
        target.btnEnsure = finder.castView(view, R.id.btn_ensure, "field 'btnEnsure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
        target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay
        // attached to the views.
        target.tvAction = null;
        target.etSearch = null;
        target.layoutContainer = null;
        target.btnEnsure = null;
        target.mDataEmptyView = null;
    }
}
