/*
 * Shows a paged list of team contributions for one reward inside a lazily loaded fragment.
 * createFrg stores the reward id in the arguments, and initVar reads it and builds the list and
 * adapter. initView and initEvent wire up the RecyclerView and the refresh layout, and lazyLoad
 * starts the first request. Pull-to-refresh, load-more and the error retry all go through
 * requestTeamContribution, which shares the page counter start and the list field with them. A
 * single response callback decides whether to replace rows, append them, show the empty view or
 * end load-more.
 */
package com.fenremex.broker.rong.function.business.reward.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BaseLazyFragment;
import com.fenremex.broker.rong.function.business.reward.adapter.RewardTeamContributeAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.RewardTeamContribute;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:奖励详情-展示团队列表
 */
public class RewardTeamContributeFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadmoreListener {
    //奖励id
    public static final String KEY_REWARD_ID = "reward_id";
    @Bind(R.id.rv_reward_team_contribute)
    RecyclerView rvRewardTeamContribute;
    @Bind(R.id.srl_reward_team_contribute)
    SmartRefreshLayout srlRewardTeamContribute;
    @Bind(R.id.empty_reward_contribute)
    DataEmptyView emptyRewardContribute;
    @Bind(R.id.status_reward_team_contribute)
    StatusView statusRewardTeamContribute;
    /**
     * Page number sent to the server. It starts at 1, each refresh resets it to 1, and it only
     * advances after a non-empty page arrives.
     */
    private int start = 1;
    private int pageSize = 10;
    private long mRewardId;
    private List<RewardTeamContribute> mRewardTeamContributes;
    private RewardTeamContributeAdapter mAdapter;

    /**
     * Use this instead of the constructor so the id is kept in the arguments and survives the
     * fragment being recreated.
     */
    public static RewardTeamContributeFragment createFrg(long rewardId) {
        RewardTeamContributeFragment frg = new RewardTeamContributeFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_REWARD_ID, rewardId);
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.reward_fragment_team_contribute;
    }

    @Override
    protected void initVar() {
        if (getArguments() != null) {
            // A missing key gives -1, and with no arguments at all the id stays 0. Either value is
            // still sent in the request.
            mRewardId = getArguments().getLong(KEY_REWARD_ID, -1);
        }
        mRewardTeamContributes = new ArrayList<>();
        // The adapter is built before the views exist; initView attaches it later.
        mAdapter = new RewardTeamContributeAdapter(getContext(), mRewardTeamContributes);
    }

    @Override
    protected void initView() {
        rvRewardTeamContribute.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRewardTeamContribute.setNestedScrollingEnabled(false);
        rvRewardTeamContribute.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRewardTeamContribute.setAdapter(mAdapter);

        emptyRewardContribute.setBgColor(R.color.white);
        statusRewardTeamContribute.setErrorBgColor(R.color.white);
    }

    @Override
    protected void initEvent() {
        srlRewardTeamContribute.setOnRefreshListener(this);
        srlRewardTeamContribute.setOnLoadmoreListener(this);
    }

    @Override
    protected void lazyLoad() {
        // The first load goes through refresh so the loading status is shown, which a
        // pull-to-refresh does not do.
        refresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        requestTeamContribution();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-enables load-more in case an earlier empty page switched it off, then fetches page 1
        // again.
        srlRewardTeamContribute.setLoadmoreFinished(false);
        start = 1;
        requestTeamContribution();
    }

    /**
     * Fetches page start with pageSize rows for mRewardId on the app's schedulers. Responses
     * rejected by the isFunc1Success filter never reach onMyNext. finishRefresh and finishLoadmore
     * both run on every outcome, because this method does not know which gesture started it.
     */
    private void requestTeamContribution() {
        App.getInstance()
                .getKuaiGeApi()
                .getTaskRewardConbution(RequestParameter
                        .getTaskRewardTeamContributions(mRewardId, start, pageSize))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<RewardTeamContribute>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<RewardTeamContribute>> requestInfo) {
                        srlRewardTeamContribute.finishRefresh();
                        srlRewardTeamContribute.finishLoadmore();
                        statusRewardTeamContribute.hide();
                        // Example with pageSize 10: page 1 returns 10 rows, the list is replaced
                        // and start becomes 2. Page 2 returns 3 rows, which are appended, and
                        // start becomes 3. Page 3 returns none, so load-more is marked finished
                        // and start stays 3. A short page alone does not end load-more.
                        if (requestInfo.getData() != null && requestInfo.getData().size() > 0) {
                            emptyRewardContribute.hide();
                            // On page 1 the old rows are dropped, so a refresh replaces the list
                            // instead of appending to it.
                            if (start == 1) {
                                mRewardTeamContributes.clear();
                                mRewardTeamContributes = new ArrayList<>();
                            }
                            mRewardTeamContributes.addAll(requestInfo.getData());
                            // setNewData always gets the field's current list, since the field may
                            // have just been swapped for a new one.
                            mAdapter.setNewData(mRewardTeamContributes);
                            start++;
                        } else {
                            // An empty first page means there is no data at all; an empty later
                            // page only means the end was reached.
                            if (start == 1) {
                                emptyRewardContribute.show("暂无战队贡献哦~");
                                mRewardTeamContributes = new ArrayList<>();
                                mAdapter.setNewData(mRewardTeamContributes);
                            } else {
                                srlRewardTeamContribute.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        srlRewardTeamContribute.finishRefresh();
                        srlRewardTeamContribute.finishLoadmore();
                        emptyRewardContribute.hide();
                        statusRewardTeamContribute.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                refresh();
                            }
                        });
                        mRewardTeamContributes = new ArrayList<>();
                        mAdapter.setNewData(mRewardTeamContributes);
                    }
                });
    }

    private void refresh() {
        // Unlike onRefresh, this also shows the loading state, which onMyNext hides again and
        // onError replaces with the error.
        statusRewardTeamContribute.showLoading();
        srlRewardTeamContribute.setLoadmoreFinished(false);
        start = 1;
        requestTeamContribution();
    }


}
