/*
 * Shows one loan product's detail page. The product id from the launching intent drives a product
 * request and then a policy request, and only after both replies does bindDataAfterRequest fill
 * every section. The amount field and period picker feed mAmount and mPeriod, which
 * updateRateChart turns into interest, fee and monthly-repayment figures and a pie chart. A global
 * layout listener caches the scroll offsets of the section anchors; the scroll listener uses them
 * to fade the title in, show a pinned copy of the tab bar and keep both tab bars on the section in
 * view.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.EMMessageReceivedEvent;
import com.fenremex.broker.rong.eventbus.HomePageEvent;
import com.fenremex.broker.rong.eventbus.ProductFavouriteEvent;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.common.issue.activity.AddIssueActivity;
import com.fenremex.broker.rong.function.business.common.issue.activity.IssueListActivity;
import com.fenremex.broker.rong.function.business.common.issue.adapter.IssueAdapter;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialApplyAct;
import com.fenremex.broker.rong.function.business.product.adapter.MediaAdapter;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatListAct;
import com.fenremex.broker.rong.function.external.easemob.activity.CustomerChatActivity;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.BrowseHistoryManager;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.EaseMobAccount;
import com.fenremex.broker.rong.request.bean.EaseMobAccountInfo;
import com.fenremex.broker.rong.request.bean.IssueInfo;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.PledgeCreditDetailInfo;
import com.fenremex.broker.rong.request.bean.Policy;
import com.fenremex.broker.rong.request.bean.ProductAward;
import com.fenremex.broker.rong.request.bean.ProductMedia;
import com.fenremex.broker.rong.request.bean.ProductPolicyInfo;
import com.fenremex.broker.rong.request.bean.ProductProgress;
import com.fenremex.broker.rong.request.bean.ProductRate;
import com.fenremex.broker.rong.request.bean.Tag;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.AnalyticsUtil;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.utils.keyboard.callback.IkeyBoardCallback;
import com.fenremex.broker.rong.utils.keyboard.core.KeyBoardEventBus;
import com.fenremex.broker.rong.utils.mpandroidchart.PieChartUtils;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.widget.RoundImageView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Takes keyboard show and hide callbacks through IkeyBoardCallback so the typed loan amount can be
 * checked once the keyboard closes. Most state lives in fields that the request callbacks fill and
 * the bind methods read, so a bind method assumes mProductData was set by requestProduct first.
 */
public class ProductDetailAct463 extends SwipeBackActivity implements IkeyBoardCallback {

    ///////////////////////////////////////////////////////////////////////////
    // LifeCycle && Var && Init
    ///////////////////////////////////////////////////////////////////////////

    private static final String EXTRA_PRODUCT_ID = "extra_product_id";
    /**
     * Intent extra key for the flag set by startFromSmart; initVar reads it into isFromSmart,
     * which is sent with the product request.
     */
    private static final String EXTRA_FROM_SMART_MATCH = "extra_from_smart_match";
    /**
     * Request code that onActivityResult matches to reload the page after a question was added.
     */
    private static final int REQUEST_ADD_QUESTION = 4097;
    /**
     * The HOOK_ values pick a section; scrollToHook maps each to its cached scroll offset and
     * selectTabByHook maps each to one tab in both tab bars, so a new section needs a case in both
     * switches.
     */
    private static final int HOOK_AWARD = 1;
    private static final int HOOK_POLICY = 2;
    private static final int HOOK_NOTES = 3;


