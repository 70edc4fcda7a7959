/*
 * Shows the policy releases for one product id that arrives in the start intent. onCreate reads
 * the id, builds an empty list that it shares with the adapter, trims the toolbar down to the
 * close button, hooks pull-to-refresh and then loads. Each load sends the product id through the
 * app's API with schedulers applied and a success filter. A result replaces the list contents in
 * place and notifies the adapter. A null result or an error shows a retry view, whose button
 * starts the first load again with the loading indicator.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.product.adapter.PolicyReleaseAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.PolicyRelease;
import com.fenremex.broker.rong.request.bean.PolicyReleaseInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品政策发布
 */
public class ProductPolicyReleasesAct extends SwipeBackActivity {
    /**
     * Intent key written by startAct and read back in initVar.
     */
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";

    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout btnClose;
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout btnBack;
    @Bind(R.id.title)
    TextView textTitle;
    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rv_releases)
    RecyclerView rvRelease;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    private PolicyReleaseAdapter mAdapter;
    /**
     * The same instance the adapter was built with; updateUI changes its contents instead of
     * replacing it, so the adapter always sees the current data.
     */
    private List<PolicyRelease> mData;

    /**
     * Falls back to 0 when the intent carries no id.
     */
    private long productId;

    /**
     * Only the close button is bound to this handler, and it finishes the activity.
     */
    @Override
    @OnClick({R.id.tool_bar_btn_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_close:
                finish();
                break;
        }
    }

    /**
     * Callers pass the product id, which travels as a long extra under EXTRA_PRODUCT_ID.
     */
    public static void startAct(Context context, long productId) {
        Intent intent = new Intent(context, ProductPolicyReleasesAct.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_policy_releases;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar has to run first, because initView attaches the adapter it creates and the load
        // reads the productId it sets.
        initVar();
        initView();
        registerListener();
        //加载数据
        firstLoad();
    }

    private void initVar() {
        productId = getIntent().getLongExtra(EXTRA_PRODUCT_ID, 0);
        mData = new ArrayList<>();
        mAdapter = new PolicyReleaseAdapter(this, mData);
    }

    private void initView() {
        // Of the toolbar items, only the close button stays visible.
        btnBack.setVisibility(View.GONE);
        textTitle.setVisibility(View.GONE);
        btnClose.setVisibility(View.VISIBLE);
        dividerBelowTitleBar.setVisibility(View.GONE);

        rvRelease.setLayoutManager(new LinearLayoutManager(this));
        rvRelease.setFocusable(false);
        rvRelease.setAdapter(mAdapter);
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * A null list is treated as empty. For example, null or zero items clears the rows and shows
     * the empty view on a white background, while three items hide that view and the adapter
     * redraws three rows.
     */
    private void updateUI(List<PolicyRelease> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        if (mData.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.setBgColor(R.color.white);
            mDataEmptyView.show();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The first load and retries show the full loading indicator. Pull-to-refresh calls
     * requestData directly and relies on the refresh layout, which is finished when the request
     * ends.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        requestData();
    }

    private void refresh() {
        requestData();
    }

    private void requestData() {
        JSONObject params = RequestParameter.getProductPolicyReleases(productId);
        // Only responses that the isFunc1Success check accepts reach onMyNext.
        App.getInstance().getKuaiGeApi().getProductPolicyReleases(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<PolicyReleaseInfo>() {

                    @Override
                    protected void onMyNext(PolicyReleaseInfo resultInfo) {
                        // Both refresh and load-more are finished, so the layout stops its
                        // indicator whichever gesture started the request.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        mStatusView.hide();
                        // A null result counts as a failure and shows the retry view instead of an
                        // empty list.
                        if (resultInfo == null) {
                            showNetworkErrorView();
                        } else {
                            updateUI(resultInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then this screen resets
                        // the refresh layout and offers a retry.
                        super.onError(e);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        showNetworkErrorView();
                    }
                });
    }

    private void showNetworkErrorView() {
        // The retry button calls firstLoad, so a retry shows the loading indicator again and
        // requests the same product id.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }
}
