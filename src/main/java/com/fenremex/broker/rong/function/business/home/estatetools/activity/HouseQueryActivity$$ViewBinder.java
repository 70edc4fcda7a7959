/*
 * Connects the house-query screen's views to fields of a HouseQueryActivity and routes its clicks
 * to that activity's onClick. bind looks up each view by resource id in source, casts it into the
 * matching field, and attaches a debouncing click listener to five of them. unbind later nulls the
 * twelve fields. bind must run against an inflated layout that holds every id used here, because
 * each lookup is a required one.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * Generic in T, so one binder serves HouseQueryActivity and any subclass of it. It writes the
 * fields directly, so they must stay non-private and the binder must stay in the activity's
 * package.
 */
public class HouseQueryActivity$$ViewBinder<T extends HouseQueryActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in a fixed order. findRequiredView throws if an id is missing, so a layout that
     * lacks any of these ids fails at that step, and none of the later fields get set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the exception message when the view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
        // ab_action is stored as a field and also made clickable, so this one lookup serves both
        // bindings.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
        target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a fast double tap on any of the bound views reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_house_query_property, "field 'mTvProperty'");
        target.mTvProperty = finder.castView(view, R.id.tv_house_query_property, "field 'mTvProperty'");
        view = finder.findRequiredView(source, R.id.ll_house_query_cprice, "field 'mLlcPrice'");
        target.mLlcPrice = finder.castView(view, R.id.ll_house_query_cprice, "field 'mLlcPrice'");
        view = finder.findRequiredView(source, R.id.tv_house_query_term, "field 'mTvTerm'");
        target.mTvTerm = finder.castView(view, R.id.tv_house_query_term, "field 'mTvTerm'");
        view = finder.findRequiredView(source, R.id.ed_house_query_area, "field 'mEdArea'");
        target.mEdArea = finder.castView(view, R.id.ed_house_query_area, "field 'mEdArea'");
        view = finder.findRequiredView(source, R.id.ed_house_query_price, "field 'mEdPrice'");
        target.mEdPrice = finder.castView(view, R.id.ed_house_query_price, "field 'mEdPrice'");
        view = finder.findRequiredView(source, R.id.ed_house_query_cprice, "field 'mEdcPrice'");
        target.mEdcPrice = finder.castView(view, R.id.ed_house_query_cprice, "field 'mEdcPrice'");
        view = finder.findRequiredView(source, R.id.rg_house_query_taxation, "field 'mRgTaxation'");
        target.mRgTaxation = finder.castView(view, R.id.rg_house_query_taxation, "field 'mRgTaxation'");
        view = finder.findRequiredView(source, R.id.rg_house_query_obligee, "field 'mRgObligee'");
        target.mRgObligee = finder.castView(view, R.id.rg_house_query_obligee, "field 'mRgObligee'");
        view = finder.findRequiredView(source, R.id.rg_house_query_isloan, "field 'mRgIsLoan'");
        target.mRgIsLoan = finder.castView(view, R.id.rg_house_query_isloan, "field 'mRgIsLoan'");
        view = finder.findRequiredView(source, R.id.ll_house_query_isexpand, "field 'mLlIsexpand'");
        target.mLlIsexpand = finder.castView(view, R.id.ll_house_query_isexpand, "field 'mLlIsexpand'");
        // The back button, the two row containers and the confirm button below are bound for
        // clicks only. No field keeps them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_house_query_property, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_house_query_term, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_house_query_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled here. The click listeners set in bind stay on the views and still
     * hold a reference to target.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.abAction = null;
        target.mTvProperty = null;
        target.mLlcPrice = null;
        target.mTvTerm = null;
        target.mEdArea = null;
        target.mEdPrice = null;
        target.mEdcPrice = null;
        target.mRgTaxation = null;
        target.mRgObligee = null;
        target.mRgIsLoan = null;
        target.mLlIsexpand = null;
    }
}
