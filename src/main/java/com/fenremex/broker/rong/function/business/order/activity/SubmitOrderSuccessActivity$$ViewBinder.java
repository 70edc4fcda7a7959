/*
 * Wires the order-success screen's views to the activity. bind looks up each view by id in source,
 * casts it to its field's type and stores it on target, then hooks three clickable ids to the
 * target's single onClick. unbind must come after bind and clears the stored view fields.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class SubmitOrderSuccessActivity$$ViewBinder<T extends SubmitOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so every id listed here must exist in it.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.vDivider = view;
        view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
        target.orderNo = finder.castView(view, R.id.order_no, "field 'orderNo'");
        view = finder.findRequiredView(source, R.id.layout_detail, "field 'layoutDetail'");
        target.layoutDetail = finder.castView(view, R.id.layout_detail, "field 'layoutDetail'");
        view = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onClick'");
        target.btnDownload = finder.castView(view, R.id.btn_download, "field 'btnDownload'");
        // btn_download is both a field and a click target. The debouncing listener ignores repeat
        // clicks that arrive in quick succession, then forwards the click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_order_detail, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.title = null;
        target.vDivider = null;
        target.orderNo = null;
        target.layoutDetail = null;
        target.btnDownload = null;
    }
}
