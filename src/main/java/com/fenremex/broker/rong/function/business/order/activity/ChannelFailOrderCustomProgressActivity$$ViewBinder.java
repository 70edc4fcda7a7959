/*
 * Connects ChannelFailOrderCustomProgressActivity to its layout. It stores the reason input, the
 * character counter, the confirm button and the subtitle on the target. The confirm button and the
 * close icon get debounced listeners that forward to target.onClick.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ChannelFailOrderCustomProgressActivity$$ViewBinder<T extends ChannelFailOrderCustomProgressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
        target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
        view = finder.findRequiredView(source, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
        target.tvCountOfOtherReason = finder.castView(view, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
        // The confirm button is both stored and clickable, because the activity enables or
        // disables it as the reason text changes.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_label_subtitle, "field 'tvSubtitle'");
        target.tvSubtitle = finder.castView(view, R.id.tv_label_subtitle, "field 'tvSubtitle'");
        // The close icon has a listener only and no field, so unbind leaves it untouched.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four stored fields are cleared here.
        target.etReason = null;
        target.tvCountOfOtherReason = null;
        target.btnConfirm = null;
        target.tvSubtitle = null;
    }
}
