/*
 * Shows a paged list of pretrial records for one ID card number and one type, splitting each page
 * into a valid list and an expired list, each with its own RecyclerView and adapter. The factory
 * methods put the type and ID card number into the arguments. onViewCreated reads them, builds the
 * lists, wires the click, long-click and pull listeners, then loads the current page.
 * Pull-to-refresh, load-more, event bus messages and successful repeal, delete or affirm requests
 * all lead back to requestData. Its response updates the lists, the empty view, the expired
 * section and the three counts passed to CountBack. Paging state lives in mPageNo, isLastPage and
 * isPageFailed.
 */
package com.fenremex.broker.rong.function.business.pretrial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.PretrialConfirmEvent;
import com.fenremex.broker.rong.eventbus.PretrialRepealEvent;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailActivity;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialSummaryAdapter;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.function.external.easemob.manager.EaseManager;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.AffirmLoanInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.PretrialSummary;
import com.fenremex.broker.rong.request.bean.PretrialSummaryInfo;
import com.fenremex.broker.rong.request.bean.ProcessingOrder;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.dialog.AskDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 预审件总览
 */
public class PretrialSummaryFragment extends BasePskFragment {

    /**
     * Argument key for the list type; when it is absent, onViewCreated falls back to TYPE_ALL.
     */
    private static final String BUNDLE_TYPE = "extra_type";
    public static final int TYPE_PENDING = 0; // 审批中
    public static final int TYPE_HANDING = 1; // 已进件
    public static final int TYPE_EXPIRE = 2; // 过期
    public static final int TYPE_ALL = 3; // 所有

    /**
     * Argument key for the ID card number sent with each list request; onViewCreated reads it
     * once.
     */
    private static final String BUNDLE_ID_CARD_NO = "bundle_id_card_no"; // 身份证

    /**
     * The 1-based number of the page last asked for; loadMore increments it before sending, and
     * refresh resets it to 1.
     */
    private int mPageNo = 1;
    /**
     * Page size sent with each request; a page with fewer items than this marks the end of the
     * list.
     */
    private final int PAGE_SIZE = 10;

    private boolean isLastPage = false; //是否为最后一页

    /**
     * Set when a list request errors and cleared when a response with data arrives, so loadMore
     * asks for the same page again instead of skipping it.
     */
    private boolean isPageFailed = false;

    private int mType; // 类型
    private String mIdCardNo; // 身份证

    private List<PretrialSummary> mValidList; // 有效数据源
    private List<PretrialSummary> mExpiredList; // 过期数据源
    private PretrialSummaryAdapter mValidAdapter; // 有效适配器
    private PretrialSummaryAdapter mExpiredAdapter; // 过期适配器

    /**
     * Optional receiver of the three totals from each list response that carries data; it may stay
     * null.
     */
    private CountBack mCountBack;


