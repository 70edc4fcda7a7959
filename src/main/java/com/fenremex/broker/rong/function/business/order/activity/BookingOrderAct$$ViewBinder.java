/*
 * Connects BookingOrderAct to its layout. It finds each required view by id in the source, casts
 * it into the matching field on the target, and attaches debounced click listeners that all
 * forward to target.onClick. bind must run before the activity touches those fields, and unbind
 * clears them again.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class BookingOrderAct$$ViewBinder<T extends BookingOrderAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached to whatever view was
        // found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The action view fills a field and also receives a click listener, so taps on it reach
        // onClick with this view's id.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
        target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_indicator, "field 'layoutIndicator'");
        target.layoutIndicator = finder.castView(view, R.id.layout_indicator, "field 'layoutIndicator'");
        view = finder.findRequiredView(source, R.id.layout_frame, "field 'layoutFrame'");
        target.layoutFrame = finder.castView(view, R.id.layout_frame, "field 'layoutFrame'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button gets only a listener and no field, so onClick is the only code that ever
        // sees it.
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
        // Only fields set in bind are cleared here; the back button has no field, so nothing for
        // it is nulled.
        target.title = null;
        target.abAction = null;
        target.layoutIndicator = null;
        target.layoutFrame = null;
        target.emptyView = null;
    }
}
