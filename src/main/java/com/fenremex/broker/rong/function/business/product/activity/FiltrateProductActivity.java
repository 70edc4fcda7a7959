/*
 * Shows a paged list of loan products and lets the user narrow it by sort order, amount, period,
 * tags, agency and keyword. Each filter lives in a field, and most also appear as a removable chip
 * in fblContainerTag, with a "reset" chip always kept last. Filters change through three popups
 * that share one PopupWindow, or through other screens whose answers come back in
 * onActivityResult. Every change ends in refresh(), which returns to page 1, and requestProduct
 * sends the whole filter state; updateUI then replaces or extends the adapter's list. onCreate
 * must read the intent extras before initView builds the list, popup and chips, and initView must
 * finish before firstLoad runs.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.ProductListCloseEvent;
import com.fenremex.broker.rong.eventbus.SwitchCityEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.common.city.CitySelectActivity;
import com.fenremex.broker.rong.function.business.product.adapter.ProductAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.CoincideProductInfo460;
import com.fenremex.broker.rong.request.bean.LoanAgency;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.ProductConditionInfo;
import com.fenremex.broker.rong.request.bean.Tag;
import com.fenremex.broker.rong.request.bean.TypeBean;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.ToastUtil;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品-筛选信贷产品
 */
public class FiltrateProductActivity extends SwipeBackActivity {

