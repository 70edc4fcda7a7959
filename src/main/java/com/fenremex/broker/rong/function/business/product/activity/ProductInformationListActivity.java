/*
 * Shows a paged, pull-to-refresh list of information items for one product and its agency,
 * launched through startAct with both ids and names. onCreate reads those extras, builds the
 * title, the drop-down filter popup and the RecyclerView adapter, then requests page 1. Choosing a
 * popup entry changes currentFilterType and triggers an auto-refresh, which goes through doRefresh
 * to reset paging before requestListData builds the query for that filter. pageNo, isLastPage and
 * mProductInformationList are shared between the request callbacks, the refresh and load-more
 * listeners and doRefreshRecyclerView, which syncs the empty view and load-more state after each
 * page.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.product.adapter.ProductInformationAdapter;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.ProductInformation;
import com.fenremex.broker.rong.request.bean.ProductInformationInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.dialog.AskDialog;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构产品信息列表
 */
public class ProductInformationListActivity extends SwipeBackActivity {
    @Bind(R.id.ctv_drop_down_menu)
    CheckedTextView mCTVDropDownMenu;
    @Bind(R.id.v_divider_menu)
    View vDividerMenu;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rv_all_information)
    RecyclerView mRecyclerView;
    @Bind(R.id.title)
    TextView mTVTitle;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    /**
     * Backing list owned by this activity and handed to the adapter. It is cleared and refilled in
     * place, so the adapter always sees the same list instance.
     */
    private List<ProductInformation> mProductInformationList;
    private ProductInformationAdapter mAdapter;
    private static final String EXTRA_KEY_PRODUCT_ID = "productId";
    private static final String EXTRA_KEY_PRODUCT_NAME = "productName";
    private static final String EXTRA_KEY_AGENCY_ID = "agencyId";
    private static final String EXTRA_KEY_AGENCY_NAME = "agencyName";
    private long productId;
    private String productName;
    private int agencyId;
    private String agencyName;
    /**
     * Filter choices for the request. PRODUCT sends only productId, AGENCY sends only agencyId,
     * and ALL sends both ids.
     */
    private static final int FILTER_TYPE_ALL = 1;
    private static final int FILTER_TYPE_PRODUCT = 2;
    private static final int FILTER_TYPE_AGENCY = 3;
    private int currentFilterType = FILTER_TYPE_PRODUCT;
    private PopupWindow mPopupWindowMenu;
    /**
     * Page that was last requested, 1-based. onError rolls it back if a later page fails.
     */
    private int pageNo = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Set once a page arrives with fewer than PAGE_SIZE items or no data list. It blocks further
     * load-more until doRefresh resets it.
     */
    private boolean isLastPage = false;

    public static void startAct(Context context, @NonNull long productId, @NonNull String productName,
                                @NonNull int agencyId, @NonNull String agencyName) {
        Intent intent = new Intent(context, ProductInformationListActivity.class);
        intent.putExtra(EXTRA_KEY_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_KEY_PRODUCT_NAME, productName);
        intent.putExtra(EXTRA_KEY_AGENCY_ID, agencyId);
        intent.putExtra(EXTRA_KEY_AGENCY_NAME, agencyName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_informatioin_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id extra yields -1, which is the same value requestListData sends to mean "no
        // product" or "no agency".
        productId = getIntent().getLongExtra(EXTRA_KEY_PRODUCT_ID, -1);
        productName = getIntent().getStringExtra(EXTRA_KEY_PRODUCT_NAME);
        agencyId = getIntent().getIntExtra(EXTRA_KEY_AGENCY_ID, -1);
        agencyName = getIntent().getStringExtra(EXTRA_KEY_AGENCY_NAME);
        initView();
        initListener();
        // The first load calls requestListData directly rather than doRefresh, relying on the
        // field initialisers for pageNo and isLastPage.
        requestListData(pageNo);
    }

    /**
     * Must run after the views are bound and before initListener, because initListener attaches
     * the item listener only when mAdapter already exists.
     */
    private void initView() {
        mTVTitle.setText(agencyName + "-" + productName);
        vDividerMenu.setVisibility(View.VISIBLE);
        // Sets the drop-down label from the starting filter, which is PRODUCT, so the menu first
        // shows productName.
        switch (currentFilterType) {
            case FILTER_TYPE_ALL:
                mCTVDropDownMenu.setText("全部");
                break;
            case FILTER_TYPE_PRODUCT:
                mCTVDropDownMenu.setText(productName);
                break;
            case FILTER_TYPE_AGENCY:
                mCTVDropDownMenu.setText(agencyName);
                break;
            default:
                break;
        }
        initPopupMenu();
        mProductInformationList = new ArrayList<>();
        mAdapter = new ProductInformationAdapter(ProductInformationListActivity.this, mProductInformationList,
                2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ProductInformationListActivity.this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Load-more advances pageNo before requesting, while pull-to-refresh starts over at page 1
     * through doRefresh.
     */
    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!isLastPage) {
                    pageNo++;
                    requestListData(pageNo);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRefresh();
            }
        });
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // VIP users open the item's detail page in a web view, titled with the item's
                    // title and built from its id and the stored city code. Everyone else gets the
                    // upgrade prompt instead.
                    if (RoleHelper.isVip()) {
                        String title = mProductInformationList.get(position).getTitle();
                        String url = "http://info.example/estate/h5/info/v/getCircleInfomationDetail?id="
                                + mProductInformationList.get(position).getId() + "&regionCode=" + SpManager.getInstance()
                                .getLocationCityCode();
                        WebViewActivity.startActNormal(ProductInformationListActivity.this, title, url);
                    } else{
                        showDialogToVip();
                    }
                }
            });
        }
    }

    /**
     * Confirming the dialog opens the pay-to-upgrade URL from RequestParameter in WebActivity.
     */
    private void showDialogToVip() {
        new AskDialog.Builder(ProductInformationListActivity.this)
                .title(getString(R.string.prompt_product_information_dialog_title))
                .cancelText(getString(R.string.prompt_product_information_dialog_cancel))
                .ensureText(getString(R.string.prompt_product_information_dialog_ensure))
                .ensureColor(ContextCompat.getColor(ProductInformationListActivity.this, R.color.color_cd9b3a))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        String title = "融经纪人";
                        String url = RequestParameter.getPayToUpgradeUrl();
                        WebActivity.startToPay(mAct, title, url);
                    }
                })
                .show();
    }

    /**
     * The drop-down toggles the filter popup, and the back button closes the activity.
     */
    @OnClick({R.id.ctv_drop_down_menu, R.id.tool_bar_btn_back})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ctv_drop_down_menu:
                showPopupWindow();
                break;
            case R.id.tool_bar_btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the pageNo field, so the callbacks below test the page this call asked
     * for. They do not read the field's later value.
     */
    private void requestListData(int pageNo) {
        JSONObject param;
        // Picks the ids for the request. For example, FILTER_TYPE_AGENCY sends productId -1 and
        // the real agencyId.
        if (currentFilterType == FILTER_TYPE_PRODUCT) {
            param = RequestParameter.listProductInformation(pageNo, productId, -1);
        } else if (currentFilterType == FILTER_TYPE_AGENCY) {
            param = RequestParameter.listProductInformation(pageNo, -1L, agencyId);
        } else {
            param = RequestParameter.listProductInformation(pageNo, productId, agencyId);
        }
        // The response is handled on the schedulers that applySchedulers sets up. Only responses
        // that pass the isFunc1Success filter reach onMyNext.
        App.getInstance().getKuaiGeApi().listProductInformation(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(ProductInformationListActivity.this))
                .subscribe(new MySubscriber<ProductInformationInfo>() {
                    @Override
                    protected void onMyNext(ProductInformationInfo productInformationInfo) {
                        // Both spinners are stopped whichever gesture started the request, because
                        // a single callback serves both refresh and load-more.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        // Page 1 replaces the list, which covers both the first load and any
                        // refresh, including a refresh after a filter change. Later pages are
                        // appended.
                        if (pageNo == 1) {
                            mProductInformationList.clear();
                        }
                        if (productInformationInfo != null) {
                            List<ProductInformation> pageNew = productInformationInfo.getData();
                            if (pageNew == null) {
                                isLastPage = true;
                            } else {
                                // With PAGE_SIZE 10, a page of 7 items is appended and marks the
                                // end. A page of exactly 10 leaves load-more enabled, even if the
                                // next page turns out to be empty.
                                if (pageNew.size() < PAGE_SIZE) {
                                    isLastPage = true;
                                    mProductInformationList.addAll(pageNew);
                                } else {
                                    mProductInformationList.addAll(pageNew);
                                }
                            }
                        }
                        // Runs even when the response body is null, so the empty view and adapter
                        // still reflect the current list.
                        doRefreshRecyclerView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        // Undoes the increment made by onLoadmore. For example, if page 3 fails,
                        // pageNo goes back to 2 so the next load-more retries page 3.
                        if (pageNo > 1) {
                            ProductInformationListActivity.this.pageNo = pageNo - 1;
                        }
                        showNetworkErrorView();
                        super.onError(e);
                    }
                });
    }

    /**
     * The retry button on the error view performs a full refresh from page 1, not a retry of the
     * failed page.
     */
    private void showNetworkErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                doRefresh();
            }
        });
    }

    /**
     * The PopupWindow is created only once, but its content view is rebuilt on every call. The
     * menu holds "全部", then productName, then agencyName, each item 50dp tall with 0.5dp dividers
     * between them.
     */
    private void initPopupMenu() {
        if (mPopupWindowMenu == null) {
            mPopupWindowMenu = new PopupWindow(ProductInformationListActivity.this);
            mPopupWindowMenu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindowMenu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindowMenu.setOutsideTouchable(false);
            // Outside touches do not dismiss the popup. Taps beyond the menu land on the
            // full-screen mask view, which dismisses it itself.
            mPopupWindowMenu.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindowMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Keeps the drop-down's checked state in sync with the popup however it
                    // closes: through the mask, an item choice, or a second tap on the menu.
                    mCTVDropDownMenu.setChecked(false);
                }
            });
        }
        RelativeLayout rlMenuParentContainer = new RelativeLayout(ProductInformationListActivity.this);
        RelativeLayout.LayoutParams lpMenuParentContainer = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlMenuParentContainer.setLayoutParams(lpMenuParentContainer);
        View maskView = new View(ProductInformationListActivity.this);
        RelativeLayout.LayoutParams lpMaskView = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(lpMaskView);
        // The alpha byte 7F makes the mask a semi-transparent grey over the list behind the menu.
        maskView.setBackgroundColor(Color.parseColor("#7F3a3a3a"));
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindowMenu != null) {
                    mPopupWindowMenu.dismiss();
                }
            }
        });
        // The mask is added before the menu container, so the menu draws on top of it at the top
        // of the RelativeLayout.
        rlMenuParentContainer.addView(maskView);
        LinearLayout llMenuContainer = new LinearLayout(ProductInformationListActivity.this);
        LinearLayout.LayoutParams lpMenuContainer = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llMenuContainer.setLayoutParams(lpMenuContainer);
        llMenuContainer.setOrientation(LinearLayout.VERTICAL);
        llMenuContainer.setBackgroundColor(ContextCompat.getColor(ProductInformationListActivity.this, R.color.white));
        rlMenuParentContainer.addView(llMenuContainer);
        LinearLayout.LayoutParams lpItem = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One LayoutParams object is shared by all three items, and another by both dividers.
        lpItem.height = DensityUtils.dp2px(50);
        LinearLayout.LayoutParams lpDivider = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpDivider.height = DensityUtils.dp2px(0.5f);
        //全部
        TextView tvItemAll = new TextView(ProductInformationListActivity.this);
        tvItemAll.setLayoutParams(lpItem);
        tvItemAll.setText("全部");
        tvItemAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvItemAll.setTextColor(ContextCompat.getColor(ProductInformationListActivity.this, R.color.color_323232));
        tvItemAll.setGravity(Gravity.CENTER);
        tvItemAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFilterType = FILTER_TYPE_ALL;
                mCTVDropDownMenu.setText("全部");
                mPopupWindowMenu.dismiss();
                // autoRefresh triggers the onRefresh listener, which calls doRefresh and reloads
                // page 1 with the new filter.
                mSmartRefreshLayout.autoRefresh();
            }
        });
        llMenuContainer.addView(tvItemAll);
        View vDividerOne = new View(ProductInformationListActivity.this);
        vDividerOne.setLayoutParams(lpDivider);
        vDividerOne.setBackgroundColor(ContextCompat.getColor(ProductInformationListActivity.this, R.color.color_e6e6e6));
        llMenuContainer.addView(vDividerOne);
        //产品
        TextView tvItemProduct = new TextView(ProductInformationListActivity.this);
        tvItemProduct.setLayoutParams(lpItem);
        tvItemProduct.setText(productName);
        tvItemProduct.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvItemProduct.setTextColor(ContextCompat.getColor(ProductInformationListActivity.this, R.color.color_323232));
        tvItemProduct.setGravity(Gravity.CENTER);
        tvItemProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFilterType = FILTER_TYPE_PRODUCT;
                mCTVDropDownMenu.setText(productName);
                mPopupWindowMenu.dismiss();
                mSmartRefreshLayout.autoRefresh();
            }
        });
        llMenuContainer.addView(tvItemProduct);
        View vDividerTwo = new View(ProductInformationListActivity.this);
        vDividerTwo.setLayoutParams(lpDivider);
        vDividerTwo.setBackgroundColor(ContextCompat.getColor(ProductInformationListActivity.this, R.color.color_e6e6e6));
        llMenuContainer.addView(vDividerTwo);
        //机构
        TextView tvItemAgency = new TextView(ProductInformationListActivity.this);
        tvItemAgency.setLayoutParams(lpItem);
        tvItemAgency.setText(agencyName);
        tvItemAgency.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvItemAgency.setTextColor(ContextCompat.getColor(ProductInformationListActivity.this, R.color.color_323232));
        tvItemAgency.setGravity(Gravity.CENTER);
        tvItemAgency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFilterType = FILTER_TYPE_AGENCY;
                mCTVDropDownMenu.setText(agencyName);
                mPopupWindowMenu.dismiss();
                mSmartRefreshLayout.autoRefresh();
            }
        });
        llMenuContainer.addView(tvItemAgency);
        //add to popup window
        mPopupWindowMenu.setContentView(rlMenuParentContainer);
    }

    /**
     * Toggles the popup. A tap while it is showing dismisses it, and the dismiss listener then
     * unchecks the menu.
     */
    private void showPopupWindow() {
        if (mPopupWindowMenu != null) {
            if (mPopupWindowMenu.isShowing()) {
                mPopupWindowMenu.dismiss();
            } else {
                // Below API 24 the popup is anchored directly under vDividerMenu with
                // showAsDropDown.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    mPopupWindowMenu.showAsDropDown(vDividerMenu);
                    mCTVDropDownMenu.setChecked(true);
                } else {
                    // From API 24 on, the popup is placed by screen coordinates instead. offSetY
                    // is the divider's top plus its height, so the popup starts at the divider's
                    // bottom edge.
                    int[] location = new int[2];
                    vDividerMenu.getLocationOnScreen(location);
                    int offSetX = location[0];
                    int offSetY = location[1] + vDividerMenu.getHeight();
                    // Only on API 25, the MATCH_PARENT height is replaced by the space left below
                    // the divider. For example, a screen height of 1920 and an offSetY of 300 give
                    // a height of 1620.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        int screenHeight = SystemUtility.getScreenHeight();
                        mPopupWindowMenu.setHeight(screenHeight - offSetY);
                    }
                    mPopupWindowMenu.showAtLocation(vDividerMenu, Gravity.NO_GRAVITY, offSetX, offSetY);
                    mCTVDropDownMenu.setChecked(true);
                }
            }
        }
    }

    /**
     * Resets paging and re-enables load-more before asking for page 1. onMyNext then clears the
     * old rows when that page arrives.
     */
    private void doRefresh() {
        pageNo = 1;
        isLastPage = false;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        requestListData(pageNo);
    }

    /**
     * Called after every successful page to update the empty view, the load-more state and the
     * adapter.
     */
    private void doRefreshRecyclerView() {
        if (mProductInformationList.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }
        // Load-more is only switched off here. Only doRefresh switches it back on.
        if (isLastPage) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
