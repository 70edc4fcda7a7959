/*
 * Shows team members as four swipeable pages, controlled from one screen with a shared search box,
 * a sort popup and a new-member badge. onCreate loads the tab titles, builds the pages and the
 * popup, then links tabs and pager both ways. Each resume fetches the new-member count and draws
 * it on the third tab. The search text, the chosen sort value and member mark events are passed to
 * every page by looping over mFragments, so every page must be a MemberListFrg.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.TeamMemberMarkEvent;
import com.fenremex.broker.rong.function.business.partner.fragment.MemberListFrg;
import com.fenremex.broker.rong.function.otherbase.FragmentViewPagerAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.keyboard.callback.IkeyBoardCallback;
import com.fenremex.broker.rong.utils.keyboard.core.KeyBoardEventBus;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.TabEntity;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the keyboard callback so that closing the soft keyboard after it was shown runs the
 * search.
 */
public class MemberListActivity extends SwipeBackActivity implements IkeyBoardCallback {
    
    private static final String TAG = "MemberListActivity";
    
    @Bind(R.id.et_search)
    ClearEditText               etSearch;
    @Bind(R.id.ab_action)
    TextView                    tvAction;
    @Bind(R.id.v_divider)
    View                        vDivider;
    @Bind(R.id.tab_team_member)
    CommonTabLayout             mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager                   mPager;
    
    private ArrayList<CustomTabEntity> mEntities;
    private String[]                   mTabTitles;
    
    /**
     * Pages in tab order; search, sort and refresh cast each entry to MemberListFrg.
     */
    private List<Fragment>              mFragments;
    private FragmentViewPagerAdapter mPagerAdapter;
    
    /**
     * Latest count from the server; refreshNewCount shows at most 99.
     */
    private int mNewCount = 0;
    
    private PopupWindow  popupWindow;
    private CheckedTextView btnSortByAll, btnSortByNormal, btnSortByPartner, btnSortByVip;
    
