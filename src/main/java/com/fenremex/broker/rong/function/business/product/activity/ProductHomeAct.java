/*
 * Shows a loan-product list for one product type: a header of banners, featured products and
 * condition tags, a filter bar, removable condition chips and a paged product list. onCreate reads
 * the type and wires the views and listeners. It then calls requestHeader, which on success calls
 * requestProductList; that method builds its request from the shared filter fields (smartSort,
 * loanAmount, loanPeriod, loanAgency, selectedTags) and the page counter start. Sort, amount,
 * period, agency and more-condition choices change those fields, and amount, period, agency and
 * tag choices are also shown as chips kept in step by addTag and deleteTag. Each change reloads
 * from page 1 through refreshProduct; sort, amount and period popups open only after the app bar
 * has fully collapsed, signalled through mFilterSelectedFlag.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.SwitchCityEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.common.city.CitySelectActivity;
import com.fenremex.broker.rong.function.business.product.adapter.ProductAdapter;
import com.fenremex.broker.rong.function.business.product.adapter.ProductTagAdapter;
import com.fenremex.broker.rong.function.business.product.adapter.RecommendProductAdapter;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Banner;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.CoincideProductInfo460;
import com.fenremex.broker.rong.request.bean.LoanAgency;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.ProductCondition;
import com.fenremex.broker.rong.request.bean.ProductConditionInfo;
import com.fenremex.broker.rong.request.bean.Tag;
import com.fenremex.broker.rong.request.bean.TypeBean;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.ToastUtil;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.ImageSlideView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.XGridView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述：产品列表界面Act
 */
