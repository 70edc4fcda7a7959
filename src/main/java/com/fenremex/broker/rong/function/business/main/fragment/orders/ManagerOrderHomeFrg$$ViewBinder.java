/*
 * Looks up the order home fragment's divider, tab strip and pager by resource id, stores them in
 * the fragment's fields, and routes clicks on the search action to the fragment's onClick.
 * findRequiredView fails with the quoted field description when a view is missing from the layout,
 * and unbind clears only the three fields.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ManagerOrderHomeFrg$$ViewBinder<T extends com.fenremex.broker.rong.function.business.main.fragment.orders.ManagerOrderHomeFrg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The divider field is a plain View, so no castView step is needed here, unlike the two
        // fields below.
        view = (View) finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
        target.dividerBelowTitleBar = view;
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.ab_action, "method 'onClick'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.dividerBelowTitleBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
