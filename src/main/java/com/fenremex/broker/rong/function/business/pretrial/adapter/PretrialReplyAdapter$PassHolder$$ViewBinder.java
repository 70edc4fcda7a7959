/*
 * Links a PassHolder's five text fields to the views in the pass-reply item layout: the pretrial
 * number, reply time, loan amount, suggestion and channel name. bind looks up each id under source
 * and casts it to TextView. unbind clears all five fields to null in the same order. The field
 * names must match those declared in PassHolder.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class PretrialReplyAdapter$PassHolder$$ViewBinder<T extends PretrialReplyAdapter.PassHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field, so an error about a missing id points to the
        // right field.
        view = finder.findRequiredView(source, R.id.tv_pretrial_reply_no, "field 'tvPretrialReplyNo'");
        target.tvPretrialReplyNo = finder.<TextView>castView(view, R.id.tv_pretrial_reply_no, "field 'tvPretrialReplyNo'");
        view = finder.findRequiredView(source, R.id.tv_reply_time, "field 'tvReplyTime'");
        target.tvReplyTime = finder.<TextView>castView(view, R.id.tv_reply_time, "field 'tvReplyTime'");
        view = finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'");
        target.tvLoanAmount = finder.<TextView>castView(view, R.id.tv_loan_amount, "field 'tvLoanAmount'");
        view = finder.findRequiredView(source, R.id.tv_suggestion, "field 'tvSuggestion'");
        target.tvSuggestion = finder.<TextView>castView(view, R.id.tv_suggestion, "field 'tvSuggestion'");
        view = finder.findRequiredView(source, R.id.tv_cm_name, "field 'tvCMName'");
        target.tvCMName = finder.<TextView>castView(view, R.id.tv_cm_name, "field 'tvCMName'");
    }

    @Override public void unbind(T target) {
        target.tvPretrialReplyNo = null;
        target.tvReplyTime = null;
        target.tvLoanAmount = null;
        target.tvSuggestion = null;
        target.tvCMName = null;
    }
}
