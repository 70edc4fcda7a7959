/*
 * Shows an agent's order summary: count badges on four order-status tiles, plus recent orders,
 * liked products and browsed products, each in its own list. requestOrderUnifyCase fetches a
 * single LoanOrderUnifyCase. On success it is stored in mOrderUnifyCase and refreshView spreads it
 * over the badges and the three lists; on error a retry button appears. Row buttons in the
 * recent-order list call back into the onUnifyOrder methods, which open confirm dialogs and then
 * send repeal, delete, urge or affirm requests; all but urge reload the summary afterwards.
 * initVar creates the lists and adapters that initView attaches and initEvent adds listeners to,
 * so it must run first.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.PretrialConfirmEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.BaseLazyFragment;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.main.adapter.AgentUnifyOrderAdapter;
import com.fenremex.broker.rong.function.business.order.activity.AgentOrderRateActivity;
import com.fenremex.broker.rong.function.business.order.activity.AgentUnifyOrderListActivity460;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import com.fenremex.broker.rong.function.business.order.listener.OnUnifyOrderEventListener;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialApplyAct;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailActivity;
import com.fenremex.broker.rong.function.business.product.activity.BrowserProductActivity;
import com.fenremex.broker.rong.function.business.product.activity.FavoriteProductActivity;
import com.fenremex.broker.rong.function.business.product.activity.ProductDetailAct463;
import com.fenremex.broker.rong.function.business.product.adapter.NormalProductAdapter;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.CustomerChatActivity;
import com.fenremex.broker.rong.function.external.easemob.manager.EaseManager;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.AffirmLoanInfo;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.EaseMobAccount;
import com.fenremex.broker.rong.request.bean.EaseMobAccountInfo;
import com.fenremex.broker.rong.request.bean.LoanOrderUnify;
import com.fenremex.broker.rong.request.bean.LoanOrderUnifyCase;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.ProcessingOrder;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.dialog.AskDialog;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 经纪人首页订单统计
 */

public class AgentOrderHomeFrg extends BaseLazyFragment implements OnUnifyOrderEventListener {

    /**
     * Last successful summary. It is null until the first request returns data, and it is read by
     * refreshView and the three list-filling methods.
     */
    private LoanOrderUnifyCase mOrderUnifyCase;
    /**
     * Starts as the list the like adapter was built with. initLikeProduct later points it at the
     * server list, and item clicks index into whatever list it currently refers to.
     */
    private List<LoanProduct> mLikeProducts;
    private List<LoanProduct> mBrowserProducts;
    /**
     * Rows of the recent-order list. Every order callback resolves its position through this
     * field, so it has to be the same list the adapter shows; initRecentOrder replaces it and
     * passes that same list to setNewData.
     */
    private List<LoanOrderUnify> mOrderUnifies;
    /**
     * The adapters are created once in initVar and kept for the fragment's lifetime; refreshes
     * feed them new data instead of replacing them.
     */
    private AgentUnifyOrderAdapter mAgentUnifyOrderAdapter;
    private NormalProductAdapter mLikeProductAdapter;
    private NormalProductAdapter mBrowserAdapter;
    /**
     * Cached customer-service chat account. It is filled from the user account data or, when that
     * gives nothing, from a server request, and jumpToCustomService needs it non-null.
     */
    private EaseMobAccount mServiceAccount = null;

    @Bind(R.id.nsc_agent_order_home)
    NestedScrollView nscAgentOrderHome;
    @Bind(R.id.stv_reply)
    SuperTextView stvReply;
    @Bind(R.id.fl_reply)
    FrameLayout flReply;
    @Bind(R.id.stv_appoint)
    SuperTextView stvAppoint;
    @Bind(R.id.fl_appoint)
    FrameLayout flAppoint;
    @Bind(R.id.stv_loan)
    SuperTextView stvLoan;
    @Bind(R.id.fl_loan)
    FrameLayout flLoan;
    @Bind(R.id.stv_evaluate)
    SuperTextView stvEvaluate;
    @Bind(R.id.fl_evaluate)
    FrameLayout flEvaluate;
    @Bind(R.id.fl_all)
    FrameLayout flAll;

    @Bind(R.id.ll_data_container)
    LinearLayout llDataContainer;

