/*
 * Shows three loan-calculator pages in a ViewPager with a tab strip on top. init builds two
 * BusinessFragment instances, given "1" and "2", plus one IntegrationFragment, and hands them to
 * MyPagerAdapter, which supplies the page count, the fragments and a fixed tab title for each
 * position. onCreate sets the header and hides the divider below the title bar before building the
 * pages.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.estatetools.fragment.calculator.BusinessFragment;
import com.fenremex.broker.rong.function.business.home.estatetools.fragment.calculator.IntegrationFragment;
import com.fenremex.broker.rong.widget.PagerSlidingTabStrip;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 房贷计算器
 */
public class CalculatorActivity extends SwipeBackActivity {
    @Bind(R.id.vp_calculator_pager)
    ViewPager mVpPager;
    @Bind(R.id.calculator_tabs)
    PagerSlidingTabStrip mCalculatorTabs;

    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_calculator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("房贷计算器");
        // The divider is hidden because the tab strip sits directly below the title bar.
        dividerBelowTitleBar.setVisibility(View.GONE);
        init();
    }

    /**
     * 初始化viewpager，添加fragment
     */
    public void init() {
        // The order of fragments must match TITLES; a fourth page would make getPageTitle index
        // past the end of the array.
        List<Fragment> list = new ArrayList<>();

        list.add(new BusinessFragment(this, "1"));
        list.add(new BusinessFragment(this, "2"));
        list.add(new IntegrationFragment(this));

        mVpPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), list));
        // A limit of 3 covers every other page of the three, so all fragments stay alive and keep
        // their inputs when tabs change.
        mVpPager.setOffscreenPageLimit(3);
        mCalculatorTabs.setViewPager(mVpPager);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"商贷", "公积金", "综合贷"};
        private final List<Fragment> list;

        public MyPagerAdapter(final FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Titles come from the fixed array, not from the fragments, so position 0 is always
            // the first title.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(final int position) {
            // Fragments are built up front and returned from the list; FragmentPagerAdapter calls
            // getItem only when it has no fragment yet for that position.
            return list.get(position);
        }
    }

}
