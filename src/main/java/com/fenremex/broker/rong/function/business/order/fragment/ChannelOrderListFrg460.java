/*
 * Shows one paged list of channel orders. The list kind comes from a type stored in the fragment's
 * arguments, and the list reloads on pull-to-refresh, load-more, search, sort and valid-only
 * toggles. refresh and loadMore set pageNo and call requestData, whose response reaches updateUI.
 * updateUI clears the shared mData on page 1, appends rows, and marks the last page when fewer
 * than 10 rows arrive. A tap opens a detail screen chosen by unify type, and a long press offers
 * deleting the record through a server request. When the host is ChannelSearchOrderAct460, the
 * fragment asks it to slide up or down as the list scrolls, loads or empties.
 */
package com.fenremex.broker.rong.function.business.order.fragment;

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
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.base.BaseLazyFragment;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.function.business.order.activity.ChannelSearchOrderAct460;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import com.fenremex.broker.rong.function.business.order.adapter.ChannelUnifyOrderAdapter;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailCMActivity;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.ChannelOrderUnify;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

public class ChannelOrderListFrg460 extends BaseLazyFragment {
    @Bind(R.id.rv_of_channel_order_list)
    RecyclerView rvOfChannelOrder;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    // 渠道订单列表的类型
    private static final String BUNDLE_TYPE = "bundle_type";
    /**
     * 待回复
     */
    public static final int TYPE_WAIT_REPLY = 0;
    /**
     * 待预约
     */
    public static final int TYPE_WAIT_BOOK = 1;
    /**
     * 待签约
     */
    public static final int TYPE_WAIT_SIGN = 2;
    /**
     * 待放款
     */
    public static final int TYPE_WAIT_LEND = 3;
    /**
     * 已结束
     */
    public static final int TYPE_ALREADY_FINISHED = 4;
    /**
     * 搜索
     */
    public static final int TYPE_SEARCH = 5;
    /**
     * 已放款
     */
    public static final int TYPE_LENDED = 6;

    /**
     * 排序方式
     */
    private int sort = 0;
    /**
     * 只看有效
     */
    private int valid = 0;
    /**
     * Page numbers start at 1. refresh resets this to 1, loadMore pre-increments it, and onError
     * steps it back after a failed later page.
     */
    private int pageNo = 1;

    /**
     * This is -1 when the argument key is absent, and stays 0 (TYPE_WAIT_REPLY) when there are no
     * arguments at all.
     */
    private int mType;
    /**
     * This is null until search is called, and the same keyword is sent with every later page.
     */
    private String mKeyword;  // 用于搜索关键词

    /**
     * The adapter holds this same list instance, so it is changed in place and followed by a
     * notify call. Assigning a new list here would detach it from the adapter.
     */
    private List<ChannelOrderUnify> mData;
    private ChannelUnifyOrderAdapter mAdapter;

    /**
     * updateUI sets this, and it blocks loadMore. Only refresh clears it.
     */
    private boolean isLastPage = false;

    public static ChannelOrderListFrg460 createFrg(int type) {
        ChannelOrderListFrg460 fm = new ChannelOrderListFrg460();
        Bundle args = new Bundle();
        // Storing the type in the arguments Bundle lets Android restore it when it re-creates the
        // fragment.
        args.putInt(BUNDLE_TYPE, type);
        fm.setArguments(args);
        return fm;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frg_channel_order_list_460;
    }

    @Override
    protected void initVar() {
        Bundle args = getArguments();
        if (args != null)
            mType = args.getInt(BUNDLE_TYPE, -1);
        mData = new ArrayList<>();
        // The adapter receives the shared mData list created on the line above.
        mAdapter = new ChannelUnifyOrderAdapter(getContext(), mData);
    }

    @Override
    protected void initView() {
        rvOfChannelOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOfChannelOrder.setNestedScrollingEnabled(false);
        rvOfChannelOrder.setAdapter(mAdapter);
        // The search type sends its first request as soon as the views are set up, with the
        // loading status shown.
        if (mType == TYPE_SEARCH) {
            mStatusView.showLoading();
            refresh();
        }
    }

