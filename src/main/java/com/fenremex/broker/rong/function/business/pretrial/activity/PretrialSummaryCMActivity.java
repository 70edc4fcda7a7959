/*
 * Shows the client manager's pretrials in three pager tabs: pending reply, replied and booked,
 * each a PretrialSummaryCMFragment. onCreate must build the fragments before initView, because the
 * pager adapter is created from that list. The search listener is registered last. The fragments
 * report counts through one shared CountBack, which relabels the first and third tabs. Every edit
 * in the search box is passed to all three fragments. The action text opens the history screen,
 * and a HomePageEvent closes this one.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.HomePageEvent;
import com.fenremex.broker.rong.function.business.pretrial.fragment.PretrialSummaryCMFragment;
import com.fenremex.broker.rong.function.otherbase.FragmentViewPagerAdapter;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 客户经理预审汇总界面，分待回复、已回复、已预约三个tab
 */

public class PretrialSummaryCMActivity extends SwipeBackActivity {

    private static final String TAG="PretrialSummaryCMActivi";

    @Bind(R.id.title)
    TextView tvTitle;

    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.v_divider)
    View vDividerOfTitleBar;


    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;

    @Bind(R.id.et_search)
    ClearEditText etSearch;

    @Bind(R.id.view_pager)
    ViewPager mPager;


    /**
     * The list order is the tab order: 0 pending, 1 replied, 2 booked.
     */
    private List<Fragment> mFragments;
    private FragmentViewPagerAdapter mPagerAdapter;
    private PretrialSummaryCMFragment mPendingCMFragment;
    private PretrialSummaryCMFragment mHandingCMFragment;
    private PretrialSummaryCMFragment mAffirmCMFragment;

    //数量回调接口
    private CountBack mCountBack=new CountBack() {
        @Override
        public void countPending(int count) {
            updateTabCount(0,count);
        }

        @Override
        public void countAffirm(int count) {
            updateTabCount(2,count);
        }
    };


    public interface CountBack{
        void countPending(int count);
        void countAffirm(int count);
    }

    public static void startAct(Context context){
        Intent intent = new Intent(context, PretrialSummaryCMActivity.class);
        context.startActivity(intent);
    }

    /**
     * Status 6 opens the booked tab. Status 5, any other value, or no extra at all opens the first
     * tab.
     */
    public static void startActAndSwitchTab(Context context,int status){
        Intent intent = new Intent(context, PretrialSummaryCMActivity.class);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_summary_cm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView passes mFragments to the adapter, so the list must exist first.
        initFragments();
        initView();
        registerListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tool_bar_btn_back,R.id.ab_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                PretrialHistoryCMActivity.startAct(this);
                break;
        }
    }

    private void initFragments() {
        mFragments=new ArrayList<>();

        //待回复列表界面
        mPendingCMFragment=PretrialSummaryCMFragment.createPending();
        mPendingCMFragment.setCountBack(mCountBack);
        mFragments.add(mPendingCMFragment);

        //已回复列表界面
        mHandingCMFragment=PretrialSummaryCMFragment.createHanding();
        mHandingCMFragment.setCountBack(mCountBack);
        mFragments.add(mHandingCMFragment);

        //已预约列表界面
        mAffirmCMFragment=PretrialSummaryCMFragment.createAffirm();
        mAffirmCMFragment.setCountBack(mCountBack);
        mFragments.add(mAffirmCMFragment);
    }

    private void initView() {
        tvTitle.setText(getString(R.string.title_activity_pretrial_summary_cm));

        abAction.setText(getString(R.string.pretrial_summary_action_text));
        abAction.setVisibility(View.VISIBLE);

        vDividerOfTitleBar.setVisibility(View.GONE);

        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
        // With three pages, a limit of 2 keeps both other pages alive from any tab, so no fragment
        // is destroyed when the user swipes.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(mPagerAdapter);

        // setupWithViewPager creates one tab per adapter page, so getTabAt(0..2) exists only while
        // the adapter holds three fragments; the labels are set afterwards.
        mTabLayout.setupWithViewPager(mPager);
        mTabLayout.getTabAt(0).setText("待回复");
        mTabLayout.getTabAt(1).setText("已回复");
        mTabLayout.getTabAt(2).setText("已预约");

        //判断要切换到那个tab
        int status=getIntent().getIntExtra("status",-1);
        if(status==5){
            mPager.setCurrentItem(0);
        }
        else if(status==6){
            mPager.setCurrentItem(2);
        }
        else {
            mPager.setCurrentItem(0);
        }
    }


    private void registerListener(){
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is read from etSearch and trimmed, so "  Li " searches "Li", and
                // clearing the box sends an empty keyword to all three lists.
                String keyword=etSearch.getText().toString().trim();
                mPendingCMFragment.search(keyword);
                mHandingCMFragment.search(keyword);
                mAffirmCMFragment.search(keyword);
            }
        });
    }


    /**
     * A count above zero is appended to the label, so 3 gives "待回复(3)"; zero or a negative count
     * restores the plain label. Indexes other than 0 and 2 are ignored.
     */
    private void updateTabCount(int index,int count){
        switch (index){
            case 0:
                if(count>0){
                    mTabLayout.getTabAt(index).setText(String.format("待回复(%1$d)",count));
                }else {
                    mTabLayout.getTabAt(index).setText(String.format("待回复"));
                }

                break;
            case 2:
                if(count>0){
                    mTabLayout.getTabAt(index).setText(String.format("已预约(%1$d)",count));
                }else {
                    mTabLayout.getTabAt(index).setText(String.format("已预约"));
                }
                break;
        }
    }


    /**处理回到首页事件**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePage(HomePageEvent event){
        // Closes the summary when a HomePageEvent is posted, for example by PretrialSuccessAct.
        finish();
    }



}
