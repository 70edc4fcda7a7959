/*
 * Shows the channel manager's order home: a tab strip over a pager of five order-list pages, one
 * per order stage, plus a search action. onViewCreated registers with the default EventBus, then
 * builds the page list and adapter in initVar before initView fills the list and attaches it to
 * the pager. A ChannelOrderHomeTabEvent switches the visible page, and autoRefresh forwards a
 * refresh to the page on screen. The fragment is unregistered from the bus in onDestroy.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.ChannelOrderHomeTabEvent;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.order.activity.ChannelSearchOrderAct460;
import com.fenremex.broker.rong.function.business.order.fragment.ChannelOrderListFrg460;
import com.fenremex.broker.rong.function.otherbase.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 渠道经理 订单首页
 */
public class ManagerOrderHomeFrg extends BasePskFragment {

    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    //成员变量
    private List<Fragment> mFragments;
    private FragmentViewPagerAdapter mPagerAdapter;
    /**
     * Titles are applied by index after the tabs exist, so this order must match the order pages
     * are added in initView, and the array must not be longer than the page count.
     */
    private final String[] tabTitles = {"待回复", "待预约", "待面签", "待放款", "已放款"};

    @Override
    @OnClick({
            R.id.ab_action// 搜索
    })
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ab_action:
                // The search action is the only id this switch handles; other ids fall through and
                // do nothing.
                ChannelSearchOrderAct460.startAct(getContext());
                break;
        }
    }

    /**
     * No arguments bundle is attached; the fragment reads no arguments.
     */
    public static ManagerOrderHomeFrg createFrg(){
        ManagerOrderHomeFrg fm = new ManagerOrderHomeFrg();
        return fm;
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied from
        // a container.
        return inflater.inflate(R.layout.frg_manager_order_home, null);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration comes before initVar, so the event handler checks for a null page list.
        EventBus.getDefault().register(this);

        // initVar must run before initView, because initView adds pages to the list that initVar
        // creates.
        initVar();
        initView();
        registerListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initVar() {
        mFragments = new ArrayList<>();
        // The adapter holds this same list, so the pages added later in initView show through it
        // without a new adapter.
        mPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), mFragments);
    }

    private void initView() {
        dividerBelowTitleBar.setVisibility(View.GONE);

        mFragments.add(ChannelOrderListFrg460.createFrg(ChannelOrderListFrg460.TYPE_WAIT_REPLY));
        mFragments.add(ChannelOrderListFrg460.createFrg(ChannelOrderListFrg460.TYPE_WAIT_BOOK));
        mFragments.add(ChannelOrderListFrg460.createFrg(ChannelOrderListFrg460.TYPE_WAIT_SIGN));
        mFragments.add(ChannelOrderListFrg460.createFrg(ChannelOrderListFrg460.TYPE_WAIT_LEND));
        // The fifth page is created with TYPE_LENDED (6), not 4, so the tab position and the
        // value passed to createFrg differ and one cannot be derived from the other.
        mFragments.add(ChannelOrderListFrg460.createFrg(ChannelOrderListFrg460.TYPE_LENDED));

        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 4 with five pages keeps every page alive from any position: from page 0,
        // pages 1 to 4 all lie within the limit.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        // setupWithViewPager builds one tab per adapter page; the loop below then replaces each
        // tab's text with the matching title.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    private void registerListener() {

    }

    /**
     * 收到事件后切换订单列表的Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTabSelected(ChannelOrderHomeTabEvent event) {
        if(mFragments != null){
            int position = event.getPosition();
            // Out-of-range positions are ignored. For example, position 5 with five pages does not
            // change the current page.
            if(position >= 0 && position < mFragments.size()){
                mViewPager.setCurrentItem(position);
            }
        }
    }

    /**
     * Must be called after onViewCreated, since the pager and page list are set only then; only
     * the page currently shown is refreshed.
     */
    public void autoRefresh(){
        int pos = mViewPager.getCurrentItem();
        if(pos >= 0 && pos < mFragments.size()){
            Fragment fm = mFragments.get(pos);
            // instanceof is already false for null, so the cast below runs only on order-list
            // pages.
            if(fm != null && fm instanceof ChannelOrderListFrg460){
                ((ChannelOrderListFrg460) fm).autoRefresh();
            }
        }
    }
}