    @Bind(R.id.cl_layout_tab)
    ConstraintLayout clLayoutTab;
    @Bind(R.id.cl_layout_tab_fake)
    ConstraintLayout clLayoutTabFake;
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.v_divider)
    View dividerOfTitleBar;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.ctv_tab_01)
    CheckedTextView ctvTab01;
    @Bind(R.id.ctv_tab_02)
    CheckedTextView ctvTab02;
    @Bind(R.id.ctv_tab_03)
    CheckedTextView ctvTab03;
    @Bind(R.id.indicator_tab_01)
    View indicatorTab01;
    @Bind(R.id.indicator_tab_02)
    View indicatorTab02;
    @Bind(R.id.indicator_tab_03)
    View indicatorTab03;
    @Bind(R.id.ctv_tab_01_fake)
    CheckedTextView ctvTab01Fake;
    @Bind(R.id.ctv_tab_02_fake)
    CheckedTextView ctvTab02Fake;
    @Bind(R.id.ctv_tab_03_fake)
    CheckedTextView ctvTab03Fake;
    @Bind(R.id.indicator_tab_01_fake)
    View indicatorTab01Fake;
    @Bind(R.id.indicator_tab_02_fake)
    View indicatorTab02Fake;
    @Bind(R.id.indicator_tab_03_fake)
    View indicatorTab03Fake;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.layout_product_media)
    ConstraintLayout layoutProductMedia;
    @Bind(R.id.rv_media)
    RecyclerView rvMedia;
    @Bind(R.id.container_media_indicator)
    LinearLayout containerMediaIndicator;
    @Bind(R.id.riv_product_logo)
    RoundImageView rivProductLogo;
    @Bind(R.id.tv_product_loan_day_and_refund_way)
    TextView tvProductLoanDayAndRefundWay;
    @Bind(R.id.ll_product_tag_container)
    LinearLayout llProductTagContainer;
    @Bind(R.id.tv_product_intro)
    TextView tvProductIntro;
    @Bind(R.id.tv_product_amount_scope)
    TextView tvProductAmountScope;
    @Bind(R.id.tv_product_period_scope)
    TextView tvProductPeriodScope;
    @Bind(R.id.et_loan_amount)
    EditText etLoanAmount;
    @Bind(R.id.tv_product_period_picker)
    TextView tvProductPeriodPicker;
    @Bind(R.id.web_view_of_rate_detail)
    WebView mWebViewOfRateDetail;
    @Bind(R.id.fl_web_view_of_rate_detail)
    FrameLayout flWebViewOfRateDetail;
    @Bind(R.id.tv_award_value)
    TextView tvProductAwardValue;
    @Bind(R.id.tv_settle_type)
    TextView tvSettleType;
    @Bind(R.id.tv_partner_rebate_value)
    TextView tvPartnerRebateValue;
    @Bind(R.id.fl_layout_product_question_none)
    FrameLayout flLayoutProductQuestionNone;
    @Bind(R.id.rv_of_product_question)
    RecyclerView rvOfProductQuestion;
    @Bind(R.id.ll_layout_product_question_newest)
    LinearLayout llLayoutProductQuestionNewest;

    @Bind(R.id.pie_chart_view)
    PieChart mPieChartView;
    @Bind(R.id.tv_product_rate_amount_total)
    TextView tvProductRateAmountTotal;
    @Bind(R.id.tv_product_refund_amount_monthly)
    TextView tvProductRefundAmountMonthly;
    @Bind(R.id.text_amount_and_period)
    TextView textAmountAndPeriod;
    @Bind(R.id.text_monthly_rate)
    TextView textMonthlyRate;
    @Bind(R.id.text_service_charge)
    TextView textServiceCharge;

    @Bind(R.id.btn_apply)
    CheckedTextView btnApply;
    @Bind(R.id.btn_favorite)
    CheckedTextView btnFavorite;
    @Bind(R.id.red_point)
    SuperTextView stvActionRedPoint;
    private SuperTextView stvRedPointInPopupWindow;
    @Bind(R.id.hook_of_earning)
    View hookOfEarning;
    @Bind(R.id.ll_layout_earning)
    LinearLayout llLayoutEarning;
    @Bind(R.id.iv_decoration_only_vip)
    ImageView ivDecorationOnlyVip;
    @Bind(R.id.hook_of_policy)
    View hookOfPolicy;
    @Bind(R.id.ll_layout_product_policy)
    LinearLayout llLayoutProductPolicy;
    @Bind(R.id.gl_container_policy_tab)
    GridLayout glContainerPolicyTab;
    @Bind(R.id.text_policy_content)
    TextView textPolicyContent;
    @Bind(R.id.ll_layout_product_detail_policy_summary)
    LinearLayout llLayoutProductPolicySummary;
    @Bind(R.id.tv_release_no)
    TextView tvReleaseNo;
    @Bind(R.id.tv_release_time)
    TextView tvReleaseTime;
    @Bind(R.id.btn_release_history)
    TextView btnReleaseHistory;
    @Bind(R.id.tv_release_content)
    TextView tvReleaseContent;
    @Bind(R.id.text_product_summary_amount_scope)
    TextView textProductSummaryAmountScope;
    @Bind(R.id.text_product_summary_period_scope)
    TextView textProductSummaryPeriodScope;
    @Bind(R.id.text_product_summary_lend_time)
    TextView textProductSummaryLendTime;
    @Bind(R.id.text_product_summary_refund_way)
    TextView textProductSummaryRefundWay;
    @Bind(R.id.text_product_summary_rate)
    CheckedTextView textProductSummaryRate;
    @Bind(R.id.text_product_summary_charge)
    CheckedTextView textProductSummaryCharge;
    @Bind(R.id.text_product_summary_penalty)
    TextView textProductSummaryPenalty;
    private String textProductSummaryRateStr;
    private String textProductSummaryChargeStr;
    @Bind(R.id.layout_product_policy_list)
    LinearLayout layoutProductPolicyList;
    private Map<View, String> policyTabViewAndContent = new ArrayMap<>();
    @Bind(R.id.hook_of_notes)
    View hookOfNotes;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.layout_flow_none)
    TextView layoutFlowNone;
    @Bind(R.id.ll_container_of_scroll_view)
    LinearLayout llContainerOfScrollView;
    @Bind(R.id.ll_layout_rate_web_view)
    LinearLayout llLayoutRateWebView;
    @Bind(R.id.web_view_rate_explain)
    WebView mWebViewRateExplain;
    @Bind(R.id.ll_container_of_flow)
    LinearLayout llContainerOfFlow;
    @Bind(R.id.sv_order_flow)
    HorizontalScrollView svOrderFlow;
    @Bind(R.id.text_product_summary_charge_more)
    TextView textProductSummaryChargeMore;
    @Bind(R.id.btn_toggle_product_charge_visible)
    ConstraintLayout btnToggleProductChargeVisible;
    @Bind(R.id.text_product_summary_rate_more)
    TextView textProductSummaryRateMore;
    @Bind(R.id.btn_toggle_product_rate_visible)
    ConstraintLayout btnToggleProductRateVisible;
    @Bind(R.id.ll_layout_award)
    LinearLayout llLayoutAward;
    @Bind(R.id.ll_layout_partner_rebate)
    LinearLayout llLayoutPartnerRebate;
    @Bind(R.id.ll_layout_award_none)
    LinearLayout llLayoutAwardNone;
    @Bind(R.id.layout_product_flow)
    RelativeLayout layoutProductFlow;
    @Bind(R.id.btn_toggle_rate_web_view_visible)
    CheckedTextView btnToggleRateWebViewVisible;
    /**
     * Taken from the intent and sent with every product, policy and favourite request; it is -1
     * when the extra is missing.
     */
    private long mProductId;
    private boolean isFromSmart;
    // 产品数据
    private ProductPolicyInfo.Data mPolicyData;
    /**
     * Media entries rebuilt from the product's media list on each bind, so they start with no
     * playback progress.
     */
    private List<MediaAdapter.Media> mMedias;
    private MediaAdapter mMediaAdapter;
    /**
     * Indicator views keyed by page index, so the media scroll listener can check exactly the page
     * that is in view.
     */
    private SparseArray<CheckedTextView> mMediaIndicators;
    private PagerSnapHelper mSnapHelperForMedia;
    private List<IssueInfo.DataBean> mQuestionList;
    private IssueAdapter mQuestionAdapter;
    private PopupWindow mActionPopWindow;
    private LoanProduct mProductData;
    /**
     * Loan amount in units of ten thousand yuan, the same unit as the range text and the amount
     * field; updateRateChart multiplies it by 10000 to get yuan.
     */
    private double mAmount;
    /**
     * Loan period in months; it starts at the product's default period and changes through the
     * picker.
     */
    private int mPeriod;
    /**
     * Customer-service chat account, taken from the logged-in user's data when present, otherwise
     * fetched on demand by getServiceAccount.
     */
    private EaseMobAccount mServiceAccount;


    /**
     * Built lazily on the first tap of the period field and kept for later taps.
     */
    private OptionsPickerView mPeriodPicker;

    /**
     * Opens the page for a product with the smart-match flag left false, so the product request is
     * sent without it.
     */
    public static void startAct(Context context, long productId) {
        Intent intent = new Intent(context, ProductDetailAct463.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    /**
     * Same as startAct but also sets the smart-match extra, which requestProduct passes to the
     * server as isFromSmart.
     */
    public static void startFromSmart(Context context, long productId) {
        Intent intent = new Intent(context, ProductDetailAct463.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_FROM_SMART_MATCH, true);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.product_activity_product_detail;
    }

    /**
     * Order matters: intent values and the question adapter must exist before initView binds views
     * to them, and the listeners from initEvent must be in place before firstLoad starts the
     * request whose reply triggers layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyBoardEventBus.getDefault().register(this);
        initVar();
        initView();
        initEvent();

        firstLoad();
    }

    /**
     * Refreshes the unread dot each time the page returns, since chats opened from here can change
     * the unread count, and resumes media playback state through the adapter.
     */
    @Override
    protected void onResume() {
        // 显示红点
        showUnreadRedPoint();

        if (mMediaAdapter != null) {
            mMediaAdapter.onResume();
        }

        super.onResume();
    }

    /**
     * Counts an exit only when the activity is actually finishing and the inherited isNeedAnalytic
     * flag is set, and pauses the media adapter in every case.
     */
    @Override
    protected void onPause() {
        if (isFinishing() && isNeedAnalytic) {
            notifyIsAnalyticed();
            AnalyticsUtil.getInstance().analyticCount(this, "LoanOrder", "跳出");
        }

        if (mMediaAdapter != null) {
            mMediaAdapter.onPause();
        }

        super.onPause();
    }

    /**
     * Removes the layout listener added in initEvent and unregisters the keyboard callback
     * registered in onCreate, so neither keeps calling into a destroyed activity.
     */
    @Override
    protected void onDestroy() {

        llContainerOfScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);

        KeyBoardEventBus.getDefault().unregister(this);

        if (mMediaAdapter != null) {
            mMediaAdapter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Only a RESULT_OK reply from the add-question screen reloads the page; refresh uses a wait
     * dialog rather than the full loading view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ADD_QUESTION:
                if (resultCode == Activity.RESULT_OK) {
                    refresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forwards permission results to PermissionManager so the callbacks set up in
     * permissionToPlayMedia can run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * Set when the keyboard opens, so onKeyBoardHidden only checks the amount after a real show
     * and hide pair.
     */
    private boolean isKeyboardOpening = false;

    @Override
    public void onKeyBoardShow() {
        isKeyboardOpening = true;
    }

    /**
     * Closing the keyboard ends amount editing: checkLoanAmount clamps the typed value and redraws
     * the chart, and moving focus to the root view takes it away from the amount field.
     */
    @Override
    public void onKeyBoardHidden() {
        if (isKeyboardOpening) {
            isKeyboardOpening = false;
            checkLoanAmount();
            getWindow().getDecorView().getRootView().requestFocus();
        }
    }

    /**
     * A missing product id becomes -1; the question list starts empty and is shared with the
     * adapter, so bindProductNotes refills it in place and only notifies the adapter.
     */
    private void initVar() {
        Intent args = getIntent();
        mProductId = args.getLongExtra(EXTRA_PRODUCT_ID, -1);
        isFromSmart = args.getBooleanExtra(EXTRA_FROM_SMART_MATCH, false);
        mQuestionList = new ArrayList<>();
        mQuestionAdapter = new IssueAdapter(mQuestionList, this);
    }

    /**
     * The title text is set now but stays hidden until scrolling passes the product name; the
     * action button gets the more-menu icon that opens the popup.
     */
    private void initView() {
        tvTitle.setText(getString(R.string.title_activity_product_detail));
        tvTitle.setVisibility(View.GONE);
        dividerOfTitleBar.setVisibility(View.GONE);
        tvAction.setVisibility(View.VISIBLE);
        Drawable iconMore = ContextCompat.getDrawable(this, R.mipmap.icon_common_more_menu_black);
        iconMore.setBounds(0, 0, iconMore.getMinimumWidth(), iconMore.getMinimumHeight());
        tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, iconMore, null);

        // Both lists sit inside the NestedScrollView, so disabling nested scrolling and focus
        // keeps them from scrolling or from pulling the page scroll when they get focus.
        rvOfProductQuestion.setLayoutManager(new LinearLayoutManager(this));
        // 禁止rv自行滚动，全部由ScrollView驱动
        rvOfProductQuestion.setAdapter(mQuestionAdapter);
        rvOfProductQuestion.setNestedScrollingEnabled(false);
        rvOfProductQuestion.setFocusable(false);
        rvMedia.setNestedScrollingEnabled(false);
        rvMedia.setFocusable(false);

        // The popup must be built before showUnreadRedPoint at the end of this method, because
        // that call also toggles the dot inside the popup view.
        initPopupWindow();
        initPieChart();

        // The only call passes true, so the award tab and earning section always start visible.
        toggleScrollMode(true);
        showUnreadRedPoint();
    }

    /**
     * The scroll listener reads the anchor offsets that the global layout listener fills, so both
     * are registered together here.
     */
    private void initEvent() {

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                reactionScrollToTab(v, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });

        llContainerOfScrollView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    /**
     * Each popup button opens its screen and then dismisses the popup. The home button also
     * records an exit count when the isNeedAnalytic flag is set, because going home leaves this
     * page.
     */
    private void initPopupWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_product_detail, null);
        TextView btnMessage = (TextView) popupView.findViewById(R.id.btn_message);
        TextView btnHome = (TextView) popupView.findViewById(R.id.btn_home);
        TextView btnFavorite = (TextView) popupView.findViewById(R.id.btn_favorite);
        stvRedPointInPopupWindow = (SuperTextView) popupView.findViewById(R.id.stv_red_point_in_popupwindow);
        btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 会话列表
                ChatListAct.startAct(mAct);
                mActionPopWindow.dismiss();
            }
        });
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNeedAnalytic) {
                    notifyIsAnalyticed();
                    analyticsCount("LoanOrder", "跳出");
                }

                MainActivity.goToHome(mAct);
                mActionPopWindow.dismiss();
            }
        });
        btnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关注列表
                FavoriteProductActivity.startAct(mAct);
                mActionPopWindow.dismiss();
            }
        });
        // The popup is a fixed width with content height; a focusable, outside-touchable window
        // with a transparent background closes when the user taps outside it.
        int wight = DensityUtils.dp2px(128);
        int height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        mActionPopWindow = new PopupWindow(popupView, wight, height);
        mActionPopWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        mActionPopWindow.setFocusable(true);
        mActionPopWindow.setTouchable(true);
        mActionPopWindow.setOutsideTouchable(true);
    }

    /**
     * Shared chart setup comes from PieChartUtils; the white 70% hole turns the pie into a ring,
     * and a zero transparent-circle radius hides the inner halo.
     */
    private void initPieChart() {
        PieChartUtils chartUtils = new PieChartUtils();
        chartUtils.init(mPieChartView, false);
        mPieChartView.setDrawHoleEnabled(true);
        mPieChartView.setHoleColor(Color.WHITE);
        mPieChartView.setHoleRadius(70f);
        mPieChartView.setSoundEffectsEnabled(true);
        mPieChartView.setTransparentCircleColor(Color.WHITE);
        mPieChartView.setTransparentCircleRadius(0f);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 视图操作
    ///////////////////////////////////////////////////////////////////////////

    private void bindDataAfterRequest() {
        // Runs only after both the product and policy replies arrive; basic info comes first
        // because it sets mAmount and mPeriod and draws the chart the other sections sit beside.
        bindProductBasic();
        bindProductRebate();
        bindProductPolicy();
        bindProductNotes();
    }

    /**
     * Fills the header, tags, amount and period fields, rate detail web view, favourite and apply
     * buttons from mProductData, then draws the chart from the amount and period just loaded.
     */
    private void bindProductBasic() {
        if (mProductData == null) {
            showErrorView();
            return;
        }
        tvTitle.setText(String.format("%1$s-%2$s", mProductData.getAgencyName(), mProductData.getProductName()));
        tvProductName.setText(String.format("%1$s-%2$s", mProductData.getAgencyName(), mProductData.getProductName()));
        if (mProductData.isHot()) {
            Drawable hotIcon = ContextCompat.getDrawable(this, R.mipmap.product_icon_hot);
            hotIcon.setBounds(0, 0, hotIcon.getMinimumWidth(), hotIcon.getMinimumHeight());
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, hotIcon, null);
        } else {
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        Glide.with(this)
                .load(mProductData.getLoanAgencyIcon())
                .dontAnimate()
                .error(R.mipmap.icon_default_agency_avatar)
                .into(rivProductLogo);
        // Fills the loan-days and refund-way placeholders of the string resource with the
        // product's values.
        tvProductLoanDayAndRefundWay.setText(String.format(getString(R.string.product_activity_product_loan_day_and_refund_way), mProductData.getLoanDay(), mProductData.getRefundWayName()));
        List<Tag> tagList = mProductData.getNewLabels();
        llProductTagContainer.removeAllViews();
        // Old tags are removed first so a refresh does not stack them; the break at i > 3 keeps at
        // most four tags, indices 0 to 3.
        if (tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                if (i > 3) break;
                Tag tagData = tagList.get(i);
                SuperTextView tagView = new SuperTextView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only tags after the first get a 16-pixel left gap, so the row starts flush with
                // the container.
                if (i > 0) {
                    lp.setMargins(16, 0, 0, 0);
                } else {
                    lp.setMargins(0, 0, 0, 0);
                }
                tagView.setLayoutParams(lp);
                tagView.setMaxLines(1);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                tagView.setIncludeFontPadding(false);
                tagView.setPadding(5, 2, 5, 2);
                tagView.setText(tagData.getTagName());
                tagView.setStrokeWidth(1);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                int tagColor = ContextCompat.getColor(this, R.color.color_666666);
                tagView.setTextColor(tagColor);
                tagView.setStrokeColor(tagColor);
                tagView.setCorner(5f);
                tagView.setLeftTopCornerEnable(true);
                tagView.setLeftBottomCornerEnable(true);
                tagView.setRightTopCornerEnable(true);
                tagView.setRightBottomCornerEnable(true);
                llProductTagContainer.addView(tagView);
            }
        }
        tvProductIntro.setText(mProductData.getProductDesc());

        // The lower and upper amount limits are shown with two decimals in units of ten thousand
        // yuan, the same limits that checkLoanAmount clamps against.
        tvProductAmountScope.setText(String.format("范围：%1$1.2f~%2$1.2f万", mProductData.getAmountgt(), mProductData.getAmountlt()));

        // The recommended amount becomes the starting value of both the field and mAmount, so the
        // first chart matches what the field shows.
        mAmount = mProductData.getAmount();
        etLoanAmount.setText(String.format("%1$1.2f", mAmount));


        tvProductPeriodScope.setText(String.format(String.format("范围：%1$d~%2$d个月", mProductData.getPeriodgt(), mProductData.getPeriodlt())));

        mPeriod = mProductData.getPerioddf();
        tvProductPeriodPicker.setText(String.format("%1$d个月", mPeriod));

        // The rate detail HTML is loaded only when present; otherwise the web view keeps its
        // earlier content and gets no touch listener.
        String rateDescriptionHtml = mProductData.getEuriborDesc();
        if (!TextUtils.isEmpty(rateDescriptionHtml)) {
            mWebViewOfRateDetail.getSettings().setDefaultTextEncodingName("UTF-8");
            mWebViewOfRateDetail.loadData(rateDescriptionHtml, "text/html; charset=UTF-8", null);
            // Lets the web view scroll sideways inside the vertical page. On touch-down the parent
            // may not intercept; on each move, a mostly horizontal drag keeps that lock and a
            // mostly vertical one releases it to the NestedScrollView. Returning false leaves the
            // event for the web view itself.
            mWebViewOfRateDetail.setOnTouchListener(new View.OnTouchListener() {

                private float startX;
                private float startY;
                private float offsetX;
                private float offsetY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 禁止父控件拦截触摸事件
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            startX = event.getX();
                            startY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            offsetX = Math.abs(event.getX() - startX);
                            offsetY = Math.abs(event.getY() - startY);
                            if (offsetX > offsetY) {
                                // 横向滑动，禁止父控件拦截触摸事件
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                // 纵向滑动，允许父控件拦截触摸事件
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }

        // The apply button is disabled for products the server marks as not enabled; jumpToApply
        // checks the same flag again and explains why.
        btnFavorite.setChecked(mProductData.isFavorite());
        if (mProductData.isEnable()) {
            btnApply.setEnabled(true);
        } else {
            btnApply.setEnabled(false);
        }

        updateRateChart();
    }

    /**
     * All three award views are hidden first so a rebind starts clean, then the empty view shows
     * when there is no award object or both award and partner rebate are empty.
     */
    private void bindProductRebate() {
        llLayoutAwardNone.setVisibility(View.GONE);
        llLayoutAward.setVisibility(View.GONE);
        llLayoutPartnerRebate.setVisibility(View.GONE);
        ProductAward newAward = mProductData.getNewAward();
        if (newAward == null) {
            llLayoutAwardNone.setVisibility(View.VISIBLE);
        } else {
            String award = newAward.getAward();
            String bizRebate = newAward.getBizRebate();
            String settleDateType = newAward.getSettleDateType();
            // Award and partner rebate show independently, so one of them can appear without the
            // other; an empty settle type clears that label.
            if (TextUtils.isEmpty(award) && TextUtils.isEmpty(bizRebate)) {
                llLayoutAwardNone.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(award)) {
                    llLayoutAward.setVisibility(View.VISIBLE);
                    tvProductAwardValue.setText(award);
                    if (TextUtils.isEmpty(settleDateType)) {
                        tvSettleType.setText("");
                    } else {
                        tvSettleType.setText(settleDateType);
                    }
                }
                if (!TextUtils.isEmpty(bizRebate)) {
                    llLayoutPartnerRebate.setVisibility(View.VISIBLE);
                    tvPartnerRebateValue.setText(bizRebate);
                }
            }
        }
    }

    /**
     * With no policy data the summary block is hidden and the release area shows an empty-record
     * text; otherwise every summary field, both expandable rows, the rate explanation and the
     * policy tabs are filled.
     */
    private void bindProductPolicy() {
        if (mPolicyData == null) {
            llLayoutProductPolicySummary.setVisibility(View.GONE);
            tvReleaseNo.setText("");
            tvReleaseTime.setText("");
            tvReleaseContent.setText("暂无记录~");
        } else {
            llLayoutProductPolicySummary.setVisibility(View.VISIBLE);
            tvReleaseNo.setText(String.format(getString(R.string.product_detail_text_policy_release_no), mPolicyData.getReleaseNo()));
            tvReleaseTime.setText(mPolicyData.getCreateTimeStr());
            tvReleaseContent.setText(mPolicyData.getUpdateContent());
            textProductSummaryAmountScope.setText(String.format(getString(R.string.product_detail_text_product_summary_amount_scope), mPolicyData.getAmountgt(), mPolicyData.getAmountlt()));
            textProductSummaryPeriodScope.setText(String.format(getString(R.string.product_detail_text_product_summary_period_scope), mPolicyData.getPeriodgt(), mPolicyData.getPeriodlt()));
            textProductSummaryLendTime.setText(String.format(getString(R.string.product_detail_text_product_summary_lend_time), mPolicyData.getLoanDay()));
            textProductSummaryRefundWay.setText(mPolicyData.getRefundWayStr());

            // The fallback text is kept in fields so the toggle methods can put the short text
            // back after the expanded text is collapsed.
            textProductSummaryRateStr = TextUtils.isEmpty(mPolicyData.getMinPermilStr()) ? "无" : mPolicyData.getMinPermilStr();
            textProductSummaryChargeStr = TextUtils.isEmpty(mPolicyData.getMinChargeStr()) ? "无" : mPolicyData.getMinChargeStr();
            textProductSummaryRate.setText(textProductSummaryRateStr);
            textProductSummaryCharge.setText(textProductSummaryChargeStr);
            textProductSummaryRateMore.setText(mPolicyData.getPermilStr());
            textProductSummaryChargeMore.setText(mPolicyData.getChargeStr());
            // A row becomes expandable only when its full text exists; without it the toggle is
            // not clickable and the arrow icon is removed.
            if (TextUtils.isEmpty(mPolicyData.getPermilStr())) {
                btnToggleProductRateVisible.setClickable(false);
                textProductSummaryRate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                btnToggleProductRateVisible.setClickable(true);
                Drawable icon = ContextCompat.getDrawable(this, R.drawable.sl_check_arrow_up_and_down);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                textProductSummaryRate.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
            if (TextUtils.isEmpty(mPolicyData.getChargeStr())) {
                btnToggleProductChargeVisible.setClickable(false);
                textProductSummaryCharge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                btnToggleProductChargeVisible.setClickable(true);
                Drawable icon = ContextCompat.getDrawable(this, R.drawable.sl_check_arrow_up_and_down);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                textProductSummaryCharge.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
            // The penalty value is printed with two decimals and a literal percent sign, for
            // example 0.05 becomes 0.05%.
            textProductSummaryPenalty.setText(String.format("%1$.2f%%", mPolicyData.getPenalSum()));

            String rateDescriptionHtml = mPolicyData.getEuriborDesc();
            if (!TextUtils.isEmpty(rateDescriptionHtml)) {
                llLayoutRateWebView.setVisibility(View.VISIBLE);
                mWebViewRateExplain.getSettings().setDefaultTextEncodingName("UTF-8");
                mWebViewRateExplain.loadData(rateDescriptionHtml, "text/html; charset=UTF-8", null);
                mWebViewRateExplain.setOnTouchListener(new View.OnTouchListener() {

                    private float startX;
                    private float startY;
                    private float offsetX;
                    private float offsetY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // 禁止父控件拦截触摸事件
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                startX = event.getX();
                                startY = event.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                offsetX = Math.abs(event.getX() - startX);
                                offsetY = Math.abs(event.getY() - startY);
                                if (offsetX > offsetY) {
                                    // 横向滑动，禁止父控件拦截触摸事件
                                    v.getParent().requestDisallowInterceptTouchEvent(true);
                                } else {
                                    // 纵向滑动，允许父控件拦截触摸事件
                                    v.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
            } else {
                llLayoutRateWebView.setVisibility(View.GONE);
            }

            // A null policy list hides the whole tab area; an empty list keeps it visible but adds
            // no tabs and leaves the content text unchanged.
            List<Policy> policyList = mPolicyData.getPolicies();
            if (policyList == null) {
                layoutProductPolicyList.setVisibility(View.GONE);
            } else {
                layoutProductPolicyList.setVisibility(View.VISIBLE);
                // Each tab takes a quarter of the screen width, so the grid shows four per row on
                // a 1080-pixel screen at 270 pixels each.
                int tabWidth = SystemUtility.getScreenWidth() / 4;
                policyTabViewAndContent.clear();
                glContainerPolicyTab.removeAllViews();
                for (int i = 0; i < policyList.size(); i++) {
                    Policy policy = policyList.get(i);
                    View tabView = LayoutInflater.from(this).inflate(R.layout.layout_product_detail_policy_tab_style_02, glContainerPolicyTab, false);

                    CheckedTextView tabText = (CheckedTextView) tabView.findViewById(R.id.tab_text);
                    ViewGroup.LayoutParams lp = tabView.getLayoutParams();
                    lp.width = tabWidth;
                    tabView.setLayoutParams(lp);
                    tabText.setChecked(false);
                    tabText.setText(policy.getName());

                    // The first tab starts checked with its content shown, so there is always a
                    // visible policy text when at least one policy exists.
                    if (i == 0) {
                        tabText.setChecked(true);
                        textPolicyContent.setText(policy.getContent());
                    }

                    // The click handler walks the whole map, checks the clicked tab, shows its
                    // stored content and unchecks every other tab.
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (View tab : policyTabViewAndContent.keySet()) {
                                CheckedTextView ctvTabText = (CheckedTextView) tab.findViewById(R.id.tab_text);
                                if (tab.equals(v)) {
                                    ctvTabText.setChecked(true);
                                    textPolicyContent.setText(policyTabViewAndContent.get(tab));
                                } else {
                                    ctvTabText.setChecked(false);
                                }
                            }
                        }
                    });
                    policyTabViewAndContent.put(tabView, policy.getContent());
                    glContainerPolicyTab.addView(tabView);
                }
            }
        }
    }

    /**
     * Media and flow are rebuilt first, then the first two questions from the product reply are
     * copied into the adapter's list; with none, the empty question view is shown.
     */
    private void bindProductNotes() {
        bindProductMedia();
        bindProductFlow();

        List<IssueInfo.DataBean> questionList = mProductData.getIssueDtos();
        // The break at i > 1 keeps at most two questions, indices 0 and 1; the full list is
        // reached through the browse-all button.
        if (questionList != null && questionList.size() > 0) {
            flLayoutProductQuestionNone.setVisibility(View.GONE);
            llLayoutProductQuestionNewest.setVisibility(View.VISIBLE);
            mQuestionList.clear();
            for (int i = 0; i < questionList.size(); i++) {
                if (i > 1) {
                    break;
                }
                mQuestionList.add(questionList.get(i));
            }
            mQuestionAdapter.notifyDataSetChanged();
        } else {
            flLayoutProductQuestionNone.setVisibility(View.VISIBLE);
            llLayoutProductQuestionNewest.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the media pager from scratch each bind: media entries, one indicator per entry, a
     * fresh adapter and snap helper. It does nothing when product or media list is null, leaving
     * the earlier pager in place.
     */
    private void bindProductMedia() {
        if (mProductData == null || mProductData.getMedias() == null) {
            return;
        }
        mMedias = new ArrayList<>();
        List<ProductMedia> medias = mProductData.getMedias();
        for (ProductMedia pMedia : medias) {
            MediaAdapter.Media media = new MediaAdapter.Media();
            media.setMediaId(pMedia.getMediaId());
            media.setName(pMedia.getMediaName());
            media.setAuthor(pMedia.getAuthor());
            media.setProgress(0);
            media.setDuration(1);
            mMedias.add(media);
        }
        if (mMedias.size() > 0) {
            layoutProductMedia.setVisibility(View.VISIBLE);
        } else {
            layoutProductMedia.setVisibility(View.GONE);
        }

        // One small indicator per media item, with only the first checked, matching the pager's
        // first page.
        mMediaIndicators = new SparseArray<>();
        containerMediaIndicator.removeAllViews();
        for (int i = 0; i < mMedias.size(); i++) {
            CheckedTextView indicator = new CheckedTextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(9), DensityUtils.dp2px(3)
            );
            layoutParams.leftMargin = DensityUtils.dp2px(2);
            layoutParams.rightMargin = DensityUtils.dp2px(2);
            indicator.setLayoutParams(layoutParams);
            indicator.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_indicator_of_work_task));
            indicator.setChecked(i == 0);
            containerMediaIndicator.addView(indicator);
            mMediaIndicators.put(i, indicator);
        }
        // The previous adapter is destroyed and the old snap helper detached before new ones are
        // made; PagerSnapHelper throws if attached to a RecyclerView that already has a fling
        // listener.
        if (mMediaAdapter != null) {
            mMediaAdapter.onDestroy();
        }
        if (mSnapHelperForMedia != null) {
            mSnapHelperForMedia.attachToRecyclerView(null);
        }
        // Old scroll listeners are cleared so each rebind leaves exactly one listener that refers
        // to the current indicator array.
        rvMedia.clearOnScrollListeners();
        rvMedia.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                    int firstItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // After a scroll the indicator matching the first fully visible page is
                    // checked and the rest unchecked; -1 during a partial scroll, or an index past
                    // the indicators, leaves them unchanged.
                    if (firstItemPosition >= 0 && firstItemPosition < mMediaIndicators.size()) {
                        for (int i = 0; i < mMediaIndicators.size(); i++) {
                            if (firstItemPosition == i) {
                                mMediaIndicators.get(i).setChecked(true);
                            } else {
                                mMediaIndicators.get(i).setChecked(false);
                            }
                        }
                    }
                }
            }
        });
        // The adapter calls back into the activity for permission checks, wait dialogs and toasts,
        // so playback can ask for storage permission before it starts.
        mSnapHelperForMedia = new PagerSnapHelper();
        mMediaAdapter = new MediaAdapter(this, new MediaAdapter.CallbackToActivity() {
            @Override
            public void checkPermission(int pos) {
                permissionToPlayMedia(pos);
            }

            @Override
            public void showWaitingDialog() {
                mAct.showWaitDialog();
            }

            @Override
            public void dismissWaitingDialog() {
                mAct.dismissWaitDialog();
            }

            @Override
            public void showToast(String msg) {
                mAct.showToast(msg);
            }
        });
        rvMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvMedia.setAdapter(mMediaAdapter);
        mSnapHelperForMedia.attachToRecyclerView(rvMedia);
        mMediaAdapter.setData(mMedias);
    }

    /**
     * Adds one numbered step view per progress entry, then spreads the steps across the screen
     * width. With no steps the row is made invisible rather than gone, so it keeps its space while
     * the empty text shows.
     */
    private void bindProductFlow() {
        if (mProductData == null ||
                mProductData.getProgress() == null ||
                mProductData.getProgress().size() == 0) {
            llContainerOfFlow.setVisibility(View.INVISIBLE);
            layoutFlowNone.setVisibility(View.VISIBLE);
        } else {
            llContainerOfFlow.setVisibility(View.VISIBLE);
            layoutFlowNone.setVisibility(View.GONE);
            List<ProductProgress> progress = mProductData.getProgress();
            llContainerOfFlow.removeAllViews();
            for (int i = 0; i < progress.size(); i++) {
                View itemView = LayoutInflater.from(this)
                        .inflate(R.layout.item_product_detail_flow, llContainerOfFlow, false);
                SuperTextView stvFlowNumber = (SuperTextView) itemView.findViewById(R.id.stv_flow_number);
                TextView tvFlowName = (TextView) itemView.findViewById(R.id.tv_flow_name);
                stvFlowNumber.setText(String.format("%1$d", i + 1));
                tvFlowName.setText(progress.get(i).getProgressName());
                llContainerOfFlow.addView(itemView);
            }

            // measure后再重新分配间距
            int containerWidth = SystemUtility.getScreenWidth() - DensityUtils.dp2px(16) * 2;
            // A measure spec of 0 is unspecified with size 0, so the row reports the natural width
            // of its children before the gaps are added.
            llContainerOfFlow.measure(0, 0);
            int width = llContainerOfFlow.getMeasuredWidth();
            if (width < containerWidth) {
                int childCount = llContainerOfFlow.getChildCount();
                // Free space is shared among the gaps between steps. With a 984-pixel width and
                // 600 pixels of steps across four items, each of the three later items gets (984 -
                // 600) / 3 = 128 pixels of left margin; one item divides by 1 but gets no margin.
                int marginLeftEachItem = (containerWidth - width) / (childCount > 1 ? (childCount - 1) : 1);
                for (int i = 0; i < childCount; i++) {
                    if (i > 0) {
                        View childView = llContainerOfFlow.getChildAt(i);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
                        layoutParams.leftMargin = marginLeftEachItem;
                        childView.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Computes total interest, fee and monthly repayment from mAmount and mPeriod using the rate
     * tier for that period, then writes the labels and the three-slice pie. Negative amount or
     * period is clamped to zero, and a negative mPeriod is written back as zero.
     */
    private void updateRateChart() {
        double amountWan = mAmount;
        double amountYuan = amountWan * 10000;
        // 贷款金额、利率与期数的判断
        // 贷款金额
        if (amountWan < 0) {
            amountWan = 0;
        }
        if (amountYuan < 0) {
            amountYuan = 0;
        }
        // 期数
        if (mPeriod < 0) {
            mPeriod = 0;
        }
        // 利率与金额（综合利率）
        double rate = getProductRateByPeriod(mPeriod);
        // Interest over the whole term is simple: rate percent per month times principal times
        // months. For 5 (ten thousand yuan), rate 0.5 and 12 months: 0.005 × 50000 × 12 = 3000
        // yuan.
        double expenseRate = (rate / 100f) * amountYuan * mPeriod;
        // 成本利率
        double costAmount = (getProductCostRateByPeriod(mPeriod) / 100f) * amountYuan * mPeriod;
        // 手续费
        int chargeUnit = getProductChargeUnitByPeriod(mPeriod);
        double chargeRate = getProductChargeRateByPeriod(mPeriod);
        double expenseCharge;
        // Charge unit 1 means the charge is a percent of the principal, for example 2% of 50000 is
        // 1000 yuan; any other unit takes the charge value as a yuan amount.
        if (chargeUnit == 1) {// 百分比
            expenseCharge = amountYuan * (chargeRate / 100f);
        } else {// 金额
            expenseCharge = chargeRate;
        }
        // 无期数时每月还款为0
        double refundAmountMonthly = 0.0f;
        // Zero months leaves the repayment at 0 and avoids dividing by zero. The interest-first
        // refund way repays only interest monthly, 3000 / 12 = 250; every other way spreads
        // principal plus interest, (50000 + 3000) / 12 ≈ 4416.67.
        if (mPeriod == 0) {
        } else if (TextUtils.equals("先息后本", mProductData.getRefundWayName())) {// 先息后本
            refundAmountMonthly = expenseRate / mPeriod;
        } else {// 其他
            refundAmountMonthly = (amountYuan + expenseRate) / mPeriod;
        }

        tvProductRateAmountTotal.setText(String.format(getString(R.string.product_detail_text_below_pie_total_rate_wan), expenseRate / 10000f));
        tvProductRefundAmountMonthly.setText(String.format(getString(R.string.product_detail_text_below_pie_monthly_refund_yuan), refundAmountMonthly));
        textAmountAndPeriod.setText(String.format(getString(R.string.product_detail_text_near_pie_amount_and_period), amountWan, mPeriod));
        textMonthlyRate.setText(String.format(getString(R.string.product_detail_text_near_pie_rate_monthly), expenseRate, rate));
        // Only unit 0 uses the yuan wording; unit 1 and any other value use the wording that also
        // prints the percent rate.
        if (chargeUnit == 0) {
            textServiceCharge.setText(String.format(getString(R.string.product_detail_text_near_pie_service_charge_yuan), expenseCharge));
        } else {
            textServiceCharge.setText(String.format(getString(R.string.product_detail_text_near_pie_service_charge_percent), expenseCharge, chargeRate));
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // The slices are principal, interest and fee in yuan, coloured in the same order by the
        // colour list below; values are not drawn on the slices.
        entries.add(new PieEntry((float) amountYuan, "贷款"));
        entries.add(new PieEntry((float) expenseRate, "利息"));
        entries.add(new PieEntry((float) expenseCharge, "手续费"));
        colors.add(ContextCompat.getColor(this, R.color.color_ec6c4e));
        colors.add(ContextCompat.getColor(this, R.color.color_348ef5));
        colors.add(ContextCompat.getColor(this, R.color.color_ffdd66));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setYValueVisibleBoundary(10f);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f); // 不要任何shift

        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setDrawValues(false);

        mPieChartView.setData(pieData);
        mPieChartView.invalidate();
    }

    /**
     * Records the product under an agency-product label for the logged-in user's mobile number;
     * with no user data or an empty mobile nothing is saved.
     */
    private void saveBrowseHistory(LoanProduct product) {
        if (product != null) {
            String mobile = "";
            if (UserAccountManager.getInstance().getData() != null) {
                mobile = UserAccountManager.getInstance().getData().getMobile();
            }
            if (!TextUtils.isEmpty(mobile)) {
                String agencyName = product.getAgencyName();
                String productName = product.getProductName();
                BrowseHistoryManager.save(agencyName + "-" + productName, mobile);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 点击事件
    ///////////////////////////////////////////////////////////////////////////

    @OnClick({
            R.id.tool_bar_btn_back, R.id.ab_action,
            R.id.btn_favorite, R.id.btn_apply, R.id.btn_service,
            R.id.btn_toggle_product_rate_visible, R.id.btn_toggle_product_charge_visible, R.id.btn_release_history,
            R.id.btn_add_question, R.id.btn_browse_all_question,
            R.id.btn_toggle_rate_web_view_visible,
            R.id.ctv_tab_01, R.id.ctv_tab_02, R.id.ctv_tab_03,
            R.id.ctv_tab_01_fake, R.id.ctv_tab_02_fake, R.id.ctv_tab_03_fake,
            R.id.tv_product_period_picker
    })
    @Override
    public void onClick(View v) {
        // The real and pinned tab buttons share cases, so both tab bars behave the same; each tab
        // scrolls to its section first and then selects itself.
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                if (mActionPopWindow != null) {
                    if (mActionPopWindow.isShowing()) {
                        mActionPopWindow.dismiss();
                    } else {
                        mActionPopWindow.showAsDropDown(tvAction, 500, 0);
                    }
                }
                break;
            // scrollTo fires the scroll listener, which picks a tab by position; the explicit
            // select afterwards keeps the clicked tab, which matters when the page cannot scroll
            // far enough to reach that section's offset.
            case R.id.ctv_tab_01:
            case R.id.ctv_tab_01_fake:
                scrollToHook(HOOK_AWARD);
                selectTabByHook(HOOK_AWARD);
                break;
            case R.id.ctv_tab_02:
            case R.id.ctv_tab_02_fake:
                scrollToHook(HOOK_POLICY);
                selectTabByHook(HOOK_POLICY);
                break;
            case R.id.ctv_tab_03:
            case R.id.ctv_tab_03_fake:
                scrollToHook(HOOK_NOTES);
                selectTabByHook(HOOK_NOTES);
                break;
            case R.id.btn_favorite:
                favoriteProduct();
                break;
            case R.id.btn_service:
                getServiceAccount();
                break;
            case R.id.btn_apply:
                jumpToApply();
                break;
            case R.id.btn_toggle_product_rate_visible:
                toggleProductRateVisible();
                break;
            case R.id.btn_toggle_product_charge_visible:
                toggleProductChargeVisible();
                break;
            case R.id.btn_release_history:
                ProductPolicyReleasesAct.startAct(this, mProductId);
                break;
            case R.id.btn_add_question:
                // Both question actions read the agency name from mProductData, so they rely on
                // the product reply having arrived.
                AddIssueActivity.startActForResult(this, REQUEST_ADD_QUESTION, mProductData.getAgencyName(), mProductId);
                break;
            case R.id.btn_browse_all_question:
                IssueListActivity.startAct(this, mProductData.getAgencyName(), mProductId);
                break;
            case R.id.tv_product_period_picker:
                showPeriodPicker();
                break;
            case R.id.btn_toggle_rate_web_view_visible:
                toggleRateWebViewVisible();
                break;
            default:
                break;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 网络请求
    ///////////////////////////////////////////////////////////////////////////

    private void firstLoad() {
        // First load and retry cover the page with the loading view; refresh shows only a wait
        // dialog over the existing content.
        mStatusView.showLoading();
        requestProduct();
    }

    /**
     * Used after a question is added; the whole product and policy chain runs again and rebinds
     * every section.
     */
    private void refresh() {
        showWaitDialog();
        requestProduct();
    }

    /**
     * First of two chained requests. A reply with data is stored, triggers requestPolicy and is
     * saved to browse history; a missing reply, missing data or an error shows the retry view.
     * Replies the filter rejects never reach onMyNext.
     */
    private void requestProduct() {
        JSONObject params = RequestParameter.getAgentLoanProductNewPledgeDetail(mProductId, isFromSmart);
        App.getInstance().getKuaiGeApi().getAgentLoanProductNewPledgeDetail(params)
                .compose(App.getInstance().<PledgeCreditDetailInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<PledgeCreditDetailInfo>() {
                    @Override
                    protected void onMyNext(PledgeCreditDetailInfo pledgeCreditDetailInfo) {
                        // mProductData is only replaced on a valid reply, so a failed refresh
                        // keeps the previously loaded product.
                        if (pledgeCreditDetailInfo == null || pledgeCreditDetailInfo.getData() == null) {
                            showErrorView();
                        } else {
                            mProductData = pledgeCreditDetailInfo.getData();
                            requestPolicy();
                            saveBrowseHistory(mProductData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorView();
                    }
                });

    }

    /**
     * Second request of the load chain; only its reply hides the wait dialog and loading view and
     * starts binding, so the page stays covered until both requests finish.
     */
    private void requestPolicy() {
        JSONObject params = RequestParameter.getProductPolicy(mProductId, 0);
        App.getInstance().getKuaiGeApi().getProductPolicy(params)
                .compose(App.getInstance().<ProductPolicyInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ProductPolicyInfo>() {
                    @Override
                    protected void onMyNext(ProductPolicyInfo resultInfo) {
                        // Null policy data inside a non-null reply is allowed and is handled by
                        // bindProductPolicy's empty case.
                        if (resultInfo == null) {
                            showErrorView();
                        } else {
                            dismissWaitDialog();
                            mStatusView.hide();
                            mPolicyData = resultInfo.getData();
                            bindDataAfterRequest();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorView();
                    }
                });
    }

    /**
     * Sends the favourite toggle and flips the button at once, without waiting for the reply; the
     * reply handler does nothing.
     */
    private void favoriteProduct() {
        App.getInstance().getKuaiGeApi().favoriteProduct(
                RequestParameter.favoriteProduct(mProductId))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                    }
                });
        //  修改界面显示状态
        btnFavorite.setChecked(!btnFavorite.isChecked());
        // Other pages learn of the change through an event carrying the product type; it is only
        // posted when product data is loaded.
        if (mProductData != null) {
            // 改变收藏后，通知其他页面改变相关数据
            ProductFavouriteEvent event = new ProductFavouriteEvent();
            event.setProductType(mProductData.getProductType());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * The logged-in user's servicer replaces any cached account on each tap; only when none is
     * known is the account list requested, with a wait dialog, and on success the chat opens.
     */
    private void getServiceAccount() {
        if (UserAccountManager.getInstance().getData() != null) {
            mServiceAccount = UserAccountManager.getInstance().getData().getServicer();
        }
        if (mServiceAccount == null) {
            showWaitDialog();
            App.getInstance().getKuaiGeApi().getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                    .compose(App.getInstance().<EaseMobAccountInfo>applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                        @Override
                        protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                            dismissWaitDialog();
                            if (easeMobAccountInfo == null || easeMobAccountInfo.getData() == null
                                    || easeMobAccountInfo.getData().getServicer() == null) {
                                showToast("获取客服信息失败，请稍候重试~");
                            } else {
                                mServiceAccount = easeMobAccountInfo.getData().getServicer();
                                jumpToCustomService();
                            }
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

    /**
     * The chat screen opens only when the chat client has a previous login; otherwise a toast asks
     * the user to log in. mServiceAccount must be set before this is called.
     */
    private void jumpToCustomService() {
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

    /**
     * Guards applying in order: role check with its own dialog, product loaded, product enabled
     * for the user's city, at least one channel manager. Each failed product check shows a toast
     * and most record the reason for analytics.
     */
    private void jumpToApply() {
        if (RoleHelper.isVipWithDialog(mAct)) {
            if (mProductData == null) {
                showToast("产品信息出错~");
                analyticsCount("LoanOrder", "无法申请:产品信息出错");
                return;
            }
            if (!mProductData.isEnable()) {
                showToast("该产品暂不支持" + SpManager.getInstance().getLocationCityName() + "地区申请");
                analyticsCount("LoanOrder", "无法申请:产品不支持该地区");
                return;
            }
            ArrayList<ChannelManager> channelManagers = mProductData.getChannelManagers();
            if (channelManagers == null || channelManagers.size() < 1) {
                showToast("该产品暂无客户经理~");
                analyticsCount("LoanOrder", "无法申请:没有客户经理");
                return;
            }

            // The self-order and on-leave checks apply only when there is exactly one manager;
            // with several, the full list goes to the pretrial screen.
            if (channelManagers.size() == 1) {
                ChannelManager channelManager = channelManagers.get(0);
                String currentAccount = "";
                if (UserAccountManager.getInstance().getData() != null) {
                    currentAccount = UserAccountManager.getInstance().getData().getEaseMobUserName();
                }
                if (TextUtils.equals(currentAccount, channelManager.getEaseMobUserName())) {
                    showToast("不能给自己下单哦~");
                    return;
                }
                if (channelManager.isRest()) {
                    showToast("客户经理休假中，请稍候再试~");
                    analyticsCount("LoanOrder", "无法申请:客户经理休假中");
                    return;
                }
            }

            // The amount goes on in ten-thousand-yuan units and the period as a string, along with
            // the manager list.
            dismissWaitDialog();
            PretrialApplyAct.startAct(this, mProductId,
                    "", "", mProductData.getProductName(), mAmount, String.valueOf(mPeriod), channelManagers);
        }
    }

    /**
     * Asks for read and write storage access before a media item plays; the chosen position is
     * captured so playback resumes at the same item once access is granted.
     */
    private void permissionToPlayMedia(final int pos) {
        PermissionManager manager = new PermissionManager();
        manager.with(this)
                .key(100)
                .permission(PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                        showToast("缺少权限，缓存音频失败~");
                    }

                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        // Playback starts only when both requested permissions come back granted;
                        // a partial grant does nothing.
                        if (mMediaAdapter != null && permissionsGranted.size() == 2) {
                            mMediaAdapter.playAfterPermissionGrant(pos);
                        }
                    }

                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {
                    }
                })
                .ask();
    }

    ///////////////////////////////////////////////////////////////////////////
    //  Event
    ///////////////////////////////////////////////////////////////////////////


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEMMessageRecived(EMMessageReceivedEvent event) {
        // 显示红点
        showUnreadRedPoint();
    }

    /**
     * A home-page event closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePage(HomePageEvent event) {
        finish();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Tool Method
    ///////////////////////////////////////////////////////////////////////////

    private void showErrorView() {
        // Retrying from the error view runs firstLoad, restarting the full product and policy
        // chain under the loading view.
        dismissWaitDialog();
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    /**
     * Tracks the direction last requested so the scroll listener starts a title animation only
     * when the direction changes, not on every scroll step.
     */
    private boolean isTitleVisible;
    private ObjectAnimator animOfTitle;

    /**
     * Slides the title 16 pixels and fades it between 0.2 and full alpha over 200 ms. The title is
     * made visible when a show starts and gone when a hide ends.
     */
    private void toggleTitleVisible(final boolean visible) {
        isTitleVisible = visible;
        // A running animation is cancelled first; cancel also runs the old listener's end
        // callback, so a cancelled hide sets the title gone just before the new show makes it
        // visible again.
        if (animOfTitle != null && animOfTitle.isRunning()) {
            animOfTitle.cancel();
        }
        if (visible) {
            PropertyValuesHolder pvhTranslationY = PropertyValuesHolder.ofFloat("translationY", 16, 0);
            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0.2f, 1f);
            animOfTitle = ObjectAnimator.ofPropertyValuesHolder(tvTitle, pvhTranslationY, pvhAlpha);
        } else {
            PropertyValuesHolder pvhTranslationY = PropertyValuesHolder.ofFloat("translationY", 0, 16);
            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0.2f);
            animOfTitle = ObjectAnimator.ofPropertyValuesHolder(tvTitle, pvhTranslationY, pvhAlpha);
        }
        animOfTitle.setDuration(200);
        animOfTitle.setInterpolator(new DecelerateInterpolator());
        animOfTitle.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (visible) {
                    tvTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!visible) {
                    tvTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animOfTitle.start();
    }

    /**
     * The unread count is the chat total minus the unread messages of the admin conversation, for
     * example 5 total and 2 admin gives 3 and shows both dots. Without a previous chat login the
     * count stays 0 and both dots are hidden.
     */
    private void showUnreadRedPoint() {
        int unreadCount = 0;
        if (EMClient.getInstance().isLoggedInBefore()) {
            int unreadTotal = EMClient.getInstance().chatManager().getUnreadMessageCount();
            int unreadAdmin = 0;
            if (EMClient.getInstance().chatManager().getConversation("admin") != null) {
                unreadAdmin = EMClient.getInstance().chatManager().getConversation("admin").getUnreadMsgCount();
            }
            unreadCount = unreadTotal - unreadAdmin;
        }
        if (unreadCount > 0) {
            stvActionRedPoint.setVisibility(View.VISIBLE);
            stvRedPointInPopupWindow.setVisibility(View.VISIBLE);
        } else {
            stvActionRedPoint.setVisibility(View.GONE);
            stvRedPointInPopupWindow.setVisibility(View.GONE);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 产品tab区域吸顶
    ///////////////////////////////////////////////////////////////////////////

    // 各锚点的滚动位置，布局完成后计算
    private int hookOfProductNameY;
    /**
     * Scroll offsets at which the tab bar starts and at which each section reaches the bottom of
     * the pinned tab bar; all are 0 until the first layout pass.
     */
    private int hookOfTabY;
    private int hookOfAwardY;
    private int hookOfPolicyY;
    private int hookOfNotesY;
    private boolean isAwardMode = false;

    /**
     * Runs on every layout pass of the scroll content, so the offsets follow size changes such as
     * a bound section or an expanded text.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int tabLayoutHeight = clLayoutTab.getHeight();

            // The title fades in once the page scrolls 16 dp past the bottom of the product name.
            hookOfProductNameY = tvProductName.getTop() + tvProductName.getHeight() + DensityUtils.dp2px(16);
            hookOfTabY = clLayoutTab.getTop();
            // Subtracting the tab bar height puts each section just below the pinned tab bar after
            // scrolling, instead of under it.
            hookOfAwardY = hookOfEarning.getTop() - tabLayoutHeight;
            hookOfPolicyY = hookOfPolicy.getTop() - tabLayoutHeight;
            hookOfNotesY = hookOfNotes.getTop() - tabLayoutHeight;
        }
    };

    /**
     * Jumps without animation; unknown hooks do nothing.
     */
    private void scrollToHook(int hook) {
        switch (hook) {
            case HOOK_AWARD:
                nestedScrollView.scrollTo(0, hookOfAwardY);
                break;
            case HOOK_POLICY:
                nestedScrollView.scrollTo(0, hookOfPolicyY);
                break;
            case HOOK_NOTES:
                nestedScrollView.scrollTo(0, hookOfNotesY);
                break;
            default:
                break;
        }
    }

    /**
     * Clears both tab bars and then checks the same tab in each, so the pinned copy and the real
     * bar always match; an unknown hook leaves every tab cleared.
     */
    private void selectTabByHook(int hook) {
        ctvTab01.setChecked(false);
        ctvTab02.setChecked(false);
        ctvTab03.setChecked(false);
        indicatorTab01.setVisibility(View.INVISIBLE);
        indicatorTab02.setVisibility(View.INVISIBLE);
        indicatorTab03.setVisibility(View.INVISIBLE);

        ctvTab01Fake.setChecked(false);
        ctvTab02Fake.setChecked(false);
        ctvTab03Fake.setChecked(false);
        indicatorTab01Fake.setVisibility(View.INVISIBLE);
        indicatorTab02Fake.setVisibility(View.INVISIBLE);
        indicatorTab03Fake.setVisibility(View.INVISIBLE);
        switch (hook) {
            case HOOK_AWARD:
                ctvTab01.setChecked(true);
                indicatorTab01.setVisibility(View.VISIBLE);
                ctvTab01Fake.setChecked(true);
                indicatorTab01Fake.setVisibility(View.VISIBLE);
                break;
            case HOOK_POLICY:
                ctvTab02.setChecked(true);
                indicatorTab02.setVisibility(View.VISIBLE);
                ctvTab02Fake.setChecked(true);
                indicatorTab02Fake.setVisibility(View.VISIBLE);
                break;
            case HOOK_NOTES:
                ctvTab03.setChecked(true);
                indicatorTab03.setVisibility(View.VISIBLE);
                ctvTab03Fake.setChecked(true);
                indicatorTab03Fake.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing without a non-empty period list. Later taps reuse the first picker together
     * with the period lists it captured.
     */
    private void showPeriodPicker() {
        if (mProductData != null && mProductData.getPeriods() != null && mProductData.getPeriods().size() > 0) {
            final List<Integer> periods = mProductData.getPeriods();
            final ArrayList<String> periodOptions = new ArrayList<>();
            for (int i = 0; i < periods.size(); i++) {
                periodOptions.add(String.valueOf(periods.get(i)) + "个月");
            }
            if (mPeriodPicker == null) {
                OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The chosen row indexes both lists, so the month value and its label stay
                        // paired; the chart is redrawn for the new period.
                        mPeriod = periods.get(options1);
                        tvProductPeriodPicker.setText(periodOptions.get(options1));
                        updateRateChart();
                    }
                });
                mPeriodPicker = builder.setCyclic(false, false, false)
                        .build();

                mPeriodPicker.setPicker(periodOptions);
            }
            mPeriodPicker.show();
        }
    }

    /**
     * Flips the button's checked state, showing the rate web view with an up arrow and collapse
     * text when checked, and hiding it with a down arrow and details text when not.
     */
    private void toggleRateWebViewVisible() {
        boolean newCheckStatus ;
        if (!btnToggleRateWebViewVisible.isChecked()) {
            newCheckStatus = true;
        }else{
            newCheckStatus = false;
        }
        btnToggleRateWebViewVisible.setChecked(newCheckStatus);
        if (newCheckStatus) {
            flWebViewOfRateDetail.setVisibility(View.VISIBLE);
            Drawable arrowUp = ContextCompat.getDrawable(this, R.mipmap.icon_arrow_gray_small_up);
            arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
            btnToggleRateWebViewVisible.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUp, null);
            btnToggleRateWebViewVisible.setText("收起");
        } else {
            flWebViewOfRateDetail.setVisibility(View.GONE);
            Drawable arrowDown = ContextCompat.getDrawable(this, R.mipmap.icon_arrow_gray_small_down);
            arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
            btnToggleRateWebViewVisible.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
            btnToggleRateWebViewVisible.setText("利率详情");
        }
    }

    /**
     * When checked, the short text is cleared and the full text shown below it; unchecking
     * restores the short text saved in bindProductPolicy.
     */
    private void toggleProductRateVisible() {
        textProductSummaryRate.setChecked(!textProductSummaryRate.isChecked());
        if (textProductSummaryRate.isChecked()) {
            textProductSummaryRate.setText("");
            textProductSummaryRateMore.setVisibility(View.VISIBLE);
        } else {
            textProductSummaryRate.setText(textProductSummaryRateStr);
            textProductSummaryRateMore.setVisibility(View.GONE);
        }
    }

    private void toggleProductChargeVisible() {
        textProductSummaryCharge.setChecked(!textProductSummaryCharge.isChecked());
        if (textProductSummaryCharge.isChecked()) {
            textProductSummaryCharge.setText("");
            textProductSummaryChargeMore.setVisibility(View.VISIBLE);
        } else {
            textProductSummaryCharge.setText(textProductSummaryChargeStr);
            textProductSummaryChargeMore.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the earning section and the first tab in both tab bars; the flag also tells
     * the scroll listener whether the award tab can be chosen.
     */
    private void toggleScrollMode(boolean hasAward) {
        isAwardMode = hasAward;
        if (hasAward) {
            llLayoutEarning.setVisibility(View.VISIBLE);

            ctvTab01.setVisibility(View.VISIBLE);
            ctvTab01Fake.setVisibility(View.VISIBLE);

            indicatorTab01.setVisibility(View.VISIBLE);
            indicatorTab01Fake.setVisibility(View.VISIBLE);
        } else {
            llLayoutEarning.setVisibility(View.GONE);

            ctvTab01.setVisibility(View.GONE);
            ctvTab01Fake.setVisibility(View.GONE);

            indicatorTab01.setVisibility(View.GONE);
            indicatorTab01Fake.setVisibility(View.GONE);
        }
    }

    /**
     * Called on every scroll step. Crossing the product-name offset toggles the title, crossing
     * the tab bar's top shows the pinned copy, and the current offset picks the active tab.
     */
    private void reactionScrollToTab(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > hookOfProductNameY) {
            if (!isTitleVisible) {
                toggleTitleVisible(true);
            }
        } else {
            if (isTitleVisible) {
                toggleTitleVisible(false);
            }
        }
        // Past the real tab bar's top the pinned copy is shown, so a tab bar stays on screen as
        // the real one scrolls away.
        if (scrollY > hookOfTabY) {
            clLayoutTabFake.setVisibility(View.VISIBLE);
        } else {
            clLayoutTabFake.setVisibility(View.GONE);
        }
        // Offsets are tested from the lowest section up, so with notes at 2000 and policy at 1200
        // a position of 1500 selects policy; without award mode anything above notes selects
        // policy.
        if (isAwardMode) {
            if (scrollY >= hookOfNotesY) {
                selectTabByHook(HOOK_NOTES);
            } else if (scrollY >= hookOfPolicyY) {
                selectTabByHook(HOOK_POLICY);
            } else {
                selectTabByHook(HOOK_AWARD);
            }
        } else {
            if (scrollY >= hookOfNotesY) {
                selectTabByHook(HOOK_NOTES);
            } else {
                selectTabByHook(HOOK_POLICY);
            }
        }
    }

    /**
     * Reads the amount field after editing and clamps it to the product's range. For a range of 1
     * to 50, typing 60 shows a toast and sets 50.00, typing 0.5 sets 1.00, and 20 is kept as
     * typed.
     */
    private void checkLoanAmount() {
        double recommendAmount = mProductData.getAmount();
        double minAmount = mProductData.getAmountgt();
        double maxAmount = mProductData.getAmountlt();
        String input = etLoanAmount.getText().toString().trim();
        // An empty field or a lone "." resets the text and mAmount to the recommended amount.
        if (TextUtils.isEmpty(input) || TextUtils.equals(input, ".")) {
            etLoanAmount.setText(String.format("%1$1.2f", recommendAmount));
            mAmount = recommendAmount;
        } else {
            // The field only reaches here non-empty and not a lone dot, so the text is parsed as a
            // number.
            double num = Double.valueOf(input);
            if (num > maxAmount) {
                showToast(String.format("贷款金额不能超过%1$1.0f万", maxAmount));
                etLoanAmount.setText(String.format("%1$1.2f", maxAmount));
                mAmount = maxAmount;
            } else if (num < minAmount) {
                showToast(String.format("贷款金额不能小于%1$1.0f万", minAmount));
                etLoanAmount.setText(String.format("%1$1.2f", minAmount));
                mAmount = minAmount;
            } else {
                mAmount = num;
            }
        }
        // Moves the cursor to the end, since replacing the text would otherwise leave it at the
        // start, then redraws the chart for the new amount.
        etLoanAmount.setSelection(etLoanAmount.getText().toString().length());
        updateRateChart();
    }

    /**
     * Walks every rate tier and keeps the rate of the last one in list order whose starting period
     * is at or below the given period. With tiers for 3, 6 and 12 months in that order, 9 months
     * takes the 6-month rate.
     */
    private double getProductRateByPeriod(int period) {
        double rate = 0;
        if (mProductData != null) {
            List<ProductRate> productRates = mProductData.getNewRates();
            if (productRates != null) {
                for (ProductRate productRate : productRates) {
                    // Because later entries overwrite earlier ones, the result depends on list
                    // order; the cost, charge and charge-unit lookups below match tiers the same
                    // way.
                    if (period >= productRate.getPeriod()) {
                        rate = productRate.getRate();
                    }
                }
            }
        }
        // compatible
        if (rate == 0) {
            // A rate of 0, from no matching tier or a zero tier, falls back to the product's flat
            // rate.
            if (mProductData != null) {
                rate = mProductData.getRate();
            }
        }
        return rate;
    }

    private double getProductCostRateByPeriod(int period) {
        double cost = 0;
        if (mProductData != null) {
            List<ProductRate> productRates = mProductData.getNewRates();
            if (productRates != null) {
                for (ProductRate productRate : productRates) {
                    if (period >= productRate.getPeriod()) {
                        cost = productRate.getCost();
                    }
                }
            }
        }
        // compatible
        if (cost == 0) {
            if (mProductData != null) {
                cost = mProductData.getExpense();
            }
        }
        return cost;
    }

    /**
     * Starts at -1 rather than 0 so a matching tier with a zero charge is kept; only when no tier
     * matches does the product's one-time charge apply.
     */
    private double getProductChargeRateByPeriod(int period) {
        double charge = -1;
        if (mProductData != null) {
            List<ProductRate> productRates = mProductData.getNewRates();
            if (productRates != null) {
                for (ProductRate productRate : productRates) {
                    if (period >= productRate.getPeriod()) {
                        charge = productRate.getCharge();
                    }
                }
            }
        }
        // compatible
        if (charge == -1) {
            // With no tier charge, the product-wide one-time charge is used, the same fallback the
            // charge-unit lookup applies for its type.
            charge = mProductData.getOneTime();
        }
        return charge;
    }

    /**
     * Matches tiers like the rate lookup; with no match the product's one-time charge type is
     * used, which updateRateChart reads as 1 for percent and anything else as yuan.
     */
    private int getProductChargeUnitByPeriod(int period) {
        int chargeUnit = -1;
        if (mProductData != null) {
            List<ProductRate> productRates = mProductData.getNewRates();
            if (productRates != null) {
                for (ProductRate productRate : productRates) {
                    if (period >= productRate.getPeriod()) {
                        chargeUnit = productRate.getChargeUnit();
                    }
                }
            }
        }
        // compatible
        if (chargeUnit == -1) {
            chargeUnit = mProductData.getOneTimeType();
        }
        return chargeUnit;
    }

}