    // region View
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rv_valid)
    RecyclerView rvValid;
    @Bind(R.id.rv_expired)
    RecyclerView rvExpired;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.layout_invalid_pretrial_list)
    LinearLayout layoutInvalidPretrialList;

    // endregion

    public PretrialSummaryFragment() {
    }

    /**
     * Each factory stores the type and ID card number in the arguments, which are read back in
     * onViewCreated; the four factories differ only in the type constant.
     */
    public static PretrialSummaryFragment createAllStatusFragment(String idCardNo) {
        PretrialSummaryFragment fm = new PretrialSummaryFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, TYPE_ALL);
        args.putString(BUNDLE_ID_CARD_NO, idCardNo);
        fm.setArguments(args);
        return fm;
    }

    public static PretrialSummaryFragment createPendingFragment(String idCardNo) {
        PretrialSummaryFragment fm = new PretrialSummaryFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, TYPE_PENDING);
        args.putString(BUNDLE_ID_CARD_NO, idCardNo);
        fm.setArguments(args);
        return fm;
    }

    public static PretrialSummaryFragment createHandingFragment(String idCardNo) {
        PretrialSummaryFragment fm = new PretrialSummaryFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, TYPE_HANDING);
        args.putString(BUNDLE_ID_CARD_NO, idCardNo);
        fm.setArguments(args);
        return fm;
    }

    public static PretrialSummaryFragment createExpireFragment(String idCardNo) {
        PretrialSummaryFragment fm = new PretrialSummaryFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, TYPE_EXPIRE);
        args.putString(BUNDLE_ID_CARD_NO, idCardNo);
        fm.setArguments(args);
        return fm;
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        // With no parent given, the root element's layout attributes have no container to be
        // applied against here.
        return inflater.inflate(R.layout.fragment_pretrial_summary, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Confirm and repeal events posted elsewhere trigger a refresh here. Unregistered in
        // onDestroyView.
        EventBus.getDefault().register(this);

        // The arguments must be read before firstLoad, since requestData sends mType and
        // mIdCardNo.
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt(BUNDLE_TYPE, TYPE_ALL);
            mIdCardNo = args.getString(BUNDLE_ID_CARD_NO);
        }

        // initView creates the adapters that registerListener attaches listeners to, so this order
        // is required.
        initView();
        registerListener();
        firstLoad();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView() {

        // The adapters are built on these two list objects. Later updates change these lists in
        // place with clear and add, then call notifyDataSetChanged, rather than assigning new
        // lists.
        mValidList = new ArrayList<>();
        mExpiredList = new ArrayList<>();
        mValidAdapter = new PretrialSummaryAdapter(getContext(), mValidList);
        mExpiredAdapter = new PretrialSummaryAdapter(getContext(), mExpiredList);
        rvValid.setLayoutManager(new LinearLayoutManager(getContext()));
        rvValid.setAdapter(mValidAdapter);
        rvExpired.setLayoutManager(new LinearLayoutManager(getContext()));
        rvExpired.setAdapter(mExpiredAdapter);

        // Nested scrolling is turned off on both lists so they take no part in nested scroll
        // dispatch with the enclosing layout.
        rvValid.setNestedScrollingEnabled(false);
        rvExpired.setNestedScrollingEnabled(false);
    }

    private void registerListener() {
        // 设置列表点击事件
        mValidAdapter.setOnItemClickListener(new PretrialSummaryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mValidList directly, so it has to match the adapter's item
                // order for this list.
                String pretrialNo = mValidList.get(position).getPretrialNo();
                PretrialDetailActivity.startAct(getContext(), pretrialNo);
            }

            @Override
            public void onAffirm(int position) {
                String pretrialNo = mValidList.get(position).getPretrialNo();

                requestAffirm(pretrialNo);
            }
        });
        mExpiredAdapter.setOnItemClickListener(new PretrialSummaryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String pretrialNo = mExpiredList.get(position).getPretrialNo();
                PretrialDetailActivity.startAct(getContext(), pretrialNo);
            }


            @Override
            public void onAffirm(int position) {
                // Expired records cannot be affirmed; this action only shows a toast.
                showToast("已过期~");
            }
        });

        // 长点击事件
        mValidAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnLongClick(int position, View v) {
                // A status of 0 offers the repeal menu; any other status offers the delete menu.
                int pretrialStatus = mValidList.get(position).getStatus();
                String pretrialNo = mValidList.get(position).getPretrialNo();

                if (pretrialStatus == 0) {
                    showRepealDialog(pretrialNo);
                } else {
                    showDeleteDialog(pretrialNo);
                }
            }
        });
        mExpiredAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnLongClick(int position, View v) {
                // Uses the same status split as the valid list.
                int pretrialStatus = mExpiredList.get(position).getStatus();
                String pretrialNo = mExpiredList.get(position).getPretrialNo();

                if (pretrialStatus == 0) {
                    showRepealDialog(pretrialNo);
                } else {
                    showDeleteDialog(pretrialNo);
                }
            }
        });

        // 上拉加载
        mSmartRefreshLayout.setEnableLoadmore(true);

        // Both callbacks go through requestData: refresh starts again from page 1, and load-more
        // moves on to the next page.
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

    private void showNetworkErrorView() {
        // The retry button calls firstLoad, which asks again for whatever page mPageNo holds at
        // that moment.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    private void showRepealDialog(final String pretrialNo) {

        ArrayList<String> items = new ArrayList<>();
        items.add("撤销订单");
        // The menu has one entry, so the clicked position is not checked. Choosing it opens a
        // second confirmation dialog before the repeal request is sent.
        AlertUtils.showMenuListDialog(getContext(), items, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                showRepealConfirmDialog(pretrialNo);
            }
        });

    }

    private void showRepealConfirmDialog(final String pretrialNo) {

        new AskDialog.Builder(getContext())
                .title("是否撤销该订单?")
                .ensureText("撤销")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialRepeal(pretrialNo);
                    }
                })
                .show();
    }

    private void showDeleteDialog(final String pretrialNo) {

        ArrayList<String> items = new ArrayList<>();
        items.add("删除记录");
        // Unlike repeal, choosing the single entry sends the delete request at once, with no
        // confirmation.
        AlertUtils.showMenuListDialog(getContext(), items, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                requestDeletePretrialRecord(pretrialNo);
            }
        });
    }

    private void updateData(List<PretrialSummary> list) {
        // Page 1 replaces the lists and later pages append to them. Example: a refresh clears both
        // lists, and page 2 then adds to whatever page 1 put there.
        if (mPageNo <= 1) {
            mValidList.clear();
            mExpiredList.clear();
        }

        // A null list or a short page ends paging. Example: with PAGE_SIZE 10, a page of 7 sets
        // isLastPage and disables load-more. A full page of 10 allows one more request, and an
        // empty page after it then ends paging.
        if (list == null) {
            isLastPage = true;
        } else {

            if (list.size() < PAGE_SIZE)
                isLastPage = true;

            sortData(list);
        }

        mValidAdapter.notifyDataSetChanged();
        mExpiredAdapter.notifyDataSetChanged();

        if (isLastPage) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }

        // The empty view depends on both lists together, while the expired section is hidden
        // whenever the expired list alone is empty.
        if (mValidList.size() + mExpiredList.size() == 0) {
            mDataEmptyView.show();
        } else {
            mDataEmptyView.hide();
        }

        if (mExpiredList.size() == 0) {
            layoutInvalidPretrialList.setVisibility(View.GONE);
        } else {
            layoutInvalidPretrialList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each record goes to exactly one list according to isExpire, and the response order is kept
     * within each list.
     */
    private void sortData(List<PretrialSummary> list) {
        if (list != null) {
            for (PretrialSummary pretrial : list) {
                if (pretrial.isExpire()) {
                    mExpiredList.add(pretrial);
                } else {
                    mValidList.add(pretrial);
                }
            }
        }
    }

    private void firstLoad() {
        // Shows the full-screen loading state; refresh and load-more rely on the refresh layout's
        // own indicators instead.
        mStatusView.showLoading();
        requestData(mPageNo);
    }

    private void refresh() {
        // Resetting isLastPage and the load-more finished flag turns paging back on after an
        // earlier short page switched it off.
        mPageNo = 1;
        isLastPage = false;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        requestData(mPageNo);
    }

    /**
     * The page counter is advanced before the request is sent, unless the last request failed,
     * in which case that page is asked for again.
     */
    private void loadMore() {
        if (!isLastPage) {
            // Example: page 2 fails, so mPageNo stays 2 and isPageFailed is true. The next
            // load-more asks for page 2 again, and once that succeeds, the one after asks for page
            // 3.
            requestData(isPageFailed ? mPageNo : ++mPageNo);
        }
    }

    private void requestData(int pageNo) {

        JSONObject param = RequestParameter.getMinePretrialSummarizes(mIdCardNo, mType, pageNo, PAGE_SIZE);

        // Responses that the isFunc1Success filter rejects are dropped and never reach onMyNext.
        App.getInstance().getKuaiGeApi()
                .getMinePretrialSummarizes(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<PretrialSummaryInfo>() {
                    @Override
                    protected void onMyNext(PretrialSummaryInfo pretrialSummaryInfo) {
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        mStatusView.hide();

                        // A response whose data is null is handled like a failure and shows the
                        // error view, but it leaves isPageFailed unchanged.
                        if (pretrialSummaryInfo.getData() != null) {
                            isPageFailed = false;
                            // 计数
                            int pendingCount = pretrialSummaryInfo.getData().getPendings();
                            int handingCount = pretrialSummaryInfo.getData().getProcesseds();
                            int expires = pretrialSummaryInfo.getData().getExpires();

                            // 更新列表
                            updateData(pretrialSummaryInfo.getData().getDatas());

                            // The counts are passed on after the lists are updated, and only when
                            // a CountBack has been set.
                            if (mCountBack != null)
                                mCountBack.count(pendingCount, handingCount, expires);

                        } else {
                            showNetworkErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        // Marks the page as failed, so the next load-more repeats it rather than
                        // advancing past it.
                        isPageFailed = true;
                        showNetworkErrorView();
                        super.onError(e);
                    }
                });
    }

    private void requestPretrialRepeal(String pretrialNo) {
        showWaitDialog();

        JSONObject params = RequestParameter.repealMinPretrial(pretrialNo);

        App.getInstance().getKuaiGeApi()
                .repealMinPretrial(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("撤销成功");
                        // refresh reloads from page 1, so the repealed record's new state is
                        // shown.
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    private void requestDeletePretrialRecord(String pretrialNo) {
        showWaitDialog();

        JSONObject params = RequestParameter.agetDeletePretrialRecord(pretrialNo);

        App.getInstance().getKuaiGeApi()
                .agetDeletePretrialRecord(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // No toast is shown here; the reload from page 1 is the only visible sign
                        // of success.
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    private void requestAffirm(String pretrialNo) {

        showWaitDialog();

        JSONObject params = RequestParameter.affirmLoanPretrial(pretrialNo);


        App.getInstance().getKuaiGeApi()
                .affirmLoanPretrial(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<AffirmLoanInfo>() {
                    @Override
                    protected void onMyNext(AffirmLoanInfo affirmLoanInfo) {
                        dismissWaitDialog();
                        // Success is also checked on the response code. For any other code no
                        // toast, event or chat follows, but the list is still reloaded below.
                        if (affirmLoanInfo != null && ResultCode.isSuccess(affirmLoanInfo.code)) {
                            showToast("进件成功");
                            // Every registered subscriber receives this event, including this
                            // fragment, whose onEventPretrialConfirm also calls refresh.
                            EventBus.getDefault().post(new PretrialConfirmEvent());
                            ProcessingOrder processingOrder = affirmLoanInfo.getData();
                            if (processingOrder != null) {
                                // The processing order carries the chat account that the order
                                // message is sent to and that the chat screen is opened with.
                                String toUsername = processingOrder.getChannleEaseMobAccount();
                                EaseManager.sendOrderRepublishMessage(toUsername, processingOrder);
                                ChatActivity.startAct(getContext(), toUsername);
                            }
                        }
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
     * Receives the pending, processed and expired totals from each list response that carries
     * data.
     */
    public interface CountBack {
        void count(int pendingCount, int handingCount, int expireCount);
    }

    public void setCountBack(CountBack countBack) {
        mCountBack = countBack;
    }


    /**
     * Delivered on the main thread because refresh touches views; it is only received between
     * onViewCreated and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPretrialConfirm(PretrialConfirmEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPretrialRepeal(PretrialRepealEvent event) {
        refresh();
    }

}
