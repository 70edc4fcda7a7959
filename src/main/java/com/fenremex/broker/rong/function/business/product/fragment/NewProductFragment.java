/*
 * Hosts two child fragments, one for credit and one for pledge, inside R.id.fl_container, and
 * switches between them with two checked tabs. It also opens keyword search from a search view.
 * onViewCreated runs initView, which fills the fragment list, then the tab list, then shows index
 * 0. A tab click calls selectTab and showFragment with the same index, which keeps the checked tab
 * and the visible child in step. Page start and end events go to JAnalytics as the fragment is
 * shown, hidden, resumed or paused.
 */
package com.fenremex.broker.rong.function.business.product.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.product.activity.SearchProductKeywordActivity;
import com.fenremex.broker.rong.function.business.web.WebFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品首页(抵押，信用)
 */
public class NewProductFragment extends BasePskFragment {

    @Bind(R.id.ctv_tab_01)
    CheckedTextView ctvTab01;
    @Bind(R.id.ctv_tab_02)
    CheckedTextView ctvTab02;

    /**
     * Tab views in index order; position i here matches position i in mFragmentList.
     */
    private List<CheckedTextView> mTabList;
    private List<BasePskFragment> mFragmentList;

    /**
     * Index last passed to showFragment; onBackPressed reads it.
     */
    private int currentPosition = 0;

    public NewProductFragment() {
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_product_new, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        registerListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            JAnalyticsInterface.onPageEnd(getActivity(), this.getClass().getCanonicalName());
        } else {
            JAnalyticsInterface.onPageStart(getActivity(), this.getClass().getCanonicalName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            JAnalyticsInterface.onPageStart(getActivity(), this.getClass().getCanonicalName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            JAnalyticsInterface.onPageEnd(getActivity(), this.getClass().getCanonicalName());
        }
    }

    private void initView() {
        // Order matters here. initTab's selectTab(0) needs mTabList, and showFragment(0) needs the
        // mFragmentList that addFragment fills.
        addFragment();
        initTab();
        showFragment(0);
    }

    /**
     * 添加各个页面Fragment
     */
    private void addFragment() {
        mFragmentList = new ArrayList<>();

        // Both children are the same class, and only the int stored under extra_key_type tells
        // them apart: index 0 is credit and index 1 is pledge.
        NewCreditAndPledgeFragment creditFragment = new NewCreditAndPledgeFragment();
        Bundle creditArgs = new Bundle();
        creditArgs.putInt("extra_key_type", NewCreditAndPledgeFragment.TYPE_CREDIT);
        creditFragment.setArguments(creditArgs);
        mFragmentList.add(creditFragment);

        NewCreditAndPledgeFragment pledgeFragment = new NewCreditAndPledgeFragment();
        Bundle pledgeArgs = new Bundle();
        pledgeArgs.putInt("extra_key_type", NewCreditAndPledgeFragment.TYPE_PLEDGE);
        pledgeFragment.setArguments(pledgeArgs);
        mFragmentList.add(pledgeFragment);
    }

    private void initTab() {
        mTabList = new ArrayList<>();
        mTabList.add(ctvTab01);
        mTabList.add(ctvTab02);
        selectTab(0);
    }

    /**
     * 选中第position个Tab
     *
     * @param position 0开始
     */
    private void selectTab(int position) {
        // Out-of-range positions are ignored; with two tabs, -1 or 2 leave the check state
        // unchanged.
        if (position < 0 || position > mTabList.size() - 1) {
            return;
        }
        // Exactly one tab ends up checked. For position 1, tab 0 is unchecked and tab 1 is
        // checked.
        for (int i = 0; i < mTabList.size(); i++) {
            if (i == position) {
                mTabList.get(i).setChecked(true);
            } else {
                mTabList.get(i).setChecked(false);
            }
        }
    }

    /**
     * 显示第index个Fragment
     *
     * @param position 0开始
     */
    private void showFragment(int position) {
        if (position < 0 || position > mFragmentList.size() - 1) {
            return;
        }
        // Children go into the child fragment manager, so they live inside this fragment's
        // container.
        FragmentTransaction transition = getChildFragmentManager().beginTransaction();
        for (BasePskFragment fm : mFragmentList) {
            // The first call adds every child at once with an empty tag. Later calls only hide and
            // show, so children keep their state between tab switches.
            if (!fm.isAdded()) {
                transition.add(R.id.fl_container, fm, "");
            }
            if (!fm.isHidden()) {
                transition.hide(fm);
            }
        }
        // If the target was visible, the loop queued a hide for it, and this later show in the
        // same transaction leaves it as the only visible child. For example, switching to 1 hides
        // 0 and shows 1. currentPosition is updated right after commit, even though the
        // transaction itself runs later.
        transition.show(mFragmentList.get(position));
        transition.commit();
        currentPosition = position;
    }

    private void registerListener() {
    }

    @OnClick({R.id.ctv_tab_01, R.id.ctv_tab_02, R.id.tv_search})
    public void clickView(View v) {
        // Tab clicks update the check state before the visible child; both calls use the same
        // index.
        switch (v.getId()) {
            case R.id.ctv_tab_01:
                selectTab(0);
                showFragment(0);
                break;
            case R.id.ctv_tab_02:
                selectTab(1);
                showFragment(1);
                break;
            case R.id.tv_search:
                SearchProductKeywordActivity.startAct(getActivity(), -1, "");
                break;
        }
    }

    /**
     * 处理用户返回事件
     *
     * @return 是否已经处理完成，否的话继续向外抛出
     */
    public boolean onBackPressed() {
        // Returns true only when currentPosition is 2 and the WebFragment stored at that index
        // reports it can go back. Any other position yields false, so the caller handles the back
        // press itself.
        boolean canGoBack = false;
        if (currentPosition == 2) {
            WebFragment fragment = (WebFragment) mFragmentList.get(2);
            canGoBack = fragment.canGoBack();
        }
        return canGoBack;
    }

}
