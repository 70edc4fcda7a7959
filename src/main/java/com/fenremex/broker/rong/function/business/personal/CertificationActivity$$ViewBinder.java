/*
 * Binds the certification screen's views by id into the activity's package-private fields and
 * releases them again. bind looks each id up with findRequiredView and casts it with castView to
 * the field's declared type. For the confirm button and the back button it attaches a click
 * listener that forwards to target.onClick, which then switches on the view id. unbind nulls the
 * same fields that bind set. Each quoted description names the field or method that a lookup
 * serves, for use in the finder's error message.
 */
package com.fenremex.broker.rong.function.business.personal;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * The type parameter lets the same binder serve CertificationActivity and any subclass of it.
 */
public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for every lookup. Each found view is cast right
        // after, before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = (TextView) finder.castView(view, R.id.title, "field 'tvHeaderTitle'");
        view = finder.findRequiredView(source, R.id.ll_layout_header_not_yet, "field 'llLayoutHeaderNotYet'");
        target.llLayoutHeaderNotYet = (LinearLayout) finder.castView(view, R.id.ll_layout_header_not_yet, "field 'llLayoutHeaderNotYet'");
        view = finder.findRequiredView(source, R.id.ll_layout_header_done, "field 'llLayoutHeaderDone'");
        target.llLayoutHeaderDone = (LinearLayout) finder.castView(view, R.id.ll_layout_header_done, "field 'llLayoutHeaderDone'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.et_id_card_no, "field 'etIdCardNo'");
        target.etIdCardNo = (EditText) finder.castView(view, R.id.et_id_card_no, "field 'etIdCardNo'");
        view = finder.findRequiredView(source, R.id.tv_id_card_no, "field 'tvIdCardNo'");
        target.tvIdCardNo = (TextView) finder.castView(view, R.id.tv_id_card_no, "field 'tvIdCardNo'");
        view = finder.findRequiredView(source, R.id.et_bank_card, "field 'etBankCard'");
        target.etBankCard = (EditText) finder.castView(view, R.id.et_bank_card, "field 'etBankCard'");
        view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard'");
        target.tvBankCard = (TextView) finder.castView(view, R.id.tv_bank_card, "field 'tvBankCard'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        // The cast target is EditText because that is the declared type of this field.
        target.tvMobile = (EditText) finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        // This view serves both a field and the onClick method, so the description names both.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'ctvBtnConfirm' and method 'onClick'");
        target.ctvBtnConfirm = (CheckedTextView) finder.castView(view, R.id.btn_confirm, "field 'ctvBtnConfirm'");
        // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly,
        // so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_bank_card, "field 'layoutBankCard'");
        target.layoutBankCard = (RelativeLayout) finder.castView(view, R.id.layout_bank_card, "field 'layoutBankCard'");
        view = finder.findRequiredView(source, R.id.layout_mobile, "field 'layoutMobile'");
        target.layoutMobile = (RelativeLayout) finder.castView(view, R.id.layout_mobile, "field 'layoutMobile'");
        // The back button is bound only for its click and is never stored in a field, so unbind
        // has nothing to clear for it.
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
        // Nulls exactly the thirteen fields that bind assigned. The click listeners stay attached
        // to the views themselves.
        target.tvHeaderTitle = null;
        target.llLayoutHeaderNotYet = null;
        target.llLayoutHeaderDone = null;
        target.etName = null;
        target.tvName = null;
        target.etIdCardNo = null;
        target.tvIdCardNo = null;
        target.etBankCard = null;
        target.tvBankCard = null;
        target.tvMobile = null;
        target.ctvBtnConfirm = null;
        target.layoutBankCard = null;
        target.layoutMobile = null;
    }
}