    /**
     * Sort value chosen in the popup; null stands for the all option, and showPopupWindow reads it
     * to tick the matching button.
     */
    private String mSortType = null;
    /**
     * Set when the keyboard opens and cleared when it closes, so a hide event without an earlier
     * show does not search.
     */
    private boolean isKeyboardOpening;
    
    
    /**
     * Back closes the screen; the action button opens or closes the sort popup.
     */
    @Override
    @OnClick({ R.id.tool_bar_btn_back, R.id.ab_action })
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.tool_bar_btn_back:
            finish();
            break;
        case R.id.ab_action:
            showPopupWindow();
            break;
        default:
            break;
        }
    }
    
    public static void startAct(Context context) {
        Intent intent = new Intent(context, MemberListActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_member_list;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so keyboard callbacks arrive only while the
        // activity is alive.
        KeyBoardEventBus.getDefault().register(this);
        
        // Order matters: initVar creates the lists that initView fills and hands to the adapter
        // and tabs, and registerListener needs the pager and tabs already set up.
        initVar();
        initView();
        registerListener();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the badge picks up changes made while another screen was on
        // top.
        getNewMemberCount();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardEventBus.getDefault().unregister(this);
    }
    
    @Override
    public void onKeyBoardShow() {
        isKeyboardOpening = true;
    }
    
    @Override
    public void onKeyBoardHidden() {
        if (isKeyboardOpening) {
            isKeyboardOpening = false;
            search();
            // Requesting focus on the root view moves focus off the search field once the search
            // has run.
            getWindow().getDecorView().getRootView().requestFocus();
        }
    }
    
    private void initVar() {
        mTabTitles = getResources().getStringArray(R.array.team_activity_member_list_tab_titles);
        mFragments = new ArrayList<>();
        mEntities = new ArrayList<>();
        initTabEntity();

    }
    
    /**
     * The tab count follows the length of the title array resource and does not depend on the four
     * pages added in initView.
     */
    private void initTabEntity() {
        for (int i = 0; i < mTabTitles.length; i++) {
            mEntities.add(new TabEntity(mTabTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
    }
    
    private void initView() {
        tvAction.setVisibility(View.VISIBLE);
        vDivider.setVisibility(View.GONE);
        
        initPopupWindow();

        // This order fixes the tab indexes: index 2 is the TYPE_NEW page, which is where
        // refreshNewCount puts its badge.
        mFragments.add(MemberListFrg.createFrg(MemberListFrg.TYPE_ALL));
        mFragments.add(MemberListFrg.createFrg(MemberListFrg.TYPE_STAR));
        mFragments.add(MemberListFrg.createFrg(MemberListFrg.TYPE_NEW));
        mFragments.add(MemberListFrg.createFrg(MemberListFrg.TYPE_DIRECT));
        
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
        mPager.setAdapter(mPagerAdapter);
        mPager.setCurrentItem(0);
        // A limit equal to the page count (4) keeps every page attached while swiping, so
        // broadcasts also reach pages that are off screen.
        mPager.setOffscreenPageLimit(mFragments.size());
        
        mTabLayout.setTabData(mEntities);
        
    }
    
    private void registerListener() {
        // Tabs and pager mirror each other: choosing a tab moves the pager, and a swipe moves the
        // tab indicator.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPager.setCurrentItem(position);
            }
            
            @Override
            public void onTabReselect(int position) {}
        });
        
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }
            
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
                
            }
        });
    }
    
    /**
     * Runs on the main thread when a TeamMemberMarkEvent is posted, and reloads every page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMemberMark(TeamMemberMarkEvent event) {
        refresh();
    }
    
    
    /**
     * 排序按钮点击事件
     */
    private void initPopupWindow() {
        // The popup view is inflated without a parent because the PopupWindow hosts it. Each of
        // the four buttons stores a sort value, applies it to all pages and then dismisses the
        // popup.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_team_member_list_sort, null);
        btnSortByAll = (CheckedTextView) popupView.findViewById(R.id.btn_level_all);
        btnSortByNormal = (CheckedTextView) popupView.findViewById(R.id.btn_role_agent);
        btnSortByVip = (CheckedTextView) popupView.findViewById(R.id.btn_role_agent_vip);
        btnSortByPartner = (CheckedTextView) popupView.findViewById(R.id.btn_role_partner);
        btnSortByAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all option sets the value to null, and sort passes null on unchanged to each
                // page.
                mSortType = null;
                sort(mSortType);
                popupWindow.dismiss();
            }
        });
        
        btnSortByNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each specific option stores its own code string; showPopupWindow compares
                // against the same string to tick this button.
                mSortType = "000";
                sort(mSortType);
                popupWindow.dismiss();
            }
        });
        
        btnSortByVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSortType = "004";
                sort(mSortType);
                popupWindow.dismiss();
            }
        });
        
        btnSortByPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSortType = "005";
                sort(mSortType);
                popupWindow.dismiss();
            }
        });
        
        int width = (int) getResources().getDimension(R.dimen.earning_pop_window_wight);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(popupView, width, height);
        // The transparent background, together with the focusable and outside-touchable flags,
        // lets a tap outside the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        
    }
    
    /**
     * 显示下拉列表
     */
    private void showPopupWindow() {
        
        // All four buttons are cleared first and then exactly one is checked from mSortType. Null,
        // or any value other than the three codes, ticks the all button.
        btnSortByAll.setChecked(false);
        btnSortByNormal.setChecked(false);
        btnSortByVip.setChecked(false);
        btnSortByPartner.setChecked(false);
        
        if (TextUtils.equals("000", mSortType)) {
            btnSortByNormal.setChecked(true);
        } else if (TextUtils.equals("004", mSortType)) {
            btnSortByVip.setChecked(true);
        } else if (TextUtils.equals("005", mSortType)) {
            btnSortByPartner.setChecked(true);
        } else {
            btnSortByAll.setChecked(true);
        }
        
        // Works as a toggle, so a second tap while the popup is open closes it. The popup hangs
        // below tvAction, shifted 500 pixels to the right.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(tvAction, 500, 0);
            }
        }
    }
    
    private void getNewMemberCount() {
        // The response must pass the success filter to reach onMyNext, which stores its integer
        // data in mNewCount and redraws the badge.
        App.getInstance().getKuaiGeApi().getMineTeamMemberNewCount(RequestParameter.getSimpleCommonParam())
            .compose(App.getInstance().<BaseDataRequestInfo<Integer>>applySchedulers())
            .filter(new isFunc1Success(this))
            .subscribe(new MySubscriber<BaseDataRequestInfo<Integer>>() {
    
                @Override
                protected void onMyNext(BaseDataRequestInfo<Integer> requestInfo) {
                    mNewCount = requestInfo.getData();
                    refreshNewCount();
                }
    
    
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
    }
    
    /**
     * 搜索
     */
    private void search() {
        // The keyword is trimmed, so surrounding spaces are ignored; an empty keyword is still
        // passed to every page.
        String keyword = etSearch.getText().toString().trim();
        
        for (int i = 0; i < mFragments.size(); i++) {
            MemberListFrg fm = (MemberListFrg) mFragments.get(i);
            fm.search(keyword);
        }
        
    }
    
    /**
     * 排序
     */
    private void sort(String levelNo) {
        // The null check covers a call that arrives before initVar has created the list. The same
        // levelNo, possibly null, goes to every page.
        if (mFragments != null) {
            for (int i = 0; i < mFragments.size(); i++) {
                MemberListFrg fm = (MemberListFrg) mFragments.get(i);
                fm.sort(levelNo);
            }
        }
    }
    
    /**
     * 刷新
     */
    private void refresh() {
        if (mFragments != null) {
            for (int i = 0; i < mFragments.size(); i++) {
                MemberListFrg fm = (MemberListFrg) mFragments.get(i);
                fm.refresh();
            }
        }
    }
    
    /**
     * 刷新新成员数量角标
     */
    private void refreshNewCount() {
        if (mTabLayout != null) {
            // Counts above 99 show as 99, counts from 1 to 99 show as they are, and zero or less
            // hides the badge. For example, 150 shows 99 and 7 shows 7.
            if (mNewCount > 99) {
                mTabLayout.showMsg(2, 99);
            } else if (mNewCount > 0) {
                mTabLayout.showMsg(2, mNewCount);
            } else {
                mTabLayout.hideMsg(2);
            }
            
            // The margin is set again on every call, whether the badge was shown or hidden.
            mTabLayout.setMsgMargin(2, -10, 10);
        }
    }
    
}
