package com.fenremex.broker.rong.function.business.order.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class OrderRepealReasonAdapter$Holder$$ViewBinder<T extends OrderRepealReasonAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctv_check, "field 'ctvCheck'");
        target.ctvCheck = finder.castView(view, R.id.ctv_check, "field 'ctvCheck'");
    }

    @Override
    public void unbind(T target) {
        target.ctvCheck = null;
    }
}
