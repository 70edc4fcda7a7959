/*
 * Shows a reward amount passed in through the intent and a pager with two ElectRecordFragment
 * tabs, invited first and signed-up second. onCreate runs initVar, initView and registerListener
 * in that order, because initView needs the titles, fragments and adapter that initVar builds. The
 * fragments call setTabCount back to add their record totals to the tab labels.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.content.Context;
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
import com.fenremex.broker.rong.function.business.earning.activity.MyEarningsAct;
import com.fenremex.broker.rong.function.otherbase.FragmentTabPagerAdapter;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class ElectRewardEarnActivity extends SwipeBackActivity {
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_reward_amount)
    TextView tvRewardAmount;
    @Bind(R.id.tv_view_my_earn)
    TextView tvViewMyEarn;
    @Bind(R.id.tab_elect_reward)
    TabLayout tabElectReward;
    @Bind(R.id.pager_elect_reward)
    ViewPager pagerElectReward;

    private double mAward;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private FragmentTabPagerAdapter mPagerAdapter;

    /**
     * Stores the amount under "award", the key initVar reads, where a missing extra becomes 0.
     */
    public static void startAct(Context context, double award) {
        Intent intent = new Intent(context, ElectRewardEarnActivity.class);
        intent.putExtra("award", award);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_elect_reward_earn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        registerListener();
    }

    /**
     * Titles and fragments are added in the same order, so each fragment's type constant equals
     * its page and tab index.
     */
    protected void initVar() {
        mAward = getIntent().getDoubleExtra("award", 0);
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mTitles.add("已邀请");
        mTitles.add("已报名");
        mFragments.add(ElectRecordFragment.createFrg(ElectRecordFragment.TYPE_INVITED));
        mFragments.add(ElectRecordFragment.createFrg(ElectRecordFragment.TYPE_SIGN_UP));
        mPagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    protected void initView() {
        title.setText("举荐金牌有奖");

        for (int i=0;i<mTitles.size();i++){
            tabElectReward.addTab(tabElectReward.newTab().setText(mTitles.get(i)));
        }

        pagerElectReward.setAdapter(mPagerAdapter);
        tabElectReward.setupWithViewPager(pagerElectReward);
        // A limit equal to the page count (2) keeps both fragments alive while the other tab is
        // shown, so each keeps its loaded rows and page counter.
        pagerElectReward.setOffscreenPageLimit(mFragments.size());

        // Uses Java's default double text, so 12.5 shows as "12.5" and the default 0 shows as
        // "0.0".
        tvRewardAmount.setText(mAward+"");
    }

    protected void registerListener() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvViewMyEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyEarningsAct.startAct(ElectRewardEarnActivity.this);
            }
        });
    }

    /**
     * type picks both the label and the tab index; a count of 0 or less shows the bare label,
     * while type 1 with count 3 gives "已报名(3)".
     */
    public void setTabCount(int type,int count){
        if (type==ElectRecordFragment.TYPE_INVITED) {
            if (count <= 0) {
                tabElectReward.getTabAt(type).setText("已邀请");
            } else {
                tabElectReward.getTabAt(type).setText("已邀请(" + count + ")");
            }
        }else {
            if (count <= 0) {
                tabElectReward.getTabAt(type).setText("已报名");
            } else {
                tabElectReward.getTabAt(type).setText("已报名(" + count + ")");
            }
        }
    }
}
