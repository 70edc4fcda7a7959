/*
 * Binds InviteListAct's views and click handling. Six fields are looked up by id and cast. The
 * action view and the back button each get a debounced listener that forwards to target.onClick.
 * unbind clears the six fields but leaves both listeners on their views.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

/**
 * The type parameter lets InviteListAct or a subclass be bound by the same code.
 */
public class InviteListAct$$ViewBinder<T extends InviteListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
        // ab_action is both a field and a click target. That is why the description names the
        // field and the method, and why the listener goes on the view that was just found.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
        target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the reset
        // from the previous click has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'srlLayout'");
        target.srlLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'srlLayout'");
        view = finder.findRequiredView(source, R.id.rv_invite_list, "field 'rvInviteList'");
        target.rvInviteList = finder.castView(view, R.id.rv_invite_list, "field 'rvInviteList'");
        view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
        target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
        // The back button has no field. It is looked up only so the click listener can be
        // attached.
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvAction = null;
        target.srlLayout = null;
        target.rvInviteList = null;
        target.mDataEmptyView = null;
        target.mStatusView = null;
    }
}
