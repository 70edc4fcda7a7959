/*
 * Shows a paged list of the user's pretrial records, either in-progress or history, depending on
 * the factory used. After the view is created, the fragment reads its type, builds an adapter over
 * a shared list, wires pull-to-refresh and load-more, and loads page one. Each request goes
 * through the API, and its result is merged by updateUI into that list, which also sets the empty
 * and last-page states. The fields pageNo and isLastPage track paging across refresh, load-more
 * and error rollback. A PretrialConfirmEvent only marks the list stale, and the reload happens on
 * the next resume.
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.BottomBarEvent;
import com.fenremex.broker.rong.eventbus.HomePageEvent;
import com.fenremex.broker.rong.eventbus.PretrialConfirmEvent;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialSummaryActivity;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.AgentPretrial;
import com.fenremex.broker.rong.request.bean.AgentPretrialInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

public class PretrialFragment extends BasePskFragment {

    /**
     * Key under which both factories store the list type; onViewCreated reads it back and
     * requestData sends it to the server unchanged.
     */
    private static final String BUNDLE_TYPE = "bundle_type";
    private static final int TYPE_HANDING = 0;
    private static final int TYPE_HISTORY = 1;

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private PretrialAdapter mAdapter;
    /**
     * The adapter shares this exact list instance, so updateUI mutates it in place and then
     * notifies; assigning a new list would leave the adapter showing the old one.
     */
    private List<AgentPretrial> mAgentPretrialList;

    /**
     * Keeps onResume from loading before initView has created the adapter and bound the views.
     */
    private boolean hasInitialized = false;
    private boolean needToRefresh = false;
    /**
     * This is the 1-based page of the latest request. It is reset by refresh, incremented by
     * loadMore before the request goes out, and rolled back by onError.
     */
    private int pageNo = 1;
    private final int PAGE_SIZE = 10;
    private boolean isLastPage = false;
    /**
     * Holds in-flight requests so that onDestroyView can unsubscribe them, and callbacks then no
     * longer touch views that are gone.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    private int type;

    public static PretrialFragment createHandingFrg() {
        PretrialFragment fm = new PretrialFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, TYPE_HANDING);
        fm.setArguments(args);
        return fm;
    }

    public static PretrialFragment createHistoryFrg() {
        PretrialFragment fm = new PretrialFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, TYPE_HISTORY);
        fm.setArguments(args);
        return fm;
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_agent_pretrial, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, type keeps its default of 0 (handling); with arguments but no
            // key, -1 is sent as the type.
            type = bundle.getInt(BUNDLE_TYPE, -1);
        }
        // initView must run before registerListener, because the item click listener is set on the
        // adapter that initView creates.
        initView();
        registerListener();
        firstLoad();
        hasInitialized = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasInitialized && needToRefresh) {
            firstLoad();
            needToRefresh = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events are received only while this
        // view exists.
        EventBus.getDefault().unregister(this);
        mSubscriptions.clear();
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        super.onClick(v);
    }

    private void initView() {
        mAgentPretrialList = new ArrayList<>();
        mAdapter = new PretrialAdapter(getContext(), mAgentPretrialList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setEnableLoadmore(true);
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

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes the same list that the adapter draws, so it matches the
                // clicked row.
                AgentPretrial agentPretrial = mAgentPretrialList.get(position);
                // The unread mark is cleared only in the local item, and only that row is redrawn.
                if (agentPretrial.isHasUnRead()) {
                    agentPretrial.setHasUnRead(false);
                    mAdapter.notifyItemChanged(position);
                }
                PretrialSummaryActivity.startAct(getContext(), agentPretrial.getName(), agentPretrial.getIdCardNo());
            }
        });
    }

    private void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        // Going back to page one also re-enables load-more, which updateUI may have switched off
        // at the last page.
        pageNo = 1;
        isLastPage = false;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        requestData(pageNo);
    }

    private void loadMore() {
        if (isLastPage) {
            return;
        }
        // Pre-increment: after page 1 has loaded, this requests page 2, and the field is already 2
        // before the reply arrives.
        requestData(++pageNo);
    }

    /**
     * The parameter shadows the field. onError compares the two to tell whether this request is
     * still the latest page.
     */
    private void requestData(int pageNo) {
        JSONObject params = RequestParameter.getMinePretrials("", type, pageNo, PAGE_SIZE);
        mSubscriptions.add(App.getInstance().getKuaiGeApi().getMinePretrials(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<AgentPretrialInfo>() {
                    @Override
                    protected void onMyNext(AgentPretrialInfo agentPretrialInfo) {
                        mStatusView.hide();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        // A null response is treated like an empty page, so updateUI marks the
                        // list as ending here.
                        if (agentPretrialInfo == null) {
                            updateUI(null);
                        } else {
                            updateUI(agentPretrialInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        // Example: load-more asked for page 3 and failed, so the field goes back
                        // to 2 and the next load-more asks for 3 again. The step is skipped for
                        // page 1, or if a refresh has since reset the field.
                        if (pageNo > 1 && PretrialFragment.this.pageNo == pageNo) PretrialFragment.this.pageNo--;
                        mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Retrying restarts from page one with the loading overlay rather
                                // than repeating the failed page.
                                firstLoad();
                            }
                        }));
                    }
                }));
    }

    private void updateUI(List<AgentPretrial> list) {
        // Page one replaces the list contents; any later page is appended.
        if (pageNo == 1) {
            mAgentPretrialList.clear();
        }
        if (list == null) {
            isLastPage = true;
        } else {
            // A short page ends paging: 10 asked and 7 returned marks the last page. A full page
            // of 10 leaves load-more on, and the next request may then return fewer or none.
            if (list.size() < PAGE_SIZE) {
                isLastPage = true;
            }
            mAgentPretrialList.addAll(list);
        }

        // The empty view depends on the whole accumulated list, not on this page, so an empty
        // later page keeps the earlier rows visible.
        if (mAgentPretrialList.size() > 0) {
            mDataEmptyView.hide();
        } else {
            String msg = getString(R.string.base_status_empty_pretrial);
            String btnText = getString(R.string.base_status_btn_pretrial);
            mDataEmptyView.show(msg, R.mipmap.icon_common_status_empty_order, new DataEmptyView.Button(btnText, new DataEmptyView.Button.OnButtonClickListener() {
                @Override
                public void onClick() {
                    BottomBarEvent bottomBarEvent = new BottomBarEvent();
                    // The button posts both events; what they switch to is decided by their
                    // subscribers.
                    bottomBarEvent.setTabPosition(1);
                    EventBus.getDefault().post(bottomBarEvent);
                    EventBus.getDefault().post(new HomePageEvent());
                }
            }));
        }

        // This only ever switches load-more off; refresh is what turns it back on.
        if (isLastPage) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPretrialAffirm(PretrialConfirmEvent event) {
        // The flag only marks the list stale. The reload runs in onResume, after the view is
        // initialized.
        needToRefresh = true;
    }
}
