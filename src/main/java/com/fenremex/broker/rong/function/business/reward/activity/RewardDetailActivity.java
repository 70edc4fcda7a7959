/*
 * Shows one reward task. It reads the reward ID and a from-list flag from the launching intent,
 * asks the server for the task detail, then fills the header views and a two-page tabbed pager.
 * onCreate runs initVar, initView and registerEvent, shows the loading state and starts the
 * request. A successful response either shows the empty view or stores the reward and calls
 * refreshUI. refreshUI compares the end time with the clock and then styles the screen through
 * loadFinishDetail or loadDetail. The "more reward task" button closes this screen when it was
 * opened from the reward list, and otherwise opens the reward list.
 */
package com.fenremex.broker.rong.function.business.reward.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.reward.fragment.RewardDesFragment;
import com.fenremex.broker.rong.function.business.reward.fragment.RewardTeamContributeFragment;
import com.fenremex.broker.rong.function.otherbase.FragmentTabPagerAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.TaskReward;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.glide.GrayscaleTransformation;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励详情
 */
public class RewardDetailActivity extends BasePskActivity {
    /**
     * Intent extra keys. Both starters write them and initVar reads them back.
     */
    public static final String KEY_REWARD_ID = "mRewardId";
    public static final String KEY_IS_FROM_REWARD_LIST = "isFromList";
    /**
     * The view binder assigns these fields directly, so they must stay non-private and keep their
     * declared types.
     */
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.red_point)
    SuperTextView redPoint;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_banner)
    ImageView ivBanner;
    @Bind(R.id.tv_reward_name)
    TextView tvRewardName;
    @Bind(R.id.tv_reward_region)
    TextView tvRewardRegion;
    @Bind(R.id.tv_reward_type)
    TextView tvRewardType;
    @Bind(R.id.tv_digest)
    TextView tvDigest;
    @Bind(R.id.tv_time_line)
    TextView tvTimeLine;
    @Bind(R.id.iv_reward_finish)
    ImageView ivRewardFinish;
    @Bind(R.id.ctv_more_reward_task)
    CheckedTextView ctvMoreRewardTask;
    @Bind(R.id.fl_more_reward_task)
    FrameLayout flMoreRewardTask;
    @Bind(R.id.empty_reward_detail)
    DataEmptyView emptyRewardDetail;
    @Bind(R.id.status_reward_detail)
    StatusView statusRewardDetail;
    @Bind(R.id.tab_reward_detail)
    TabLayout tabRewardDetail;
    @Bind(R.id.pager_reward_detail)
    ViewPager pagerRewardDetail;
    /**
     * Holds -1 when the intent has no reward ID extra. That value is still sent to the server, as
     * the string "-1".
     */
    private long mRewardId;
    private boolean isFromRewardList;
    /**
     * Stays null until a response carries data. refreshUI, loadDetail and loadFinishDetail all
     * dereference it, so they may only run after it is set.
     */
    private TaskReward mReward;

    /**
     * Filled in refreshUI in the same order as mTitles, so page i belongs to tab title i.
     */
    private List<Fragment> mFragments;
    private FragmentTabPagerAdapter mAdapter;
    /**
     * Holds two fixed titles, added in initVar. initView builds the first tabs from them and the
     * pager adapter receives them.
     */
    private List<String> mTitles;


    /**
     * Passes false for the from-list flag, so the more-task button opens the reward list instead
     * of closing this screen.
     */
    public static void startAct(Context context, long rewardId) {
        Intent intent = new Intent(context, RewardDetailActivity.class);
        intent.putExtra(KEY_REWARD_ID, rewardId);
        intent.putExtra(KEY_IS_FROM_REWARD_LIST, false);
        context.startActivity(intent);
    }

    /**
     * Passes true for the from-list flag, so the more-task button finishes this activity and
     * returns to the list underneath.
     */
    public static void startActFromList(Context context, long rewardId) {
        Intent intent = new Intent(context, RewardDetailActivity.class);
        intent.putExtra(KEY_REWARD_ID, rewardId);
        intent.putExtra(KEY_IS_FROM_REWARD_LIST, true);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.reward_activity_reward_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must come first because initView builds its tabs from mTitles. The loading state
        // is shown before the request so the view is not blank while waiting.
        initVar();
        initView();
        registerEvent();
        statusRewardDetail.showLoading();
        requestRewardDetail();

    }

    protected void initVar() {
        if (getIntent() != null) {
            // Missing extras fall back to -1 and false, the same values startAct would send for
            // the flag.
            mRewardId = getIntent().getLongExtra(KEY_REWARD_ID, -1);
            isFromRewardList = getIntent().getBooleanExtra(KEY_IS_FROM_REWARD_LIST, false);
        }
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Titles are added in the same order in which refreshUI adds RewardDesFragment and then
        // RewardTeamContributeFragment.
        mTitles.add("任务介绍");
        mTitles.add("战队贡献");
    }

    protected void initView() {
        this.title.setText(R.string.reward_task_detail);
        // The back button is hidden and the close button shown; registerEvent wires the close
        // button to finish.
        toolBarBtnBack.setVisibility(View.GONE);
        toolBarBtnClose.setVisibility(View.VISIBLE);
        // These tabs are shown before the detail loads. setupWithViewPager in refreshUI later
        // removes them and rebuilds the tabs from the pager adapter.
        for (String title : mTitles) {
            tabRewardDetail.addTab(tabRewardDetail.newTab().setText(title));
        }
    }

    protected void registerEvent() {
        toolBarBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardDetailActivity.this.finish();
            }
        });

        ctvMoreRewardTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag from the intent decides the action. From the list, finishing returns to
                // that list; otherwise a new list screen is started.
                if (isFromRewardList) {
                    RewardDetailActivity.this.finish();
                } else {
                    MineRewardListActivity.startAct(RewardDetailActivity.this);
                }

            }
        });
    }

    /**
     * 请求奖励详情
     */
    private void requestRewardDetail() {
        // The ID is sent as a decimal string. The request goes through the app-wide scheduler
        // transformer, and the filter lets only responses accepted by isFunc1Success reach
        // onMyNext.
        App.getInstance().getKuaiGeApi().getTaskRewardDetail(RequestParameter.getTaskRewardDetail(mRewardId + "")).compose(App.getInstance().applySchedulers()).filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<TaskReward>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<TaskReward> requestInfo) {
                        statusRewardDetail.hide();
                        // With null data only the empty message is shown. mReward stays null and
                        // refreshUI is not called, so the tabs keep their placeholder state.
                        if (requestInfo.getData() == null) {
                            emptyRewardDetail.show("暂无任务哦~");
                        } else {
                            emptyRewardDetail.hide();
                            mReward = requestInfo.getData();
                            refreshUI();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error state offers a retry that shows loading again and repeats the
                        // same request with the same mRewardId.
                        statusRewardDetail.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                statusRewardDetail.showLoading();
                                requestRewardDetail();
                            }
                        });
                    }
                });
    }

    /**
     * 刷新UI
     */
    private void refreshUI() {
        title.setText(mReward.getRewardName());
        tvRewardName.setText(mReward.getRewardName());
        tvRewardRegion.setText(mReward.getRewardRegionName());
        tvDigest.setText(mReward.getRewardDigest());
        // The date range is shown only when both strings are present. If either is null, the text
        // is cleared and the view hidden, so no half-filled range appears.
        if (mReward.getBeginTimeStr() != null && mReward.getEndTimeStr() != null) {
            tvTimeLine.setVisibility(View.VISIBLE);
            tvTimeLine.setText(String.format(getString(R.string.reward_task_expire_date), mReward.getBeginTimeStr(), mReward.getEndTimeStr()));
        } else {
            tvTimeLine.setText("");
            tvTimeLine.setVisibility(View.GONE);
        }

        // A task counts as finished once its end time is not later than now. For example, an end
        // time 1000 ms before the current clock gives isFinish true, and an end time exactly equal
        // to the clock also gives true. getEndTime is compared against System.currentTimeMillis,
        // so it must be in epoch milliseconds.
        boolean isFinish = mReward.getEndTime() > System.currentTimeMillis() ? false : true;
        // The description page also receives isFinish, so it can render the same finished state as
        // the header.
        mFragments.add(RewardDesFragment.createFrg(mReward.getRewardDesc(), isFinish));
        mFragments.add(RewardTeamContributeFragment.createFrg(mRewardId));
        mAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        pagerRewardDetail.setAdapter(mAdapter);
        // Links the tabs to the pager. This replaces the tabs added in initView with tabs taken
        // from the new adapter.
        tabRewardDetail.setupWithViewPager(pagerRewardDetail);

        // Styling runs after the adapter is attached because both branches recolour
        // tabRewardDetail.
        if (isFinish) {
            loadFinishDetail();
        } else {
            loadDetail();
        }
    }


    /**
     * 加载详情
     */
    private void loadDetail() {
        // The banner loads in full colour, with the default avatar as placeholder until the image
        // arrives.
        Glide.with(this).load(mReward.getRewardBanner())
                .placeholder(R.mipmap.icon_default_agency_avatar)
                .into(ivBanner);
        ivRewardFinish.setVisibility(View.GONE);
        // A checked state for the more-task button means the task is active; loadFinishDetail sets
        // it to unchecked.
        ctvMoreRewardTask.setChecked(true);
        tvRewardName.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
        tvDigest.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        // Each known type sets both its label and its badge colour. Any other value leaves
        // tvRewardType with whatever text and background it already had.
        switch (mReward.getRewardType()) {
            case AppConstant.RewardTask.REWARD_TYPE_TARGET:
                tvRewardType.setText(R.string.reward_type_target);
                tvRewardType.setBackgroundResource(R.drawable.reward_item_cornor_yellow);
                break;
            case AppConstant.RewardTask.REWARD_TYPE_RANK:
                tvRewardType.setText(R.string.reward_type_rank);
                tvRewardType.setBackgroundResource(R.drawable.reward_item_cornor_blue);
                break;
            case AppConstant.RewardTask.REWARD_TYPE_LADDER:
                tvRewardType.setText(R.string.reward_type_ladder);
                tvRewardType.setBackgroundResource(R.drawable.reward_item_cornor_orange);
                break;
        }
        // Unselected tabs use the light gray, the selected tab uses dark text, and the indicator
        // uses the accent colour.
        tabRewardDetail.setTabTextColors(ContextCompat.getColor(this, R.color.color_c0c0c0), ContextCompat.getColor(this, R.color.color_333333));
        tabRewardDetail.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.color_ff643a));
    }

    /**
     * 加载结束详情
     */
    private void loadFinishDetail() {
        // The same banner URL is loaded through a grayscale transformation so a finished task
        // looks inactive.
        Glide.with(this).load(mReward.getRewardBanner())
                .bitmapTransform(new GrayscaleTransformation(this))
                .placeholder(R.mipmap.icon_default_agency_avatar)
                .into(ivBanner);
        // The gray badge is set before the switch and applies to every type, including types the
        // switch does not match. Only the label text depends on the type.
        tvRewardType.setBackgroundResource(R.drawable.reward_item_cornor_gray);
        ivRewardFinish.setVisibility(View.VISIBLE);
        ctvMoreRewardTask.setChecked(false);
        switch (mReward.getRewardType()) {
            case AppConstant.RewardTask.REWARD_TYPE_TARGET:
                tvRewardType.setText(R.string.reward_type_target);
                break;
            case AppConstant.RewardTask.REWARD_TYPE_RANK:
                tvRewardType.setText(R.string.reward_type_rank);
                break;
            case AppConstant.RewardTask.REWARD_TYPE_LADDER:
                tvRewardType.setText(R.string.reward_type_ladder);
                break;
        }
        tvRewardName.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tvDigest.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        // Selected and unselected tabs get the same gray, as does the indicator, so on a finished
        // task the tabs no longer mark which page is selected.
        tabRewardDetail.setTabTextColors(ContextCompat.getColor(this, R.color.color_999999), ContextCompat.getColor(this, R.color.color_999999));
        tabRewardDetail.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.color_999999));

    }
}
