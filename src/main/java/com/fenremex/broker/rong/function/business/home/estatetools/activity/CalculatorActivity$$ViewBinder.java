/*
 * Binds the tab strip, the pager and the divider under the title bar into CalculatorActivity's
 * fields, failing if any id is missing, and unbind clears all three.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class CalculatorActivity$$ViewBinder<T extends CalculatorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.calculator_tabs, "field 'mCalculatorTabs'");
        target.mCalculatorTabs = finder.castView(view, R.id.calculator_tabs, "field 'mCalculatorTabs'");
        view = finder.findRequiredView(source, R.id.vp_calculator_pager, "field 'mVpPager'");
        target.mVpPager = finder.castView(view, R.id.vp_calculator_pager, "field 'mVpPager'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
        // The divider field is a plain View, so it is assigned without a cast.
        target.dividerBelowTitleBar = view;
    }

    @Override
    public void unbind(T target) {
        target.mCalculatorTabs = null;
        target.mVpPager = null;
        target.dividerBelowTitleBar = null;
    }
}
