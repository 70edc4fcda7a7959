/*
 * Looks up each of the seven views BrowserProductActivity needs in its layout, casts each to its
 * field's type and assigns it to the activity, so the activity's code can use them. unbind sets
 * the same seven fields back to null.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class BrowserProductActivity$$ViewBinder<T extends BrowserProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout, and the quoted field name
        // identifies the field in that error. castView then checks the view against the field's
        // type.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        target.toolBarBtnBack = (RelativeLayout) finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.rv_channel_product, "field 'rvChannelProduct'");
        target.rvChannelProduct = (RecyclerView) finder.castView(view, R.id.rv_channel_product, "field 'rvChannelProduct'");
        view = (View) finder.findRequiredView(source, R.id.srl_channel_product, "field 'srlChannelProduct'");
        target.srlChannelProduct = (SmartRefreshLayout) finder.castView(view, R.id.srl_channel_product, "field 'srlChannelProduct'");
        view = (View) finder.findRequiredView(source, R.id.dev_empty, "field 'devEmpty'");
        target.devEmpty = (DataEmptyView) finder.castView(view, R.id.dev_empty, "field 'devEmpty'");
        // The id status fills the field statusView, so the field name does not follow the id here
        // as it does for the other fields.
        view = (View) finder.findRequiredView(source, R.id.status, "field 'statusView'");
        target.statusView = (StatusView) finder.castView(view, R.id.status, "field 'statusView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field stops the activity from holding views after unbinding. Any
        // use of these fields after this point meets null.
        target.toolbar = null;
        target.toolBarBtnBack = null;
        target.title = null;
        target.rvChannelProduct = null;
        target.srlChannelProduct = null;
        target.devEmpty = null;
        target.statusView = null;
    }
}
