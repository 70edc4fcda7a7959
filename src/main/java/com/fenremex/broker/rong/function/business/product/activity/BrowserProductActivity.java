/*
 * Shows the user's recently browsed loan products in a paged list with pull-to-refresh and
 * load-more. onCreate creates the list and adapter, then sets up the views and fires the first
 * request, and finally wires the listeners. The initial load, refresh, load-more and the error
 * retry all go through requestBrowsers, which reads and advances the shared page counter start.
 * Tapping a row opens the product detail for that row's product id.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.product.adapter.FavouriteProductAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.GestureUtil;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.indexBar.decoration.SimpleDividerDecoration;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录产品
 */
public class BrowserProductActivity extends SwipeBackActivity {

  /**
   * These fields are filled by BrowserProductActivity$$ViewBinder.bind and are null again after
   * unbind.
   */
  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.tool_bar_btn_back) RelativeLayout toolBarBtnBack;
  @Bind(R.id.title) TextView title;
  @Bind(R.id.rv_channel_product) RecyclerView rvChannelProduct;
  @Bind(R.id.srl_channel_product) SmartRefreshLayout srlChannelProduct;
  @Bind(R.id.dev_empty) DataEmptyView devEmpty;
  @Bind(R.id.status) StatusView statusView;

  private LinearLayoutManager layoutManager;
  private FavouriteProductAdapter mAdapter;
  /**
   * The 1-based number of the next page to request. It is reset to 1 by refresh and by the error
   * retry, and it rises by one after each non-empty page.
   */
  private int start = 1;
  private int pageSize = 10;
  /**
   * This is the same list instance handed to the adapter in initData. The item-click handler
   * indexes it by adapter position, so it must stay in step with what the adapter shows.
   */
  private List<LoanProduct> mBrowserProducts;  //产品数据集

  public static void startAct(Activity activity) {
    Intent intent = new Intent(activity, BrowserProductActivity.class);
    activity.startActivity(intent);
  }

  @Override protected int getLayoutResID() {
    return R.layout.activity_channel_product;
  }

  /**
   * Order matters. initData must create mAdapter before initView attaches it to the RecyclerView,
   * and before initEvent registers the item-click listener on it.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initData();
    initView();
    initEvent();
  }

  private void initData() {
    mBrowserProducts = new ArrayList<>();
    mAdapter = new FavouriteProductAdapter(this, mBrowserProducts);
  }

  private void initView() {
    title.setText("最近浏览");
    layoutManager = new LinearLayoutManager(this);
    rvChannelProduct.setLayoutManager(layoutManager);
    SimpleDividerDecoration decoration = new SimpleDividerDecoration();
    decoration.setColor(ContextCompat.getColor(this, R.color.color_eeeff0));
    // Each row is separated by an 8dp band in color_eeeff0, converted to pixels for the current
    // screen density.
    decoration.setHeight(DensityUtils.dp2px(8.0f));
    rvChannelProduct.addItemDecoration(decoration);
    rvChannelProduct.setAdapter(mAdapter);
    // The loading state stays up until the first response: onMyNext hides it, and onError replaces
    // it with the error view.
    statusView.showLoading();
    requestBrowsers();
  }

  private void initEvent() {
    //返回
    toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });

    //双击标题栏，滚动到顶部
    GestureUtil.doubleClick(toolbar, new GestureUtil.OnDoubleClickListener() {
      @Override public void onDoubleClick(View v) {
        // Only scrolls when rows exist; an empty list has no position 0 to scroll to.
        if (mBrowserProducts != null && mBrowserProducts.size() > 0) {
          layoutManager.smoothScrollToPosition(rvChannelProduct, new RecyclerView.State(), 0);
        }
      }
    });

    //下拉刷新
    srlChannelProduct.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        // Load-more may have been switched off when an earlier page came back empty, so it is
        // re-enabled before reloading from page 1.
        srlChannelProduct.setLoadmoreFinished(false);
        start = 1;
        requestBrowsers();
      }
    });

    //上拉加载
    srlChannelProduct.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override public void onLoadmore(RefreshLayout refreshlayout) {
        // No reset here: start already holds the next page number, because it was advanced after
        // the last non-empty page.
        requestBrowsers();
      }
    });

    //条目点击
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(int position, View v) {
        // The position indexes mBrowserProducts, which backs the adapter, so the row tapped and
        // the product opened match.
        ProductDetailAct463.startAct(BrowserProductActivity.this, mBrowserProducts.get(position).getProductId());
      }
    });
  }

  //请求浏览记录
  private void requestBrowsers(){
    // Requests page start with pageSize rows for the stored location city. Only responses that
    // pass isFunc1Success reach onMyNext.
    App.getInstance().getKuaiGeApi()
        .getBrowserProducts(RequestParameter.getBrowseProducts(start, pageSize, SpManager.getInstance().getLocationCityCode()))
        .compose(App.getInstance().<BaseDataRequestInfo<List<LoanProduct>>>applySchedulers())
        .filter(new isFunc1Success(this))
        .subscribe(new MySubscriber<BaseDataRequestInfo<List<LoanProduct>>>() {

          @Override protected void onMyNext(BaseDataRequestInfo<List<LoanProduct>> listBaseDataRequestInfo) {
            // Both indicators are finished because the same callback serves refresh and load-more,
            // and either one may have started this request.
            srlChannelProduct.finishRefresh();
            srlChannelProduct.finishLoadmore();
            statusView.hide();

            // Trace: page 1 returns 10 items, so the list is cleared, filled to 10 and start
            // becomes 2. Page 2 returns 3 items, which are appended for 13 in total, and start
            // becomes 3. Page 3 returns nothing, so the else branch runs.
            if(listBaseDataRequestInfo.getData() != null && listBaseDataRequestInfo.getData().size() > 0){
              if (1 == start){
                mBrowserProducts.clear();
              }
              mBrowserProducts.addAll(listBaseDataRequestInfo.getData());
              mAdapter.addAll(mBrowserProducts);
              mAdapter.notifyDataSetChanged();
              start++;
              devEmpty.hide();
            }else {
              // An empty first page clears the list and shows the empty view. An empty later page
              // means there are no more pages, so load-more is disabled and start stays unchanged.
              if (1 == start){
                mBrowserProducts.clear();
                mAdapter.addAll(mBrowserProducts);
                mAdapter.notifyDataSetChanged();
                devEmpty.show();
              }else {
                srlChannelProduct.setLoadmoreFinished(true);
              }
            }
          }

          // start is left unchanged, so another load-more retries the same page. The error view's
          // button instead reloads from page 1 with load-more re-enabled.
          @Override public void onError(Throwable e) {
            super.onError(e);
            srlChannelProduct.finishRefresh();
            srlChannelProduct.finishLoadmore();
            devEmpty.hide();
            statusView.showError("网络错误", new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
              @Override public void onClick() {
                srlChannelProduct.setLoadmoreFinished(false);
                start = 1;
                requestBrowsers();
              }
            }));
          }
        });
  }
}
