/*
 * Binds the order tracking screen's title, order number, customer name and stage container to the
 * activity's fields. It also wires the back button to the activity's no-argument onClick. Missing
 * views make findRequiredView fail with the quoted description, and unbind clears the four fields.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class OrderFollowAct$$ViewBinder<T extends com.fenremex.broker.rong.function.business.main.fragment.orders.OrderFollowAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderNo'");
        target.textOrderNo = (TextView) finder.castView(view, R.id.text_order_id, "field 'textOrderNo'");
        view = (View) finder.findRequiredView(source, R.id.text_customer_name, "field 'textOrderCustomer'");
        target.textOrderCustomer = (TextView) finder.castView(view, R.id.text_customer_name, "field 'textOrderCustomer'");
        view = (View) finder.findRequiredView(source, R.id.layout_detail, "field 'layoutDetail'");
        target.layoutDetail = (LinearLayout) finder.castView(view, R.id.layout_detail, "field 'layoutDetail'");
        // The target's onClick takes no view, so the clicked view passed in here is dropped.
        view = (View) finder.findRequiredView(source, R.id.left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Debounced like other bound clicks, so rapid repeat taps on back call finish
                // once.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.textOrderNo = null;
        target.textOrderCustomer = null;
        target.layoutDetail = null;
    }
}
