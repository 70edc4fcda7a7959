/*
 * Lists the user's favorite products of one product type, loaded from the server page by page with
 * pull-to-refresh and load-more. onViewCreated reads the type from the arguments, wires the
 * adapter and listeners, then shows a loading state and requests page 1. Every request goes
 * through requestData, which tags it with a sequence number so that only the newest response
 * updates the list. refreshUI then merges the page into mDataList and decides whether more pages
 * exist. search stores a keyword and reloads from page 1, and cancelling a favorite also reloads
 * from page 1.
 */
package com.fenremex.broker.rong.function.business.product.fragment;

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
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.product.activity.ProductDetailAct463;
import com.fenremex.broker.rong.function.business.product.adapter.ProductAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.FavoriteProductInfo;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteProductFrg extends BasePskFragment {

    /**
     * Argument key under which the factory methods store the product type that initVar reads.
     */
    private static final String BUNDLE_PRODUCT_TYPE = "bundle_product_type";

    private String mkeyword;
    private int productType;

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView rvFavorite;

    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    private List<LoanProduct> mDataList;
    private ProductAdapter mAdapter;

    /**
     * Number of the page being requested or last requested, starting at 1. loadMore advances it,
     * and a failed load-more steps it back.
     */
    private int start = 1;
    private final int PAGE_SIZE = 10;
    private boolean isLastPage = false;
    /**
     * Incremented by each request. A response whose captured number no longer matches is ignored,
     * so an older, slower page cannot overwrite a newer refresh.
     */
    private int requestSeq = 0;

    /**
     * 创建信用贷收藏Fragment
     */
    public static FavoriteProductFrg createCreditFrg() {
        FavoriteProductFrg frg = new FavoriteProductFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_PRODUCT_TYPE, AppConstant.Product.TYPE_CREDIT);
        frg.setArguments(args);
        return frg;
    }

    /**
     * 创建房产抵押Fragment
     */
    public static FavoriteProductFrg createPledgeHouseFrg() {
        FavoriteProductFrg frg = new FavoriteProductFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_PRODUCT_TYPE, AppConstant.Product.TYPE_PLEDGE_HOUSE);
        frg.setArguments(args);
        return frg;
    }

    /**
     * 创建车辆抵押Fragment
     */
    public static FavoriteProductFrg createPledgeCarFrg() {
        FavoriteProductFrg frg = new FavoriteProductFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_PRODUCT_TYPE, AppConstant.Product.TYPE_PLEDGE_CAR);
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_favorite_product, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVar();
        initView();
        registerListener();
        firstLoad();
    }

    private void initVar() {
        Bundle args = getArguments();
        if (args != null) {
            // If the argument is missing the type becomes -1; with no arguments at all it stays 0.
            productType = args.getInt(BUNDLE_PRODUCT_TYPE, -1);
        }

        mDataList = new ArrayList<>();
        mAdapter = new ProductAdapter(getContext(), mDataList);
    }

    private void initView() {
        rvFavorite.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFavorite.setAdapter(mAdapter);
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });

        mAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos, View v) {
                LoanProduct product = mDataList.get(pos);
                ProductDetailAct463.startAct(getContext(), product.getProductId());
            }
        });
    }

    private void refreshUI(List<LoanProduct> list) {
        // Page 1 replaces the list, while later pages are appended.
        if (start == 1) {
            mDataList.clear();
        }

        if (list == null) {
            isLastPage = true;
        } else {
            // A short page marks the end: with PAGE_SIZE 10, a page of 7 items sets isLastPage and
            // stops further load-more. A full page of 10 leaves it open, and a following empty
            // page then ends it.
            if (list.size() < PAGE_SIZE) {
                isLastPage = true;
            }
            mDataList.addAll(list);
        }

        if (isLastPage) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }

        if (mDataList.size() == 0) {
            mDataEmptyView.show(getString(R.string.base_status_empty_favorite_product));
        } else {
            mDataEmptyView.hide();
        }

        mAdapter.notifyDataSetChanged();
    }

    private void showMenu(final int pos) {
        // Ignores positions outside the current list, so the menu never acts on an item that is no
        // longer there.
        if (pos < 0 || pos >= mDataList.size()) {
            return;
        }

        ArrayList<String> items = new ArrayList<>();
        items.add("取消收藏");
        AlertUtils.showMenuListDialog(getContext(), items, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Index 0 is the only menu entry, the cancel-favorite action.
                if (position == 0) {
                    requestCancelFavorite(pos);
                }
            }
        });
    }

    private String getKeyword() {
        return mkeyword;
    }

    public void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        // Resetting to page 1 and clearing the finished flag lets load-more work again after an
        // earlier last page.
        start = 1;
        isLastPage = false;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        requestData(start, getKeyword());
    }

    private void loadMore() {
        // After the last page, further pulls do nothing; otherwise start is advanced before the
        // request, for example from 2 to 3.
        if (!isLastPage) {
            requestData(++start, getKeyword());
        }
    }

    private void requestData(int start, String keyword) {
        JSONObject params = RequestParameter.getMineFavoriteProducts(productType, keyword, start, PAGE_SIZE);
        // seq and page are captured so the callbacks can check whether the response is stale and
        // roll back the page after a failure.
        final int seq = ++requestSeq;
        final int page = start;

        App.getInstance()
                .getKuaiGeApi()
                .getMineFavoriteProducts(params)
                .compose(App.getInstance().<FavoriteProductInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<FavoriteProductInfo>() {
                    @Override
                    protected void onMyNext(FavoriteProductInfo resultInfo) {
                        // A newer request has started since this one, so its result is dropped.
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissWaitDialog();
                        mStatusView.hide();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();

                        if (resultInfo == null) {
                            showErrorView();
                        } else {
                            refreshUI(resultInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed load-more returns start to the previous page. For example, a
                        // failed page 3 sets start back to 2, so the next pull asks for 3 again; a
                        // failed page 1 stays at 1.
                        if (page > 1) {
                            FavoriteProductFrg.this.start = page - 1;
                        }
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        showErrorView();
                    }
                });
    }

    private void showErrorView() {
        String msg = getString(R.string.base_status_error_default);
        String btnText = getString(R.string.base_status_btn_refresh);
        mStatusView.showError(msg, new StatusView.Button(btnText, new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // Retry restarts the whole load with the loading state, not just the failed page.
                firstLoad();
            }
        }));
    }

    private void requestCancelFavorite(int position) {
        showWaitDialog();
        // Reads the product at the given position; showMenu checks the range before calling this.
        LoanProduct product = mDataList.get(position);
        App.getInstance()
                .getKuaiGeApi()
                .favoriteProduct(RequestParameter.favoriteProduct(product.getProductId()))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // Reloads from page 1 on success and on error alike, so the list reflects
                        // the server state either way.
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        refresh();
                    }
                });
    }

    public void search(String keyword) {
        // The keyword is kept for later refresh and load-more requests, each of which sends it
        // along with the page number.
        mkeyword = keyword;
        refresh();
    }
}
