/*
 * Shows a paged list of an agent's unified orders, where each row is of the pretrial type or the
 * order type, and handles the actions offered on each row. The list first loads lazily, then
 * reloads on pull-to-refresh, load-more, search, scroll-to-top and after an action succeeds. Every
 * load goes through requestUnifyOrderList, which reads the shared fields type, keyWord, start and
 * pageSize and writes rows into mOrderUnifies and the adapter. Row callbacks from the adapter open
 * confirm dialogs, and each confirmed dialog sends one network request. The contact-service path
 * needs a support chat account, which is fetched on first use and cached in customer.
 */
package com.fenremex.broker.rong.function.business.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.PretrialConfirmEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.base.BaseLazyFragment;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.main.adapter.AgentUnifyOrderAdapter;
import com.fenremex.broker.rong.function.business.order.activity.AgentOrderRateActivity;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import com.fenremex.broker.rong.function.business.order.listener.OnUnifyOrderEventListener;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialApplyAct;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailActivity;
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
import com.fenremex.broker.rong.request.bean.ProcessingOrder;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.dialog.AskDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 渠道代理人-我(代理)的订单(最新)列表
 */
public class AgentUnifyOrderListFrg460 extends BaseLazyFragment implements OnRefreshListener, OnLoadmoreListener, OnUnifyOrderEventListener {

    /**
     * Argument key under which createFrg stores the list type, and from which initVar and initView
     * read it back.
     */
    public static final String UNIFY_ORDER_TYPE = "unify_type";
    @Bind(R.id.rv_unify_order)
    RecyclerView rvUnifyOrder;
    @Bind(R.id.srl_unify_list)
    SmartRefreshLayout srlUnifyList;
    @Bind(R.id.empty_unify_order_list)
    DataEmptyView emptyUnifyOrderList;
    @Bind(R.id.status_unify_order_list)
    StatusView statusUnifyOrderList;
    /**
     * Kept in a field so that scrollToTop can drive smooth scrolling through the same manager that
     * was given to the RecyclerView.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Backing list shared with the adapter. It is replaced rather than cleared whenever page one
     * loads or a request fails, and each new list is passed to the adapter with setNewData.
     * Positions from adapter callbacks therefore index into the current list.
     */
    private List<LoanOrderUnify> mOrderUnifies;
    private AgentUnifyOrderAdapter mAdapter;
    /**
     * 订单列表类型, 取自参数 unify_type; 5 时按 0 请求且不可下拉刷新
     */
    private int type = 0;

    /**
     * 请求参数
     */
    private int start = 1;
    /**
     * start is the page number to request next, counted from 1, and grows by one only when a page
     * returns rows. pageSize fixes each page at 10 rows.
     */
    private int pageSize = 10;
    /**
     * Search text sent with every page request. search sets it, and it persists across refreshes
     * and paging; it is empty until then.
     */
    private String keyWord = "";
    /**
     * Sequence number of the latest page request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;

    /**
     * 客服环信账号
     */
    private EaseMobAccount customer = null;

