/*
 * Shows the user's withdrawal history as a paged, pull-to-refresh list and offers a way into a
 * customer-support chat. initView builds the list over a single shared data list and loads page 1.
 * Load-more and refresh both go through requestData, which appends each page and keeps the start
 * counter, the empty view and the load-more state in step. The contact button resolves a support
 * account through getServiceAccount, either from the cached user data or from a server request,
 * and then opens the chat screen in jumpToCustomService.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.earning.adapter.WithdrawRecordAdapter;
import com.fenremex.broker.rong.function.external.easemob.activity.CustomerChatActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.EaseMobAccount;
import com.fenremex.broker.rong.request.bean.EaseMobAccountInfo;
import com.fenremex.broker.rong.request.bean.WithdrawRecord;
import com.fenremex.broker.rong.request.bean.WithdrawRecordInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：提现记录列表
 */

public class WithdrawRecordAct extends SwipeBackActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_view)
    TextView emptyView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number of the last requested page, starting at 1; the error path in requestData rolls
     * it back.
     */
    private int start = 1;
    private int pageSize = 10;
    /**
     * The adapter holds this same list, so pages are added or cleared in place and then followed
     * by notifyDataSetChanged.
     */
    private List<WithdrawRecord> data;
    private LinearLayoutManager manager;
    private WithdrawRecordAdapter adapter;
    private WithdrawRecordAdapter.OnItemClickListener listener;
    /**
     * Support account used by jumpToCustomService, filled in getServiceAccount from
     * UserAccountManager or from the server response.
     */
    private EaseMobAccount mServiceAccount;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getString(R.string.title_activity_withdraw_record));
        vDivider.setVisibility(View.VISIBLE);
        initView();
    }

    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.btn_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            // 联系客服
            case R.id.btn_contact:
                getServiceAccount();
                break;
            default:
                break;
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, WithdrawRecordAct.class);
        context.startActivity(intent);
    }

    private void initView() {
        data = new ArrayList<>();
        manager = new LinearLayoutManager(this);
        // Item clicks are accepted but do nothing.
        listener = new WithdrawRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
            }
        };
        adapter = new WithdrawRecordAdapter(WithdrawRecordAct.this, data, listener);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The counter is incremented before the request, so it already points at the page
                // being loaded; requestData undoes this on error.
                start++;
                requestData(start);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 1;
                // Refresh starts over from page 1 with an empty list and re-enables load-more,
                // which an earlier empty page may have switched off.
                data.clear();
                adapter.notifyDataSetChanged();
                requestData(start);
                refreshLayout.setLoadmoreFinished(false);
            }
        });
        // Load-more stays off until the first non-empty page turns it back on in requestData.
        refreshLayout.setLoadmoreFinished(true);
        requestData(start);
    }

    /**
     * offset is the page number sent along with pageSize; a response is handled only if it passes
     * isFunc1Success.
     */
    private void requestData(int offset) {
        showWaitDialog();
        App.getInstance().getKuaiGeApi().getWithdrawRecords(RequestParameter.getWithdrawRecords(offset, pageSize))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<WithdrawRecordInfo>() {
                    @Override
                    protected void onMyNext(WithdrawRecordInfo withdrawRecordInfo) {
                        // An empty page means there is no more data. On page 1 the empty view
                        // replaces the list; on later pages the rows already loaded stay visible.
                        if (withdrawRecordInfo == null
                                || withdrawRecordInfo.getData() == null
                                || withdrawRecordInfo.getData().size() == 0) {
                            refreshLayout.setLoadmoreFinished(true);
                            if (offset == 1) {
                                recyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setLoadmoreFinished(false);
                            data.addAll(withdrawRecordInfo.getData());
                            adapter.notifyDataSetChanged();
                        }
                        // Both indicators are finished on every path, whichever of refresh or
                        // load-more started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls the counter back so the next load-more asks for the same page: a
                        // failed page 3 sets start to 2, and the next load-more requests page 3
                        // again.
                        if (offset > 1) {
                            start = offset - 1;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 联系客服
     */
    private void getServiceAccount() {
        // The cached user data is checked on every tap. When it exists but has no servicer,
        // mServiceAccount becomes null and is fetched again.
        if (UserAccountManager.getInstance().getData() != null) {
            mServiceAccount = UserAccountManager.getInstance().getData().getServicer();
        }
        if (mServiceAccount == null) {
            showWaitDialog();
            App.getInstance().getKuaiGeApi().getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                        @Override
                        protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                            dismissWaitDialog();
                            // A servicer missing anywhere in the response gets the same failure
                            // toast as a request error.
                            if (easeMobAccountInfo == null || easeMobAccountInfo.getData() == null
                                    || easeMobAccountInfo.getData().getServicer() == null) {
                                showToast("获取客服信息失败，请稍候重试~");
                                return;
                            }
                            // Stored so that later taps skip the request while the cached user
                            // data is absent.
                            mServiceAccount = easeMobAccountInfo.getData().getServicer();
                            jumpToCustomService();
                        }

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

    private void jumpToCustomService() {
        // The chat opens only when the chat client has a saved login. mServiceAccount is non-null
        // here because both callers check or set it first.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            Intent intent = new IntentBuilder(this)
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
}
