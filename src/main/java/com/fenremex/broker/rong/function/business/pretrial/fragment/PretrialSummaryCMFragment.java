/*
 * Lists a channel manager's pretrial records of one type, with paging, pull-to-refresh and keyword
 * search. The type argument picks the endpoint in request(): history uses its own endpoint, and
 * the other types use the summary endpoint. Each reply is checked against mRequestSeq, then
 * onReply or onFailed ends the refresh UI, and updateUI merges the page into mData, the list the
 * adapter shows. pageNo moves ahead before a load-more request and steps back if that request
 * fails, while refresh() resets paging to page 1. Counts for pending and booked go to the host
 * activity through CountBack.
 */
package com.fenremex.broker.rong.function.business.pretrial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailCMActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialHistoryCMActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialSummaryCMActivity;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialSummaryCMAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.CMPretrialHistoryInfo;
import com.fenremex.broker.rong.request.bean.PretrialSummaryCM;
import com.fenremex.broker.rong.request.bean.PretrialSummaryCMInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户经理预审列表：待回复、已回复、已预约，以及历史记录
 *
 * @see PretrialSummaryCMActivity
 * @see PretrialHistoryCMActivity
 */
public class PretrialSummaryCMFragment extends BasePskFragment {
    private static final String BUNDLE_TYPE = "bundle_type";

