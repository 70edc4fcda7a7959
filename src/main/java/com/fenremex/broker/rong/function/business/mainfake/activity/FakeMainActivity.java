/*
 * Runs a three-page main screen whose bottom tabs and view pager stay in step. onCreate registers
 * with EaseListenerHelper, builds the tab and fragment lists, attaches the adapter, shows page 0
 * and then listens for page changes; onDestroy removes the listener. A tab tap moves the pager
 * through pageSelect, and the page-change callback highlights the matching tab through tabSelect.
 * For that reason mTabs and mFragments must keep the same order. Pressing back twice within two
 * seconds exits the app.
 */
package com.fenremex.broker.rong.function.business.mainfake.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppManager;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.mainfake.fragment.FakeConversationFrg;
import com.fenremex.broker.rong.function.business.mainfake.fragment.FakeHomeFrg;
import com.fenremex.broker.rong.function.business.mainfake.fragment.FakeMineFrg;
import com.fenremex.broker.rong.function.external.easemob.manager.EaseListenerHelper;
import com.fenremex.broker.rong.function.otherbase.FragmentViewPagerAdapter;
import com.fenremex.broker.rong.widget.CircleView;
import com.fenremex.broker.rong.widget.HandyTextView;
import com.fenremex.broker.rong.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class FakeMainActivity extends BasePskActivity {

    @Bind(R.id.bottom_tab1_tv)
    HandyTextView mBottomTab1Tv;

    @Bind(R.id.bottom_num_01)
    CircleView mBottomNum01;

    @Bind(R.id.bottom_num_01_small)
    CircleView mBottomNum01Small;

    @Bind(R.id.bottom_tab2_tv)
    HandyTextView mBottomTab2Tv;

    @Bind(R.id.bottom_num_02)
    CircleView mBottomNum02;

    @Bind(R.id.bottom_num_02_small)
    CircleView mBottomNum02Small;

    @Bind(R.id.bottom_tab3_tv)
    HandyTextView mBottomTab3Tv;

    @Bind(R.id.bottom_num_03)
    CircleView mBottomNum03;

    @Bind(R.id.bottom_num_03_small)
    CircleView mBottomNum03Small;

    @Bind(R.id.view_pager)
    NoScrollViewPager mViewPager;

    @Bind(R.id.layout_tab_01)
    ConstraintLayout mLayoutTab01;

    @Bind(R.id.layout_tab_02)
    ConstraintLayout mLayoutTab02;

    @Bind(R.id.layout_tab_03)
    ConstraintLayout mLayoutTab03;

    // Var
    private List<HandyTextView> mTabs; // 底部 Tab 列表
    /**
     * This list is passed to the pager adapter in initVar, before pageCreate adds the three
     * fragments; setAdapter runs only after they are added.
     */
    private List<Fragment> mFragments; // 模块列表
    private FragmentViewPagerAdapter mPagerAdapter; // 视图适配器

    // 按两次back退出计时用
    private long exitTime;

    /**************************************************************************
     * OnClick
     **************************************************************************/

    @Override
    @OnClick({R.id.layout_tab_01, R.id.layout_tab_02, R.id.layout_tab_03})
    public void onClick(View v) {
        // Indices 0, 1 and 2 are the positions that pageCreate gives the three fragments.
        switch (v.getId()) {
            case R.id.layout_tab_01 :
                pageSelect(0);
                break;
            case R.id.layout_tab_02 :
                pageSelect(1);
                break;
            case R.id.layout_tab_03 :
                pageSelect(2);
                break;
        }
    }

    public static void startAct(Context context) {
        Intent mIntent = new Intent(context, FakeMainActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fake_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 添加监听器
        EaseListenerHelper.getInstance().addListener();

        // initVar must come first, because tabCreate and pageCreate add to the lists it creates
        // and would hit null lists otherwise.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addListener call made in onCreate.
        EaseListenerHelper.getInstance().removeListener();
    }

    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the hint. For example, a press at
        // 10000 ms records 10000; a press at 11500 ms is within 2000 ms and exits, while one at
        // 12500 ms shows the hint again and resets the time.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次退出~");
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().exit();
        }
    }

    /**
     * Init variable
     */
    private void initVar() {
        mTabs = new ArrayList<>();
        mFragments = new ArrayList<>();
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
    }

    /**
     * Init view
     */
    private void initView() {
        tabCreate();
        pageCreate();

        mViewPager.setAdapter(mPagerAdapter);
        // The limit equals the page count, 3, so the pager keeps every fragment alive instead of
        // recreating pages that are out of range when switching tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        pageSelect(0);
        // The page-change listener is only added in initEvent, after this call, so the first tab
        // has to be highlighted here directly.
        tabSelect(0);
    }

    /**
     * Init event
     */
    private void initEvent() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab equal to the pager's current page for every later page
                // change.
                tabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Tab create
     */
    private void tabCreate() {
        mTabs.add(mBottomTab1Tv);
        mTabs.add(mBottomTab2Tv);
        mTabs.add(mBottomTab3Tv);

        // All six badges get the same background colour value.
        mBottomNum01.setBackgroundColor(Color.parseColor("#e60012"));
        mBottomNum02.setBackgroundColor(Color.parseColor("#e60012"));
        mBottomNum03.setBackgroundColor(Color.parseColor("#e60012"));

        mBottomNum01Small.setBackgroundColor(Color.parseColor("#e60012"));
        mBottomNum02Small.setBackgroundColor(Color.parseColor("#e60012"));
        mBottomNum03Small.setBackgroundColor(Color.parseColor("#e60012"));
    }


    /**
     * Page create
     */
    private void pageCreate() {
        mFragments.add(FakeHomeFrg.create());
        mFragments.add(FakeConversationFrg.create());
        mFragments.add(FakeMineFrg.create());
    }

    /**
     * Page select
     */
    private void pageSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    /**
     * Tab select
     */
    private void tabSelect(int index) {
        for (int i = 0; i < mTabs.size(); i++) {
            // Every tab is cleared before one is set, so exactly one tab ends up selected; an
            // index outside 0 to 2 throws IndexOutOfBoundsException after the clearing.
            mTabs.get(i).setSelected(false);
        }
        mTabs.get(index).setSelected(true);
    }

    public CircleView getUnreadView() {
        // Exposes the second tab's full-size badge to callers; the small badges have no accessor.
        return mBottomNum02;
    }

}
