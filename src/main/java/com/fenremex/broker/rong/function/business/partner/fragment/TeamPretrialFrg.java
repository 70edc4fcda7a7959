/*
 * Shows one stage of team pretrial requests as a paged list; the stage is a type stored in the
 * arguments by the four factory methods. onViewCreated sets up the list and its listeners and then
 * loads page 1. refresh and loadMore share the page counter pageNo and send the history type to
 * requestHistory and every other type to requestData. Both request paths feed updateUI, which
 * rebuilds or extends mData and tracks the last page, and requestData also reports the total count
 * to the host through OnCountBack. search changes the keyword and reloads from page 1.
 */
package com.fenremex.broker.rong.function.business.partner.fragment;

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
import com.fenremex.broker.rong.function.business.partner.activity.TeamPretrialAct;
import com.fenremex.broker.rong.function.business.partner.adapter.TeamPretrialAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.TeamPretrial;
import com.fenremex.broker.rong.request.bean.TeamPretrialExpireInfo;
import com.fenremex.broker.rong.request.bean.TeamPretrialInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队预审列表
 *
 * @see TeamPretrialAct
 */

public class TeamPretrialFrg extends BasePskFragment{
    /**
     * Argument key that the factory methods write and initVar reads.
     */
    private static final String BUNDLE_TYPE = "bundle_type";
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.rv_team_pretrial)
    RecyclerView rvTeamPretrial;

    private TeamPretrialAdapter mAdapter;
    private List<TeamPretrial> mData;
    private TeamPretrialAct.OnCountBack mCountBack;
    /**
     * Page number, starting at 1. loadMore increments it before requesting, so it names the page
     * last asked for; a failed load-more steps it back.
     */
    private int pageNo = 1;
    /**
     * Set once a page comes back null or shorter than PAGE_SIZE; only refresh clears it, and while
     * it is set loadMore does nothing.
     */
    private boolean isLastPage;
    /**
     * Stage shown by this instance; it is -1 when the arguments lack the key and stays 0 when
     * there are no arguments at all.
     */
    private int type;
    private final int PAGE_SIZE = 10;
    /**
     * Search keyword sent by requestData; history requests do not send it.
     */
    private String mKeyword;

    private static final int TYPE_PENDING = 0;//需求待处理
    private static final int TYPE_HANDING = 1;//处理中
    private static final int TYPE_AFFIRM = 2;//待最终确认
    /**
     * The history stage has its own request and reports no count through countBack.
     */
    private static final int TYPE_HISTORY = 100;//处理历史

    public static TeamPretrialFrg createPendingFrg() {
        TeamPretrialFrg fm = new TeamPretrialFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, TYPE_PENDING);
        fm.setArguments(args);
        return fm;
    }

    public static TeamPretrialFrg createHadingFrg() {
        TeamPretrialFrg fm = new TeamPretrialFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, TYPE_HANDING);
        fm.setArguments(args);
        return fm;
    }

    public static TeamPretrialFrg createAffirmFrg() {
        TeamPretrialFrg fm = new TeamPretrialFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, TYPE_AFFIRM);
        fm.setArguments(args);
        return fm;
    }

    public static TeamPretrialFrg createHistoryFrg() {
        TeamPretrialFrg fm = new TeamPretrialFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, TYPE_HISTORY);
        fm.setArguments(args);
        return fm;
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return  inflater.inflate(R.layout.frg_team_pretrial, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initVar creates the adapter that initView attaches, and the listener is
        // set before the first load starts.
        initVar();
        initView();
        registerListener();
        firstLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initVar() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt(BUNDLE_TYPE, -1);
        }
        mData = new ArrayList<>();
        mAdapter = new TeamPretrialAdapter(getContext(), mData);
    }

    private void initView() {
        rvTeamPretrial.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTeamPretrial.setAdapter(mAdapter);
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

    private void updateUI(List<TeamPretrial> list) {
        if (pageNo == 1) {
            mData.clear();
        }
        // A null list ends paging without adding items; on page 1 the list was already cleared, so
        // the empty view appears.
        if (list == null) {
            isLastPage = true;
        } else {
            // Example: with PAGE_SIZE 10, a page of 7 items is appended and marks the last page,
            // while a full page of 10 leaves load-more open.
            if (list.size() < PAGE_SIZE) {
                isLastPage = true;
            }
            mData.addAll(list);
        }
        if (isLastPage) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }
        // The empty view follows the total number of items held, not the size of this page.
        if (mData.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }
        // The adapter holds mData itself, so one full notify is enough to show the change.
        mAdapter.notifyDataSetChanged();
    }

    private void countBack(int count) {
        if (mCountBack != null) {
            // Only the three open stages report a count; the history stage or any unknown type
            // reports nothing, and nothing is reported before setCountBack is called.
            switch (type) {
                case TYPE_PENDING:
                    mCountBack.countPending(count);
                    break;
                case TYPE_HANDING:
                    mCountBack.countHanding(count);
                    break;
                case TYPE_AFFIRM:
                    mCountBack.countAffirm(count);
                    break;
                default:
                    break;
            }
        }
    }

    private void firstLoad() {
        // Only the first load and the error retry show the full loading state; swipe refreshes
        // rely on the refresh header.
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        // Resets paging and turns load-more back on before asking for page 1.
        isLastPage = false;
        pageNo = 1;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        if (type == TYPE_HISTORY) {
            requestHistory(pageNo);
        } else {
            requestData(pageNo);
        }
    }

    private void loadMore() {
        if (!isLastPage) {
            if (type == TYPE_HISTORY) {
                // pageNo goes up before the request so the response check can compare against it;
                // example: after page 2 has loaded, load-more asks for page 3.
                requestHistory(++pageNo);
            } else {
                requestData(++pageNo);
            }
        }
    }

    private void requestData(final int pageNo) {
        JSONObject params = RequestParameter.getTeamPretrialList(type, mKeyword, pageNo, PAGE_SIZE);
        App.getInstance().getKuaiGeApi().getTeamPretrialList(params)
                .compose(App.getInstance().<TeamPretrialInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<TeamPretrialInfo>() {
                    @Override
                    protected void onMyNext(TeamPretrialInfo resultInfo) {
                        // A response for a page that is no longer current is ignored; for example,
                        // a page 3 answer is dropped when it arrives after a refresh has set
                        // pageNo back to 1.
                        if (pageNo != TeamPretrialFrg.this.pageNo) {
                            return;
                        }
                        dismissWaitDialog();
                        mStatusView.hide();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        // A response with no body or no data part is shown as an error even though
                        // the call itself succeeded.
                        if (resultInfo == null || resultInfo.getData() == null) {
                            showErrorView();
                        } else {
                            updateUI(resultInfo.getData().getDatas());
                            // The server's total count for this stage goes to the host through
                            // countBack.
                            countBack(resultInfo.getData().getCount());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more steps pageNo back so the next load-more asks for the
                        // same page again; example: page 3 fails and pageNo returns to 2. Page 1
                        // and stale pages are left as they are.
                        if (pageNo > 1 && pageNo == TeamPretrialFrg.this.pageNo) {
                            TeamPretrialFrg.this.pageNo--;
                        }
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        showErrorView();
                        // Any failure reports a count of 0 to the host for this stage.
                        countBack(0);
                    }
                });
    }

    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // Retry starts over from page 1 with the loading state, whatever page had failed.
                firstLoad();
            }
        });
    }

    private void requestHistory(final int pageNo) {
        // History requests carry only the page number and size, not the type or the search
        // keyword.
        JSONObject params = RequestParameter.getTeamPretrialHistory(pageNo, PAGE_SIZE);
        App.getInstance().getKuaiGeApi().getTeamPretrialHistory(params)
                .compose(App.getInstance().<TeamPretrialExpireInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<TeamPretrialExpireInfo>() {
                    @Override
                    protected void onMyNext(TeamPretrialExpireInfo resultInfo) {
                        if (pageNo != TeamPretrialFrg.this.pageNo) {
                            return;
                        }
                        dismissWaitDialog();
                        mStatusView.hide();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        if (resultInfo == null) {
                            showErrorView();
                        } else {
                            // History results carry no total count, so countBack is not called on
                            // this path.
                            updateUI(resultInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        if (pageNo > 1 && pageNo == TeamPretrialFrg.this.pageNo) {
                            TeamPretrialFrg.this.pageNo--;
                        }
                        showErrorView();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                    }
                });
    }

    public void setCountBack(TeamPretrialAct.OnCountBack countBack) {
        // Until this is set, responses report no count; passing null stops reporting again.
        mCountBack = countBack;
    }

    public void search(String keyword) {
        // The keyword is kept for every later refresh and load-more until search is called again.
        mKeyword = keyword;
        refresh();
    }
}