    @Bind(R.id.tv_more_order)
    TextView tvMoreOrder;
    @Bind(R.id.rv_order_recent)
    RecyclerView rvOrderRecent;
    @Bind(R.id.ll_order_recent)
    LinearLayout llOrderRecent;
    @Bind(R.id.rv_my_like)
    RecyclerView rvMyLike;
    @Bind(R.id.tv_more_my_like)
    TextView tvMoreMyLike;
    @Bind(R.id.ll_my_like)
    LinearLayout llMyLike;
    @Bind(R.id.rv_my_browser)
    RecyclerView rvMyBrowser;
    @Bind(R.id.tv_more_my_browser)
    TextView tvMoreMyBrowser;
    @Bind(R.id.ll_my_browser)
    LinearLayout llMyBrowser;

    /**
     * Pull-down refresh wrapper. Load-more is turned off in initView, so only a pull triggers a
     * request.
     */
    @Bind(R.id.srl_order_unify)
    SmartRefreshLayout srlOrderUnify;
    /**
     * emptyView covers the no-data case and statusView covers loading and error. The request
     * callbacks toggle them together with llDataContainer so that only one state shows at a time.
     */
    @Bind(R.id.empty_order)
    DataEmptyView emptyView;

    @Bind(R.id.status_order)
    StatusView statusView;

    public static AgentOrderHomeFrg createFrg() {
        AgentOrderHomeFrg fm = new AgentOrderHomeFrg();
        return fm;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frg_agent_order_home;
    }

    /**
     * Creates the three backing lists and their adapters. Each adapter starts with the list object
     * held in the matching field.
     */
    @Override
    protected void initVar() {
        mLikeProducts = new ArrayList<>();
        mBrowserProducts = new ArrayList<>();
        mOrderUnifies = new ArrayList<>();
        mAgentUnifyOrderAdapter = new AgentUnifyOrderAdapter(getContext(), mOrderUnifies, R.layout.item_recent_order_unify);
        mLikeProductAdapter = new NormalProductAdapter(getContext(), mLikeProducts);
        mBrowserAdapter = new NormalProductAdapter(getContext(), mBrowserProducts);
    }

    /**
     * Gives each RecyclerView its own LinearLayoutManager, because a layout manager can belong to
     * only one RecyclerView. It then shows the loading state and starts the first summary request.
     */
    @Override
    protected void initView() {
        LinearLayoutManager layoutManagerOrder = new LinearLayoutManager(getActivity());
        LinearLayoutManager layoutManagerLike = new LinearLayoutManager(getActivity());
        LinearLayoutManager layoutManagerBrowser = new LinearLayoutManager(getActivity());
        rvOrderRecent.setLayoutManager(layoutManagerOrder);
        rvMyLike.setLayoutManager(layoutManagerLike);
        rvMyBrowser.setLayoutManager(layoutManagerBrowser);
        rvOrderRecent.setAdapter(mAgentUnifyOrderAdapter);
        rvMyLike.setAdapter(mLikeProductAdapter);
        rvMyBrowser.setAdapter(mBrowserAdapter);
        srlOrderUnify.setEnableLoadmore(false);
        emptyView.setBgColor(R.color.white);
        statusView.setErrorBgColor(R.color.white);
        // The loading state stays until the summary request's onMyNext hides it or its onError
        // replaces it with the error view.
        statusView.showLoading();
        requestOrderUnifyCase();
    }

