/*
 * Binds ExpectEarningHolder's two text views from a row by id, casting each to its field type, and
 * clears both in unbind. A missing id fails the binding with the given field description, and
 * tv_earning is stored in tvEarnings.
 */
package com.fenremex.broker.rong.function.business.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class ExpectEarningAdapter$ExpectEarningHolder$$ViewBinder<T extends ExpectEarningAdapter.ExpectEarningHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
        view = finder.findRequiredView(source, R.id.tv_earning, "field 'tvEarnings'");
        target.tvEarnings = finder.castView(view, R.id.tv_earning, "field 'tvEarnings'");
    }

    @Override
    public void unbind(T target) {
        target.tvLabel = null;
        target.tvEarnings = null;
    }
}
