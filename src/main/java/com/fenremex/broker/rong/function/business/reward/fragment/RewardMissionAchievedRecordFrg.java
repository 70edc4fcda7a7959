/*
 * Lists records of achieved reward missions for one mission type, page by page, with
 * pull-to-refresh and pull-up loading. createFrg stores the type, initVar reads it and gives the
 * adapter its list, and lazyLoad shows the loading view before the first refresh. refresh and
 * loadMore set pageNo and call requestData, whose success path hands the page to updateUI; all
 * these steps share pageNo and isLastPage. A short page marks the end, and a failure shows a retry
 * view that repeats the first load.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BaseLazyFragment;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.reward.activity.RewardDetailActivity;
import com.fenremex.broker.rong.function.business.reward.adapter.MissionAchievedRecordAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.TaskRewardAchieveRecord;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务 - 已达成
 */

public class RewardMissionAchievedRecordFrg extends BaseLazyFragment {

    @Bind(R.id.rv_mission_archieve_record)
    RecyclerView rvRecord;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout srlLayout;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    private static final String EXTRA_MISSION_TYPE = "EXTRA_MISSION_TYPE";

    private int pageNo = 1;
    private final int PAGE_SIZE = 10;

    private MissionAchievedRecordAdapter mAdapter;
    private List<TaskRewardAchieveRecord> mRecordList;

    public static final int TYPE_TARGET = 0;
    public static final int TYPE_RANK = 1;
    public static final int TYPE_LADDER = 2;
    private int missionType;


    private boolean isLastPage = false;

    public static RewardMissionAchievedRecordFrg createFrg(int missionType) {
        RewardMissionAchievedRecordFrg fm = new RewardMissionAchievedRecordFrg();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MISSION_TYPE, missionType);
        fm.setArguments(args);
        return fm;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.reward_fragment_reward_mission_achieved_record;
    }

    @Override
    protected void initVar() {
        Bundle args = getArguments();
        if (args != null) {
            // If arguments exist but hold no type, the value is -1. If there are no arguments at
            // all, missionType keeps its field default of 0, which equals TYPE_TARGET.
            this.missionType = args.getInt(EXTRA_MISSION_TYPE, -1);
        }
        mRecordList = new ArrayList<>();
        // The adapter is given mRecordList. updateUI only edits this same list in place and then
        // calls notifyDataSetChanged.
        mAdapter = new MissionAchievedRecordAdapter(getContext(),mRecordList);
    }

    @Override
    protected void initView() {
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecord.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        srlLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes mRecordList directly, the list the adapter was built with.
                TaskRewardAchieveRecord record = mRecordList.get(position);
                RewardDetailActivity.startAct(getContext(),record.getRewardId());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        firstLoad();
    }

    private void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    /**
     * Resets the paging state and turns load-more back on before asking for page 1, so a list that
     * had reached its end can load further pages after a refresh.
     */
    private void refresh() {
        pageNo = 1;
        isLastPage = false;
        srlLayout.setLoadmoreFinished(false);
        requestData(pageNo);
    }

    private void loadMore() {
        // Once the last page is known, a pull-up sends no request.
        if (!isLastPage) {
            pageNo += 1;
            requestData(pageNo);
        }
    }

    /**
     * The parameter hides the field of the same name. updateUI reads the field, which refresh or
     * loadMore set to the same value just before this call.
     */
    private void requestData(int pageNo) {
        JSONObject params = RequestParameter.listRewardMissionAchievedRecord(missionType, pageNo, PAGE_SIZE);
        App.getInstance().getKuaiGeApi()
                .listRewardMissionAchievedRecord(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<BaseDataRequestInfo<List<TaskRewardAchieveRecord>>>(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<TaskRewardAchieveRecord>>>() {

                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<TaskRewardAchieveRecord>> resultInfo) {
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        mStatusView.hide();

                        // A null response is handled like an empty page, so it ends paging.
                        if (resultInfo == null) {
                            updateUI(null);
                        }else updateUI(resultInfo.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        showErrorView();
                    }
                });
    }

    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // Retry repeats the first load: the loading view first, then page 1.
                firstLoad();
            }
        });
    }

    private void updateUI(List<TaskRewardAchieveRecord> list) {
        // Page 1 replaces the old items; later pages are appended.
        if (pageNo == 1) {
            mRecordList.clear();
        }
        if (list == null) {
            isLastPage = true;
        }else {
            // A page shorter than PAGE_SIZE is the last one: 7 items with PAGE_SIZE 10 stop
            // further loading. Exactly 10 items allow one more request, which may come back empty.
            if (list.size() < PAGE_SIZE){
                isLastPage = true;
            }
            mRecordList.addAll(list);
        }
        if (isLastPage){
            srlLayout.setLoadmoreFinished(true);
        }

        // The empty view depends on the whole list, not on the last page, so an empty later page
        // keeps earlier items visible.
        if (mRecordList.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }

        mAdapter.notifyDataSetChanged();
    }
}
