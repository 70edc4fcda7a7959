/*
 * Team pre-review screen with four TeamPretrialFrg pages: pending, handling, awaiting final
 * confirmation and history. One OnCountBack instance is given to every page. Its three methods map
 * to tabs 0, 1 and 2, so each reported count appears as a badge on its tab, or clears the badge
 * when the count is zero or less. Two listeners keep the tab bar and the pager in step, and a
 * keyboard search sends the trimmed keyword to every page except the last.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.partner.fragment.TeamPretrialFrg;
import com.fenremex.broker.rong.function.otherbase.FragmentViewPagerAdapter;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.TabEntity;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队预审：待处理、处理中、待最终确认、处理历史四页；前三页的数量显示在页签上
 */
public class TeamPretrialAct extends SwipeBackActivity {

    /**
     * 各页报回的预审数量
     */
    public interface OnCountBack {
        /**
         * The history page has no count method, so its tab never shows a badge.
         */
        void countPending(int count);

        void countHanding(int count);

        void countAffirm(int count);
    }

    private TextView tvTitle;
    private ClearEditText etSearch;
    private CommonTabLayout mTabLayout;
    private ViewPager mPager;

    /**
     * The order of this list is both the page order and the tab order; the search loop and the
     * showCount positions depend on history being last.
     */
    private List<TeamPretrialFrg> mFragments;

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, TeamPretrialAct.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_pretrial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        registerListener();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.title);
        etSearch = (ClearEditText) findViewById(R.id.et_search);
        mTabLayout = (CommonTabLayout) findViewById(R.id.tab_team_pretrial);
        mPager = (ViewPager) findViewById(R.id.view_pager);
        tvTitle.setText(getString(R.string.title_activity_team_pretrial));

        mFragments = new ArrayList<>();
        mFragments.add(TeamPretrialFrg.createPendingFrg());
        mFragments.add(TeamPretrialFrg.createHadingFrg());
        mFragments.add(TeamPretrialFrg.createAffirmFrg());
        mFragments.add(TeamPretrialFrg.createHistoryFrg());
        // Built once and shared by all four pages, so any page can report any of the three counts.
        OnCountBack countBack = new OnCountBack() {
            @Override
            public void countPending(int count) {
                showCount(0, count);
            }

            @Override
            public void countHanding(int count) {
                showCount(1, count);
            }

            @Override
            public void countAffirm(int count) {
                showCount(2, count);
            }
        };
        // The callback is set before the pager adapter is attached.
        for (TeamPretrialFrg frg : mFragments) frg.setCountBack(countBack);

        String[] titles = getResources().getStringArray(R.array.team_activity_pretrial_tab_titles);
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        // One tab per title; the titles array is expected to match the four pages in order.
        for (String title : titles) entities.add(new TabEntity(title, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        mPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments));
        // Keeps all four pages alive, so searches and count callbacks reach pages that are off
        // screen.
        mPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setTabData(entities);
    }

    private void showCount(int position, int count) {
        // Example: a count of 5 shows a badge reading 5 on that tab, while 0 or a negative count
        // hides the badge.
        if (count > 0) {
            mTabLayout.showMsg(position, count);
        } else {
            mTabLayout.hideMsg(position);
        }
    }

    private void registerListener() {
        findViewById(R.id.tool_bar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    String keyword = etSearch.getText().toString().trim();
                    // 处理历史不按关键字查询
                    for (int i = 0; i < mFragments.size() - 1; i++) mFragments.get(i).search(keyword);
                    return true;
                }
                return false;
            }
        });
    }
}
