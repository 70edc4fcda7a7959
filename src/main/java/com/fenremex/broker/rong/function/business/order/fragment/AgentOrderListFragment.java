/*
 * Shows one status tab of an agent's orders as a paged, pull-to-refresh list fed by the
 * order-summary API. The status comes from the arguments set by the static factories, and
 * onViewCreated reads it, builds the adapter over mOrderList, wires the listeners and starts the
 * first load. refresh resets to page 1 and loadMore advances pageNo, and both go through
 * requestData, whose reply updateUI merges into the shared mOrderList and uses to decide whether
 * more pages exist. Taps and long presses open the detail, rating or repeal screens, or menus that
 * delete an order, after which the list reloads and an EventBus event asks for updated counts.
 */
package com.fenremex.broker.rong.function.business.order.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.fenremex.broker.rong.eventbus.OrderEvaluateEvent;
import com.fenremex.broker.rong.eventbus.OrderSummaryCountEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.function.business.order.activity.AgentOrderRateActivity;
import com.fenremex.broker.rong.function.business.order.activity.AgentOrderRepealActivity;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import com.fenremex.broker.rong.function.business.order.adapter.OrderAGAdapter;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.Order4;
import com.fenremex.broker.rong.request.bean.OrderAGInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgentOrderListFragment extends BasePskFragment {

    private static final String TAG = "AgentOrderListFragment";

    /**
     * Argument key under which each factory stores the status filter; onViewCreated reads it back
     * and falls back to the all-orders status.
     */
    private static final String BUNDLE_STATUS = "bundle_status";

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private OrderAGAdapter mAdapter;
    private List<Order4> mOrderList;

    private String mKeyword;
    /**
     * Status filter sent with every list request and checked by onEventOrderEvaluate; it stays 0
     * when the fragment has no arguments.
     */
    private int mStatus;//0-全部 1-待签约 2-待上款 3-待评价 4-已完成

    /**
     * Request code shared by the repeal screen opened from a button tap and from the long-press
     * menu; onActivityResult reloads only for this code.
     */
    private final int REQUEST_CODE_REPEALE = 1001;

    //every page size
    private final int PAGE_SIZE = 10;
    /**
     * Set once a null or short page arrives, and from then on loadMore does nothing until refresh
     * clears it.
     */
    private boolean isLastPage;
    /**
     * Number of the last page requested; refresh resets it to 1, loadMore increments it, and a
     * failed load-more rolls it back.
     */
    private int pageNo;

    /**
     * The factories differ only in the status constant they store, and keeping it in the arguments
     * lets the filter survive fragment re-creation.
     */
    public static AgentOrderListFragment getInstanceByAllStatus() {
        AgentOrderListFragment fm = new AgentOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_STATUS, AppConstant.ORDER.PARAM_STATUS_ALL);
        fm.setArguments(args);
        return fm;
    }

    public static AgentOrderListFragment getInstanceByWaitSign() {
        AgentOrderListFragment fm = new AgentOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_STATUS, AppConstant.ORDER.PARAM_STATUS_WAIT_SIGN);
        fm.setArguments(args);
        return fm;
    }

    public static AgentOrderListFragment getInstanceByWaitLend() {
        AgentOrderListFragment fm = new AgentOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_STATUS, AppConstant.ORDER.PARAM_STATUS_WAIT_LEND);
        fm.setArguments(args);
        return fm;
    }

    public static AgentOrderListFragment getInstanceByWaitRate() {
        AgentOrderListFragment fm = new AgentOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_STATUS, AppConstant.ORDER.PARAM_STATUS_WAIT_RATE);
        fm.setArguments(args);
        return fm;
    }

    public static AgentOrderListFragment getInstanceByFinished() {
        AgentOrderListFragment fm = new AgentOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_STATUS, AppConstant.ORDER.PARAM_STATUS_FINISHED);
        fm.setArguments(args);
        return fm;
    }


    @Override
    protected View initRootView(LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against a
        // container here.
        return inflater.inflate(R.layout.fragment_agent_order_list, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while the views that refresh touches exist.
        EventBus.getDefault().register(this);
        //init params
        Bundle args = getArguments();
        if (args != null) {
            // When the key is absent, getInt returns the all-orders status instead of 0.
            mStatus = args.getInt(BUNDLE_STATUS, AppConstant.ORDER.PARAM_STATUS_ALL);
        }
        //init view
        initView();
        //registerListener
        registerListener();
        //first load
        firstLoad();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result counts, so a cancelled repeal leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_REPEALE:
                // No pull indicator is showing during this reload, so a wait dialog is shown
                // instead; onMyNext or onError dismisses it.
                showWaitDialog();
                refresh();
                break;
        }
    }


    private void initView() {
        // updateUI and the click listeners all read or edit this one list in place, and it is
        // created only here.
        mOrderList = new ArrayList<>();
        mAdapter = new OrderAGAdapter(getContext(), mOrderList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void registerListener() {
        // Pulling down reloads from page 1, and pulling up at the end asks for the next page.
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
                // position indexes mOrderList directly, so adapter rows and list entries must stay
                // in the same order.
                Order4 order = mOrderList.get(position);

                // The clicked view's id picks the action: the rate and repeal buttons have their
                // own screens, and any other view opens the order details.
                switch (v.getId()) {
                    case R.id.stv_btn_rate:
                        AgentOrderRateActivity.startAct(getContext(), order.getOrderNo(), order.getOrderType());
                        break;
                    case R.id.stv_btn_repeal:
                        AgentOrderRepealActivity.startActForResult(AgentOrderListFragment.this, order.getOrderNo(), REQUEST_CODE_REPEALE);
                        break;
                    default:
                        OrderDetailAct.startAct(getContext(), order.getOrderNo(), order.getOrderType(), false);
                        break;
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnLongClick(int position, View v) {
                // The long press uses the order's own status, not the tab filter. Status 1 offers
                // repeal. Statuses 4 to 7 offer deletion, through the two-choice dialog when
                // isHasEvaluate is true and the single delete item otherwise. Any other status
                // does nothing.
                int realStatus = mOrderList.get(position).getStatus();
                boolean hasEvaluate = mOrderList.get(position).isHasEvaluate();
                switch (realStatus) {
                    //待签约
                    case 1:
                        showRepealDialog(position);
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        if (hasEvaluate) {
                            showEnsureDialog(position);
                        } else {
                            showDeleteDialog(position);
                        }
                        break;
                }
            }
        });
    }


    /**
     * 初次加载
     */
    private void firstLoad() {
        // The loading view covers the list until the first reply arrives; onMyNext hides it.
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        pageNo = 1;
        isLastPage = false;
        // Re-enables load-more, which updateUI disables after the last page. For example, after a
        // short list has stopped at page 3, a refresh starts again at page 1 with pulling up
        // allowed.
        mSmartRefreshLayout.setLoadmoreFinished(false);
        requestData(pageNo, mKeyword);
    }

    private void loadMore() {
        if (isLastPage) return;
        // pageNo is incremented before the request, and if that request fails, onError steps it
        // back so the same page is asked for again.
        requestData(++pageNo, mKeyword);
    }

    private void requestData(int pageNo, String keyword) {
        // Every request carries the current status filter and the stored keyword, so a search also
        // narrows later pages.
        JSONObject params = RequestParameter.getMineOrderSummarizes(pageNo, PAGE_SIZE, mStatus, keyword);
        App.getInstance().getKuaiGeApi()
                .getMineOrderSummarizes(params)
                .compose(App.getInstance().<OrderAGInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<OrderAGInfo>() {
                    @Override
                    protected void onMyNext(OrderAGInfo orderAGInfo) {
                        dismissWaitDialog();
                        // Both indicators are finished because this request may have come from
                        // either a refresh or a load-more.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        mStatusView.hide();
                        // A null reply shows the error state, and its button restarts loading
                        // through firstLoad.
                        if (orderAGInfo == null) {
                            mStatusView.showError(new StatusView.Button.OnClickListener() {
                                @Override
                                public void onClick() {
                                    firstLoad();
                                }
                            });
                        } else {
                            updateUI(orderAGInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        // Here pageNo is the page this subscriber requested. The field is rolled
                        // back only for a failed page beyond 1, and only if no later request has
                        // moved it. For example, loadMore sets the field to 3, page 3 fails, the
                        // field returns to 2, and the next pull up asks for page 3 again.
                        if (pageNo > 1 && AgentOrderListFragment.this.pageNo == pageNo) AgentOrderListFragment.this.pageNo--;
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        });
                        super.onError(e);
                    }
                });
    }

    private void updateUI(List<Order4> list) {
        // Page 1 replaces the whole list, and later pages are appended.
        if (pageNo == 1) {
            mOrderList.clear();
        }

        if (list == null) {
            isLastPage = true;
        } else {
            mOrderList.addAll(list);

            // With PAGE_SIZE 10, a reply of 7 orders ends paging. Exactly 10 keeps paging open, so
            // one more request is made, and an empty reply then ends it.
            if (list.size() < PAGE_SIZE) {
                isLastPage = true;
            }
        }

        //数据为空
        if (mOrderList.size() == 0) {
            // Emptiness is judged on the whole accumulated list, not just this page.
            mDataEmptyView.show();
        } else {
            mDataEmptyView.hide();
        }
        if (isLastPage) {
            // This only turns load-more off; refresh is the one place that turns it back on.
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }
        mAdapter.notifyDataSetChanged();
    }


    private void showDeleteDialog(int position) {
        // The order number is captured when the menu opens, so the later choice acts on that order
        // even if the list reloads in between.
        final String orderNo = mOrderList.get(position).getOrderNo();
        ArrayList<String> items = new ArrayList<>();
        items.add("删除");
        AlertUtils.showMenuListDialog(getContext(), items, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        requestDeleteOrderHistory(orderNo);
                        break;
                }
            }
        });
    }

    private void showRepealDialog(int position) {
        final String orderNo = mOrderList.get(position).getOrderNo();

        ArrayList<String> items = new ArrayList<>();
        items.add("撤销");
        AlertUtils.showMenuListDialog(getContext(), items, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0://撤销
                        // Repeal runs in its own screen for a result, and the reload happens in
                        // onActivityResult.
                        AgentOrderRepealActivity.startActForResult(AgentOrderListFragment.this, orderNo, REQUEST_CODE_REPEALE);
                        break;
                }
            }
        });
    }

    private void showEnsureDialog(int position) {
        final String orderNo = mOrderList.get(position).getOrderNo();
        final int orderType = mOrderList.get(position).getOrderType();

        // Reached only for orders with isHasEvaluate true. Index 0 deletes directly and index 1
        // opens the rating screen.
        String title = "是否不评价，并且直接删除订单？";
        ArrayList<String> items = new ArrayList<>();
        items.add("直接删除");
        items.add("进行评价");
        AlertUtils.showCommonBottomMenu(getContext(), title, items, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        requestDeleteOrderHistory(orderNo);
                        break;
                    case 1:
                        AgentOrderRateActivity.startAct(getContext(), orderNo, orderType);
                        break;
                }
            }
        });
    }


    /**
     * Deletes one order, then, on a success code, reloads from page 1 and posts
     * OrderSummaryCountEvent so subscribers can update their order counts.
     */
    private void requestDeleteOrderHistory(String orderNo) {
        showWaitDialog();
        JSONObject params = RequestParameter.agentDeleteOrder(orderNo);
        App.getInstance().getKuaiGeApi()
                .agentDeleteOrder(params)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        if (ResultCode.isSuccess(baseResutInfo.code)) {
                            refresh();
                            //刷新订单统计数量
                            EventBus.getDefault().post(new OrderSummaryCountEvent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }


    //--------------------------------event--------------------------------
    public void search(String keyword) {
        // The keyword applies to every later page request until search is called again, and the
        // list restarts at page 1.
        mKeyword = keyword;
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderEvaluate(OrderEvaluateEvent event) {
        //待评价、已完成
        if (mStatus == AppConstant.ORDER.PARAM_STATUS_WAIT_RATE || mStatus == AppConstant.ORDER.PARAM_STATUS_FINISHED) {
            showWaitDialog();
            refresh();
        }
    }


}
