/*
 * Binds the channel product screen's six views by id into the activity's fields, casting each to
 * the field's declared type, and nulls the same six in unbind. No click listeners are wired here.
 * The activity attaches its own listeners in initEvent.
 */
package com.fenremex.broker.rong.function.business.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class ChannelProductActivity$$ViewBinder<T extends ChannelProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back button is stored as a field here because the activity sets its click listener
        // itself.
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        target.toolBarBtnBack = (RelativeLayout) finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.rv_channel_product, "field 'rvChannelProduct'");
        target.rvChannelProduct = (RecyclerView) finder.castView(view, R.id.rv_channel_product, "field 'rvChannelProduct'");
        view = finder.findRequiredView(source, R.id.srl_channel_product, "field 'srlChannelProduct'");
        target.srlChannelProduct = (SmartRefreshLayout) finder.castView(view, R.id.srl_channel_product, "field 'srlChannelProduct'");
        view = finder.findRequiredView(source, R.id.dev_empty, "field 'devEmpty'");
        target.devEmpty = (DataEmptyView) finder.castView(view, R.id.dev_empty, "field 'devEmpty'");
        // The view with id status is bound to the field statusView.
        view = finder.findRequiredView(source, R.id.status, "field 'statusView'");
        target.statusView = (StatusView) finder.castView(view, R.id.status, "field 'statusView'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned. Any listeners the activity set stay on the
        // views.
        target.toolBarBtnBack = null;
        target.title = null;
        target.rvChannelProduct = null;
        target.srlChannelProduct = null;
        target.devEmpty = null;
        target.statusView = null;
    }
}
