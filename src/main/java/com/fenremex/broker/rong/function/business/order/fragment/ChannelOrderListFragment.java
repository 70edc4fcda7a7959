package com.fenremex.broker.rong.function.business.order.fragment;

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
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import com.fenremex.broker.rong.function.business.order.adapter.OrderCMAdapter;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.Order4;
import com.fenremex.broker.rong.request.bean.OrderCMInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通道订单列表
 */
@Deprecated
public class ChannelOrderListFragment extends BasePskFragment {
    private static final String TAG = "ChannelOrderListFragmen";

    private static final String BUNDLE_STATUS = "bundle_status";

    public static final int STATUS_WAIT_SIGN = 0;
    public static final int STATUS_WAIT_LEND = 1;
    public static final int STATUS_LEND_OUT = 2;
    public static final int STATUS_INVALID = 3;

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private OrderCMAdapter mAdapter;
    private List<Order4> mOrderList;

    private CountBack mCountBack;

    private int mStatus;
    private String mKeyword;

    private boolean isLastPage;
    private final int PAGE_SIZE = 10;
    private int pageNo;
    private int unreadWaitSign;

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_agent_order_list, null);
    }

    public static ChannelOrderListFragment createFragment(int status) {
        ChannelOrderListFragment fm = new ChannelOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_STATUS, status);
        fm.setArguments(args);
        return fm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mStatus = args.getInt(BUNDLE_STATUS, -1);
        }

        initView();
        registerListener();
        firstLoad();
    }

    private void initView() {
        mOrderList = new ArrayList<>();
        mAdapter = new OrderCMAdapter(getContext(), mOrderList);
        mAdapter.setWaitSign(mStatus == STATUS_WAIT_SIGN);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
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
                Order4 order = mOrderList.get(position);
                boolean cmHasRead = order.isChannelRead();
                if (!cmHasRead) {
                    countBack(--unreadWaitSign);
                    order.setChannelRead(true);
                    mAdapter.notifyDataSetChanged();
                }
                OrderDetailAct.startAct(getContext(), order.getOrderNo(), order.getOrderType(), true);
            }
        });
        if (mStatus == STATUS_LEND_OUT || mStatus == STATUS_INVALID) {
            mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public void OnLongClick(int position, View v) {
                    showDeleteDialog(position);
                }
            });
        }
    }

    private void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        pageNo = 1;
        isLastPage = false;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        requestData(pageNo, mKeyword);
    }

    private void loadMore() {
        if (!isLastPage) {
            requestData(++pageNo, mKeyword);
        }
    }

    private void requestData(int pageNo, String keyword) {
        JSONObject params;
        params = RequestParameter.getMineChannelOrderSummarizes(pageNo, PAGE_SIZE, mStatus, keyword);
        App.getInstance().getKuaiGeApi().getMineChannelOrderSummarizes(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<OrderCMInfo>() {
                    @Override
                    protected void onMyNext(OrderCMInfo orderCMInfo) {
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        mStatusView.hide();
                        if (orderCMInfo == null || orderCMInfo.getData() == null) {
                            if (pageNo > 1 && ChannelOrderListFragment.this.pageNo == pageNo) ChannelOrderListFragment.this.pageNo--;
                            showNetworkErrorView();
                            unreadWaitSign = 0;
                        } else {
                            updateUI(orderCMInfo.getData().getDatas());
                            unreadWaitSign = orderCMInfo.getData().getCount();
                        }
                        countBack(unreadWaitSign);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        if (pageNo > 1 && ChannelOrderListFragment.this.pageNo == pageNo) ChannelOrderListFragment.this.pageNo--;
                        showNetworkErrorView();
                        unreadWaitSign = 0;
                        countBack(unreadWaitSign);
                        super.onError(e);
                    }
                });
    }

    private void showNetworkErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    private void updateUI(List<Order4> list) {
        if (pageNo == 1) {
            mOrderList.clear();
        }
        if (list == null) {
            isLastPage = true;
        } else {
            mOrderList.addAll(list);
            if (list.size() < PAGE_SIZE) {
                isLastPage = true;
            }
        }

        if (mOrderList.size() == 0) {
            mDataEmptyView.show();
        } else {
            mDataEmptyView.hide();
        }
        if (isLastPage) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showDeleteDialog(int position) {
        String orderNo = mOrderList.get(position).getOrderNo();
        ArrayList<String> items = new ArrayList<>();
        items.add("删除");
        AlertUtils.showMenuListDialog(getContext(), items, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    requestDeleteOrderHistory(orderNo);
                }
            }
        });
    }

    private void requestDeleteOrderHistory(String orderNo) {
        showWaitDialog();
        JSONObject params = RequestParameter.channelDeleteOrder(orderNo);
        App.getInstance().getKuaiGeApi().channelDeleteOrder(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        if (ResultCode.isSuccess(baseResutInfo.code)) {
                            refresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    public void search(String keyword) {
        mKeyword = keyword;
        refresh();
    }

    public void setCountBack(CountBack countBack) {
        this.mCountBack = countBack;
    }

    private void countBack(int unreadWaitSign) {
        if (mCountBack != null && mStatus == STATUS_WAIT_SIGN)
            mCountBack.count(unreadWaitSign);
    }

    public interface CountBack {
        void count(int unreadCount);
    }

}
