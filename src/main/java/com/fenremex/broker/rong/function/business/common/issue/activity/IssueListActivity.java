/*
 * Shows a paged list of questions for one product, with pull-to-refresh, load-more on scroll and a
 * button that opens AddIssueActivity. Every load goes through getIssueList, which cancels any list
 * request still running and stores the new one in mIssueSubscription. A page-1 response clears
 * mBeanList and resets curPage, while later pages append. isLastPage, set from each response's
 * size, stops further load-more and shows the bottom tip. A RESULT_OK from the add screen reloads
 * page 1.
 */
package com.fenremex.broker.rong.function.business.common.issue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.common.issue.adapter.IssueAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.IssueInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class IssueListActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String EXTRA_AGENCY_NAME = "extra_agency_name";
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";
    /**
     * onActivityResult acts only on this request code, which onClick passes when it opens the add
     * screen.
     */
    private static final int REQUEST_CODE_ADD_ISSUE = 1;

    /**
     * A response with fewer items than this marks the last page.
     */
    private static final int PAGE_SIZE = 10;

    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_bottom_tip)
    LinearLayout llBottomTip;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;

    private IssueAdapter mIssueAdapter;
    /**
     * This list is passed to IssueAdapter at creation. Afterwards it is only changed in place with
     * clear and addAll, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<IssueInfo.DataBean> mBeanList;
    /**
     * This is the page last requested. Load-more raises it before sending, and a page-1 response
     * sets it back to 1.
     */
    private int curPage = 1;
    private boolean isLastPage = false;
    /**
     * The list request in flight, if any. Load-more waits for it to end, and a page-1 request
     * replaces it so that no older page lands after a refresh.
     */
    private Subscription mIssueSubscription;
    private String agencyName;
    private long productId;

    /**
     * 启动活动页面
     *
     * @param context    context
     * @param agencyName agencyName
     * @param id         id
     */
    public static void startAct(Context context, String agencyName, long id) {
        Intent intent = new Intent(context, IssueListActivity.class);
        intent.putExtra(EXTRA_AGENCY_NAME, agencyName);
        intent.putExtra(EXTRA_PRODUCT_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_issue_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing product id becomes -1 and is sent as is.
        productId = getIntent().getLongExtra(EXTRA_PRODUCT_ID, -1);
        agencyName = getIntent().getStringExtra(EXTRA_AGENCY_NAME);
        initWidget();
        initListener();
        // onRefresh issues the page-1 request. The loading state stays shown until onMyNext hides
        // it or onError replaces it with the error view.
        onRefresh();
        mStatusView.showLoading();
    }

    private void initWidget() {
        tvHeaderTitle.setText("常见问题");
        mBeanList = new ArrayList<>();
        mIssueAdapter = new IssueAdapter(mBeanList, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mIssueAdapter);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast relies on the LinearLayoutManager set in initWidget.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load-more fires only when scrolling stops with the last item fully visible. With
                // 10 items, position 9 plus 1 equals the count of 10. It is also skipped while a
                // request is running or once isLastPage is set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    if (lastVisibleItemPosition + 1 == totalItemCount && !isLastPage
                            && (mIssueSubscription == null || mIssueSubscription.isUnsubscribed())) {
                        getIssueList(productId, ++curPage);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the first load both restart from page 1.
        getIssueList(productId, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ADD_ISSUE:
                if (resultCode == RESULT_OK) {
                    // A question was saved on the add screen, so the list reloads from page 1 to
                    // include it.
                    getIssueList(productId, 1);
                }
                break;
        }
    }

    /**
     * This is the error view's retry action: it shows loading again and reloads page 1, whichever
     * page failed.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        getIssueList(productId, 1);
    }

    private void getIssueList(long productId, final int pageNo) {
        JSONObject params = RequestParameter.getAgentLoanProductNewIssueList(productId, pageNo, PAGE_SIZE);
        // Cancelling the earlier request keeps an older, slower response from being applied after
        // this one. Its callbacks then no longer run.
        if (mIssueSubscription != null && !mIssueSubscription.isUnsubscribed()) {
            mIssueSubscription.unsubscribe();
        }
        mIssueSubscription = App.getInstance().getKuaiGeApi().getAgentLoanProductNewIssueList(params)
                .compose(App.getInstance().<IssueInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<IssueInfo>() {
                    @Override
                    protected void onMyNext(IssueInfo issueInfo) {
                        mStatusView.hide();
                        // For example, 10 items keeps load-more on, while 7 items or null data
                        // sets isLastPage.
                        isLastPage = (issueInfo.getData() == null || issueInfo.getData().size() < PAGE_SIZE);
                        // A page-1 response replaces the list rather than appending, and resets
                        // curPage so the next load-more asks for page 2.
                        if (pageNo == 1) {
                            mBeanList.clear();
                            curPage = 1;
                        }
                        if (issueInfo.getData() != null) {
                            mBeanList.addAll(issueInfo.getData());
                        }
                        // The refresh spinner is stopped on success here and on failure in
                        // onError.
                        mSwipeRefreshLayout.setRefreshing(false);
                        refreshRecyclerView();
                        if (mBeanList.size() > 0) {
                            mDataEmptyView.hide();
                        } else {
                            mDataEmptyView.show("暂无问题提出~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Unlike success, a failure keeps the current list and covers it with the
                        // error view.
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        });
                    }
                });
    }

    private void refreshRecyclerView() {
        // The bottom tip is visible exactly when isLastPage says no more pages remain.
        if (isLastPage) {
            llBottomTip.setVisibility(View.VISIBLE);
        } else {
            llBottomTip.setVisibility(View.GONE);
        }
        mIssueAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_header_back, R.id.iv_add_issue})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_header_back:
                finish();
                break;
            case R.id.iv_add_issue:
                // The request code here is the one onActivityResult checks before reloading.
                AddIssueActivity.startActForResult(this, REQUEST_CODE_ADD_ISSUE, agencyName, productId);
                break;
        }
    }
}
