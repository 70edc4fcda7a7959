/*
 * Looks up each required view of the transfer-tax form by id, casts it into the matching field of
 * the target activity, and sends clicks on the three picker rows and the query button to the
 * target's single onClick. bind must run on an inflated layout that has every listed id, because
 * findRequiredView throws when one is missing and the description string names the field in that
 * error. unbind clears the same ten fields, so the activity stops holding references to the views.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class CalculateTransferPriceActivity$$ViewBinder<T extends CalculateTransferPriceActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of steps finds the view by id and then casts it to the field's declared type,
        // so an id placed on a view of the wrong class fails here.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.left, "field 'left'");
        target.left = finder.castView(view, R.id.left, "field 'left'");
        view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'");
        target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
        // The description names both the field and the method because this one view is stored and
        // also wired to onClick.
        view = finder.findRequiredView(source, R.id.ll_range, "field 'llRange' and method 'onClick'");
        target.llRange = finder.castView(view, R.id.ll_range, "field 'llRange'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_onlyHouse, "field 'tvOnlyHouse'");
        target.tvOnlyHouse = finder.castView(view, R.id.tv_onlyHouse, "field 'tvOnlyHouse'");
        view = finder.findRequiredView(source, R.id.ll_onlyHouse, "field 'llOnlyHouse' and method 'onClick'");
        target.llOnlyHouse = finder.castView(view, R.id.ll_onlyHouse, "field 'llOnlyHouse'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_firstHouse, "field 'tvFirstHouse'");
        target.tvFirstHouse = finder.castView(view, R.id.tv_firstHouse, "field 'tvFirstHouse'");
        view = finder.findRequiredView(source, R.id.ll_firstHouse, "field 'llFirstHouse' and method 'onClick'");
        target.llFirstHouse = finder.castView(view, R.id.ll_firstHouse, "field 'llFirstHouse'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_regPrice, "field 'etRegPrice'");
        target.etRegPrice = finder.castView(view, R.id.et_regPrice, "field 'etRegPrice'");
        // Debouncing matters most on this button, since each accepted click starts a network
        // query.
        view = finder.findRequiredView(source, R.id.chtv_query, "field 'chtvQuery' and method 'onClick'");
        target.chtvQuery = finder.castView(view, R.id.chtv_query, "field 'chtvQuery'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field assigned in bind; a field added to bind must also be cleared here.
        target.title = null;
        target.left = null;
        target.tvRange = null;
        target.llRange = null;
        target.tvOnlyHouse = null;
        target.llOnlyHouse = null;
        target.tvFirstHouse = null;
        target.llFirstHouse = null;
        target.etRegPrice = null;
        target.chtvQuery = null;
    }
}
