/*
 * Connects CancelOrderAct to its layout. It stores the title and the free-text reason field on the
 * target, and it attaches debounced click listeners to the back button, the confirm button and
 * each reason button. Every listener forwards to target.onClick, which tells them apart by view
 * id.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class CancelOrderAct$$ViewBinder<T extends CancelOrderAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The reason input is kept as a field because onClick toggles its visibility and
        // cancelOrder reads its text.
        view = finder.findRequiredView(source, R.id.et_other_reason, "field 'etOtherReason'");
        target.etOtherReason = finder.castView(view, R.id.et_other_reason, "field 'etOtherReason'");
        // From here on, each view is looked up only to attach a listener. None of them is stored,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_invalid, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_refuse, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_repetition, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_other, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm button goes through the same onClick, whose switch sends it to cancelOrder
        // rather than to a reason choice.
        view = finder.findRequiredView(source, R.id.btn_confirm_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the two stored fields are cleared; the listeners set in bind are not removed.
        target.title = null;
        target.etOtherReason = null;
    }
}