    /**
     * 我(代理)的订单(最新)列表构造方法
     */
    public static AgentUnifyOrderListFrg460 createFrg(int type) {
        // The type goes into the arguments Bundle, so it is kept when the system recreates the
        // fragment.
        AgentUnifyOrderListFrg460 fragment = new AgentUnifyOrderListFrg460();
        Bundle bundle = new Bundle();
        bundle.putInt(UNIFY_ORDER_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_unify_order;
    }

    @Override
    protected void initVar() {
        // The adapter is built on an empty list before any view exists, so that initView can
        // attach it and initEvent can register listeners on it.
        mOrderUnifies = new ArrayList<>();
        mAdapter = new AgentUnifyOrderAdapter(getContext(), mOrderUnifies, R.layout.item_commom_order_unify);
        Bundle args = getArguments();
        if (args != null) {
            // When the fragment has no arguments, type stays 0.
            type = args.getInt(UNIFY_ORDER_TYPE, 0);
        }
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        rvUnifyOrder.setLayoutManager(layoutManager);
        rvUnifyOrder.setNestedScrollingEnabled(false);
        rvUnifyOrder.setAdapter(mAdapter);
        srlUnifyList.setEnableLoadmore(true);
        // Type 5 is sent to the server as type 0, with pull-down refresh turned off. initVar has
        // already copied 5 into type, so this overwrite has to happen before requestUnifyOrderList
        // reads type.
        if (this.getArguments().getInt(UNIFY_ORDER_TYPE) == 5) {
            type = 0;
            srlUnifyList.setEnableRefresh(false);
        }
    }

    @Override
    protected void initEvent() {
        srlUnifyList.setOnRefreshListener(this);
        srlUnifyList.setOnLoadmoreListener(this);
        // Row action buttons report here, to the onUnifyOrder* methods below, with the adapter
        // position of the row.
        mAdapter.addOnUnifyOrderEventListener(this);
        mAdapter.addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Pretrial rows open the pretrial detail screen, and order rows open the order
                // detail screen with false as its last argument. Rows of any other unify type do
                // nothing on click.
                if (AppConstant.OrderUnify.UNIFY_TYPE_PRETRIAL == mOrderUnifies.get(position).getUnifyType()) {
                    PretrialDetailActivity.startAct(getActivity(), mOrderUnifies.get(position).getUnifyNo());
                } else if (AppConstant.OrderUnify.UNIFY_TYPE_ORDER == mOrderUnifies.get(position).getUnifyType()) {
                    OrderDetailAct.startAct(getActivity(), mOrderUnifies.get(position).getUnifyNo()
                            , mOrderUnifies.get(position).getOrderType()
                            , false);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The full-screen loading state appears only for the first load; later reloads show only
        // the refresh layout's own indicators.
        statusUnifyOrderList.showLoading();
        requestUnifyOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Load-more may have been marked finished by an earlier empty page, so it is re-enabled
        // before page one is requested again.
        srlUnifyList.setLoadmoreFinished(false);
        start = 1;
        requestUnifyOrderList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // start already holds the next page number, because the last non-empty response
        // incremented it.
        requestUnifyOrderList();
    }

    /**
     * Same steps as onRefresh. Action successes, the error-state retry button, search and
     * scrollToTop all reload from page one through here.
     */
    private void refresh() {
        srlUnifyList.setLoadmoreFinished(false);
        start = 1;
        requestUnifyOrderList();
    }

    /**
     * 请求 全部订单列表
     */
    public void requestUnifyOrderList() {
        // Each call takes a new sequence number, which the callbacks capture. If a refresh (seq 2)
        // starts while a load-more (seq 1) is in flight, the seq 1 response fails the check in
        // onMyNext or onError and is dropped.
        final int seq = ++requestSeq;
        JSONObject params = RequestParameter.getUnifyOrderSummarizes(type
                , SpManager.getInstance().getLocationCityCode(), keyWord, start, pageSize);

        // Only responses that pass the isFunc1Success filter reach onMyNext; responses it rejects
        // never reach it.
        App.getInstance().getKuaiGeApi().getUnifyOrderList(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<LoanOrderUnify>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<LoanOrderUnify>> listBaseDataRequestInfo) {
                        // A stale response returns before touching the view; the newer request
                        // finishes the refresh and load indicators itself.
                        if (seq != requestSeq) return;
                        srlUnifyList.finishRefresh();
                        srlUnifyList.finishLoadmore();
                        statusUnifyOrderList.hide();
                        // A null response, null data and an empty page all go to the else branch.
                        if (null != listBaseDataRequestInfo && listBaseDataRequestInfo.getData() != null && listBaseDataRequestInfo.getData().size() > 0) {
                            // Page one starts a new list, so a refresh or search shows no old
                            // rows; later pages are appended. Example: with start 1, ten rows
                            // arrive, the list holds 10 and start becomes 2. The next load-more
                            // appends page 2 and start becomes 3.
                            if (1 == start) {
                                mOrderUnifies = new ArrayList<>();
                            }
                            emptyUnifyOrderList.hide();
                            mOrderUnifies.addAll(listBaseDataRequestInfo.getData());
                            mAdapter.setNewData(mOrderUnifies);
                            mAdapter.notifyDataSetChanged();
                            // start advances only after a non-empty page, so the next load-more
                            // asks for the following page.
                            start++;
                        } else {
                            // An empty first page means there are no orders, so the rows are
                            // cleared and the empty view appears. An empty later page only stops
                            // paging: load-more stays finished until the next refresh re-enables
                            // it.
                            if (1 == start) {
                                mOrderUnifies = new ArrayList<>();
                                mAdapter.setNewData(mOrderUnifies);
                                mAdapter.notifyDataSetChanged();
                                emptyUnifyOrderList.show("暂时没有订单哦~", R.mipmap.icon_common_status_empty_order);
                            } else {
                                srlUnifyList.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error on any page discards all rows and shows the error state. start
                        // is left unchanged, but the retry button goes through refresh, which
                        // resets it to 1.
                        if (seq != requestSeq) return;
                        srlUnifyList.finishRefresh();
                        srlUnifyList.finishLoadmore();
                        emptyUnifyOrderList.hide();
                        mOrderUnifies = new ArrayList<>();
                        mAdapter.setNewData(mOrderUnifies);
                        mAdapter.notifyDataSetChanged();
                        statusUnifyOrderList.showError("网络异常", new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                statusUnifyOrderList.showLoading();
                                refresh();
                            }
                        }));
                        // Base error handling runs after the view state has been reset.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onUnifyOrderCancel(int position) {
        // The unify number is read now and captured by the dialog, so the request uses this row's
        // number even if the list changes before the user confirms.
        showRepealConfirmDialog(mOrderUnifies.get(position).getUnifyNo());
    }

    @Override
    public void onUnifyOrderDelete(int position) {
        // Only the position is passed on; deleteUnifyOrder reads the row from the then-current
        // list when the user confirms.
        showDeleteConfirmDialog(position);
    }

    @Override
    public void onUnifyOrderUrge(int position) {
        // The urge request always sends 0 as its type argument.
        requestPretrialUrge(mOrderUnifies.get(position).getUnifyNo(), 0);
    }

    @Override
    public void onUnifyOrderPretrialAgain(int position) {
        // Re-applying goes ahead only when RoleHelper.isVipWithDialog returns true.
        if (RoleHelper.isVipWithDialog(mAct)) {
            jumpToPretrialApply(position);
        }
    }

    @Override
    public void onUnifyOrderSign(int position) {
        showPretrialAffirmDialog(mOrderUnifies.get(position).getUnifyNo());
    }

    @Override
    public void onUnifyOrderEvaluation(int position) {
        // Evaluation applies only to order-type rows; the callback ignores every other unify type.
        if (AppConstant.OrderUnify.UNIFY_TYPE_ORDER == mOrderUnifies.get(position).getUnifyType()) {
            AgentOrderRateActivity.startAct(getContext(), mOrderUnifies.get(position).getUnifyNo()
                    , mOrderUnifies.get(position).getOrderType());
        }
    }

    @Override
    public void onUnifyOrderHelp(int position) {
        showServiceHelpDialog();
    }

    private void showRepealConfirmDialog(final String pretrialNo) {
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
     * 请求 撤销预约订单
     */
    private void requestPretrialRepeal(String pretrialNo) {
        // The wait dialog is dismissed on both success and error. On success, refresh reloads page
        // one, so the cancelled order disappears from the list.
        showWaitDialog();
        JSONObject params = RequestParameter.repealMinPretrial(pretrialNo);
        App.getInstance().getKuaiGeApi().repealMinPretrial(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("撤销成功");
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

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
     * 请求 删除统一订单
     */
    private void deleteUnifyOrder(int position) {
        showWaitDialog();
        // The row's unify type and unify number are sent together, and both are read at confirm
        // time from mOrderUnifies at the saved position.
        JSONObject params = RequestParameter.deleteOrderUnify(mOrderUnifies.get(position).getUnifyType(),
                mOrderUnifies.get(position).getUnifyNo());
        App.getInstance().getKuaiGeApi().deleteOrderUnify(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("删除成功");
                        // Same steps as refresh(): load-more is re-enabled and the list is
                        // reloaded from page one.
                        srlUnifyList.setLoadmoreFinished(false);
                        start = 1;
                        requestUnifyOrderList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * The type parameter shadows the list-type field; only the argument, always 0 from
     * onUnifyOrderUrge, is sent.
     */
    private void requestPretrialUrge(String pretrialNo, int type) {
        showWaitDialog();
        JSONObject params = RequestParameter.urgeMinePretrialNotify(pretrialNo, type);
        App.getInstance().getKuaiGeApi().urgeMinePretrialNotify(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // After a successful urge, a dialog offers to open the customer-service
                        // chat.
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
        new AskDialog.Builder(getContext())
                .title("已通知客服催促客户经理尽快回复，请耐心等候！")
                .ensureText("转人工客服")
                .cancelText("确定")
                .ensureColor(ContextCompat.getColor(getContext(), R.color.color_4e8cee))
                .cancelColor(ContextCompat.getColor(getContext(), R.color.color_4e8cee))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        jumpToContactService();
                    }
                })
                .show();
    }

    private void jumpToContactService() {
        // With no cached service account, this call only starts fetching one. The chat can open
        // only on a later tap, after getEaseMobAccount has stored the account in customer.
        if (null == customer) {
            showToast("正在获取客服信息...");
            getEaseMobAccount();
        } else {
            // The chat screen opens only when the chat client reports a previous login; otherwise
            // the user only sees a toast.
            if (ChatClient.getInstance().isLoggedInBefore()) {
                Intent intent = new IntentBuilder(getContext())
                        .setTargetClass(CustomerChatActivity.class)
                        .setServiceIMNumber(customer.getEaseMobUserName())
                        .setTitleName("融小蜜")
                        .setShowUserNick(true)
                        .build();
                startActivity(intent);
            } else {
                showToast("当前尚未登录环信账号，\n请先登录~");
            }
        }
    }

    private void jumpToPretrialApply(int position) {
        // Prefills the apply screen with the row's product id, unify number, ID number, product
        // name, loan amount and loan period, passing null as the last argument.
        PretrialApplyAct.startAct(getContext()
                , mOrderUnifies.get(position).getProductId()
                , mOrderUnifies.get(position).getUnifyNo()
                , mOrderUnifies.get(position).getIdCardNo()
                , mOrderUnifies.get(position).getProductName(),
                mOrderUnifies.get(position).getLoanAmount(),
                mOrderUnifies.get(position).getLoanPeriod(),
                null);
    }

    private void getEaseMobAccount() {
        App.getInstance().getKuaiGeApi().getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                    @Override
                    protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                        // A null response or null data leaves customer null, so the next contact
                        // attempt starts another fetch.
                        if (null != easeMobAccountInfo) {
                            if (null != easeMobAccountInfo.getData()) {
                                customer = easeMobAccountInfo.getData().getServicer();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void showServiceHelpDialog() {
        new AskDialog.Builder(getContext())
                .title(getString(R.string.pretrial_detail_prompt_service_help))
                .cancelText("暂不需要")
                .ensureText("联系小融")
                .ensureColor(ContextCompat.getColor(getContext(), R.color.color_ff643a))
                .cancelColor(ContextCompat.getColor(getContext(), R.color.color_999999))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        jumpToContactService();
                    }
                })
                .show();
    }

    /**
     * 显示预约面签二次确认dialog
     */
    private void showPretrialAffirmDialog(final String pretrialNo) {
        // Only the confirm button triggers the request; dismissing the dialog sends nothing.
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

    /**
     * 请求创建贷款申请单
     */
    private void requestPretrialAffirm(String pretrialNo) {
        showWaitDialog();
        JSONObject params = RequestParameter.affirmLoanPretrial(pretrialNo);
        App.getInstance().getKuaiGeApi().affirmLoanPretrial(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<AffirmLoanInfo>() {
                    @Override
                    protected void onMyNext(AffirmLoanInfo affirmLoanInfo) {
                        dismissWaitDialog();
                        // Even after the filter passed, the result code is checked again. On
                        // success an event is posted on the default EventBus. If the response
                        // carries an order, a message about it is sent to the order's channel chat
                        // account and that chat is opened.
                        if (null != affirmLoanInfo && ResultCode.isSuccess(affirmLoanInfo.code)) {
                            showToast("预约成功");
                            EventBus.getDefault().post(new PretrialConfirmEvent());
                            ProcessingOrder processingOrder = affirmLoanInfo.getData();
                            if (null != processingOrder) {
                                String toUsername = processingOrder.getChannleEaseMobAccount();
                                EaseManager.sendOrderRepublishMessage(toUsername, processingOrder);
                                ChatActivity.startAct(getContext(), toUsername);
                            }
                        }
                        // The list reloads from page one whether or not the code check passed.
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 搜索
     */
    public void search(String keyWord) {
        // The new keyword applies to every later page request; refresh resets paging so that
        // results start at page one.
        this.keyWord = keyWord;
        refresh();
    }

    /**
     * 不超过30条时平滑滚动到顶部,否则重新加载第一页
     */
    public void scrollToTop() {
        // These null checks cover calls that arrive before initView has run or after the views
        // have been unbound.
        if (null != rvUnifyOrder
                && null != rvUnifyOrder.getLayoutManager()
                && null != mOrderUnifies) {
            // Up to 30 loaded rows (three full pages at pageSize 10) scroll smoothly back to row
            // 0. A longer list is discarded and reloaded from page one instead.
            if (mOrderUnifies.size() <= 30) {
                layoutManager.smoothScrollToPosition(rvUnifyOrder, new RecyclerView.State(), 0);
            } else {
                refresh();
            }
        }
    }
}