    /**
     * These values are sent as the list type. TYPE_HISTORY uses the history endpoint, which takes
     * no type.
     */
    private static final int TYPE_PENDING = 0;//待回复
    private static final int TYPE_HANDING = 1;//已回复
    private static final int TYPE_AFFIRM = 2;//已预约
    private static final int TYPE_HISTORY = 100;//历史记录

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rv_pretrial)
    RecyclerView rvPretrial;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    private PretrialSummaryCMAdapter mAdapter;
    /**
     * This is the same list the adapter was built with, so it is changed in place and never
     * reassigned after initVar.
     */
    private List<PretrialSummaryCM> mData;
    private PretrialSummaryCMActivity.CountBack mCountBack;
    /**
     * pageNo is the last page requested, starting at 1; once a short or null page arrives,
     * isLastPage blocks further load-more requests.
     */
    private int pageNo = 1;
    private boolean isLastPage;
    private int type;
    /**
     * Used both as the requested page size and as the threshold that marks the last page.
     */
    private final int PAGE_SIZE = 10;
    private String mKeyword;
    /**
     * Counts the requests sent; only the reply to the latest one is shown, so a reply for an
     * older keyword or page never overwrites it.
     */
    private int mRequestSeq;

    public static PretrialSummaryCMFragment createPending() {
        return create(TYPE_PENDING);
    }

    public static PretrialSummaryCMFragment createHanding() {
        return create(TYPE_HANDING);
    }

    public static PretrialSummaryCMFragment createAffirm() {
        return create(TYPE_AFFIRM);
    }

    public static PretrialSummaryCMFragment createHistory() {
        return create(TYPE_HISTORY);
    }

    /**
     * The type goes in the arguments bundle, which the framework restores when it re-creates the
     * fragment; initVar reads it back.
     */
    private static PretrialSummaryCMFragment create(int type) {
        PretrialSummaryCMFragment fm = new PretrialSummaryCMFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, type);
        fm.setArguments(args);
        return fm;
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_pretrial_summary_cm, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initVar creates mData and the adapter that initView attaches, and the
        // listener is registered before firstLoad sends the first request.
        initVar();
        initView();
        registerListener();
        firstLoad();
    }

    private void initVar() {
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments, type keeps the field default 0, which is also TYPE_PENDING.
            type = args.getInt(BUNDLE_TYPE, TYPE_PENDING);
        }
        mData = new ArrayList<>();
        mAdapter = new PretrialSummaryCMAdapter(getContext(), mData);
    }

    private void initView() {
        rvPretrial.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPretrial.setAdapter(mAdapter);
        // 点击一条预审，进入渠道经理的预审详情
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // mData and the adapter share one list, so the position indexes straight into it.
                PretrialDetailCMActivity.startAct(getContext(), mData.get(position).getPretrialNo());
            }
        });
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append to it. A null list, or one shorter than
     * PAGE_SIZE, marks the end: a page of 7 stops load-more, while a full page of 10 allows
     * another. The total size, not the page size, drives the empty view and countBack, so pages of
     * 10 and 4 report 14.
     */
    private void updateUI(List<PretrialSummaryCM> list) {
        if (pageNo == 1) {
            mData.clear();
        }
        if (list == null) {
            isLastPage = true;
        } else {
            if (list.size() < PAGE_SIZE) {
                isLastPage = true;
            }
            mData.addAll(list);
        }
        // isLastPage is set true only here; refresh() clears it and turns load-more back on.
        if (isLastPage) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }
        if (mData.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }
        mAdapter.notifyDataSetChanged();
        countBack(mData.size());
    }

    /**
     * Counts go to the tab of this type; 已回复 and history have no counter.
     */
    private void countBack(int count) {
        if (mCountBack == null) return;
        if (type == TYPE_PENDING) {
            mCountBack.countPending(count);
        } else if (type == TYPE_AFFIRM) {
            mCountBack.countAffirm(count);
        }
    }

    /**
     * Shows the full-screen loading state, which onReply hides; the error view's retry comes back
     * here.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        // Paging is reset before the request so updateUI clears the old rows when page 1 arrives.
        isLastPage = false;
        pageNo = 1;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        request(pageNo);
    }

    private void loadMore() {
        if (!isLastPage) {
            // pageNo moves ahead before the reply. If that page fails it steps back, e.g. from 3
            // to 2, so the next load-more asks for 3 again.
            request(++pageNo);
        }
    }

    private void request(int pageNo) {
        // History goes to its own endpoint; every other type uses the summary request and sends
        // type as the list type.
        if (type == TYPE_HISTORY) {
            requestHistory(pageNo);
        } else {
            requestData(pageNo);
        }
    }

    private void requestData(int pageNo) {
        JSONObject params = RequestParameter.getAgentPretrialSummarizes(pageNo, PAGE_SIZE, mKeyword, type);
        // The reply keeps this number, and if a newer request has been sent by then the reply is
        // dropped, so a slower earlier search can't replace newer results.
        final int seq = ++mRequestSeq;
        App.getInstance().getKuaiGeApi().getAgentPretrialSummarizes(params)
                .compose(App.getInstance().<PretrialSummaryCMInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<PretrialSummaryCMInfo>() {
                    @Override
                    protected void onMyNext(PretrialSummaryCMInfo resultInfo) {
                        // A null result counts as unanswered and goes to the error view; a
                        // non-null result with null data is taken as an empty final page.
                        if (seq == mRequestSeq) onReply(resultInfo == null ? null : resultInfo.getData(), resultInfo != null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs for every failure, but this fragment's UI is
                        // reset only for the latest request.
                        super.onError(e);
                        if (seq == mRequestSeq) onFailed();
                    }
                });
    }

    private void requestHistory(int pageNo) {
        // History takes no type; the keyword and paging match the summary list.
        JSONObject params = RequestParameter.getAgentHistoryPretrialSummarizes(pageNo, PAGE_SIZE, mKeyword);
        final int seq = ++mRequestSeq;
        App.getInstance().getKuaiGeApi().getAgentHistoryPretrialSummarizes(params)
                .compose(App.getInstance().<CMPretrialHistoryInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<CMPretrialHistoryInfo>() {
                    @Override
                    protected void onMyNext(CMPretrialHistoryInfo resultInfo) {
                        if (seq == mRequestSeq) onReply(resultInfo == null ? null : resultInfo.getData(), resultInfo != null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (seq == mRequestSeq) onFailed();
                    }
                });
    }

    /**
     * The loading state and both refresh spinners are closed before the data or error view is
     * shown, whichever endpoint replied.
     */
    private void onReply(List<PretrialSummaryCM> list, boolean answered) {
        dismissWaitDialog();
        mStatusView.hide();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        if (answered) {
            updateUI(list);
        } else {
            // Undoes loadMore's step so a retry asks for the same page; page 1 stays 1.
            if (pageNo > 1) pageNo--;
            showErrorView();
        }
    }

    /**
     * Same cleanup as an unanswered reply, except that the loading view is left for showErrorView
     * to replace.
     */
    private void onFailed() {
        if (pageNo > 1) pageNo--;
        dismissWaitDialog();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        showErrorView();
    }

    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // Retry starts again from page 1 and shows the loading state.
                firstLoad();
            }
        });
    }

    public void setCountBack(PretrialSummaryCMActivity.CountBack countBack) {
        mCountBack = countBack;
    }

    /**
     * A new keyword restarts at page 1. Called before the view exists (the activity's watcher can
     * fire early), it only keeps the keyword for the first load.
     */
    public void search(String keyword) {
        // The keyword is kept for every later refresh and load-more until search is called again.
        mKeyword = keyword;
        if (mSmartRefreshLayout != null) {
            refresh();
        }
    }
}
