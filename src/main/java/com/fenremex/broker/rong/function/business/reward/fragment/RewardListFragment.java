/*
 * Shows a paged list of the agent's reward tasks, either in progress or finished, as chosen by the
 * type argument. initVar picks the adapter for that type. lazyLoad and pull-to-refresh request
 * page one, and pull-up requests the next page through the same requestRewardList path. The page
 * counter start and the rewards list are shared by all callbacks: a non-empty response appends its
 * items and advances start, while an empty one either shows the empty view or stops load-more.
 * Only the in-progress adapter runs timers, and the fragment pauses, restarts and deletes them
 * along with its own lifecycle.
 */
package com.fenremex.broker.rong.function.business.reward.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BaseLazyFragment;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.reward.activity.MineRewardListActivity;
import com.fenremex.broker.rong.function.business.reward.activity.RewardDetailActivity;
import com.fenremex.broker.rong.function.business.reward.adapter.BaseRewardListAdapter;
import com.fenremex.broker.rong.function.business.reward.adapter.RewardListAdapter;
import com.fenremex.broker.rong.function.business.reward.adapter.RewardListFinishAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.MyReward;
import com.fenremex.broker.rong.request.bean.TaskReward;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @description 奖励任务列表
 */

public class RewardListFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadmoreListener {
    public static final String KEY_TYPE = "type";
    public static final int TYPE_TASKING = 0;
    public static final int TYPE_FINISH = 1;

    @Bind(R.id.rv_reward)
    RecyclerView rvReward;
    @Bind(R.id.empty_reward)
    DataEmptyView emptyReward;
    @Bind(R.id.srl_reward)
    SmartRefreshLayout srlReward;
    @Bind(R.id.status_reward)
    StatusView statusReward;

    /**
     * Page number for the next request, starting at 1; it advances only after a page arrives with
     * items.
     */
    private int start = 1;
    private int pageSize = 10;
    private List<TaskReward> rewards;
    private BaseRewardListAdapter adapter;
    private int type;

    public static RewardListFragment createFrg(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        RewardListFragment rewardListFragment = new RewardListFragment();
        rewardListFragment.setArguments(bundle);
        return rewardListFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.reward_fragment_my_reward_list;
    }

    @Override
    protected void initVar() {
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE, TYPE_TASKING);
        } else {
            type = TYPE_TASKING;
        }
        rewards = new ArrayList<>();
        // TYPE_TASKING uses RewardListAdapter, whose timers the lifecycle methods below manage.
        // Any other value, TYPE_FINISH included, gets the finished-list adapter.
        if (type == TYPE_TASKING) {
            adapter = new RewardListAdapter(getContext(), rewards);
        } else {
            adapter = new RewardListFinishAdapter(getContext(), rewards);
        }
    }

    @Override
    protected void initView() {
        rvReward.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReward.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Reads the fragment's own list, which is the list most recently handed to the
                // adapter through setNewData.
                RewardDetailActivity.startActFromList(getContext(), rewards.get(position).getRewardId());
            }
        });
        srlReward.setOnRefreshListener(this);
        srlReward.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        start = 1;
        requestRewardList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Leaves start unchanged, so this fetches the page after the last one that returned items.
        requestRewardList();
    }

    @Override
    protected void lazyLoad() {
        statusReward.showLoading();
        requestRewardList();
    }

    private void refresh() {
        start = 1;
        statusReward.showLoading();
        requestRewardList();
    }

    private void requestRewardList() {
        JSONObject params = RequestParameter.getAgentTaskReward(type, start, pageSize);
        App.getInstance().getKuaiGeApi().
                getAgentTaskRewards(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<BaseDataRequestInfo<MyReward>>(getContext()))
                .subscribe(new MySubscriber<BaseDataRequestInfo<MyReward>>() {

                    @Override
                    protected void onMyNext(BaseDataRequestInfo<MyReward> rewardRequestInfo) {
                        // Both indicators are stopped whatever started the request, because one
                        // callback serves the first load, refresh and load-more.
                        srlReward.finishRefresh();
                        srlReward.finishLoadmore();
                        statusReward.hide();
                        if (rewardRequestInfo.getData() != null && rewardRequestInfo.getData().getDatas() != null
                                && rewardRequestInfo.getData().getDatas().size() > 0) {
                            emptyReward.hide();
                            // On the first page the old items are dropped and a fresh list is
                            // created, which the adapter receives through setNewData below.
                            // Load-more is switched back on in case an earlier empty page had
                            // closed it.
                            if (start == 1) {
                                srlReward.setLoadmoreFinished(false);
                                rewards.clear();
                                rewards = new ArrayList<>();
                            }
                            rewards.addAll(rewardRequestInfo.getData().getDatas());
                            adapter.setNewData(rewards);
                            // The earnings total goes to the host only when the host is
                            // MineRewardListActivity, formatted with two decimals, so 12.5 becomes
                            // "12.50".
                            if (getActivity() != null && getActivity() instanceof MineRewardListActivity) {
                                ((MineRewardListActivity) getActivity()).setEarn(String.format(Locale.getDefault(), "%.2f", rewardRequestInfo.getData().getEarnings()));
                            }
                            // Example: page 1 returns 10 items, start becomes 2, and the next
                            // pull-up requests page 2.
                            start += 1;
                        } else {
                            // An empty first page empties the list and shows the empty message. An
                            // empty later page only marks load-more finished; this is how the end
                            // of the list is found here, since pageSize is never compared.
                            if (start == 1) {
                                emptyReward.show("暂无任务哦~");
                                rewards.clear();
                                rewards = new ArrayList<>();
                                adapter.setNewData(rewards);
                            } else {
                                srlReward.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        srlReward.finishRefresh();
                        srlReward.finishLoadmore();
                        emptyReward.hide();
                        // The retry button goes through refresh, which resets start to 1 and shows
                        // the loading view again before requesting.
                        statusReward.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                refresh();
                            }
                        });
                        // A failure on any page discards every loaded item.
                        rewards.clear();
                        rewards = new ArrayList<>();
                        adapter.setNewData(rewards);
                    }
                });
    }

    @Override
    public void onResume() {
        // Only the in-progress adapter has timers. onResume restarts them and onPause cancels
        // them, so they run only while the fragment is resumed.
        if (adapter instanceof RewardListAdapter) {
            ((RewardListAdapter) adapter).restartAllTimers();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (adapter instanceof RewardListAdapter) {
            ((RewardListAdapter) adapter).cancelAllTimers();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers are deleted after the base class has finished its own destroy handling.
        if (adapter instanceof RewardListAdapter) {
            ((RewardListAdapter) adapter).deleteAllTimers();
        }
    }
}
