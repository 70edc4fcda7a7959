/*
 * Connects the no-network guide screen's layout to its fields. bind finds each required view by id
 * in source, casts it to the field's type and assigns it on target, and sends taps on the back
 * button to target.onClick. unbind undoes only the field assignments, so the views are usable from
 * bind until unbind.
 */
package com.fenremex.broker.rong.function.business.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;

public class NoNetworkGuideAct$$ViewBinder<T extends NoNetworkGuideAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'srlNoNetwork'");
        target.srlNoNetwork = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'srlNoNetwork'");
        view = (View) finder.findRequiredView(source, R.id.tv_text_01, "field 'tvText01'");
        target.tvText01 = (TextView) finder.castView(view, R.id.tv_text_01, "field 'tvText01'");
        view = (View) finder.findRequiredView(source, R.id.tv_text_02, "field 'tvText02'");
        target.tvText02 = (TextView) finder.castView(view, R.id.tv_text_02, "field 'tvText02'");
        view = (View) finder.findRequiredView(source, R.id.tv_text_03, "field 'tvText03'");
        target.tvText03 = (TextView) finder.castView(view, R.id.tv_text_03, "field 'tvText03'");
        // The back button is looked up but not kept in a field, and only its click listener links
        // it to target.
        view = (View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
        // DebouncingOnClickListener ignores further taps until it resets, so a quick double tap on
        // back calls onClick, and so finish, once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five fields are nulled, and the listener set in bind stays on the back button
        // view.
        target.tvTitle = null;
        target.srlNoNetwork = null;
        target.tvText01 = null;
        target.tvText02 = null;
        target.tvText03 = null;
    }

}
