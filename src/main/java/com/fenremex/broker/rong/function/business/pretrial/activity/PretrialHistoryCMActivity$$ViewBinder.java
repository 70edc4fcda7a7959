/*
 * Binds the pretrial history screen's title, divider and search box to the activity's fields, and
 * sends back-button clicks to its onClick. unbind clears exactly those three fields.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class PretrialHistoryCMActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.pretrial.activity.PretrialHistoryCMActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.vDivider = view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        // The back button is not stored in a field; only its click listener is attached.
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.textTitle = null;
        target.vDivider = null;
        target.etSearch = null;
    }
}
