/*
 * Shows orders in tabs inside a ViewPager, with one list fragment per title from the
 * order_unify_type string array. initVar builds the titles, fragments and adapter. initView
 * attaches them to the pager and tabs, then selects the tab index passed through startAct.
 * registerEvent wires the search action, the back button, and a toolbar double tap that scrolls
 * the current list to the top. The calls must run in that order, because initView and
 * registerEvent use what initVar creates.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.order.fragment.AgentUnifyOrderListFrg460;
import com.fenremex.broker.rong.function.otherbase.FragmentTabPagerAdapter;
import com.fenremex.broker.rong.utils.CollectionsUtil;
import com.fenremex.broker.rong.utils.GestureUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：统一贷款订单管理
 */
public class AgentUnifyOrderListActivity460 extends SwipeBackActivity {

    /**
     * Holds the tab index to open first; initVar falls back to 0 when the extra is absent.
     */
    public static final String KEY_UNIFY_ORDER_TYPE = "key_unify_order_type"; //跳转列表Index

    @Bind(R.id.tab_order_unify)
    TabLayout tabOrderUnify;
    @Bind(R.id.pager_order_unify)
    ViewPager pagerOrderUnify;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.v_divider)
    View vDiver;

    private List<String> mTitles;
    private List<Fragment> mFragments;
    private FragmentTabPagerAdapter mAdapter;
    private int mIndex = 0;

    public static void startAct(Activity activity, int index) {
        Intent intent = new Intent(activity, AgentUnifyOrderListActivity460.class);
        intent.putExtra(KEY_UNIFY_ORDER_TYPE, index);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_unify_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        registerEvent();
    }


    protected void initVar() {
        mIndex = getIntent().getIntExtra(KEY_UNIFY_ORDER_TYPE, 0);
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Replaces the empty list created two lines above; its size decides how many fragments are
        // made.
        mTitles = CollectionsUtil.array2List(getResources().getStringArray(R.array.order_unify_type));
        //init fragment
        for (int index = 0; index < mTitles.size(); index++) {
            // Type is (index + 1) % 5. With five titles, indexes 0 to 3 get types 1 to 4 and index
            // 4 gets 0. A sixth title would get type 1 again.
            int type = (index + 1) % 5;
            AgentUnifyOrderListFrg460 orderListFrg = AgentUnifyOrderListFrg460.createFrg(type);
            mFragments.add(orderListFrg);
        }
        mAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    protected void initView() {
        this.title.setText(getString(R.string.title_my_unify_order));
        Drawable drawLeft = ContextCompat.getDrawable(this, R.mipmap.icon_common_search_black);
        drawLeft.setBounds(0, 0, drawLeft.getMinimumWidth(), drawLeft.getMinimumHeight());
        // The search icon sits on the right side of the action text, which opens the search screen
        // when tapped.
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawLeft, null);
        abAction.setVisibility(View.VISIBLE);
        vDiver.setVisibility(View.GONE);
        // Setting the limit to the fragment count keeps every tab's fragment alive while the user
        // pages between them.
        pagerOrderUnify.setOffscreenPageLimit(mFragments.size());
        pagerOrderUnify.setAdapter(mAdapter);
        //TabLayout 配置
        for (String title : mTitles) {
            tabOrderUnify.addTab(tabOrderUnify.newTab().setText(title));
        }
        // Links the tabs and pager so that selecting either one moves the other. The labels then
        // come from the adapter's page titles.
        tabOrderUnify.setupWithViewPager(pagerOrderUnify);
        //set current item
        pagerOrderUnify.setCurrentItem(mIndex);
    }

    protected void registerEvent() {
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUnifyOrderSearchActivity.startAct(AgentUnifyOrderListActivity460.this);
            }
        });
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cast holds because initVar fills the adapter with AgentUnifyOrderListFrg460
        // instances only.
        GestureUtil.doubleClick(toolbar, new GestureUtil.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View view) {
                ((AgentUnifyOrderListFrg460) mAdapter.getItem(pagerOrderUnify.getCurrentItem())).scrollToTop();
            }
        });
    }
}