    @Override
    protected void initEvent() {
        // Pull-down refresh, autoRefresh and the error view's retry button all end in this same
        // summary request.
        srlOrderUnify.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestOrderUnifyCase();
            }
        });
        // The five tiles open the same list screen with index 0 to 4. The more-orders link also
        // passes 4, so it opens the same screen as flAll.
        flReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentUnifyOrderListActivity460.startAct(getActivity(), 0);
            }
        });

        flAppoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentUnifyOrderListActivity460.startAct(getActivity(), 1);
            }
        });

        flLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentUnifyOrderListActivity460.startAct(getActivity(), 2);
            }
        });

        flEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentUnifyOrderListActivity460.startAct(getActivity(), 3);
            }
        });

        flAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentUnifyOrderListActivity460.startAct(getActivity(), 4);
            }
        });

        // Only pretrial and regular order types open a detail screen; tapping a row of any other
        // type does nothing. The row is read from mOrderUnifies, which must be the list last
        // handed to the adapter.
        mAgentUnifyOrderAdapter.addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if(mOrderUnifies.get(position).getUnifyType() == AppConstant.OrderUnify.UNIFY_TYPE_PRETRIAL){
                    PretrialDetailActivity.startAct(getActivity(), mOrderUnifies.get(position).getUnifyNo());
                }else if(AppConstant.OrderUnify.UNIFY_TYPE_ORDER == mOrderUnifies.get(position).getUnifyType()){
                    OrderDetailAct.startAct(getActivity(),mOrderUnifies.get(position).getUnifyNo(),mOrderUnifies.get(position).getOrderType(),false);
                }
            }
        });
        // The adapter's row buttons call back into this fragment's onUnifyOrder methods with the
        // row position.
        mAgentUnifyOrderAdapter.addOnUnifyOrderEventListener(this);

        // Both product lists open the same product detail screen, keyed by product id and looked
        // up in the list the field currently holds.
        mLikeProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                ProductDetailAct463.startAct(getContext(),mLikeProducts.get(position).getProductId());
            }
        });
        mBrowserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                ProductDetailAct463.startAct(getContext(),mBrowserProducts.get(position).getProductId());
            }
        });
        tvMoreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentUnifyOrderListActivity460.startAct(getActivity(),4);
            }
        });

        tvMoreMyLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavoriteProductActivity.startAct(getContext());
            }
        });
        tvMoreMyBrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserProductActivity.startAct(getActivity());
            }
        });
    }

    /**
     * Calls setIsAlwaysLoad(true) first, then fetches the summary the same way initView and
     * pull-to-refresh do.
     */
    @Override
    protected void lazyLoad() {
        setIsAlwaysLoad(true);
        requestOrderUnifyCase();
    }

    /**
     * Requires mOrderUnifyCase to be non-null, and only the success branch of
     * requestOrderUnifyCase calls it. The badges come first, then the empty check, then the three
     * lists, which are filled even when the container is hidden.
     */
    private void refreshView() {
        setRedPoint(stvReply, mOrderUnifyCase.getNoReplies());
        setRedPoint(stvAppoint, mOrderUnifyCase.getNoAppoints());
        setRedPoint(stvLoan, mOrderUnifyCase.getNoLoans());
        setRedPoint(stvEvaluate, mOrderUnifyCase.getNoEvaluates());

        // Empty means the three totals add up to zero, for example browses 0, likes 0 and orders
        // 0. In that case the container is hidden again even though onMyNext has just made it
        // visible.
        if (mOrderUnifyCase.getMineBrowses() + mOrderUnifyCase.getMineLikes() +
                mOrderUnifyCase.getMineOrders() == 0) {
            llDataContainer.setVisibility(View.GONE);
            showEmptyView();
        } else {
            llDataContainer.setVisibility(View.VISIBLE);
            emptyView.hide();
        }
        initRecentOrder();
        initLikeProduct();
        initBrowserProduct();
    }

    /**
     * A count of zero or less blanks and hides the badge. Positive counts show as digits up to 98,
     * so 5 shows "5" and 98 shows "98"; from 99 upward the badge holds a single ellipsis character
     * instead.
     */
    private void setRedPoint(TextView tvRedPoint, int count) {
        if (count <= 0) {
            tvRedPoint.setText("");
            tvRedPoint.setVisibility(View.GONE);
        } else {
            String num = count + "";
            if (count >= 99) {
                //...表示放不下了
                num = "\u2026";
            }
            tvRedPoint.setVisibility(View.VISIBLE);
            tvRedPoint.setText(num);
        }
    }

    /**
     * A null order list hides the whole section, while an empty non-null list keeps it visible
     * with no rows. The more link depends only on the total count, not on how many rows arrived: a
     * total of 3 hides it and 4 shows it.
     */
    private void initRecentOrder() {
        if (mOrderUnifyCase.getUnifyOrders() == null) {
            llOrderRecent.setVisibility(View.GONE);
        } else {
            llOrderRecent.setVisibility(View.VISIBLE);
            // Reassigning the field keeps the position lookups in the click and action callbacks
            // in step with the rows given to setNewData.
            mOrderUnifies = mOrderUnifyCase.getUnifyOrders();
            if (mOrderUnifyCase.getMineOrders() <= 3) {
                tvMoreOrder.setVisibility(View.GONE);
            } else {
                tvMoreOrder.setVisibility(View.VISIBLE);
            }
            mAgentUnifyOrderAdapter.setNewData(mOrderUnifies);
            mAgentUnifyOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same visibility rules as initRecentOrder, driven by getLikeProducts and
     * getMineLikes. Unlike initRecentOrder, it hands the list to addAll instead of setNewData.
     */
    private void initLikeProduct() {
        if (mOrderUnifyCase.getLikeProducts() == null) {
            llMyLike.setVisibility(View.GONE);
        } else {
            mLikeProducts = mOrderUnifyCase.getLikeProducts();
            llMyLike.setVisibility(View.VISIBLE);
            if (mOrderUnifyCase.getMineLikes() <= 3) {
                tvMoreMyLike.setVisibility(View.GONE);
            } else {
                tvMoreMyLike.setVisibility(View.VISIBLE);
            }
            mLikeProductAdapter.addAll(mLikeProducts);
            mLikeProductAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirrors initLikeProduct for browsed products, using getBrowseProducts and getMineBrowses and
     * the same more-than-three rule for the more link.
     */
    private void initBrowserProduct() {
        if (mOrderUnifyCase.getBrowseProducts() == null) {
            llMyBrowser.setVisibility(View.GONE);
        } else {
            llMyBrowser.setVisibility(View.VISIBLE);
            mBrowserProducts = mOrderUnifyCase.getBrowseProducts();
            if (mOrderUnifyCase.getMineBrowses() <= 3) {
                tvMoreMyBrowser.setVisibility(View.GONE);
            } else {
                tvMoreMyBrowser.setVisibility(View.VISIBLE);
            }
            mBrowserAdapter.addAll(mBrowserProducts);
            mBrowserAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 撤销
     *
     * @param position
     */
    @Override
    public void onUnifyOrderCancel(int position) {
        // Reads the row's unify number now, so the dialog acts on that order even if the list is
        // reloaded before the user confirms.
        showRepealConfirmDialog(mOrderUnifies.get(position).getUnifyNo());
    }

    /**
     * 删除
     *
     * @param position
     */
    @Override
    public void onUnifyOrderDelete(int position) {
        // Only the position is passed on. deleteUnifyOrder reads the row's type and number when
        // the user confirms.
        showDeleteConfirmDialog(position);
    }

    @Override
    public void onUnifyOrderUrge(int position) {
        // Sends the urge request with type 0 straight away, with no confirmation step; the
        // follow-up dialog appears only after a successful response.
        requestPretrialUrge(mOrderUnifies.get(position).getUnifyNo(), 0);
    }

    @Override
    public void onUnifyOrderPretrialAgain(int position) {
        // If the VIP check fails, the apply screen is not opened; any prompt comes from
        // RoleHelper.isVipWithDialog itself.
        if (RoleHelper.isVipWithDialog(mAct)) {
            jumpToPretrialApply(position);
        }
    }

    /**
     * 签约
     *
     * @param position
     */
    @Override
    public void onUnifyOrderSign(int position) {
        // Asks for confirmation before requestPretrialAffirm sends the booking.
        showPretrialAffirmDialog(mOrderUnifies.get(position).getUnifyNo());
    }

    /**
     * 评价
     *
     * @param position
     */
    @Override
    public void onUnifyOrderEvaluation(int position) {
        // Only regular orders open the rating screen; for a row of any other type, this action
        // does nothing.
        if (AppConstant.OrderUnify.UNIFY_TYPE_ORDER == mOrderUnifies.get(position).getUnifyType()) {
            AgentOrderRateActivity.startAct(getContext(), mOrderUnifies.get(position).getUnifyNo(),
                    mOrderUnifies.get(position).getOrderType());
        }
    }

    /**
     * 寻求客服帮助
     * @param position
     */
    @Override
    public void onUnifyOrderHelp(int position) {
        // The position is not used, so every row leads to the same service-help dialog.
        showServiceHelpDialog();
    }

    private void showEmptyView() {
        emptyView.show("您还没有订单哦~", R.mipmap.icon_common_status_empty_order);
    }

    /**
     * The retry button reruns the summary request. statusView stays in the error state until that
     * request's onMyNext hides it.
     */
    private void showErrorView() {
        statusView.showError(new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                requestOrderUnifyCase();
            }
        }));
    }

    /**
     * Asks for the summary for the location city code stored by SpManager. Only responses that
     * pass the isFunc1Success filter reach onMyNext. Both callbacks finish any running
     * pull-to-refresh first, so the spinner never stays open.
     */
    private void requestOrderUnifyCase() {
        App.getInstance().getKuaiGeApi().
                getLoanOrderUnifyCase(RequestParameter.getLoanOrderUnifyCase(SpManager.getInstance().getLocationCityCode()))
                .compose(App.getInstance().<BaseDataRequestInfo<LoanOrderUnifyCase>>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<LoanOrderUnifyCase>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<LoanOrderUnifyCase> requestInfo) {
                        srlOrderUnify.finishRefresh();
                        statusView.hide();
                        // A passing response without data counts as empty: the container is
                        // hidden, the empty view is shown, and mOrderUnifyCase keeps its previous
                        // value.
                        if (requestInfo.getData() == null) {
                            llDataContainer.setVisibility(View.GONE);
                            showEmptyView();
                        } else {
                            emptyView.hide();
                            llDataContainer.setVisibility(View.VISIBLE);
                            mOrderUnifyCase = requestInfo.getData();
                            refreshView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        srlOrderUnify.finishRefresh();
                        // On failure the empty view is hidden and the error view takes its place,
                        // so the two never show together.
                        emptyView.hide();
                        showErrorView();
                        llDataContainer.setVisibility(View.GONE);
                        super.onError(e);
                    }
                });
    }

    /**
     * 二次确认是否撤销，撤销即删除该单子
     */
    private void showRepealConfirmDialog(final String pretrialNo) {
        // Nothing is sent unless the user presses the ensure button; cancelling leaves the order
        // unchanged.
        new AskDialog.Builder(getContext())
                .title("是否撤销并删除该订单?")
                .ensureText("撤销并删除")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialRepeal(pretrialNo);
                    }
                })
                .show();
    }

    /**
     * The wait dialog is dismissed on both success and error. On success the summary is reloaded
     * so the badges and lists reflect the repeal.
     */
    private void requestPretrialRepeal(String pretrialNo) {
        showWaitDialog();
        JSONObject params = RequestParameter.repealMinPretrial(pretrialNo);
        App.getInstance().getKuaiGeApi().
                repealMinPretrial(params)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("撤销成功");
                        requestOrderUnifyCase();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 二次确认是否删除该条记录
     *
     * @param position 删除记录的序号
     */
    private void showDeleteConfirmDialog(final int position) {
        new AskDialog.Builder(getContext())
                .title("是否删除订单?")
                .ensureText("删除")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        deleteUnifyOrder(position);
                    }
                })
                .show();
    }

    /**
     * Reads the type and number from mOrderUnifies at confirm time, because the delete request
     * needs both to identify the record. On success it reloads the summary, as repeal does.
     */
    private void deleteUnifyOrder(int position) {
        showWaitDialog();
        JSONObject params = RequestParameter.deleteOrderUnify(mOrderUnifies.get(position).getUnifyType(),
                mOrderUnifies.get(position).getUnifyNo());
        App.getInstance().getKuaiGeApi().deleteOrderUnify(params)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("删除成功");
                        requestOrderUnifyCase();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 催办
     */
    private void requestPretrialUrge(String pretrialNo, final int type) {
        // Unlike repeal and delete, a successful urge does not reload the summary; it opens a
        // dialog offering a switch to human customer service instead.
        showWaitDialog();
        JSONObject params = RequestParameter.urgeMinePretrialNotify(pretrialNo, type);
        App.getInstance().getKuaiGeApi().urgeMinePretrialNotify(params)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showPretrialUrgeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    private void showPretrialUrgeDialog() {
        // The ensure button leads to the service chat through getServiceAccount. The cancel button
        // carries the confirm label and just closes the dialog.
        new AskDialog.Builder(getContext())
                .title("已通知客服催促客户经理尽快回复，请耐心等候！")
                .ensureText("转人工客服")
                .cancelText("确定")
                .ensureColor(ContextCompat.getColor(getContext(), R.color.color_4e8cee))
                .cancelColor(ContextCompat.getColor(getContext(), R.color.color_4e8cee))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        getServiceAccount();
                    }
                })
                .show();
    }

    /**
     * When account data exists, its servicer always overwrites the cached value, even with null.
     * When account data is absent, a value cached by an earlier call is reused. The server is
     * asked only if the result is still null.
     */
    private void getServiceAccount() {
        if (UserAccountManager.getInstance().getData() != null) {
            mServiceAccount = UserAccountManager.getInstance().getData().getServicer();
        }
        if (mServiceAccount == null) {
            showWaitDialog();
            App.getInstance().getKuaiGeApi().getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                    .compose(App.getInstance().<EaseMobAccountInfo>applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                        @Override
                        protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                            dismissWaitDialog();
                            // Only a response with a servicer sets the account and opens the chat.
                            // Otherwise a retry toast is shown and nothing opens.
                            if (easeMobAccountInfo != null && easeMobAccountInfo.getData() != null
                                    && easeMobAccountInfo.getData().getServicer() != null) {
                                mServiceAccount = easeMobAccountInfo.getData().getServicer();
                                jumpToCustomService();
                            } else {
                                showToast("获取客服信息失败，请稍候重试~");
                            }
                        }

                        // Failure leaves mServiceAccount null, so the next tap asks the server
                        // again unless the account data has supplied a servicer by then.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissWaitDialog();
                            showToast("获取客服信息失败，请稍候重试~");
                        }
                    });
        } else {
            jumpToCustomService();
        }
    }

    /**
     * Needs mServiceAccount to be non-null; getServiceAccount ensures this before calling. The
     * chat screen opens only when the chat client reports an earlier login; otherwise only a toast
     * appears.
     */
    private void jumpToCustomService() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            Intent intent = new IntentBuilder(mAct)
                    .setTargetClass(CustomerChatActivity.class)
                    .setServiceIMNumber(mServiceAccount.getEaseMobUserName())
                    .setTitleName("融小蜜")
                    .setShowUserNick(true)
                    .build();
            startActivity(intent);
        } else {
            showToast("当前尚未登录环形账号，\n请先登录~");
        }
    }

    /**
     * Prefills a new pretrial application from the row's product id, unify number, ID card number,
     * product name, loan amount and loan period, and passes null as the last argument.
     */
    private void jumpToPretrialApply(int position) {
        PretrialApplyAct.startAct(getContext(),
                mOrderUnifies.get(position).getProductId(),
                mOrderUnifies.get(position).getUnifyNo(),
                mOrderUnifies.get(position).getIdCardNo(),
                mOrderUnifies.get(position).getProductName(),
                mOrderUnifies.get(position).getLoanAmount(),
                mOrderUnifies.get(position).getLoanPeriod(),
                null);
    }

    /**
     * 是否联系小融客服获取帮助
     */
    private void showServiceHelpDialog() {
        // The ensure button runs getServiceAccount, the same path the urge dialog uses.
        new AskDialog.Builder(getContext())
                .title(getString(R.string.pretrial_detail_prompt_service_help))
                .cancelText("暂不需要")
                .ensureText("联系小融")
                .ensureColor(ContextCompat.getColor(getContext(), R.color.color_ff643a))
                .cancelColor(ContextCompat.getColor(getContext(), R.color.color_999999))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        getServiceAccount();
                    }
                })

                .show();
    }

    /**
     * 是否签约
     */
    private void showPretrialAffirmDialog(final String pretrialNo) {
        // Only the title and ensure listener are set here, unlike the other dialogs, which also
        // set button texts or colours.
        new AskDialog.Builder(getContext())
                .title("确认预约面签？")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialAffirm(pretrialNo);
                    }
                })
                .show();
    }

    private void requestPretrialAffirm(String pretrialNo) {
        showWaitDialog();
        JSONObject params = RequestParameter.affirmLoanPretrial(pretrialNo);
        App.getInstance().getKuaiGeApi().affirmLoanPretrial(params)
                .compose(App.getInstance().<AffirmLoanInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<AffirmLoanInfo>() {
                    @Override
                    protected void onMyNext(AffirmLoanInfo affirmLoanInfo) {
                        dismissWaitDialog();
                        // A response that reaches this point can still carry a failing code. In
                        // that case nothing is posted or opened, but the summary is still reloaded
                        // below.
                        if (affirmLoanInfo != null && ResultCode.isSuccess(affirmLoanInfo.code)) {
                            showToast("预约成功");
                            // Lets any subscriber to PretrialConfirmEvent on the default EventBus
                            // learn that the booking was made.
                            EventBus.getDefault().post(new PretrialConfirmEvent());
                            ProcessingOrder processingOrder = affirmLoanInfo.getData();
                            // The chat message and chat screen need the returned order; without
                            // it, only the toast and the event happen.
                            if (processingOrder != null) {
                                String toUsername = processingOrder.getChannleEaseMobAccount();
                                EaseManager.sendOrderRepublishMessage(toUsername, processingOrder);
                                ChatActivity.startAct(getContext(), toUsername);
                            }
                        }
                        // Runs for every response that reaches onMyNext, whatever its code.
                        requestOrderUnifyCase();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * Callable from outside the fragment. It scrolls to the top so the refresh header is in view,
     * then starts a refresh with no delay; that fires the listener set in initEvent and reloads
     * the summary.
     */
    public void autoRefresh() {
        nscAgentOrderHome.scrollTo(0, 0);
        srlOrderUnify.autoRefresh(0);
    }
}
