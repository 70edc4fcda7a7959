/*
 * Shows a paged list of invitations fetched from the server, with pull-to-refresh, load-more, an
 * empty-state message, a loading and error status view, and a rules dialog. refresh goes back to
 * page 1 and clears the list, and loadMore moves to the next page. Both call requestData, which
 * passes the result to updateUI; there, a page shorter than PAGE_SIZE marks the end. mInvites is
 * the same list object the adapter renders, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.personal.adapter.InviteAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.Invite;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class InviteListAct extends SwipeBackActivity {

    //标题栏
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView tvAction;

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout srlLayout;
    @Bind(R.id.rv_invite_list)
    RecyclerView rvInviteList;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    /**
     * This is the list object handed to InviteAdapter. It is changed in place and never
     * reassigned, so the adapter keeps seeing the current items.
     */
    private List<Invite> mInvites;
    private InviteAdapter mAdapter;

    /**
     * Pages are counted from 1. The field holds the last page that was requested. loadMore
     * increments it, and a failed request rolls it back.
     */
    private int pageNo = 1;
    private int PAGE_SIZE = 10;
    /**
     * This becomes true when a response is null or shorter than PAGE_SIZE. refresh resets it to
     * false.
     */
    private boolean isLastPage = false;

    /**
     * The dialog is built once in initView and shown by the action view. onClick checks for null
     * before showing it.
     */
    private Dialog ruleDialog;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, InviteListAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_invite_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        setupListener();
        firstLoad();
    }

    private void initVar() {
        mInvites = new ArrayList<>();
        mAdapter = new InviteAdapter(this, mInvites);
    }

    private void initView() {
        tvTitle.setText(getString(R.string.title_activity_invite_list));
        tvAction.setText(getString(R.string.invite_list_action));
        tvAction.setVisibility(View.VISIBLE);
        ruleDialog = AlertUtils.inviteRuleDialog(this, srlLayout, "http://agent.example/html/activity/invite-activity-rule.html");
        rvInviteList.setLayoutManager(new LinearLayoutManager(this));
        rvInviteList.setAdapter(mAdapter);
        rvInviteList.setNestedScrollingEnabled(false);
    }

    private void setupListener() {
        srlLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    /**
     * Shows the loading state and then does a full refresh. The error view's retry button also
     * calls this method.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    /**
     * The old rows are cleared and the adapter notified before the request, so they disappear at
     * once. Load-more is also enabled again, since the previous list may have ended it.
     */
    private void refresh() {
        pageNo = 1;
        mInvites.clear();
        mAdapter.notifyDataSetChanged();
        isLastPage = false;
        srlLayout.setLoadmoreFinished(false);
        requestData(pageNo);
    }

    /**
     * From page 2, this requests page 3. Once the last page is known, nothing is requested.
     */
    private void loadMore() {
        if (!isLastPage) {
            requestData(++pageNo);
        }
    }

    /**
     * The pageNo parameter shadows the field, so the callbacks use InviteListAct.this.pageNo to
     * change the field itself. Responses rejected by the isFunc1Success filter never reach
     * onMyNext.
     */
    private void requestData(int pageNo) {
        App.getInstance().getKuaiGeApi().getInviteList(
                RequestParameter.getInviteList(pageNo, PAGE_SIZE))
                .compose(App.getInstance().<BaseDataRequestInfo<List<Invite>>>applySchedulers())
                .filter(new isFunc1Success<BaseDataRequestInfo<List<Invite>>>(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<Invite>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<Invite>> resultInfo) {
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        mStatusView.hide();
                        // A null result is passed to updateUI as null, which marks the list as
                        // finished.
                        if (resultInfo == null) {
                            updateUI(null);
                        } else {
                            updateUI(resultInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed page is rolled back so that the next loadMore asks for it
                        // again. For example, if page 3 fails, pageNo goes back to 2 and the next
                        // loadMore requests page 3. Page 1 is never rolled back.
                        if (InviteListAct.this.pageNo > 1) InviteListAct.this.pageNo--;
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        // 状态显示
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        });
                    }
                });
    }

    /**
     * Every response adds its items and then recomputes the end state and the empty state. With
     * PAGE_SIZE 10, a page of 7 items ends loading. A page of exactly 10 allows another request,
     * and if that request returns an empty list, it ends loading.
     */
    private void updateUI(List<Invite> list) {
        if (list == null) {
            isLastPage = true;
        } else {
            if (list.size() < PAGE_SIZE) {
                isLastPage = true;
            }
            mInvites.addAll(list);
        }
        if (isLastPage) {
            srlLayout.setLoadmoreFinished(true);
        }

        // The empty message depends on the total number of items, not on the latest page. A later
        // empty page after earlier items keeps the list visible.
        if (mInvites.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show("暂时没有邀请成功的好友哦~");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                if (ruleDialog != null) {
                    ruleDialog.show();
                }
                break;
            default:
                break;
        }
    }
}
