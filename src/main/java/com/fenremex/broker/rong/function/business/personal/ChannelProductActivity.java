/*
 * Shows the user's channel products in a paged list with pull-to-refresh and load-more. onCreate
 * builds the list and adapter, wires the refresh layout and back button, then requests the first
 * page. The start field holds the next page to fetch: refresh resets it to 1, and each non-empty
 * page increments it. requestProduct copies LoanAgencyName into AgencyName, replaces mProducts on
 * page 1, appends otherwise, and hands the list to the adapter. An empty first page shows the
 * empty view, an empty later page stops load-more, and an error shows a retry button.
 */
package com.fenremex.broker.rong.function.business.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.product.adapter.FavouriteProductAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.indexBar.decoration.SimpleDividerDecoration;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的渠道产品
 */

public class ChannelProductActivity extends SwipeBackActivity implements OnRefreshListener, OnLoadmoreListener {
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rv_channel_product)
    RecyclerView rvChannelProduct;
    @Bind(R.id.srl_channel_product)
    SmartRefreshLayout srlChannelProduct;
    @Bind(R.id.dev_empty)
    DataEmptyView devEmpty;
    @Bind(R.id.status)
    StatusView statusView;

    /**
     * Created in initData, before initView attaches it to the RecyclerView.
     */
    private FavouriteProductAdapter mAdapter;
    private List<LoanProduct> mProducts;
    /**
     * One-based number of the next page to request. It is reset by onRefresh and advanced only
     * after a page that returned items.
     */
    private int start = 1;
    /**
     * Page size sent with every request.
     */
    private int pageSize = 10;

    public static void startAct(Activity activity) {
        Intent intent = new Intent(activity, ChannelProductActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_channel_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        initEvent();
        requestProduct();
    }

    /**
     * Must run before initView, which attaches mAdapter to the list.
     */
    protected void initData() {
        mProducts = new ArrayList<>();
        mAdapter = new FavouriteProductAdapter(this, mProducts);
    }

    protected void initView() {
        title.setText("我的产品");
        rvChannelProduct.setLayoutManager(new LinearLayoutManager(this));
        rvChannelProduct.setAdapter(mAdapter);
        SimpleDividerDecoration decoration = new SimpleDividerDecoration();
        // Separates rows with an 8 dp divider, converted to pixels for the current screen density.
        decoration.setHeight(DensityUtils.dp2px(8.0F));
        decoration.setColor(ContextCompat.getColor(this, R.color.color_eeeff0));
        rvChannelProduct.addItemDecoration(decoration);

        srlChannelProduct.setEnableLoadmore(true);
    }

    protected void initEvent() {
        this.toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // This activity implements both refresh listeners itself.
        this.srlChannelProduct.setOnRefreshListener(this);
        this.srlChannelProduct.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // 下拉时恢复初始状态
        srlChannelProduct.setLoadmoreFinished(false);
        // Together with the line above, this makes a pull-down refetch page 1 and allows load-more
        // again after an earlier "no more" state.
        start = 1;
        requestProduct();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // No increment is needed here: start already points at the next unloaded page, for example
        // 2 after page 1 has loaded.
        requestProduct();
    }

    private void requestProduct() {
        App.getInstance().getKuaiGeApi().getMyChannelProduct(RequestParameter.getMyChannelProduct(start, pageSize))
                .compose(App.getInstance().<BaseDataRequestInfo<List<LoanProduct>>>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<LoanProduct>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<LoanProduct>> info) {
                        // Both spinners are stopped on every response because the code does not
                        // track whether a refresh or a load-more started it.
                        devEmpty.hide();
                        srlChannelProduct.finishRefresh();
                        srlChannelProduct.finishLoadmore();
                        if (info == null) {
                            showEmptyView();
                        } else if (info.getData() != null && info.getData().size() > 0) {
                            // 将LoanAgencyName的内容统一转换到AgencyName字段
                            for (int i = 0; i < info.getData().size(); i++) {
                                if (info.getData().get(i) != null && info.getData().get(i).getLoanAgencyName() != null) {
                                    info.getData().get(i).setAgencyName(info.getData().get(i).getLoanAgencyName());
                                }
                            }

                            // Page 1 gets a fresh list so that a refresh replaces the old items
                            // instead of appending to them. The status view is hidden to clear an
                            // earlier error.
                            if (start == 1) {
                                statusView.hide();
                                mProducts = new ArrayList<>();
                            }

                            mProducts.addAll(info.getData());
                            // The whole accumulated list is passed to the adapter, not just the
                            // new page.
                            mAdapter.addAll(mProducts);
                            mAdapter.notifyDataSetChanged();
                            // For example, after pages 1 and 2 have loaded, start is 3.
                            start++;
                        } else {
                            // A response with no items only shows the empty view on the first
                            // page. On a later page it marks load-more finished and tells the user
                            // there is nothing more.
                            if (start == 1) {
                                showEmptyView();
                            } else {
                                srlChannelProduct.setLoadmoreFinished(true);
                                showToast("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops both spinners before showing the retry view, so neither stays
                        // visible after a failure.
                        srlChannelProduct.finishRefresh();
                        srlChannelProduct.finishLoadmore();
                        showErrorView();
                        super.onError(e);
                    }
                });
    }

    private void showEmptyView() {
        devEmpty.show("暂无产品哦~");
    }

    private void showErrorView() {
        // The retry button repeats the request with the current start, so a failed page 3 is
        // retried as page 3.
        statusView.showError(new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                requestProduct();
            }
        }));
    }
}
