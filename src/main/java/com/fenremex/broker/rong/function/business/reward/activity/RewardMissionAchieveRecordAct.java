/*
 * Shows achieved reward mission records on three pager pages, each a
 * RewardMissionAchievedRecordFrg for one type: target, rank and ladder. initVar builds the
 * fragments and the adapter, and then initView attaches them to the pager and tabs. After
 * setupWithViewPager, initView overwrites the tab titles by index from a string-array resource.
 * The back button finishes the activity through the onClick handler registered by the view binder.
 */
package com.fenremex.broker.rong.function.business.reward.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.reward.fragment.RewardMissionAchievedRecordFrg;
import com.fenremex.broker.rong.function.otherbase.FragmentViewPagerAdapter;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class RewardMissionAchieveRecordAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager mPager;

    private FragmentViewPagerAdapter mPagerAdapter;

    private List<Fragment> mFragments;

    private String[] mTabTitles;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, RewardMissionAchieveRecordAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.reward_activity_reward_mission_achieved_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    private void initVar() {
        // Titles are applied by index to the tabs, so this array must have no more entries than
        // the three pages, and its order must match target, rank, ladder. An extra entry would
        // reach a tab that does not exist.
        mTabTitles = getResources().getStringArray(R.array.reward_activity_mission_achieved_record_tab_title);
        mFragments = new ArrayList<>();
        mFragments.add(RewardMissionAchievedRecordFrg.createFrg(RewardMissionAchievedRecordFrg.TYPE_TARGET));
        mFragments.add(RewardMissionAchievedRecordFrg.createFrg(RewardMissionAchievedRecordFrg.TYPE_RANK));
        mFragments.add(RewardMissionAchievedRecordFrg.createFrg(RewardMissionAchievedRecordFrg.TYPE_LADDER));
        // The adapter receives the list with all three fragments already added, so it holds the
        // complete set of pages.
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
    }

    private void initView() {
        tvTitle.setText(getString(R.string.reward_activity_mission_achieved_record_title));
        dividerBelowTitleBar.setVisibility(View.GONE);

        // With a limit of 2, the pages within two positions of the current one stay alive. With
        // three pages, every page is kept from any position, so switching tabs never recreates a
        // fragment.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(mPagerAdapter);
        mPager.setCurrentItem(0);
        // setupWithViewPager creates one tab per adapter page. That is why the titles below can
        // only be set after this call.
        tabLayout.setupWithViewPager(mPager);

        for (int i = 0; i < mTabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(mTabTitles[i]);
        }
    }

    private void initEvent() {

    }

    /**
     * The view binder calls this from the back button's debouncing listener. Any other view ID
     * falls into the default branch and does nothing.
     */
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
}