    /**
     * Request codes are 4096 OR a small flag, so they equal 4097 and 4098. Neither collides with
     * the code 0 used for city selection.
     */
    private static final int REQUEST_SEARCH_KEYWORD = 4096 | 0x01;
    private static final int REQUEST_SELECT_AGENCY = 4096 | 0x02;
    /**
     * The title shows the current keyword, and tapping it opens the keyword search.
     */
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView right;
    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;
    @Bind(R.id.btn_smart_sort)
    AppCompatCheckedTextView btnSmartSort;
    @Bind(R.id.btn_amount)
    AppCompatCheckedTextView btnAmount;
    @Bind(R.id.btn_period)
    AppCompatCheckedTextView btnPeriod;
    @Bind(R.id.btn_more)
    AppCompatCheckedTextView btnMore;
    @Bind(R.id.cutting_line)
    View cuttingLine;
    @Bind(R.id.fbl_container_tag)
    FlexboxLayout fblContainerTag;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.view_shadow)
    View viewShadow;

    private ProductAdapter adapter;
    private List<LoanProduct> data;

    private PopupWindow popupWindow;
    private List<CheckedTextView> checkedList;
    /**
     * The TAG_* strings are stored as view tags on the chips. deleteTag switches on them to clear
     * the matching filter field; several of its cases do nothing.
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
     * Amounts are in units of 万, as the "%1$.1f万" chip format and the toasts show. The allowed
     * range runs from 0.1 up to the maximum for the product type, for example 0.1 to 3000 for
     * house pledges.
     */
    private final double LOAN_AMOUNT_MIN = 0.1;
    private final double LOAN_AMOUNT_CREDIT_MAX = 1000;//信用贷款
    private final double LOAN_AMOUNT_PLEDGE_HOUSE_MAX = 3000;//房产抵押
    private final double LOAN_AMOUNT_PLEDGE_CAR_MAX = 1000;//车抵
    /**
     * Period options are in months, and 0 stands for no limit. The popup labels multiples of 12 in
     * years, so 36 shows as "3年" and 3 shows as "3个月".
     */
    private final int[] CREDIT_PERIOD = new int[]{0, 3, 6, 12, 24, 36, 60, 120};
    private final int[] PLEDGE_HOUSE_PERIOD = new int[]{0, 6, 12, 36, 60, 120, 240, 360};
    private final int[] PLEDGE_CAR_PERIOD = new int[]{0, 3, 6, 12, 24, 36, 60, 120};
    /**
     * onCreate overwrites this with the intent extra, which becomes -1 when the extra is missing.
     * It selects the amount maximum and the period list, and it is sent with every request.
     */
    private int productType = 0;
    /**
     * 0 means unlimited, and only then does the amount popup tick "unlimited". Reset and chip
     * deletion set it to -1 instead, and a value above 0 is a chosen amount. The value is sent to
     * the server exactly as it is.
     */
    private double loanAmount = 0;
    /**
     * This starts at 0, becomes -1 after a reset or a chip deletion, and otherwise holds the
     * months chosen. The period popup ticks the entry whose value equals it.
     */
    private int loanPeriod;
    /**
     * This holds the sort order before the latest sort choice. The popup's dismiss listener
     * compares it with smartSort and refreshes only when they differ.
     */
    private int beforeSmartSort = 0;
    /**
     * 智能排序 0默认，1利率，2返点
     */
    private int smartSort = 0;
    private TypeBean loanType = null;
    /**
     * This remembers the last amount confirmed through the popup and pre-fills the editor with it.
     * Neither "unlimited" nor a reset clears it.
     */
    private double lastLoanAmount;
    /**
     * 产品标签ID
     */
    private List<String> selectProductTags = new ArrayList<>();
    /**
     * 产品标签名称
     */
    private List<String> selectProductTagNames = new ArrayList<>();

    /**
     * This is filled from the JSON extra returned with result code 1.
     */
    private ProductConditionInfo.Data conditionData = null;
    /**
     * start is the 1-based page number sent to the server. isLastPage stops loadMore once a short
     * or empty page arrives.
     */
    private int start = 1;
    private int pageSize = 10;
    private boolean isLastPage = false;
    /**
     * These are the selected tag objects, and their order sets the order of the tag-ID string in
     * each request. onCreate guarantees a non-null list, but a result without the extra can make
     * it null again.
     */
    private ArrayList<Tag> selectedTags;
    private LoanAgency loanAgency;
    private String keyword;

    /**
     * This handles both the views bound in the layout and the three sort options inside the sort
     * popup, because initSmartSort sets this activity as their listener.
     */
    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.title, R.id.ab_action, R.id.btn_smart_sort, R.id.btn_agency,
    R.id.btn_amount, R.id.btn_period, R.id.btn_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_action:
                // Request code 0 matches neither named branch of onActivityResult. A city result
                // therefore only lands in the final branch if it comes back with result code 1.
                Intent intentCity = new Intent(this, CitySelectActivity.class);
                startActivityForResult(intentCity, 0);
                break;
            case R.id.btn_smart_sort:
                // The popup is dismissed before its content is swapped. Its dismiss listener
                // unchecks every header button, which is why setChecked(true) has to come after
                // the dismiss.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                btnSmartSort.setChecked(true);
                popupWindow.setContentView(initSmartSort());
                showPopupWindow();
                break;

            case R.id.btn_amount:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                btnAmount.setChecked(true);
                popupWindow.setContentView(initAmount());
                showPopupWindow();
                break;

            case R.id.btn_period:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                btnPeriod.setChecked(true);
                popupWindow.setContentView(initPeriod());
                showPopupWindow();
                break;

            case R.id.btn_more:
                // The current product type, tags, agency, amount, period and keyword are passed so
                // the other screen can start from them.
                MoreConditionActivity.startActForResult(this, productType, selectedTags, loanAgency, loanAmount, loanPeriod, keyword);
                break;

            case R.id.btn_agency:
                SelectAgencyActivity.startActForResult(this, productType, REQUEST_SELECT_AGENCY);
                break;

            // Each sort choice saves the old order before writing the new one. For example,
            // picking rate while on default gives beforeSmartSort 0 and smartSort 1, so dismissing
            // the popup triggers one refresh and then syncs both to 1.
            case R.id.btn_sort_default:
                beforeSmartSort = smartSort;
                smartSort = 0;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_default));
                popupWindow.dismiss();
                break;
            case R.id.btn_sort_rate:
                beforeSmartSort = smartSort;
                smartSort = 1;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_rate_sort));
                popupWindow.dismiss();
                break;
            case R.id.btn_sort_rebate:
                beforeSmartSort = smartSort;
                smartSort = 2;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_rebate_sort));
                popupWindow.dismiss();
                break;

            // The search opens with the current keyword and answers under REQUEST_SEARCH_KEYWORD.
            case R.id.title:
                SearchProductKeywordActivity.startActForResult(this, REQUEST_SEARCH_KEYWORD, productType, keyword);
                break;

            case R.id.tool_bar_btn_back:
                finish();
                break;
        }
    }

    /**
     * 清空所有筛选条件
     */
    private void resetCondition(boolean needRefresh) {
        // This clears every chip, including the reset chip, and every filter field. smartSort and
        // productType are kept. needRefresh is false when the caller refreshes on its own
        // afterwards.
        fblContainerTag.removeAllViews();
        fblContainerTag.setVisibility(View.GONE);
        selectProductTags.clear();
        selectProductTagNames.clear();
        if (selectedTags != null) {
            selectedTags.clear();
        }
        loanAgency = null;
        loanAmount = -1;
        loanPeriod = -1;
        keyword = "";
        title.setText(keyword);
        if (needRefresh) {
            refresh();
        }
    }

    /**
     * selectedTags and loanAgency are only put when they are non-null, while keyword is always put
     * even if it is null.
     */
    public static void startAct(Context ctx, int productType, ArrayList<Tag> selectedTags, LoanAgency loanAgency, String keyword) {
        Intent intent = new Intent(ctx, FiltrateProductActivity.class);
        intent.putExtra("productType", productType);
        if (selectedTags != null) {
            intent.putParcelableArrayListExtra("selectedTags", selectedTags);
        }
        if (loanAgency != null) {
            intent.putExtra("loanAgency", loanAgency);
        }
        intent.putExtra("keyword", keyword);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives -1, which falls to the default branch of the amount and period
        // popups.
        productType = intent.getIntExtra("productType", -1);
        selectedTags = intent.getParcelableArrayListExtra("selectedTags");
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }
        loanAgency = intent.getParcelableExtra("loanAgency");
        keyword = intent.getStringExtra("keyword");
        // initView has to run first, because firstLoad and updateUI use refreshLayout, data and
        // adapter, and initView creates them.
        initView();
        firstLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_filtrate_product;
    }

    /**
     * The first load shows the full-screen loading state rather than the wait dialog. The error
     * view's retry button runs this same path.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        start = 1;
        isLastPage = false;
        refreshLayout.setLoadmoreFinished(false);
        requestProduct(false);
    }

    /**
     * This returns to page 1 and re-enables load-more before asking again with the wait dialog.
     * updateUI clears the old list once the answer arrives.
     */
    private void refresh() {
        start = 1;
        isLastPage = false;
        refreshLayout.setLoadmoreFinished(false);
        requestProduct(true);
    }

    /**
     * The page number only advances when more pages remain. Otherwise nothing is requested, and
     * the refresh layout has already been told no more data exists.
     */
    private void loadMore() {
        if (!isLastPage) {
            start++;
            requestProduct(true);
        }
    }

    private void requestProduct(boolean showDialog) {
        if (showDialog) {
            showWaitDialog();
        }
        // Without an agency the agency parameter is an empty string rather than null.
        String loanAgencyIds = "";
        if (loanAgency != null) {
            loanAgencyIds = String.valueOf(loanAgency.getAgencyId());
        }
        // All filter fields go into one request together with the page position. For example, page
        // 2 with pageSize 10 sends start=2 and pageSize=10.
        JSONObject params = RequestParameter.getCoincideProducts460(String.valueOf(productType), getFormattedTagIds(),
                "", loanAgencyIds, smartSort, loanAmount, loanPeriod, start, pageSize, keyword);
        // Only responses that pass the isFunc1Success filter reach onMyNext.
        App.getInstance().getKuaiGeApi().getCoincideProducts460(params).compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this)).subscribe(new MySubscriber<CoincideProductInfo460>() {
            @Override
            protected void onMyNext(CoincideProductInfo460 productInfo) {
                dismissWaitDialog();
                // Both indicators are stopped because the code does not track whether a
                // pull-to-refresh or a load-more started the request. The 0 is the delay before
                // finishing.
                refreshLayout.finishRefresh(0);
                refreshLayout.finishLoadmore(0);
                mStatusView.hide();
                // A missing body is treated like an empty page, which marks the list as finished.
                if (productInfo == null || productInfo.getData() == null) {
                    updateUI(null, 0);
                    return;
                }
                updateUI(productInfo.getData().getDatas(), productInfo.getData().getCount());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error is also treated as an empty page, so on page 1 the list empties. The
                // error view then offers a retry that reloads from page 1.
                updateUI(null, 0);
                dismissWaitDialog();
                refreshLayout.finishRefresh(0);
                refreshLayout.finishLoadmore(0);
                mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                    @Override
                    public void onClick() {
                        firstLoad();
                    }
                }));
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append to it. With pageSize 10, a first page of 10
     * items leaves load-more on, and a second page of 4 sets isLastPage and turns load-more off.
     */
    private void updateUI(List<LoanProduct> list, int count) {
        if (start == 1) {
            data.clear();
        }
        if (list == null) {
            isLastPage = true;
        } else {
            if (list.size() < pageSize) {
                isLastPage = true;
            }
            data.addAll(list);
        }
        // The total count toast only appears for a fresh first page with at least one match.
        if (start == 1 && count > 0) {
            ToastUtil.tip(this, dividerBelowTitleBar, String.format(getString(R.string.loan_product_item_count_tip), count));
        }
        if (isLastPage) {
            refreshLayout.setLoadmoreFinished(true);
        }
        if (data.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 拿到确定筛选条件的一级，二级标签ID
     */
    private String getFormattedTagIds() {
        // This joins each tag as parentId-tagId with commas. Tags (3,7) and (3,9) give "3-7,3-9",
        // and a null or empty list gives "".
        String tagIds;
        if (selectedTags == null) {
            tagIds = "";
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
            tagIds = sb.toString();
        }
        return tagIds;
    }

    /**
     * The city label comes from the stored location name. The chips built from the intent extras
     * pass needRefresh false, because firstLoad follows.
     */
    private void initView() {
        right.setText(SpManager.getInstance().getLocationCityName());
        right.setVisibility(View.VISIBLE);
        dividerBelowTitleBar.setVisibility(View.GONE);

        if (selectedTags != null) {
            for (Tag tag : selectedTags) {
                addTag(tag.getTagName(), TAG_TAG, String.valueOf(tag.getTagId()), false);
            }
        }
        if (loanAgency != null) {
            addTag(loanAgency.getAgencyName(), TAG_AGENCY, String.valueOf(loanAgency.getAgencyId()), false);
        }
        if (!TextUtils.isEmpty(keyword)) {
            addTag(keyword, TAG_KEYWORD, keyword, false);
        }
        // The dismiss listener unchecks these four header buttons.
        checkedList = new ArrayList<>();
        checkedList.add(btnSmartSort);
        checkedList.add(btnAmount);
        checkedList.add(btnPeriod);
        checkedList.add(btnMore);

        // One PopupWindow serves all three menus. Being focusable and outside-touchable, it closes
        // on a tap outside it, and it needs a background drawable for that.
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Dismissing hides the shadow and unchecks the headers. It refreshes only when the sort
        // order changed, then records the new order as the previous one.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewShadow.setVisibility(View.GONE);
                for (CheckedTextView view : checkedList) {
                    view.setChecked(false);
                }
                if (beforeSmartSort != smartSort) {
                    refresh();
                    beforeSmartSort = smartSort;
                }
            }
        });

        // The adapter is given this same list, so updateUI mutates it in place and calls
        // notifyDataSetChanged rather than replacing it.
        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new ProductAdapter(this, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos, View v) {
                // The position indexes the shared data list and opens the detail screen for that
                // product's id.
                LoanProduct product = data.get(pos);
                ProductDetailAct463.startAct(FiltrateProductActivity.this, product.getProductId());
            }
        });

        // A pull-to-refresh restarts from page 1, and reaching the bottom asks for the next page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    /**
     * The popup drops below the cutting line while the shadow view dims the list under it.
     */
    private void showPopupWindow() {
        popupWindow.showAsDropDown(cuttingLine);
        viewShadow.setVisibility(View.VISIBLE);
    }

    /**
     * A fresh view is inflated each time it opens, and the option matching smartSort is ticked.
     * Any value other than 0, 1 or 2 leaves all three options unticked.
     */
    private View initSmartSort() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_smart_sort, null);
        CheckedTextView btnDefault = (CheckedTextView) view.findViewById(R.id.btn_sort_default);
        CheckedTextView btnRate = (CheckedTextView) view.findViewById(R.id.btn_sort_rate);
        CheckedTextView btnRebate = (CheckedTextView) view.findViewById(R.id.btn_sort_rebate);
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
        btnDefault.setOnClickListener(this);
        btnRate.setOnClickListener(this);
        btnRebate.setOnClickListener(this);
        return view;
    }

    /**
     * The maximum depends on the product type, and an unknown type falls back to the credit
     * maximum of 1000.
     */
    private View initAmount() {
        double maxAmount;
        switch (productType) {
            case AppConstant.Product.TYPE_CREDIT:
                maxAmount = LOAN_AMOUNT_CREDIT_MAX;
                break;
            case AppConstant.Product.TYPE_PLEDGE_HOUSE:
                maxAmount = LOAN_AMOUNT_PLEDGE_HOUSE_MAX;
                break;
            case AppConstant.Product.TYPE_PLEDGE_CAR:
                maxAmount = LOAN_AMOUNT_PLEDGE_CAR_MAX;
                break;
            default:
                maxAmount = LOAN_AMOUNT_CREDIT_MAX;
                break;
        }
        final double finalMaxAmount = maxAmount;
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_amount, null);
        final CheckedTextView ctvAmountUnlimited = (CheckedTextView) view.findViewById(R.id.ctv_amount_unlimited);
        final EditText etAmount = (EditText) view.findViewById(R.id.et_loan_amount);
        SuperTextView stvEnsure = (SuperTextView) view.findViewById(R.id.stv_ensure_amount);
        TextView tvLoanAmountLimit = (TextView) view.findViewById(R.id.tv_loan_amount_limit);
        // Only an exact 0 ticks "unlimited", so the -1 left by a reset or a chip deletion shows it
        // unticked.
        if (loanAmount == 0) {
            ctvAmountUnlimited.setChecked(true);
        } else {
            ctvAmountUnlimited.setChecked(false);
        }
        String loanAmountLimit = String.format(getString(R.string.prompt_pw_amount_limit), LOAN_AMOUNT_MIN, maxAmount);
        tvLoanAmountLimit.setText(loanAmountLimit);
        // The last confirmed amount is shown with the cursor placed at its end.
        if (lastLoanAmount > 0) {
            etAmount.setText(String.valueOf(lastLoanAmount));
            etAmount.setSelection(etAmount.getText().toString().length());
        }
        // Choosing unlimited removes the current amount chip, stores 0 so no chip is added, closes
        // the popup and reloads.
        ctvAmountUnlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chip text is rebuilt with the same one-decimal format used when it was
                // added. For example, 50 becomes "50.0万", because deleteTag finds chips by their
                // text.
                if (loanAmount > 0) {
                    String lastContent = String.format("%1$.1f万", loanAmount);
                    deleteTag(lastContent, lastContent, false);
                }
                loanAmount = 0;
                popupWindow.dismiss();
                refresh();
            }
        });
        stvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input or a lone "." is rejected before parsing.
                String text = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(text) || TextUtils.equals(text, ".")) {
                    showToast("请输入正确金额");
                    return;
                }
                double amount = Double.valueOf(text);
                // For a house pledge, 0.05 is refused as below 0.1, 3500 is refused as above 3000,
                // and 1500 is accepted.
                if (amount < LOAN_AMOUNT_MIN) {
                    showToast("金额不能小于0.1万");
                    return;
                }
                if (amount > finalMaxAmount) {
                    showToast("金额不能大于" + finalMaxAmount + "万");
                    return;
                }
                // Any old amount chip is removed before the new value overwrites loanAmount, since
                // its text is derived from the old value.
                if (loanAmount > 0) {
                    String lastContent = String.format("%1$.1f万", loanAmount);
                    deleteTag(lastContent, lastContent, false);
                }
                loanAmount = amount;
                lastLoanAmount = loanAmount;
                popupWindow.dismiss();
                if (loanAmount > 0) {
                    String content = String.format("%1$.1f万", loanAmount);
                    addTag(content, TAG_LOAN_AMOUNT, content, false);
                }
                refresh();
            }
        });
        return view;
    }

    private View initPeriod() {
        int[] itemDatas;
        switch (productType) {
            case AppConstant.Product.TYPE_CREDIT:
                itemDatas = CREDIT_PERIOD;
                break;
            case AppConstant.Product.TYPE_PLEDGE_HOUSE:
                itemDatas = PLEDGE_HOUSE_PERIOD;
                break;
            case AppConstant.Product.TYPE_PLEDGE_CAR:
                itemDatas = PLEDGE_CAR_PERIOD;
                break;
            default:
                // An unknown product type offers only the unlimited entry.
                itemDatas = new int[]{0};
                break;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_period, null);
        LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        for (int i = 0; i < itemDatas.length; i++) {
            final int itemValue = itemDatas[i];
            StringBuffer sbfName = new StringBuffer();
            // The label is only a display form. For example, 24 shows as "2年" and 3 as "3个月",
            // while the stored value stays in months.
            if (itemValue <= 0) {
                sbfName.append("不限期限");
            } else {
                if (itemValue % 12 == 0) {
                    sbfName.append(itemValue / 12).append("年");
                } else {
                    sbfName.append(itemValue).append("个月");
                }
            }
            final String itemName = sbfName.toString();

            View itemView = LayoutInflater.from(this).inflate(R.layout.popup_window_menu_item, llContainer, false);
            final CheckedTextView ctvItemName = (CheckedTextView) itemView.findViewById(R.id.ctv_name);
            ctvItemName.setText(itemName);
            // The entry equal to loanPeriod is ticked. After a reset loanPeriod is -1, so no entry
            // is ticked.
            if (loanPeriod == itemValue) {
                ctvItemName.setChecked(true);
            } else {
                ctvItemName.setChecked(false);
            }
            ctvItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chips always use months, so 36 shows as "36个月" even though the menu shows
                    // "3年". The old chip is found by that month text.
                    if (loanPeriod > 0) {
                        String lastContent = String.format("%1$d个月", loanPeriod);
                        deleteTag(lastContent, lastContent, false);
                    }
                    // Choosing the unlimited entry stores 0 and adds no chip.
                    loanPeriod = itemValue;
                    popupWindow.dismiss();
                    if (loanPeriod > 0) {
                        String periodStr = String.format("%1$d个月", loanPeriod);
                        addTag(periodStr, TAG_LOAN_PERIOD, periodStr, false);
                    }
                    refresh();
                }
            });
            llContainer.addView(itemView);
        }
        return view;
    }

    /**
     * These overloads never refresh.
     */
    private void addTag(final String content, final String tagType, final String value) {
        addTag(content, tagType, value, false);
    }

    private void deleteTag(final String content, final String value) {
        deleteTag(content, value, false);
    }

    /**
     * The chip carries its filter type as its view tag. Its delete button removes it and reloads.
     */
    private void addTag(final String content, final String tagType, final String value, final boolean needRefresh) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_product_tag, null);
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
        // For tag chips, the id and name lists are only extended when the id is new, which keeps
        // the two lists aligned by index.
        switch (tagType) {
            case TAG_TAG:
                if (!selectProductTags.contains(value)) {
                    selectProductTags.add(value);
                    selectProductTagNames.add(content);
                }
                break;
            case TAG_TYPES:
                break;
        }
        // The reset chip is kept last by removing a trailing one, adding the new chip and
        // appending a fresh reset. For example, [A, reset] plus B gives [A, B, reset].
        int childCount = fblContainerTag.getChildCount();
        if (childCount > 0) {
            final View lastChild = fblContainerTag.getChildAt(childCount - 1);
            if (lastChild.getTag() != null) {
                String lastChildTag = (String) lastChild.getTag();
                if (TextUtils.equals("reset", lastChildTag)) {
                    fblContainerTag.removeView(lastChild);
                }
            }
        }
        fblContainerTag.addView(view);
        View resetView = LayoutInflater.from(this).inflate(R.layout.item_product_condition_reset, fblContainerTag, false);
        resetView.setTag("reset");
        resetView.findViewById(R.id.ll_layout_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCondition(true);
            }
        });
        fblContainerTag.addView(resetView);
        if (fblContainerTag.getVisibility() == View.GONE) {
            fblContainerTag.setVisibility(View.VISIBLE);
        }
        if (needRefresh) {
            refresh();
        }
    }

    /**
     * Chips are matched by their displayed text rather than by value. Each match is removed, and
     * the field for its type is cleared.
     */
    private void deleteTag(final String content, final String value, final boolean needRefresh) {
        for (int i = 0; i < fblContainerTag.getChildCount(); i++) {
            View view = fblContainerTag.getChildAt(i);
            TextView textView = (TextView) view.findViewById(R.id.tag_name);
            if (textView.getText().equals(content)) {
                fblContainerTag.removeView(view);
                // The view tag set in addTag selects which filter field is cleared. Amount and
                // period go to -1, not 0.
                switch (view.getTag().toString()) {
                    case TAG_AGENCY:
                        loanAgency = null;
                        break;
                    case TAG_AGENCY_TYPE:
                        break;
                    case TAG_TAG:
                        selectProductTags.remove(value);
                        selectProductTagNames.remove(content);
                        Tag needToRemoveTag = null;
                        // The Tag object whose id string equals the value is removed from
                        // selectedTags. When several match, the last one is removed.
                        for (Tag tag : selectedTags) {
                            if (TextUtils.equals(String.valueOf(tag.getTagId()), value)) {
                                needToRemoveTag = tag;
                            }
                        }
                        if (needToRemoveTag != null) {
                            selectedTags.remove(needToRemoveTag);
                        }
                        break;
                    case TAG_TYPES:
                        break;
                    case TAG_REBATE_TYPE:
                        break;
                    case TAG_REFUND_WAY:
                        break;
                    case TAG_WITH_HOLD:
                        break;
                    case TAG_LOAN_AMOUNT:
                        loanAmount = -1;
                        break;
                    case TAG_LOAN_PERIOD:
                        loanPeriod = -1;
                        break;
                    case TAG_KEYWORD:
                        keyword = "";
                        title.setText("");
                        break;
                }
                if (loanType != null && content.equals(loanType.getName())) {
                    loanType = null;
                }
            }
        }
        // When only the reset chip is left, the container is emptied and hidden.
        int childCount = fblContainerTag.getChildCount();
        if (childCount == 0) {
            fblContainerTag.setVisibility(View.GONE);
        } else if (childCount == 1) {
            View lastChild = fblContainerTag.getChildAt(0);
            Object lastChildTag = lastChild.getTag();
            if (lastChildTag instanceof String && TextUtils.equals("reset", (String) lastChildTag)) {
                fblContainerTag.removeAllViews();
                fblContainerTag.setVisibility(View.GONE);
            }
        }
        if (needRefresh) {
            refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed search replaces every filter with just the new keyword.
        if (requestCode == REQUEST_SEARCH_KEYWORD) {
            if (resultCode == RESULT_OK && data != null) {
                resetCondition(false);
                keyword = data.getStringExtra("keyword");
                if (!TextUtils.isEmpty(keyword)) {
                    title.setText(keyword);
                    addTag(keyword, TAG_KEYWORD, keyword, true);
                } else {
                    title.setText("");
                }
                refresh();
            }
        } else if (requestCode == REQUEST_SELECT_AGENCY) {
            // An agency answer is applied whenever it carries data, whatever the result code. The
            // old agency chip is swapped for the new one, which may be none.
            if (data != null) {
                LoanAgency selectedAgency = data.getParcelableExtra("loanAgency");
                if (loanAgency != null) {
                    deleteTag(loanAgency.getAgencyName(), String.valueOf(loanAgency.getAgencyId()), false);
                }
                loanAgency = selectedAgency;
                if (loanAgency != null) {
                    addTag(loanAgency.getAgencyName(), TAG_AGENCY, String.valueOf(loanAgency.getAgencyId()), false);
                }
                refresh();
            }
        } else if (resultCode == 0x1 && data != null) {
            fblContainerTag.removeAllViews();
            String json = data.getStringExtra("dataBean");
            if (!TextUtils.isEmpty(json)) {
                conditionData = JSONObject.parseObject(json, ProductConditionInfo.Data.class);
            }
            selectedTags = data.getParcelableArrayListExtra("selectedTags");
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
            LoanAgency selectedAgency = data.getParcelableExtra("loanAgency");
            if (loanAgency != null) {
                deleteTag(loanAgency.getAgencyName(), String.valueOf(loanAgency.getAgencyId()), false);
            }
            loanAgency = selectedAgency;
            if (loanAgency != null) {
                addTag(loanAgency.getAgencyName(), TAG_AGENCY, String.valueOf(loanAgency.getAgencyId()), false);
            }
            // An old amount chip is only looked for while loanAmount is still the previous value,
            // that is, before the extra overwrites it.
            if (loanAmount > 0) {
                String lastContent = String.format("%1$.1f万", loanAmount);
                deleteTag(lastContent, lastContent, false);
            }
            // A missing extra gives -1, so no amount chip is added.
            loanAmount = data.getDoubleExtra("loanAmount", -1);
            if (loanAmount > 0) {
                String conetent = String.format("%1$.1f万", loanAmount);
                addTag(conetent, TAG_LOAN_AMOUNT, conetent, false);
            }
            if (loanPeriod > 0) {
                String lastContent = String.format("%1$d个月", loanPeriod);
                deleteTag(lastContent, lastContent, false);
            }
            loanPeriod = data.getIntExtra("loanPeriod", -1);
            if (loanPeriod > 0) {
                String periodStr = String.format("%1$d个月", loanPeriod);
                addTag(periodStr, TAG_LOAN_PERIOD, periodStr, false);
            }
            // The old keyword chip goes first, and then the returned keyword replaces it. A null
            // or empty keyword adds no chip.
            if (!TextUtils.isEmpty(keyword)) {
                deleteTag(keyword, keyword, false);
            }
            keyword = data.getStringExtra("keyword");
            if (!TextUtils.isEmpty(keyword)) {
                addTag(keyword, TAG_KEYWORD, keyword, false);
            }
            refresh();
        }
    }

    //关闭此界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClose(ProductListCloseEvent event) {
        // EventBus delivers this on the main thread, so finishing the activity here happens on the
        // UI thread.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCity(SwitchCityEvent event) {
        String cityName = event.getCityName();
        String cityCode = event.getCityCode();
        if (!TextUtils.isEmpty(cityName)) {
            // Names longer than two characters are cut to their first two characters plus "...". A
            // five-character city name therefore shows as two characters followed by "...".
            if (cityName.length() > 2) {
                cityName = cityName.substring(0, 2) + "...";
            }
            right.setText(cityName);
        }
        refresh();
    }
}
