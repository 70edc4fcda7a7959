/*
 * Shows an order's summary and its channel manager, collects a service verdict, two star ratings
 * and an optional opinion, and submits them as an order evaluation. The screen opens either with
 * an order number, in which case it fetches the order details, or with a details object passed as
 * JSON, from which it reads the order number for the given order type. initView fills the header
 * from whichever details arrive. Clicks and listeners write the shared fields mServices,
 * mRateOfMajors, mRateOfAttitude and mOpinion, and each such change calls
 * updateConfirmButtonStatus. Confirm sends these fields. On success it posts OrderEvaluateEvent
 * and closes the screen.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.OrderEvaluateEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.NewOrderDetailInfo;
import com.fenremex.broker.rong.request.bean.Order;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class AgentOrderRateActivity extends BasePskActivity {

    /**
     * Intent extra keys that the two static starters write and onCreate reads.
     */
    private static final String EXTRA_ORDER_NO = "extra_order_no";
    private static final String EXTRA_ORDER_TYPE = "extra_order_type";
    private static final String EXTRA_ORDER_DETAIL_INFO = "extra_order_detail_info";

    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.tv_agency_and_product_name)
    TextView tvAgencyAndProductName;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_lend_amount)
    TextView tvLendAmount;
    @Bind(R.id.ctv_btn_dissatisfied)
    CheckedTextView ctvBtnDissatisfied;
    @Bind(R.id.ctv_btn_satisfied)
    CheckedTextView ctvBtnSatisfied;
    @Bind(R.id.civ_cm_avatar)
    CircleImageView civCMAvatar;
    @Bind(R.id.tv_cm_name)
    TextView tvCMName;
    @Bind(R.id.tv_cm_intro)
    TextView tvCMIntro;
    @Bind(R.id.rtb_majors)
    RatingBar rtbMajors;
    @Bind(R.id.rtb_attitudes)
    RatingBar rtbAttitudes;
    @Bind(R.id.et_opinion)
    EditText etOpinion;
    @Bind(R.id.tv_count_of_opinion)
    TextView tvCountOfOpinion;
    @Bind(R.id.btn_confirm)
    CheckedTextView btnConfirm;

    /**
     * Verdict codes sent to evaluateOrder. Satisfied is 0 and dissatisfied is 1.
     */
    private final int SERVICES_SATISFIED = 0;
    private final int SERVICES_DISSATISFIED = 1;
    private String mOrderNo;
    private int mOrderType;
    private NewOrderDetailInfo mOrderDetailInfo;

    /**
     * -1 means not yet chosen; checkParam tests these three fields against -1.
     */
    private int mServices = -1;
    private int mRateOfMajors = -1;
    private int mRateOfAttitude = -1;
    /**
     * Stays null until the opinion text first changes, and is passed on unchanged to
     * evaluateOrder.
     */
    private String mOpinion;

    /**
     * Passes no details extra, so onCreate takes the fetch path and loads the details by this
     * order number and type.
     */
    public static void startAct(Context context, String orderNo, int orderType) {
        Intent intent = new Intent(context, AgentOrderRateActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    /**
     * The details cross the intent as a fastjson string. If orderDetailInfo is null the extra is
     * left out, and onCreate then takes the fetch path.
     */
    public static void startActFromOrderDetail(Context context, int orderType, NewOrderDetailInfo orderDetailInfo) {
        Intent intent = new Intent(context, AgentOrderRateActivity.class);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        if (orderDetailInfo != null) {
            intent.putExtra(EXTRA_ORDER_DETAIL_INFO, JSONObject.toJSONString(orderDetailInfo));
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agent_order_rate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        // Becomes -1 when the extra is absent.
        mOrderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, -1);

        String jsonOfOrderDetail = getIntent().getStringExtra(EXTRA_ORDER_DETAIL_INFO);

        // TextUtils.isEmpty covers both a missing extra and an empty string, so in either case
        // mOrderDetailInfo stays null.
        if (!TextUtils.isEmpty(jsonOfOrderDetail)) {
            mOrderDetailInfo = JSONObject.parseObject(jsonOfOrderDetail, NewOrderDetailInfo.class);
        }

        // When the sub-order for mOrderType exists, its order number replaces the one from the
        // intent, and evaluateOrder later uses that number. If the sub-order is null, the intent
        // value is kept.
        if (mOrderDetailInfo != null) {
            if (mOrderDetailInfo.getData() != null) {
                switch (mOrderType) {
                    case AppConstant.ORDER.TYPE_CREDIT:
                        if (mOrderDetailInfo.getData().getCreditOrder() != null) {
                            mOrderNo = mOrderDetailInfo.getData().getCreditOrder().getOrderNo();
                        }
                        break;
                    case AppConstant.ORDER.TYPE_PLEDGE:
                        if (mOrderDetailInfo.getData().getPledgeOrder() != null) {
                            mOrderNo = mOrderDetailInfo.getData().getPledgeOrder().getOrderNo();
                        }
                        break;
                    case AppConstant.ORDER.TYPE_PLEDGE_CAR:
                        if (mOrderDetailInfo.getData().getCarOrder() != null) {
                            mOrderNo = mOrderDetailInfo.getData().getCarOrder().getOrderNo();
                        }
                        break;
                }
            }
            // Details were supplied, so the header is filled at once with no request.
            initView(mOrderDetailInfo);
        } else {
            requestOrderDetailData();
        }

        // The rating, opinion and counter listeners are attached here on both paths, whether or
        // not the details came from the network.
        registerListener();
    }

    @Override
    @OnClick({R.id.iv_close, R.id.btn_confirm, R.id.ctv_btn_dissatisfied, R.id.ctv_btn_satisfied})
    public void onClick(View v) {
        // The id selects the action. Close finishes the screen, and confirm submits the
        // evaluation.
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_confirm:
                requestRatingTheOrder();
                break;
            case R.id.ctv_btn_dissatisfied:
                // Choosing one verdict checks it and unchecks the other, so the two views behave
                // as a pair of exclusive options.
                mServices = SERVICES_DISSATISFIED;
                ctvBtnDissatisfied.setChecked(true);
                ctvBtnSatisfied.setChecked(false);
                updateConfirmButtonStatus();
                break;
            case R.id.ctv_btn_satisfied:
                mServices = SERVICES_SATISFIED;
                ctvBtnDissatisfied.setChecked(false);
                ctvBtnSatisfied.setChecked(true);
                updateConfirmButtonStatus();
                break;
        }
    }

    /**
     * Picks the sub-order that matches mOrderType, then shows each value from it or a placeholder
     * when the order, product, identity or channel manager is missing.
     */
    private void initView(NewOrderDetailInfo orderDetailInfo) {
        tvTitle.setText(getString(R.string.title_activity_agent_order_rate));
        Order order = null;
        Identity identity = null;
        ChannelManager channelManager = null;
        LoanProduct product = null;
        if (orderDetailInfo != null && orderDetailInfo.getData() != null) {
            switch (mOrderType) {
                case AppConstant.ORDER.TYPE_CREDIT:
                    order = orderDetailInfo.getData().getCreditOrder();
                    break;
                case AppConstant.ORDER.TYPE_PLEDGE:
                    order = orderDetailInfo.getData().getPledgeOrder();
                    break;
                case AppConstant.ORDER.TYPE_PLEDGE_CAR:
                    order = orderDetailInfo.getData().getCarOrder();
                    break;
            }
        }
        if (order != null) {
            identity = order.getIdentity();
            product = order.getProduct();
            channelManager = order.getChannel();
        }

        // 机构-产品名称
        String agencyName = "-";
        String productName = "-";
        if (product != null) {
            agencyName = product.getLoanAgencyName();
            productName = product.getProductName();
        }
        // For example, agency "A" and product "B" give "A-B". With no product, both parts are "-"
        // and the text becomes "---".
        tvAgencyAndProductName.setText(String.format("%1$s-%2$s", agencyName, productName));

        // 客户姓名
        String customerName = "-";
        if (identity != null) {
            customerName = identity.getName();
        }
        tvCustomerName.setText(customerName);

        // 放款金额
        double lendAmount = 0D;
        if (order != null) {
            lendAmount = order.getSucceedAmount();
        }
        // lendAmount stays 0 when there is no order, so the formatted resource then shows a zero
        // amount.
        String lendAmountStr = String.format(getString(R.string.agent_order_rate_lend_amount), lendAmount);
        tvLendAmount.setText(lendAmountStr);

        // 客户经理头像
        String cmAvatarUrl = "";
        if (channelManager != null) {
            cmAvatarUrl = channelManager.getCover();
        }
        // The same default gray avatar is used as the placeholder while loading and as the image
        // on failure.
        Glide.with(this)
                .load(cmAvatarUrl)
                .placeholder(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray))
                .error(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray))
                .into(civCMAvatar);

        // 客户经理姓名
        String cmName = "-";
        if (channelManager != null) {
            cmName = channelManager.getName();
        }
        tvCMName.setText(cmName);

        // 客户经理个人简介
        String cmIntro = "个人简介";
        if (channelManager != null) {
            cmIntro = channelManager.getIdentityIntro();
        }
        tvCMIntro.setText(cmIntro);
    }

    private void registerListener() {
        //  业务专业度点击评星
        rtbMajors.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates the rating, so 3.5 becomes 3. A rating of 0 stays 0 and still
                // counts as chosen, because only -1 means unset.
                mRateOfMajors = (int) rating;
                updateConfirmButtonStatus();
            }
        });

        // 态度热忱度点击评星
        rtbAttitudes.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mRateOfAttitude = (int) rating;
                updateConfirmButtonStatus();
            }
        });

        // 意见输入和输入字符数统计
        etOpinion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // The 100-character cap set by the filter matches the 100 shown in the counter text.
        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts the trimmed text, so "  ok " shows "2/100", and blank input
                // shows "0/100".
                mOpinion = etOpinion.getText().toString().trim();
                int txtLength = TextUtils.isEmpty(mOpinion) ? 0 : mOpinion.length();
                tvCountOfOpinion.setText(String.format("%1$d/%2$d", txtLength, 100));
                // The opinion does not affect checkParam, but the button state is refreshed here
                // as it is for every other input.
                updateConfirmButtonStatus();
            }
        });
    }

    // 获取订单详情
    private void requestOrderDetailData() {
        // Uses the order number and type as read in onCreate.
        JSONObject params = RequestParameter.getNewOrderDetail(mOrderNo, mOrderType);

        // The call runs through the app's applySchedulers. Only responses for which the
        // isFunc1Success filter returns true reach onMyNext.
        App.getInstance().getKuaiGeApi().getNewOrderDetail(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<NewOrderDetailInfo>() {

                    @Override
                    protected void onMyNext(NewOrderDetailInfo newOrderDetailInfo) {
                        initView(newOrderDetailInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the wait dialog on failure before the base subscriber handles the
                        // error.
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    // 给订单打分
    private void requestRatingTheOrder() {
        // The wait dialog stays up until onMyNext or onError closes it.
        showWaitDialog();

        // The values are sent as they stand. The confirm button is enabled only while checkParam
        // passes, which is when all three required fields are no longer -1.
        JSONObject params = RequestParameter.evaluateOrder(mOrderNo, mServices, mRateOfMajors, mRateOfAttitude, mOpinion);

        App.getInstance().getKuaiGeApi().evaluateOrder(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // Only a success code shows the toast, posts the event and finishes. Any
                        // other code leaves the screen open with the dialog closed.
                        if (ResultCode.isSuccess(baseResutInfo.code)) {
                            showToast("评价成功");
                            // Tells subscribers on the default EventBus that an evaluation was
                            // submitted.
                            EventBus.getDefault().post(new OrderEvaluateEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * All three of verdict, majors rating and attitude rating must differ from -1. The opinion is
     * optional.
     */
    private boolean checkParam() {
        if (mServices == -1
                || mRateOfMajors == -1
                || mRateOfAttitude == -1) {
            return false;
        }
        return true;
    }

    /**
     * Enabled and checked are always set together, so the button's checked state matches whether
     * it can be pressed.
     */
    private void updateConfirmButtonStatus() {
        if (checkParam()) {
            btnConfirm.setEnabled(true);
            btnConfirm.setChecked(true);
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setChecked(false);
        }
    }
}
