/*
 * Shows one customer's pretrial records in four pager tabs: all, pending, submitted and expired.
 * Each tab is a PretrialSummaryFragment built for the id card number from the intent. Tab titles
 * are set after setupWithViewPager; the 'all' fragment reports counts through mCountBack, and
 * updateTabCount rewrites tabs 1 to 3 with those numbers. An optional type extra picks the first
 * tab shown, and a HomePageEvent closes the screen.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.HomePageEvent;
import com.fenremex.broker.rong.function.business.pretrial.fragment.PretrialSummaryFragment;
import com.fenremex.broker.rong.function.otherbase.FragmentViewPagerAdapter;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 一个客户的预审汇总界面，分全部、审批中、已进件、已过期四个tab
 */
public class PretrialSummaryActivity extends SwipeBackActivity {

    private static final String EXTRA_NAME = "extra_name";
    private static final String EXTRA_ID_CARD_NO = "extra_id_card_no";
    private static final String EXTRA_TYPE = "extra_type";

    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mPager;

    /**
     * The order of this list is the tab order that the index-based switch and updateTabCount rely
     * on: 0 all, 1 pending, 2 handing, 3 expired.
     */
    private List<Fragment> mFragments;

    //数量回调接口：待审批、已进件、已过期
    private PretrialSummaryFragment.CountBack mCountBack = new PretrialSummaryFragment.CountBack() {
        @Override
        public void count(int pendingCount, int handingCount, int expireCount) {
            updateTabCount(1, "审批中", pendingCount);
            updateTabCount(2, "已进件", handingCount);
            updateTabCount(3, "已过期", expireCount);
        }
    };

    /**
     * Opens on the first tab, since no type extra is set.
     */
    public static void startAct(Context context, String name, String idCardNo) {
        Intent intent = new Intent(context, PretrialSummaryActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_ID_CARD_NO, idCardNo);
        context.startActivity(intent);
    }

    /**
     * @param type 要显示的列表，取PretrialSummaryFragment的TYPE_*
     */
    public static void startActAndSwitchTab(Context context, String name, String idCardNo, int type) {
        Intent intent = new Intent(context, PretrialSummaryActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_ID_CARD_NO, idCardNo);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_summary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
        initView();
    }

    @OnClick({R.id.tool_bar_btn_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
        }
    }

    private void initFragments() {
        String idCardNo = getIntent().getStringExtra(EXTRA_ID_CARD_NO);
        mFragments = new ArrayList<>();
        PretrialSummaryFragment all = PretrialSummaryFragment.createAllStatusFragment(idCardNo);
        PretrialSummaryFragment pending = PretrialSummaryFragment.createPendingFragment(idCardNo);
        PretrialSummaryFragment handing = PretrialSummaryFragment.createHandingFragment(idCardNo);
        PretrialSummaryFragment expire = PretrialSummaryFragment.createExpireFragment(idCardNo);
        // 计数只取“全部”列表的回复
        all.setCountBack(mCountBack);
        mFragments.add(all);
        mFragments.add(pending);
        mFragments.add(handing);
        mFragments.add(expire);
    }

    private void initView() {
        String name = getIntent().getStringExtra(EXTRA_NAME);
        // A missing or empty name extra gives the title 我的预审.
        tvTitle.setText(TextUtils.isEmpty(name) ? "我的预审" : name);

        // A limit of 3 keeps the other three pages attached whichever of the four tabs is shown.
        mPager.setOffscreenPageLimit(3);
        mPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments));
        mTabLayout.setupWithViewPager(mPager);
        // setupWithViewPager fills the titles from the adapter, so these labels must come after
        // it; four fragments give four tabs, so getTabAt(0..3) has a tab.
        mTabLayout.getTabAt(0).setText("全部");
        mTabLayout.getTabAt(1).setText("审批中");
        mTabLayout.getTabAt(2).setText("已进件");
        mTabLayout.getTabAt(3).setText("已过期");

        //判断要切换到那个tab
        switch (getIntent().getIntExtra(EXTRA_TYPE, PretrialSummaryFragment.TYPE_ALL)) {
            case PretrialSummaryFragment.TYPE_PENDING:
                mPager.setCurrentItem(1);
                break;
            case PretrialSummaryFragment.TYPE_HANDING:
                mPager.setCurrentItem(2);
                break;
            case PretrialSummaryFragment.TYPE_EXPIRE:
                mPager.setCurrentItem(3);
                break;
            default:
                mPager.setCurrentItem(0);
                break;
        }
    }

    /**
     * An index with no tab is ignored. A count above zero shows as title(count), e.g. 已过期 with 4
     * gives 已过期(4), and zero or less restores the plain title.
     */
    private void updateTabCount(int index, String title, int count) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab == null) return;
        if (count > 0) {
            tab.setText(String.format("%1$s(%2$d)", title, count));
        } else {
            tab.setText(title);
        }
    }

    /**处理回到首页事件**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePage(HomePageEvent event) {
        finish();
    }
}
