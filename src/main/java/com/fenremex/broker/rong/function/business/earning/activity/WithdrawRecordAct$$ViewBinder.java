/*
 * Wires WithdrawRecordAct's list, empty-state and refresh views to its layout through ButterKnife,
 * and sends back and contact-support clicks to its onClick. Each view is looked up with
 * findRequiredView and cast into the target's field; unbind clears the five fields again.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;

public class WithdrawRecordAct$$ViewBinder<T extends WithdrawRecordAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        // vDivider is a plain View field, so the looked-up view is assigned without a cast.
        target.vDivider = view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
        // Both clickable views share target.onClick, which switches on the view id; the debouncing
        // wrapper drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_contact, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.vDivider = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.refreshLayout = null;
    }
}