public class ProductHomeAct extends SwipeBackActivity implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Each of these fields is filled by ProductHomeAct$$ViewBinder.bind and cleared by its unbind.
     * The id in each annotation must match the id the binder looks up for that field.
     */
    @Bind(R.id.tool_bar_btn_back) FrameLayout toolBarBtnBack;
    @Bind(R.id.title) TextView tvTitle;
    @Bind(R.id.ab_action) TextView abAction;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.fl_product_search) FrameLayout flProductSearch;
    @Bind(R.id.layout_product_home_banner) LinearLayout llProductHomeBanner;
    @Bind(R.id.banner_view) ImageSlideView bannerView;
    @Bind(R.id.layout_product_home_recommend) LinearLayout layoutProductRecommend;
    @Bind(R.id.xgv_product_home_tag) XGridView xgvProductTag;
    @Bind(R.id.tv_more_condition) TextView tvMoreCondition;
    @Bind(R.id.layout_product_count) LinearLayout layoutProductCount;
    @Bind(R.id.btn_smart_sort) AppCompatCheckedTextView btnSmartSort;
    @Bind(R.id.fl_smart_sort) FrameLayout flSmartSort;
    @Bind(R.id.btn_policy) AppCompatCheckedTextView btnPolicy;
    @Bind(R.id.fl_policy) FrameLayout flAgency;
    @Bind(R.id.btn_amount) AppCompatCheckedTextView btnAmount;
    @Bind(R.id.fl_amount) FrameLayout flAmount;
    @Bind(R.id.btn_period) AppCompatCheckedTextView btnPeriod;
    @Bind(R.id.fl_period) FrameLayout flPeriod;
    @Bind(R.id.btn_more) AppCompatCheckedTextView btnMore;
    @Bind(R.id.fl_more) FrameLayout flMore;
    @Bind(R.id.layout_selector) LinearLayout layoutSelector;
    @Bind(R.id.abl_product_home) AppBarLayout ablProductHome;
    @Bind(R.id.rv_product_home) RecyclerView rvProductHome;
    @Bind(R.id.srl_product_home) SmartRefreshLayout srlProductHome;
    @Bind(R.id.flex_product_home) FlexboxLayout flexProductHome;
    @Bind(R.id.xgv_product_home) XGridView xgvProductHome;
    @Bind(R.id.empty_product_home) DataEmptyView emptyProductHome;
    @Bind(R.id.status_product_home) StatusView statusProductHome;
    @Bind(R.id.layout_product_home_tag) LinearLayout layoutProductHomeTag;
    @Bind(R.id.view_line_filter) View viewLineFilter;
    @Bind(R.id.view_shadow) View viewShadow;
    @Bind(R.id.cdnl_product_home) CoordinatorLayout cdnlProductHome;
    @Bind(R.id.nscroll_product_home) NestedScrollView nScrollProductHome;

    /**
     * 产品列表类型 0：信用贷款，1：房产抵押，2：车辆抵押
     */
    public static final String PRODUCT_TYPE = "product_type";
    /**
     * Product type read from the launching intent. It is compared against
     * AppConstant.Product.TYPE_CREDIT, TYPE_PLEDGE_HOUSE and TYPE_PLEDGE_CAR to pick the title,
     * amount ceiling and period options, and it is sent with every header and list request.
     */
    private int mType;
    /**
     * setHeaderData replaces these header lists with fresh instances on each successful header
     * load. The listeners that index into them, such as the banner and featured-product clicks,
     * read through the field and so see the latest list.
     */
    private List<Banner> mBanners;
    private List<LoanProduct> mRecommendProducts;
    /**
     * Tag groups as returned by the header request; initConditionTags flattens them into mTags,
     * which backs the tag grid.
     */
    private List<List<Tag>> mTagsList;
    private List<Tag> mTags;
    private List<LoanProduct> mLoanProducts;
    private RecommendProductAdapter mRecommendProductAdapter;
    private ProductTagAdapter mProductTagAdapter;
    private ProductAdapter mLoanProductAdapter;
    /**
     * Request code for SelectAgencyActivity. In onActivityResult, any other result carrying code 1
     * and data is treated as a more-condition result.
     */
    public static final int REQUEST_SELECT_AGENCY = 0x1001;
    /**
     * One popup reused for sort, amount and period. Its content view is swapped each time it
     * opens, and its dismiss listener unchecks every filter button.
     */
    private PopupWindow popupWindow;
    /**
     * Filter-bar buttons, added in initView; the popup's dismiss listener walks this list to
     * uncheck all of them.
     */
    private List<CheckedTextView> checkedList;
    /**
     * A filter click sets a pending popup here, and the app bar offset listener consumes it once
     * the bar is fully collapsed; -1 means nothing is pending. Agency and more also set a flag,
     * but they have no case in that listener, so it only resets them.
     */
    private static final int FILTER_SELECTED_DEFAULT = -1;
    private static final int FILTER_SELECTED_SMART_SORT = 0;
    private static final int FILTER_SELECTED_AMOUNT = 1;
    private static final int FILTER_SELECTED_AGENCY = 2;
    private static final int FILTER_SELECTED_PEROID = 3;
    private static final int FILTER_SELECTED_MORE = 4;

    /**
     * Values stored as view tags on the chips in flexProductHome. deleteTag switches on them to
     * learn which filter field a removed chip belonged to. Only TAG_AGENCY, TAG_TAG,
     * TAG_LOAN_AMOUNT and TAG_LOAN_PERIOD are passed to addTag here.
     */
    private final String TAG_AGENCY = "AGENCY";
    private final String TAG_AGENCY_TYPE = "AGENCY_TYPE";
    private final String TAG_TAG = "TAG";
    private final String TAG_REBATE_TYPE = "REBATE_TYPE";
    private final String TAG_REFUND_WAY = "REFUND_WAY";
    private final String TAG_WITH_HOLD = "WITH_HOLD";
    private final String TAG_TYPES = "TYPE";
    private final String TAG_LOAN_AMOUNT = "LOAN_AMOUNT";
    private final String TAG_LOAN_PERIOD = "LOAN_PERIOD";
    private final String TAG_KEYWORD = "KEYWORD";

    /**
     * Period choices in months for the period popup, one array per product type. 0 is shown as the
     * no-limit option and multiples of 12 are shown as years, e.g. 240 becomes 20年.
     */
    private final int[] CREDIT_PERIOD = {0, 3, 6, 12, 24, 36, 60, 120};
    private final int[] PLEDGE_HOUSE_PERIOD = {0, 6, 12, 36, 60, 120, 240, 360};
    private final int[] PLEDGE_CAR_PERIOD = {0, 3, 6, 12, 24, 36, 60, 120};

    /**
     * Amount bounds in units of 万, the same unit as the amount chip text. initAmount picks the
     * ceiling by mType and rejects input outside the range from LOAN_AMOUNT_MIN to that ceiling.
     */
    private final double LOAN_AMOUNT_MIN = 0.1;
    private final double LOAN_AMOUNT_CREDIT_MAX = 1000;
    private final double LOAN_AMOUNT_PLEDGE_HOUSE_MAX = 3000;
    private final double LOAN_AMOUNT_PLEDGE_CAR_MAX = 1000;

    /**
     * Selected period in months, sent with the list request. It starts at 0, meaning no limit; a
     * positive value also has a chip; deleteTag and resetCondition set it to -1.
     */
    private int loanPeriod;
    /**
     * Selected amount, sent with the list request. 0 means unlimited and a positive value has a
     * chip formatted with %1$.1f万. Chip deletion, reset, or a missing extra in a more-condition
     * result leave it at -1.
     */
    private double loanAmount = 0;
    /**
     * The sort value that was in force before the last sort choice; each sort button stores it
     * here before overwriting smartSort.
     */
    private int beforeSmartSort = 0;
    /**
     * Sort order sent with the list request: 0 for default, 1 for the rate button and 2 for the
     * rebate button of initSmartSort.
     */
    private int smartSort = 0;

    /**
     * Cleared by deleteTag when a removed chip's text equals its name.
     */
    private TypeBean loanType = null;
    /**
     * Selection lists that convertData joins into comma-separated strings. selectProductTags and
     * selectProductTagNames run in parallel: index i of each describes the same tag, and
     * onActivityResult relies on this when it rebuilds the tag chips.
     */
    private List<String> selectLoanAgencies = new ArrayList<>();
    private List<String> selectLoanAgencyTypes = new ArrayList<>();
    private List<String> selectProductTags = new ArrayList<>();
    private List<String> selectProductTagNames = new ArrayList<>();
    private List<String> selectRebateTypes = new ArrayList<>();
    private List<String> selectRefundWays = new ArrayList<>();
    private List<String> selectIsWithHold = new ArrayList<>();
    /**
     * Joined forms of the selection lists, recomputed by convertData just before use. Edits to the
     * lists show up here only after the next convertData call.
     */
    private String refundWays = "";
    private String rebateTypes = "";
    private String loanAgencyTypes = "";
    private String loanAgencyIds = "";
    private String loanAgencyName = "";
    private String isWithHold = "";
    private String turnToMore;
    /**
     * Tags chosen in the more-condition screen. It is null until such a result arrives, then
     * supplies the ids for getFormattedTagIds and is passed back to MoreConditionActivity.
     */
    private ArrayList<Tag> selectedTags;
    /**
     * Chosen agency, or null. Its id goes into loanAgencyIds, and its name is the text of its
     * chip, which is how deleteTag finds that chip again.
     */
    private LoanAgency loanAgency;


    /**
     * The last header response that reported products, stored by requestHeader.
     */
    private ProductCondition mLoanCondition;

    /**
     * Parsed from the dataBean JSON extra of a more-condition result; left unchanged when that
     * extra is empty.
     */
    private ProductConditionInfo.Data conditionData = null;

    /**
     * Page counter sent as start, with pageSize items per page. It is reset to 1 for a fresh load
     * and goes up by one after each page that returned items, so load-more asks for the next page.
     */
    private int start = 1;
    private int pageSize = 10;
    private LinearLayoutManager layoutManager;
    /**
     * True while the app bar is at least partly expanded; the product-count tip on a first page is
     * shown only when this is false.
     */
    private boolean isAppbarExpanded = true;
    private int mFilterSelectedFlag = FILTER_SELECTED_DEFAULT;
    private List<LoanAgency> loanAgencies;
    /**
     * Last amount accepted in the amount popup, used to prefill the field when the popup opens
     * again. Unlike loanAmount, the unlimited option, chip deletion and reset do not clear it.
     */
    private double lastLoanAmount;

    /**
     * 启动该{@link Activity}
     *
     * @param context {@link Context}
     * @param type    列表类型 0：信用贷款  1：房产抵押贷款  2：车辆抵押贷款
     */
    public static void startAct(Context context, int type) {
        // Passes the type under PRODUCT_TYPE; initVar falls back to TYPE_CREDIT when the extra is
        // absent.
        Intent intent = new Intent(context, ProductHomeAct.class);
        intent.putExtra(PRODUCT_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Layout whose views the ViewBinder looks up. Each bound id must exist in it, because every
     * lookup there is required.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_home_460;
    }

    /**
     * The call order matters. initVar builds the lists and adapters that initView attaches.
     * initView creates the popup and checkedList that registerListener's handlers use. Only then
     * does requestHeader start the first load, behind the loading status.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        registerListener();
        statusProductHome.showLoading();
        requestHeader();
    }

    /**
     * Creates the data lists and adapters before any view uses them; each adapter is built on the
     * initial list instance.
     */
    protected void initVar() {
        mType = getIntent().getIntExtra(PRODUCT_TYPE, AppConstant.Product.TYPE_CREDIT);
        mBanners = new ArrayList<>();
        mRecommendProducts = new ArrayList<>();
        mTagsList = new ArrayList<>();
        mTags = new ArrayList<>();
        mLoanProducts = new ArrayList<>();
        mRecommendProductAdapter = new RecommendProductAdapter(this, mRecommendProducts);
        mProductTagAdapter = new ProductTagAdapter(this, mTags);
        mLoanProductAdapter = new ProductAdapter(this, mLoanProducts);
        checkedList = new ArrayList<>();
    }

    /**
     * Sets the title from mType; any value other than credit or house gets the car title. Shows
     * the saved city in the action label and attaches the adapters. Also configures the shared
     * popup: focusable, dismissed by outside touches, with a transparent background.
     */
    protected void initView() {
        String title = "";
        if (mType == AppConstant.Product.TYPE_CREDIT) {
            title = "信用贷款";
        } else if (mType == AppConstant.Product.TYPE_PLEDGE_HOUSE) {
            title = "房产抵押";
        } else {
            title = "车辆抵押";
        }
        tvTitle.setText(title);
        setTitle(title);
        abAction.setText(SpManager.getInstance().getLocationCityName());
        abAction.setVisibility(View.VISIBLE);
        xgvProductHome.setAdapter(mRecommendProductAdapter);
        xgvProductTag.setAdapter(mProductTagAdapter);
        layoutManager = new LinearLayoutManager(this);
        rvProductHome.setLayoutManager(layoutManager);
        rvProductHome.setAdapter(mLoanProductAdapter);
        srlProductHome.setEnableLoadmore(true);
        checkedList.add(btnSmartSort);
        checkedList.add(btnAmount);
        checkedList.add(btnPolicy);
        checkedList.add(btnPeriod);
        checkedList.add(btnMore);

        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Any dismissal, whether after a choice or from an outside touch, hides the shadow and
        // unchecks every filter button. So a button shows as checked only while its popup is open.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewShadow.setVisibility(View.GONE);
                for (CheckedTextView checkedTextView : checkedList) {
                    checkedTextView.setChecked(false);
                }
            }
        });
    }

    /**
     * Wires the toolbar, search, grids, list and filter bar. Sort, amount and period clicks do not
     * open their popup directly: they set mFilterSelectedFlag and collapse the app bar, and the
     * offset listener opens the popup once the collapse is complete.
     */
    protected void registerListener() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySelectActivity.startAct(ProductHomeAct.this);
            }
        });
        srlProductHome.setOnRefreshListener(this);
        srlProductHome.setOnLoadmoreListener(this);
        flProductSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen for the current type with an empty keyword.
                SearchProductKeywordActivity.startAct(ProductHomeAct.this, mType, "");
            }
        });
        xgvProductHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 进入产品详情
                ProductDetailAct463.startAct(ProductHomeAct.this, mRecommendProducts.get(position).getProductId());
            }
        });
        xgvProductTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the filter screen preset with only the clicked tag; position indexes
                // mTags, the list the tag adapter last received.
                ArrayList<Tag> tagsSelected = new ArrayList<>();
                tagsSelected.add(mTags.get(position));

                FiltrateProductActivity.startAct(ProductHomeAct.this, mType, tagsSelected, null, null);
            }
        });
        tvMoreCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FiltrateProductActivity.startAct(ProductHomeAct.this, mType, null, null, null);
            }
        });
        mLoanProductAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos, View v) {
                LoanProduct loanProduct = mLoanProducts.get(pos);
                ProductDetailAct463.startAct(ProductHomeAct.this, loanProduct.getProductId());
            }
        });
        flSmartSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open popup is closed first, so only the popup for the new choice is shown.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                mFilterSelectedFlag = FILTER_SELECTED_SMART_SORT;
                // Collapses without animation so the offset listener reaches the fully collapsed
                // offset and opens the sort popup.
                ablProductHome.setExpanded(false, false);
            }
        });
        flAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                mFilterSelectedFlag = FILTER_SELECTED_AMOUNT;
                ablProductHome.setExpanded(false, false);
            }
        });
        flAgency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen agency comes back through onActivityResult with
                // REQUEST_SELECT_AGENCY. The flag is set only for the collapse listener to reset.
                SelectAgencyActivity.startActForResult(ProductHomeAct.this, mType, REQUEST_SELECT_AGENCY);
                mFilterSelectedFlag = FILTER_SELECTED_AGENCY;
                ablProductHome.setExpanded(false, false);
            }
        });
        flPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                mFilterSelectedFlag = FILTER_SELECTED_PEROID;
                ablProductHome.setExpanded(false, false);
            }
        });
        flMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // convertData refreshes the joined strings before the current selections are
                // handed to MoreConditionActivity. A result carrying code 1 is handled in
                // onActivityResult as the more-condition result.
                convertData();
                MoreConditionActivity.startActForResult(ProductHomeAct.this, mType, selectedTags,
                        loanAgency, loanAmount, loanPeriod, "");
                mFilterSelectedFlag = FILTER_SELECTED_MORE;
                ablProductHome.setExpanded(false, false);
            }
        });

        // A verticalOffset whose absolute value equals the total scroll range means the bar is
        // fully collapsed. For example, with a range of 300, an offset of -300 opens the pending
        // popup, while -120 only marks the bar as expanded.
        ablProductHome.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) < ablProductHome.getTotalScrollRange()) {
                    isAppbarExpanded = true;
                } else {
                    isAppbarExpanded = false;
                    switch (mFilterSelectedFlag) {
                        case FILTER_SELECTED_PEROID:
                            btnPeriod.setChecked(true);
                            popupWindow.setContentView(initPeriod());
                            showPopupWindow();
                            break;
                        case FILTER_SELECTED_SMART_SORT:
                            btnSmartSort.setChecked(true);
                            popupWindow.setContentView(initSmartSort());
                            showPopupWindow();
                            break;
                        case FILTER_SELECTED_AMOUNT:
                            btnAmount.setChecked(true);
                            popupWindow.setContentView(initAmount());
                            showPopupWindow();
                            break;
                    }
                    // The flag is reset on every collapsed callback, so a pending popup opens once
                    // and later callbacks at the collapsed position do nothing.
                    mFilterSelectedFlag = FILTER_SELECTED_DEFAULT;
                }
            }
        });
    }

    /**
     * Loads the page held in start, which the last successful page already advanced.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        requestProductList();
    }

    /**
     * Pull-to-refresh re-enables load-more, resets paging and reloads the header; on success the
     * header reload also reloads the product list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        srlProductHome.setLoadmoreFinished(false);
        start = 1;
        requestHeader();
    }

    /**
     * Reloads the list from page 1 with the current filters, without refetching the header; every
     * filter change ends here.
     */
    private void refreshProduct() {
        start = 1;
        requestProductList();
    }

    /**
     * Copies the three header lists into new instances and treats a null argument as empty, so the
     * fields never share list objects with the response.
     */
    private void setHeaderData(List<Banner> banners, List<List<Tag>> tags, List<LoanProduct> recommendProducts) {
        mBanners = new ArrayList<>();
        mTagsList = new ArrayList<>();
        mRecommendProducts = new ArrayList<>();

        if (banners != null) {
            mBanners.addAll(banners);
        }
        if (tags != null) {
            mTagsList.addAll(tags);
        }
        if (recommendProducts != null) {
            mRecommendProducts.addAll(recommendProducts);
        }
    }

    /**
     * Redraws the banner, featured products and tags from the lists setHeaderData just stored.
     */
    private void refreshHeader() {
        initBanner();
        initRecommendProduct();
        initConditionTags();
    }

    /**
     * Shows the banner block only when there is at least one banner and rebuilds the slide view
     * from scratch each time. A click opens the banner's URL in a web view titled with its name;
     * banners without a URL ignore clicks.
     */
    private void initBanner() {
        if (mBanners != null && mBanners.size() > 0) {
            llProductHomeBanner.setVisibility(View.VISIBLE);
            if (bannerView != null) {
                bannerView.clearData();
            }
            for (Banner adInfo : mBanners) {
                bannerView.addImageTitle(adInfo.getImg(), "");
            }
            bannerView.commit();
            bannerView.setOnItemClickListener(new ImageSlideView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (!TextUtils.isEmpty(mBanners.get(position).getUrl())) {
                        // 跳转活动
                        Banner bannerItem = mBanners.get(position);
                        WebViewActivity.startActWithShareButton(ProductHomeAct.this, bannerItem.getName(), bannerItem.getUrl());
                    }
                }
            });
        } else {
            llProductHomeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the new featured list to its adapter, or hides the block when the list is empty.
     */
    private void initRecommendProduct() {
        if (mRecommendProducts != null && mRecommendProducts.size() > 0) {
            layoutProductRecommend.setVisibility(View.VISIBLE);
            mRecommendProductAdapter.setNewData(mRecommendProducts);
        } else {
            layoutProductRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * Flattens mTagsList into a new mTags, skipping null or empty groups; e.g. groups [a, b], [],
     * null, [c] give [a, b, c]. The tag block is shown even when the result is empty.
     */
    private void initConditionTags() {
        mTags.clear();
        mTags = new ArrayList<>();
        layoutProductHomeTag.setVisibility(View.VISIBLE);

        for (int i = 0; i < mTagsList.size(); i++) {
            List<Tag> tagList = mTagsList.get(i);
            if (tagList == null || tagList.size() == 0) {
                continue;
            }
            mTags.addAll(tagList);
        }
        mProductTagAdapter.setNewData(mTags);
    }

    /**
     * Anchors the popup below the filter line and shows the shadow, which the dismiss listener
     * hides again.
     */
    private void showPopupWindow() {
        popupWindow.showAsDropDown(viewLineFilter);
        viewShadow.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the sort popup with the current smartSort checked. Each button records the previous
     * value, sets the new one, updates the bar label, closes the popup and reloads page 1 behind a
     * wait dialog.
     */
    private View initSmartSort() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_smart_sort, null);
        final CheckedTextView btnDefault = ((CheckedTextView) view.findViewById(R.id.btn_sort_default));
        final CheckedTextView btnRate = ((CheckedTextView) view.findViewById(R.id.btn_sort_rate));
        final CheckedTextView btnRebate = ((CheckedTextView) view.findViewById(R.id.btn_sort_rebate));
        btnDefault.setChecked(false);
        btnRate.setChecked(false);
        btnRebate.setChecked(false);

        switch (smartSort) {
            case 0:
                btnDefault.setChecked(true);
                break;
            case 1:
                btnRate.setChecked(true);
                break;
            case 2:
                btnRebate.setChecked(true);
                break;
        }

        btnDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeSmartSort = smartSort;
                smartSort = 0;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_default));
                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeSmartSort = smartSort;
                smartSort = 1;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_rate_sort));
                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });
        btnRebate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeSmartSort = smartSort;
                smartSort = 2;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_rebate_sort));
                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });
        return view;
    }

    /**
     * Builds the amount popup. The ceiling comes from mType: 3000 for house, 1000 otherwise. The
     * unlimited option is checked only when loanAmount is 0, and the input is prefilled with
     * lastLoanAmount when that is positive.
     */
    private View initAmount() {
        double maxAmount = 0;
        switch (mType) {
            case AppConstant.Product.TYPE_CREDIT: // 信用贷款
                maxAmount = LOAN_AMOUNT_CREDIT_MAX;
                break;
            case AppConstant.Product.TYPE_PLEDGE_HOUSE: // 房产抵押
                maxAmount = LOAN_AMOUNT_PLEDGE_HOUSE_MAX;
                break;
            case AppConstant.Product.TYPE_PLEDGE_CAR: // 车辆抵押
                maxAmount = LOAN_AMOUNT_PLEDGE_CAR_MAX;
                break;
            default:
                maxAmount = LOAN_AMOUNT_CREDIT_MAX;
                break;
        }
        // Copied into a final local so the ensure listener can read it.
        final double finalMaxAmount = maxAmount;

        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_amount, null);
        final CheckedTextView ctvAmountUnlimited = (CheckedTextView) view.findViewById(R.id.ctv_amount_unlimited);
        final EditText etAmount = (EditText) view.findViewById(R.id.et_loan_amount);
        SuperTextView stvEnsure = (SuperTextView) view.findViewById(R.id.stv_ensure_amount);
        TextView tvLoanAmountLimit = (TextView) view.findViewById(R.id.tv_loan_amount_limit);
        if (loanAmount == 0) {
            ctvAmountUnlimited.setChecked(true);
        } else {
            ctvAmountUnlimited.setChecked(false);
        }
        String loanAmountLimit = String.format(getString(R.string.prompt_pw_amount_limit), LOAN_AMOUNT_MIN, maxAmount);
        tvLoanAmountLimit.setText(loanAmountLimit);
        if (lastLoanAmount > 0) {
            etAmount.setText(String.valueOf(lastLoanAmount));
            etAmount.setSelection(etAmount.getText().toString().length());
        }

        // The unlimited option removes any existing amount chip, found by formatting the old
        // amount the same way addTag did. It then sets loanAmount to 0 and reloads page 1.
        ctvAmountUnlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loanAmount > 0) {
                    final String lastContent = String.format("%1$.1f万", loanAmount);
                    deleteTag(lastContent, lastContent);
                }
                loanAmount = 0;
                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });

        stvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = etAmount.getText().toString().trim();
                // Empty input and a lone dot are rejected before parsing.
                if (TextUtils.isEmpty(text) || TextUtils.equals(text, ".")) {
                    showToast("请输入正确金额");
                } else {
                    double amount = Double.valueOf(text);
                    // Range check in 万. With the house ceiling of 3000, input 2500 is accepted,
                    // while 0.05 or 3500 only shows a toast and keeps the popup open.
                    if (amount < LOAN_AMOUNT_MIN) {
                        showToast("金额不能小于" + LOAN_AMOUNT_MIN + "万");
                    } else if (amount > finalMaxAmount) {
                        showToast("金额不能大于" + finalMaxAmount + "万");
                    } else {
                        // The old chip must be removed while loanAmount still holds the old value,
                        // since the chip text is derived from it. For example, 12.0万 is deleted
                        // before 25 replaces it and 25.0万 is added.
                        if (loanAmount > 0) {
                            final String lastContent = String.format("%1$.1f万", loanAmount);
                            deleteTag(lastContent, lastContent);
                        }
                        loanAmount = amount;
                        // Remembered so the next popup shows this value, even after the amount
                        // filter is cleared.
                        lastLoanAmount = loanAmount;

                        popupWindow.dismiss();
                        if (loanAmount > 0) {
                            final String content = String.format("%1$.1f万", loanAmount);
                            addTag(content, TAG_LOAN_AMOUNT, content);
                        }
                        showWaitDialog();
                        refreshProduct();
                    }
                }
            }
        });
        return view;
    }

    /**
     * Builds the period popup from the type's month list; any other type gets only the no-limit
     * item. Labels: 0 or less is no limit, a multiple of 12 shows years (36 gives 3年), and other
     * values show months (3 gives 3个月). The item equal to loanPeriod starts checked.
     */
    private View initPeriod() {
        int[] itemDatas = {};
        switch (mType) {
            case AppConstant.Product.TYPE_CREDIT: // 信用贷款
                itemDatas = CREDIT_PERIOD;
                break;
            case AppConstant.Product.TYPE_PLEDGE_HOUSE: // 房产抵押
                itemDatas = PLEDGE_HOUSE_PERIOD;
                break;
            case AppConstant.Product.TYPE_PLEDGE_CAR: // 车辆抵押
                itemDatas = PLEDGE_CAR_PERIOD;
                break;
            default:
                itemDatas = new int[] {0};
                break;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_period, null);
        LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container);

        for (int i = 0; i < itemDatas.length; i++) {
            final int itemValue = itemDatas[i];
            String itemName;
            StringBuffer sbfName = new StringBuffer();
            if (itemValue <= 0) {
                sbfName.append("不限期限");
            } else if (itemValue % 12 == 0) { // 年
                sbfName.append(itemValue / 12).append("年");
            } else { // 月
                sbfName.append(itemValue).append("个月");
            }
            itemName = sbfName.toString();

            View itemView = LayoutInflater.from(this).inflate(R.layout.popup_window_menu_item, llContainer, false);
            CheckedTextView ctvItemName = (CheckedTextView) itemView.findViewById(R.id.ctv_name);
            ctvItemName.setText(itemName);
            if (loanPeriod == itemValue) {
                ctvItemName.setChecked(true);
            } else {
                ctvItemName.setChecked(false);
            }
            ctvItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chip text always uses months: 36 becomes 36个月 even though the popup item
                    // reads 3年. So the delete here must format the old loanPeriod the same way to
                    // find its chip.
                    if (loanPeriod > 0) {
                        final String lastContent = String.format("%1$d个月", loanPeriod);
                        deleteTag(lastContent, lastContent);
                    }
                    loanPeriod = itemValue;

                    popupWindow.dismiss();

                    // Choosing no limit (0) leaves no chip.
                    if (loanPeriod > 0) {
                        final String content = String.format("%1$d个月", loanPeriod);
                        addTag(content, TAG_LOAN_PERIOD, content);
                    }
                    showWaitDialog();
                    refreshProduct();
                }
            });
            llContainer.addView(itemView);
        }
        return view;
    }

    /**
     * These shorthands never trigger a reload; their callers reload once after adjusting all
     * chips.
     */
    private void addTag(final String content, final String tagType, final String value) {
        addTag(content, tagType, value, false);
    }

    private void deleteTag(final String content, final String value) {
        deleteTag(content, value, false);
    }

    /**
     * Appends a chip showing content, tagged with tagType, whose delete button calls deleteTag
     * with a reload. For TAG_TAG it also records value and content, once each, in the parallel
     * selection lists. The reset chip is kept last: a trailing reset is removed, the chip is
     * added, then a fresh reset is appended, so [A, reset] plus B gives [A, B, reset].
     */
    private void addTag(final String content, final String tagType, final String value, boolean needRefresh) {
        View view = LayoutInflater.from(ProductHomeAct.this).inflate(R.layout.item_product_tag, null);
        view.setTag(tagType);
        TextView tagName = (TextView) view.findViewById(R.id.tag_name);
        TextView btnDelete = (TextView) view.findViewById(R.id.btn_delete);
        tagName.setText(content);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTag(content, value, true);
            }
        });
        switch (tagType) {
            case TAG_AGENCY: // 加盟方
                break;
            case TAG_AGENCY_TYPE:
                break;
            case TAG_WITH_HOLD:
                break;
            case TAG_TYPES: // 产品类型
                break;
            case TAG_TAG: // 产品标签
                if (!selectProductTags.contains(value)) {
                    selectProductTags.add(value);
                    selectProductTagNames.add(content);
                }
                break;
            case TAG_LOAN_AMOUNT: // 金额
                break;
            case TAG_LOAN_PERIOD: // 期限
                break;
        }

        int childCount = flexProductHome.getChildCount();
        if (childCount > 0) {
            View lastChild = flexProductHome.getChildAt(childCount - 1);
            String lastChildTag;
            if (lastChild.getTag() != null) {
                lastChildTag = (String) lastChild.getTag();
                if (TextUtils.equals("reset", lastChildTag)) {
                    flexProductHome.removeView(lastChild);
                }
            }
        }
        flexProductHome.addView(view);

        // The reset chip carries the tag reset so later addTag and deleteTag calls can recognise
        // it; clicking it clears all conditions.
        View resetView = LayoutInflater.from(ProductHomeAct.this).inflate(R.layout.item_product_condition_reset, flexProductHome, false);
        resetView.setTag("reset");
        resetView.findViewById(R.id.ll_layout_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCondition();
            }
        });
        flexProductHome.addView(resetView);
        // The chip area is hidden while empty, so adding the first chip must show it.
        if (flexProductHome.getVisibility() == View.GONE) {
            flexProductHome.setVisibility(View.VISIBLE);
        }
        // When needRefresh is set, the list reloads from page 1 after the chip is added.
        if (needRefresh) {
            refreshProduct();
        }
    }

    /**
     * Removes each chip whose text equals content and clears the filter it stood for, chosen by
     * the chip's view tag. An agency chip sets the agency to null. A tag chip removes its id from
     * the selection lists and from selectedTags, matching tagId text against value. Amount and
     * period chips set their field to -1. Matching is by displayed text, so callers must pass
     * exactly the string addTag used.
     */
    private void deleteTag(final String content, final String value, boolean needRefresh) {
        for (int i = 0; i < flexProductHome.getChildCount(); i++) {
            final View view = flexProductHome.getChildAt(i);
            TextView textView = (TextView) view.findViewById(R.id.tag_name);
            if (textView.getText().equals(content)) {
                flexProductHome.removeView(view);

                switch (view.getTag().toString()) {
                    case TAG_AGENCY: // 加盟方
                        loanAgency = null;
                        break;
                    case TAG_AGENCY_TYPE:
                        break;
                    case TAG_WITH_HOLD:
                        break;
                    case TAG_TYPES: // 产品类型
                        break;
                    case TAG_TAG: // 产品标签
                        selectProductTags.remove(value);
                        selectProductTagNames.remove(content);
                        Tag needToRemoveTag = null;
                        for (Tag tag : selectedTags) {
                            if (TextUtils.equals(String.valueOf(tag.getTagId()), value)) {
                                needToRemoveTag = tag;
                            }
                        }
                        if (needToRemoveTag != null) {
                            selectedTags.remove(needToRemoveTag);
                        }
                        break;
                    case TAG_LOAN_AMOUNT: // 金额
                        loanAmount = -1;
                        break;
                    case TAG_LOAN_PERIOD: // 期限
                        loanPeriod = -1;
                        break;
                }

                // loanType is cleared whenever a removed chip's text equals its name, whatever the
                // chip's type.
                if (loanType != null) {
                    if (content.equals(loanType.getName())) {
                        loanType = null;
                    }
                }
            }
        }

        // Afterwards, a chip area that is empty or holds only the reset chip is cleared and
        // hidden.
        int childCount = flexProductHome.getChildCount();
        if (childCount == 0) {
            flexProductHome.setVisibility(View.GONE);
        } else if (childCount == 1) {
            View lastChild = flexProductHome.getChildAt(0);
            Object lastChildTag = lastChild.getTag();
            if (lastChildTag instanceof String) {
                String lastChildStr = (String) lastChildTag;
                if (TextUtils.equals("reset", lastChildStr)) {
                    flexProductHome.removeAllViews();
                    flexProductHome.setVisibility(View.GONE);
                }
            }
        }
        // Only the chip delete buttons pass true; internal replacements reload on their own.
        if (needRefresh) {
            showWaitDialog();
            refreshProduct();
        }
    }

    /**
     * Drops every chip and selection, sets the agency to null and amount and period to -1, then
     * reloads page 1. lastLoanAmount, smartSort and loanType are left as they are.
     */
    private void resetCondition() {
        flexProductHome.removeAllViews();
        flexProductHome.setVisibility(View.GONE);
        selectProductTags.clear();
        selectProductTagNames.clear();
        if (selectedTags != null) {
            selectedTags.clear();
        }
        loanAgency = null;
        loanAmount = -1;
        loanPeriod = -1;
        showWaitDialog();
        refreshProduct();
    }

    /**
     * 获取更多条件信息
     */
    private void requestHeader() {
        // Fetches header data for mType. A response without data, or with a product count of 0 or
        // less, ends the refresh and shows the unsupported empty state without loading the list.
        // Otherwise the header is stored and drawn and the list loads. onError offers a retry
        // button that repeats this request.
        App.getInstance().getKuaiGeApi().getSearchLoanAgentCondition(RequestParameter.getMoreCondition460(mType))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<ProductCondition>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<ProductCondition> requestInfo) {
                        if (requestInfo.getData() == null || requestInfo.getData().getProductCount() <= 0) {
                            srlProductHome.finishRefresh();
                            statusProductHome.hide();
                            emptyProductHome.show(getString(R.string.base_status_not_support), R.mipmap.icon_common_status_not_support);
                            return;
                        }
                        mLoanCondition = requestInfo.getData();
                        setHeaderData(requestInfo.getData().getCarousels(), requestInfo.getData().getProductTags(), requestInfo.getData().getFeaturedProducts());
                        refreshHeader();
                        requestProductList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        srlProductHome.finishRefresh();
                        srlProductHome.finishLoadmore();
                        statusProductHome.showError("网络错误", new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                requestHeader();
                            }
                        }));
                        super.onError(e);
                    }
                });
    }

    /**
     * 异步下拉加载产品列表
     */
    private void requestProductList() {
        // convertData must run first so the joined agency fields reflect the current loanAgency
        // and selection lists. The request carries the type, tag ids, agency types and ids, sort,
        // amount, period and the paging values.
        convertData();
        JSONObject params = RequestParameter.getCoincideProducts460(String.valueOf(mType), getFormattedTagIds(),
                loanAgencyTypes, loanAgencyIds, smartSort, loanAmount, loanPeriod, start, pageSize, "");
        App.getInstance().getKuaiGeApi().getCoincideProducts460(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<CoincideProductInfo460>() {
                    @Override
                    protected void onMyNext(CoincideProductInfo460 productInfo) {
                        dismissWaitDialog();
                        statusProductHome.hide();
                        srlProductHome.finishRefresh();
                        srlProductHome.finishLoadmore();
                        // An empty first page clears the list and returns early. An empty later
                        // page marks loading as finished and also returns early.
                        if (productInfo == null || productInfo.getData().getDatas() == null || productInfo.getData().getDatas().size() == 0) {
                            // Both empty-result branches return before start++, so an empty page
                            // never advances paging.
                            if (start == 1) {
                                showToast("暂无数据");
                                mLoanProducts = new ArrayList<>();
                                mLoanProductAdapter.setNewData(mLoanProducts);
                                mLoanProductAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                srlProductHome.setLoadmoreFinished(true);
                                return;
                            }
                        } else {
                            emptyProductHome.hide();
                        }
                        // A first page replaces the list instead of appending and scrolls the
                        // nested scroll view to the top. It shows the total count under the
                        // toolbar only when the app bar is collapsed.
                        if (start == 1) {
                            mLoanProducts = new ArrayList<LoanProduct>();
                            nScrollProductHome.scrollTo(0, 0);
                            if (productInfo.getData().getCount() > 0) {
                                if (!isAppbarExpanded) {
                                    ToastUtil.tip(ProductHomeAct.this, toolbar, String.format(getString(R.string.loan_product_item_count_tip), productInfo.getData().getCount()));
                                }

                            }
                        }

                        // Advanced only after items arrived; e.g. once page 1 succeeds, start is
                        // 2, which the next load-more requests.
                        start++;
                        mLoanProducts.addAll(productInfo.getData().getDatas());
                        mLoanProductAdapter.setNewData(mLoanProducts);
                        mLoanProductAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves start unchanged, so a retry fetches the same page.
                        dismissWaitDialog();
                        srlProductHome.finishRefresh();
                        srlProductHome.finishLoadmore();
                        showToast("网络无响应，请稍后重试");
                        super.onError(e);
                    }
                });
    }

    /**
     * 格式化产品标签id
     */
    private String getFormattedTagIds() {
        // Formats each selected tag as parent id, a dash and tag id, joined by commas: tags (3,
        // 15) and (3, 16) give 3-15,3-16. A null or empty selection gives an empty string.
        if (selectedTags == null) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer();
            int count = 0;
            for (Tag tag : selectedTags) {
                if (count > 0) {
                    sb.append(",");
                }
                sb.append(tag.getPTagId()).append("-").append(tag.getTagId());
                count++;
            }
            return sb.toString();
        }
    }

    /**
     * There are two result paths. The agency request replaces the agency chip and selection.
     * Otherwise, any result with code 1 and data rebuilds the chips from the returned conditions:
     * tags, agency, amount and period, each treated as absent when its extra is missing. Both
     * paths reload page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data, neither branch runs.
        if (requestCode == REQUEST_SELECT_AGENCY && data != null) {
            LoanAgency selectedAgency = data.getParcelableExtra("loanAgency");
            if (loanAgency != null) {
                // 删除之前选择的加盟方
                deleteTag(loanAgency.getAgencyName(), String.valueOf(loanAgency.getAgencyId()));
            }
            loanAgency = selectedAgency;

            if (loanAgency != null) {// 保存加盟方
                addTag(loanAgency.getAgencyName(), TAG_AGENCY, String.valueOf(loanAgency.getAgencyId()));
            }
            showWaitDialog();
            refreshProduct();
        } else if (resultCode == 1 && data != null) {
            // 刷新条件标签
            flexProductHome.removeAllViews();
            String json = data.getStringExtra("dataBean");
            if (!TextUtils.isEmpty(json)) {
                conditionData = JSONObject.parseObject(json, ProductConditionInfo.Data.class);
            }

            // 产品标签处理
            selectedTags = data.getParcelableArrayListExtra("selectedTags");
            // Both selection lists are rebuilt together from selectedTags, keeping index i of each
            // for the same tag; then one TAG_TAG chip is added per entry.
            selectProductTags.clear();
            selectProductTagNames.clear();
            if (selectedTags != null) {
                for (Tag tag : selectedTags) {
                    selectProductTags.add(String.valueOf(tag.getTagId()));
                    selectProductTagNames.add(tag.getTagName());
                }
                for (int i = 0; i < selectProductTags.size(); i++) {
                    addTag(selectProductTagNames.get(i), TAG_TAG, selectProductTags.get(i));
                }
            }

            // 加盟方处理
            LoanAgency selectedAgency = data.getParcelableExtra("loanAgency");
            if (loanAgency != null) {
                // 删除之前选择的加盟方
                deleteTag(loanAgency.getAgencyName(), String.valueOf(loanAgency.getAgencyId()));
            }
            loanAgency = selectedAgency;

            if (loanAgency != null) {// 保存加盟方
                addTag(loanAgency.getAgencyName(), TAG_AGENCY, String.valueOf(loanAgency.getAgencyId()));
            }

            // 金额处理
            if (loanAmount > 0) {
                final String lastContent = String.format("%1$.1f万", loanAmount);
                deleteTag(lastContent, lastContent);
            }
            // A missing extra gives -1, which adds no chip and leaves the amount unset.
            loanAmount = data.getDoubleExtra("loanAmount", -1);
            if (loanAmount > 0) {
                final String conetent = String.format("%1$.1f万", loanAmount);
                addTag(conetent, TAG_LOAN_AMOUNT, conetent);
            }

            // 期限处理
            if (loanPeriod > 0) {
                final String lastContent = String.format("%1$d个月", loanPeriod);
                deleteTag(lastContent, lastContent);
            }
            // The period follows the same rule: a missing extra gives -1 and no chip.
            loanPeriod = data.getIntExtra("loanPeriod", -1);
            if (loanPeriod > 0) {
                final String periodStr = String.format("%1$d个月", loanPeriod);
                addTag(periodStr, TAG_LOAN_PERIOD, periodStr);
            }
            showWaitDialog();
            refreshProduct();
        }
    }

    /**
     * Turns each selection list into a comma-separated string, e.g. [1, 2] becomes 1,2, and an
     * empty list becomes an empty string. The agency id becomes its text, or an empty string when
     * no agency is chosen.
     */
    private void convertData() {
        refundWays = selectRefundWays.size() == 0 ? "" : TextUtils.join(",", selectRefundWays);
        rebateTypes = (selectRebateTypes.size() == 0 ? "" : TextUtils.join(",", selectRebateTypes));
        loanAgencyTypes = (selectLoanAgencyTypes.size() == 0 ? "" : TextUtils.join(",", selectLoanAgencyTypes));
        loanAgencyIds = String.valueOf((loanAgency == null ? "" : loanAgency.getAgencyId()));
        isWithHold = (selectIsWithHold.size() == 0 ? "" : TextUtils.join(",", selectIsWithHold));
    }


    /**
     * Runs on the main thread when a SwitchCityEvent is delivered. A city name longer than two
     * characters is cut to its first two characters plus ..., and an empty name leaves the label
     * unchanged. In either case the status view shows loading and the header and list reload from
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCity(SwitchCityEvent event) {
        String cityName = event.getCityName();
        event.getCityCode();
        if (!TextUtils.isEmpty(cityName)) {
            if (cityName.length() > 2) {
                cityName = cityName.substring(0, 2) + "...";
            }
            abAction.setText(cityName);
        }
        statusProductHome.showLoading();
        start = 1;
        requestHeader();
    }
}
