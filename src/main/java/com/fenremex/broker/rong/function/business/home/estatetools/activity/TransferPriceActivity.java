/*
 * Shows a screen with two tabs over a swipeable pager of two fragments, under a header with back
 * and record buttons. onCreate first runs the base setup, then initView fills the header, builds
 * the tab titles and the fragments, and joins them through FragmentTabPagerAdapter. initEvents
 * then adds click handlers that close the screen or open TransferPriceHisActivity. Titles and
 * fragments are kept in fields and are created only while still null.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.estatetools.fragment.TransferPriceCalculateFragment;
import com.fenremex.broker.rong.function.business.home.estatetools.fragment.TransferPriceFragment;
import com.fenremex.broker.rong.function.otherbase.FragmentTabPagerAdapter;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class TransferPriceActivity extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.left)
    TextView left;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.red_point)
    SuperTextView redPoint;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.header_parent)
    RelativeLayout headerParent;
    @Bind(R.id.tab_transferPrice)
    TabLayout tabTransferPrice;
    @Bind(R.id.pager_transferPrice)
    ViewPager pagerTransferPrice;
    /**
     * Built in the same order as fragments: the first title goes with TransferPriceFragment, the
     * second with TransferPriceCalculateFragment.
     */
    private List<String> tabTitles;
    private List<Fragment> fragments;
    private FragmentTabPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_transferprice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before initView, because initView uses the @Bind fields directly and they have
        // to be set by then.
        super.onCreate(savedInstanceState);
        initView();
        initEvents();


    }

    private void initView() {
        title.setText("过户税费");
        right.setText("记录");
        right.setVisibility(View.VISIBLE);
        // initTabs must run before initPager, since the adapter is given tabTitles, which stays
        // null until initTabs fills it.
        initTabs();
        initPager();

    }

    private void initTabs() {
        // The null check keeps a second call from adding a duplicate pair of tabs.
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
            tabTitles.add("查过户价");
            tabTitles.add("计算税费");
            for (String title : tabTitles) {
                tabTransferPrice.addTab(tabTransferPrice.newTab().setText(title));
            }
        }
    }

    private void initPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new TransferPriceFragment());
            fragments.add(new TransferPriceCalculateFragment());
        }
        // A new adapter is made on every call, even when the fragment list already exists, using
        // the activity's support fragment manager.
        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(),
                fragments, tabTitles);
        pagerTransferPrice.setAdapter(pagerAdapter);
        // Called after setAdapter so the tab bar and the pager follow each other: selecting a tab
        // changes the page and swiping changes the selected tab.
        tabTransferPrice.setupWithViewPager(pagerTransferPrice);
    }

    private void initEvents() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens TransferPriceHisActivity; this screen stays underneath it on the back
                // stack.
                startActivity(new Intent(TransferPriceActivity.this, TransferPriceHisActivity.class));
            }
        });
    }
}