    @Override
    protected void initEvent() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                slideDown();
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                slideDown();
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes mData directly, because the adapter shows that same list.
                ChannelOrderUnify order = mData.get(position);
                // Order-type entries open OrderDetailAct with their order type and a true flag.
                // Every other unify type opens the pretrial detail screen.
                if (order.getUnifyType() == AppConstant.OrderUnify.UNIFY_TYPE_ORDER) {
                    OrderDetailAct.startAct(getContext(), order.getUnifyNo(),
                            order.getOrderType(), true);
                } else {
                    PretrialDetailCMActivity.startAct(getContext(), order.getUnifyNo());
                }
                // The read flag changes only locally here and no request is sent. Only that row is
                // redrawn.
                if (!order.isRead()) {
                    order.setRead(true);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });

        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnLongClick(int position, View v) {
                showOrderDeleteDialog(position);
            }
        });

        rvOfChannelOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The host slides up only when scrolling stops. Dragging and settling both slide
                // it down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    slideUp();
                } else {
                    slideDown();
                }
            }
        });
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        firstLoad();
    }

    /**
     * The Retry button on the error status also calls this, so the loading status is shown again
     * before the request.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        pageNo = 1;
        isLastPage = false;
        // Re-enables load-more after an earlier last page had switched it off.
        mSmartRefreshLayout.setLoadmoreFinished(false);
        requestData(pageNo, mKeyword);
    }

    private void loadMore() {
        if (!isLastPage) {
            // Pre-incrementing sends the next page: if page 2 is showing, page 3 is requested and
            // pageNo becomes 3 at once.
            requestData(++pageNo, mKeyword);
        }
    }

    /**
     * The parameter shadows the field. The callbacks compare the two to tell whether this response
     * still belongs to the current page.
     */
    private void requestData(final int pageNo, String keyword) {
        JSONObject params = RequestParameter.getChannelUnifyOrderList(mType, keyword,
                pageNo, sort, valid);
        App.getInstance()
                .getKuaiGeApi()
                .getChannelUnifyOrderList(params)
                .compose(App.getInstance().<BaseDataRequestInfo<List<ChannelOrderUnify>>>applySchedulers())
                .filter(new isFunc1Success<BaseDataRequestInfo<List<ChannelOrderUnify>>>(mAct))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<ChannelOrderUnify>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<ChannelOrderUnify>> resultInfo) {
                        dismissWaitDialog();
                        // Both finish calls run because either a refresh or a load-more may be in
                        // progress. A delay of 0 closes the indicator at once.
                        mSmartRefreshLayout.finishRefresh(0);
                        mSmartRefreshLayout.finishLoadmore(0);
                        mStatusView.hide();
                        // A null result goes through updateUI as an empty page, which ends paging.
                        if (resultInfo == null) {
                            updateUI(null);
                        } else {
                            updateUI(resultInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        slideDown();
                        super.onError(e);
                        // Example: load-more requests page 3 and fails while the field is still 3,
                        // so the field goes back to 2 and the next load-more asks for page 3
                        // again. If a refresh has since reset the field, or the failed page was 1,
                        // nothing changes.
                        if (pageNo > 1 && ChannelOrderListFrg460.this.pageNo == pageNo)
                            ChannelOrderListFrg460.this.pageNo--;
                        mSmartRefreshLayout.finishRefresh(0);
                        mSmartRefreshLayout.finishLoadmore(0);
                        mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh),
                                new StatusView.Button.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        firstLoad();
                                    }
                                }));
                    }
                });
    }

    private void requestDeleteOrder(final int position) {
        // The entry is taken before the request and later removed by object, so rows that shift
        // position in the meantime do not change which entry is removed.
        final ChannelOrderUnify order = mData.get(position);
        showWaitDialog();
        JSONObject params = RequestParameter.deleteChannelOrder(order.getUnifyType(),
                order.getUnifyNo());
        App.getInstance()
                .getKuaiGeApi()
                .deleteChannelUnifyOrder(params)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(ChannelOrderListFrg460.this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        if (baseResutInfo != null && ResultCode.isSuccess(baseResutInfo.code)) {
                            // The entry is looked up again when the response arrives and is
                            // removed only when the server reports success.
                            mData.remove(order);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * This checks the pageNo field, not a request parameter, so replies to page 1 replace the list
     * and replies to later pages append to it.
     */
    private void updateUI(List<ChannelOrderUnify> list) {
        if (pageNo == 1) {
            mData.clear();
        }
        if (list == null) {
            isLastPage = true;
        } else {
            // The page size is taken as 10. Seven rows end paging at once. Exactly 10 rows leave
            // load-more on until a later page returns fewer rows or null.
            if (list.size() < 10)
                isLastPage = true;
            mData.addAll(list);
        }
        // A non-empty list slides the host up. An empty list shows the empty-order placeholder and
        // slides the host down.
        if (mData.size() > 0) {
            mDataEmptyView.hide();
            slideUp();
        } else {
            mDataEmptyView.show(getString(R.string.base_status_empty_order),
                    R.mipmap.icon_common_status_empty_order);
            slideDown();
        }
        // This only switches load-more off. Turning it back on is left to refresh.
        if (isLastPage)
            mSmartRefreshLayout.setLoadmoreFinished(true);
        mAdapter.notifyDataSetChanged();
    }

    private void showOrderDeleteDialog(final int position) {
        ArrayList<String> items = new ArrayList<>();
        items.add("删除记录");
        // The menu has a single entry, so any selection deletes the long-pressed row.
        AlertUtils.showMenuListDialog(getContext(), items, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                requestDeleteOrder(position);
            }
        });
    }

    public void search(String keyword) {
        mKeyword = keyword;
        // The keyword is kept for later pages, and the list restarts from page 1.
        refresh();
    }

    public void sort() {
        // The value toggles between 0 and 1 on each call and is sent with every later request.
        if (sort == 0)
            sort = 1;
        else
            sort = 0;
        showWaitDialog();
        // Scrolls to the top before reloading page 1. The wait dialog is dismissed in
        // requestData's callbacks.
        rvOfChannelOrder.scrollToPosition(0);
        refresh();
    }

    public void valid() {
        // The value toggles between 0 and 1 in the same way as sort and is sent as the valid
        // parameter.
        if (valid == 0)
            valid = 1;
        else
            valid = 0;
        showWaitDialog();
        rvOfChannelOrder.scrollToPosition(0);
        refresh();
    }


    public void autoRefresh() {
        // Scrolls to the top only when rows exist. autoRefresh then triggers the onRefresh
        // listener, which calls refresh.
        if (mAdapter.getItemCount() > 0)
            rvOfChannelOrder.scrollToPosition(0);
        mSmartRefreshLayout.autoRefresh();
    }

    private void slideUp() {
        // This does nothing when the fragment sits in any other activity. slideDown follows the
        // same rule.
        if (getActivity() instanceof ChannelSearchOrderAct460)
            ((ChannelSearchOrderAct460) getActivity()).slideUp();
    }

    private void slideDown() {
        if (getActivity() instanceof ChannelSearchOrderAct460)
            ((ChannelSearchOrderAct460) getActivity()).slideDown();
    }
}
