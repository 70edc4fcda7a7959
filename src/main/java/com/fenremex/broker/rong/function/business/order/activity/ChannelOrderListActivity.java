package com.fenremex.broker.rong.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.order.fragment.ChannelOrderListFragment;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list with four tabs, one fragment each. Search text is pushed to all four fragments.
 */
public class ChannelOrderListActivity extends SwipeBackActivity {

    private static final String TAG = "ChannelOrderListActivit";
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.v_divider)
    View vDividerOfTitle;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;

    private String[] mTabTitles;

    private ChannelOrderListFragment fmWaitSign;
    private ChannelOrderListFragment fmWaitLend;
    private ChannelOrderListFragment fmLendOut;
    private ChannelOrderListFragment fmInvalid;

    private List<ChannelOrderListFragment> mFragments;

    /**
     * Every fragment shares this callback, but only the first tab's label changes. For example, 3
     * gives "待面签(3)", while 0 or less gives the plain title.
     */
    private ChannelOrderListFragment.CountBack mCountBack = new ChannelOrderListFragment.CountBack() {
        @Override
        public void count(int unreadWaitSigns) {
            if (unreadWaitSigns > 0) {
                mTabLayout.getTabAt(0).setText(String.format("待面签(%1$d)", unreadWaitSigns));
            } else {
                mTabLayout.getTabAt(0).setText("待面签");
            }
        }
    };

    public static void startAct(Context context) {
        Intent intent = new Intent(context, ChannelOrderListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_channel_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        registerListener();
    }

    @Override
    @OnClick(R.id.tool_bar_btn_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        // Tabs are added before the tab listener is registered, so adding them triggers no switch.
        // initFragments shows fragment 0 explicitly instead.
        initTabLayout();
        initFragments();

        tvTitle.setText(getString(R.string.title_activity_channel_order_list));
        vDividerOfTitle.setVisibility(View.GONE);
    }

    private void registerListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change searches all four fragments, including the hidden ones.
                String keyword = etSearch.getText().toString().trim();
                searchOrder(keyword);
            }
        });
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void searchOrder(String keyword) {
        fmWaitSign.search(keyword);
        fmWaitLend.search(keyword);
        fmLendOut.search(keyword);
        fmInvalid.search(keyword);
    }

    private void initTabLayout() {
        // The tab position is used as the fragment index, so the titles in this array must follow
        // the createFragment order 0 to 3.
        mTabTitles = getResources().getStringArray(R.array.channel_order_list_tab_title);
        for (int i = 0; i < mTabTitles.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab().setText(mTabTitles[i]);
            mTabLayout.addTab(tab);
        }
    }

    private void initFragments() {
        mFragments = new ArrayList<>();

        // The index passed to createFragment must match this fragment's position in mFragments and
        // its tab.
        fmWaitSign = findFragment(0);
        if (fmWaitSign == null) fmWaitSign = ChannelOrderListFragment.createFragment(ChannelOrderListFragment.STATUS_WAIT_SIGN);
        fmWaitSign.setCountBack(mCountBack);
        mFragments.add(fmWaitSign);

        fmWaitLend = findFragment(1);
        if (fmWaitLend == null) fmWaitLend = ChannelOrderListFragment.createFragment(ChannelOrderListFragment.STATUS_WAIT_LEND);
        fmWaitLend.setCountBack(mCountBack);
        mFragments.add(fmWaitLend);

        fmLendOut = findFragment(2);
        if (fmLendOut == null) fmLendOut = ChannelOrderListFragment.createFragment(ChannelOrderListFragment.STATUS_LEND_OUT);
        fmLendOut.setCountBack(mCountBack);
        mFragments.add(fmLendOut);

        fmInvalid = findFragment(3);
        if (fmInvalid == null) fmInvalid = ChannelOrderListFragment.createFragment(ChannelOrderListFragment.STATUS_INVALID);
        fmInvalid.setCountBack(mCountBack);
        mFragments.add(fmInvalid);

        switchFragment(0);

    }

    private ChannelOrderListFragment findFragment(int index) {
        return (ChannelOrderListFragment) getSupportFragmentManager().findFragmentByTag(TAG + index);
    }

    private void switchFragment(int position) {
        if (position >= 0 && position <= mFragments.size()) {
            // The first call adds all four fragments in one transaction. After that they are only
            // shown or hidden, never replaced, so each keeps its list and search state.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                ChannelOrderListFragment fm = mFragments.get(i);
                if (!fm.isAdded()) {
                    transaction.add(R.id.fl_container, fm, TAG + i);
                }
                if (position == i) {
                    if (fm.isHidden()) {
                        transaction.show(fm);
                    }
                } else {
                    if (!fm.isHidden()) {
                        transaction.hide(fm);
                    }
                }
            }
            // commit is asynchronous; the visibility change applies after this method returns.
            transaction.commit();
        } else {
            ZPLog.getInstance().error(getClass().getCanonicalName() + " -->> position is out of the bound");
        }
    }

}
