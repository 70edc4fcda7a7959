/*
 * Shows the user's favourite products in three tabs: credit, house pledge and car pledge. Each tab
 * is a FavoriteProductFrg page inside a ViewPager. onCreate first builds the fragments and
 * adapter, then configures the title bar and tabs, then starts tracking the selected page, and
 * only then sets hasPageInitialized. The product type of the selected page is passed to the search
 * screen when the action button is tapped. A ProductFavouriteEvent marks one product type as
 * stale, and the next onResume reloads only that type's fragment.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.ProductFavouriteEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.product.fragment.FavoriteProductFrg;
import com.fenremex.broker.rong.function.otherbase.FragmentViewPagerAdapter;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteProductActivity extends SwipeBackActivity {
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.v_divider)
    View vDividerOfTitleBar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mPager;

    /**
     * Tab titles loaded from a string array resource and applied to the tabs by index.
     */
    private String[] mTabTitles;
    private List<Fragment> mFragments;
    private FragmentViewPagerAdapter mPagerAdapter;

    /**
     * Direct references to the three pages so that onResume can reload a single page by product
     * type.
     */
    private FavoriteProductFrg fmCredit;
    private FavoriteProductFrg fmPledgeHouse;
    private FavoriteProductFrg fmPledgeCar;

    /**
     * Set at the end of onCreate, so onResume does no refresh work before the fragments exist.
     */
    private boolean hasPageInitialized;
    /**
     * Product type of the page last selected, updated by the page listener and passed to the
     * search screen.
     */
    private int curProductType = 0;
    /**
     * Pending-refresh state. Only the latest event's type is kept: if credit and then car
     * favourites change before a resume, only the car page reloads.
     */
    private boolean needToRefresh;
    private int needToRefreshType;

    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                //按搜索类型查找收藏产品
                SearchFavoriteProductActivity.startAct(this, curProductType);
                break;
            default:
                break;
        }
    }


    public static void startAct(Context context) {
        Intent intent = new Intent(context, FavoriteProductActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_favorite_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView sets the adapter and reads the titles created in initVar.
        initVar();
        initView();
        registerListener();

        hasPageInitialized = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        //收藏有变化时刷新对应页面
        if (hasPageInitialized && needToRefresh) {
            // The flag is cleared first, so later resumes reload nothing until another event
            // arrives.
            needToRefresh = false;
            // Example: an event with TYPE_PLEDGE_HOUSE leads here to fmPledgeHouse.firstLoad(). A
            // type with no matching case is ignored.
            switch (needToRefreshType) {
                case AppConstant.Product.TYPE_CREDIT:
                    if (null != fmCredit)
                        fmCredit.firstLoad();
                    break;
                case AppConstant.Product.TYPE_PLEDGE_HOUSE:
                    if (null != fmPledgeHouse)
                        fmPledgeHouse.firstLoad();
                    break;
                case AppConstant.Product.TYPE_PLEDGE_CAR:
                    if (null != fmPledgeCar)
                        fmPledgeCar.firstLoad();
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化变量
     */
    private void initVar() {
        mFragments = new ArrayList<>();
        // The order of these adds fixes the page order (0 credit, 1 house, 2 car), which
        // onPageSelected relies on.
        mFragments.add(fmCredit = FavoriteProductFrg.createCreditFrg());
        mFragments.add(fmPledgeHouse = FavoriteProductFrg.createPledgeHouseFrg());
        mFragments.add(fmPledgeCar = FavoriteProductFrg.createPledgeCarFrg());
        mTabTitles = getResources().getStringArray(R.array.favorite_product_tab_title);
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
    }

    /**
     * 初始化视图
     */
    private void initView() {

        tvTitle.setText(getString(R.string.title_activity_favorite_product));
        Drawable iconSearch = ContextCompat.getDrawable(this, R.mipmap.icon_common_search_black);
        iconSearch.setBounds(0, 0, iconSearch.getMinimumWidth(), iconSearch.getMinimumHeight());
        // Puts the search icon at the right end of the action text view.
        tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, iconSearch, null);
        tvAction.setVisibility(View.VISIBLE);
        vDividerOfTitleBar.setVisibility(View.GONE);

        mPager.setAdapter(mPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position; from page 0,
        // pages 1 and 2 are both within the limit.
        mPager.setOffscreenPageLimit(2);//添加此字段使得fragment页面不回收

        // This creates one tab per adapter page; the loop below then overwrites each tab's text
        // with the resource title.
        mTabLayout.setupWithViewPager(mPager);
        for (int i = 0; i < mTabTitles.length; i++) {
            // If the resource holds more titles than there are tabs, initView returns here, which
            // also skips selecting tab 0.
            if (i >= mTabLayout.getTabCount())
                return;
            String tabTitle = mTabTitles[i];
            mTabLayout.getTabAt(i)
                    .setText(tabTitle);
        }
        mTabLayout.getTabAt(0).select();
    }


    /**
     * 监听页面切换，记录当前产品类型
     */
    private void registerListener() {
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions map to types in the order the pages were added in initVar. Any other
                // position leaves curProductType unchanged.
                switch (position) {
                    case 0:
                        curProductType = AppConstant.Product.TYPE_CREDIT;
                        break;
                    case 1:
                        curProductType = AppConstant.Product.TYPE_PLEDGE_HOUSE;
                        break;
                    case 2:
                        curProductType = AppConstant.Product.TYPE_PLEDGE_CAR;
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    // 产品收藏事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFavourite(ProductFavouriteEvent event) {
        // Only records the change; the reload waits for onResume, so the page updates when the
        // user returns to this screen.
        needToRefresh = true;
        needToRefreshType = event.getProductType();
    }
}
