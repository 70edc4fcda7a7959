/*
 * Wires WithdrawApplyAct's annotated view fields and its click handler to the layout through
 * ButterKnife. bind looks up each view by id with findRequiredView and casts it into the matching
 * field of the target. Four clickable views (confirm, back, the bank row and withdraw-all) are
 * routed through DebouncingOnClickListener to the single target.onClick, which tells them apart by
 * view id. unbind clears the eight fields so the target no longer holds the views; the click
 * listeners set in bind stay on the views.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.StatusView;

public class WithdrawApplyAct$$ViewBinder<T extends WithdrawApplyAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field or method, so a missing or wrongly typed view is
        // reported against it; findRequiredView fails rather than returning null.
        view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.img_bank, "field 'ivBank'");
        target.ivBank = finder.castView(view, R.id.img_bank, "field 'ivBank'");
        view = finder.findRequiredView(source, R.id.text_bank, "field 'tvBankName'");
        target.tvBankName = finder.castView(view, R.id.text_bank, "field 'tvBankName'");
        view = finder.findRequiredView(source, R.id.text_bank_card, "field 'tvBankCard'");
        target.tvBankCard = finder.castView(view, R.id.text_bank_card, "field 'tvBankCard'");
        view = finder.findRequiredView(source, R.id.et_withdraw_amount, "field 'etWithDrawAmount'");
        target.etWithDrawAmount = finder.castView(view, R.id.et_withdraw_amount, "field 'etWithDrawAmount'");
        view = finder.findRequiredView(source, R.id.text_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.text_balance, "field 'tvBalance'");
        // btn_confirm both fills a field and receives clicks, so the same looked-up view gets its
        // listener before the view variable is reused for the next id.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        // The debouncing wrapper drops repeat clicks that arrive before the previous one has been
        // released, which keeps a quick double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
        // Views bound only for clicks have no field, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cl_bank, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_all_withdraw, "method 'onClick'");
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
        target.ivBank = null;
        target.tvBankName = null;
        target.tvBankCard = null;
        target.etWithDrawAmount = null;
        target.tvBalance = null;
        target.btnConfirm = null;
        target.mStatusView = null;
    }
}
