/*
 * Shows one loan order's details: the screen is opened with an order type and order number,
 * requests that order from the server, and fills a shared layout whose sections are switched on by
 * type. onCreate reads the intent extras, reveals the sections for the type and subscribes to the
 * detail request. When the response arrives, initOrderDetail copies customer, credit, progress and
 * product data from the type-specific DTO into fields and writes the texts. onClick later hands
 * those fields to the follow-up and customer screens or dials the customer, so they hold server
 * values only after the response has been handled.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.sys.sys.CallSysServiceManager;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Credit;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.OrderDetailInfo4;
import com.fenremex.broker.rong.request.bean.OrderNewCreditDto;
import com.fenremex.broker.rong.request.bean.OrderNewMortgageDto;
import com.fenremex.broker.rong.request.bean.OrderNewPledgeDto;
import com.fenremex.broker.rong.request.bean.OrderNewRedeemDto;
import com.fenremex.broker.rong.request.bean.ProgressOrder;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;

/**
 * onCreate uses the bound views right after super.onCreate, so the base activity must have
 * inflated the layout and bound the fields by then.
 */
public class OrderDetailActivity extends SwipeBackActivity implements View.OnClickListener {

    @Bind(R.id.title)                       TextView    title;
    @Bind(R.id.img_order_status)            ImageView   imgOrderStatus;
    @Bind(R.id.tv_status)                   TextView    textOrderStatus;
    @Bind(R.id.text_order_customer)         TextView    textOrderCustomer;
    @Bind(R.id.btn_call_phone)              TextView    btnCallPhone;
    @Bind(R.id.text_order_id)               TextView    textOrderId;
    @Bind(R.id.text_order_time)             TextView    textOrderTime;
    @Bind(R.id.img_bank)                    ImageView   imgBank;
    @Bind(R.id.bank_introduce)              TextView    bankIntroduce;
    @Bind(R.id.bank_info)                   TextView    bankInfo;
    @Bind(R.id.bank_rate)                   TextView    bankRate;
    @Bind(R.id.text_load_money)             TextView    textLoadMoney;
    @Bind(R.id.text_load_deadline)          TextView    textLoadDeadline;
    @Bind(R.id.layout_credit)               RelativeLayout layoutCredit;
    @Bind(R.id.text_redeem_money)           TextView    textRedeemMoney;
    @Bind(R.id.text_redeem_day)             TextView    textRedeemDay;
    @Bind(R.id.layout_redeem)               RelativeLayout layoutRedeem;
    @Bind(R.id.text_house_address)          TextView    textHouseAddress;
    @Bind(R.id.text_house_area)             TextView    textHouseArea;
    @Bind(R.id.layout_house_info)           RelativeLayout layoutHouseInfo;
    @Bind(R.id.text_bargain_price)          TextView    textBargainPrice;
    @Bind(R.id.text_is_sz_account)          TextView    textIsSzAccount;
    @Bind(R.id.text_house_social_security)  TextView    textHouseSocialSecurity;
    @Bind(R.id.layout_installment)          RelativeLayout layoutInstallment;
    @Bind(R.id.text_order_remark)           TextView    textOrderRemark;
    @Bind(R.id.v_divider)                   View        vDivider;
    @Bind(R.id.layout_product)              RelativeLayout layoutProduct;
    /**
     * Order type from the intent, -1 when the extra is missing; values 7 to 10 pick which layout
     * sections show and which DTO initOrderDetail reads, and any other value matches neither
     * switch.
     */
    private int            type;
    private int            state = 0;// 状态 1待处理 3处理中 4已完成 5已失败 6已撤销
    /**
     * Starts as the intent's order number and is replaced only when the DTO returns a non-empty
     * one.
     */
    private String         orderNo;
    private String         createTimeStr;
    /**
     * Kept empty when the DTO has no remark, so the remark line shows blank text.
     */
    private String         remark = "";
    private int            progress;
    /**
     * Progress list taken from the outer response data and passed unchanged to the order follow
     * screen with progress.
     */
    private ArrayList<ProgressOrder> progressOrders;
    /**
     * Stays null unless the DTO carries a product; null hides the product section.
     */
    private LoanProduct    product = null;
    private Identity       identity;
    private ArrayList<Credit> credits;
    /**
     * Filled from the identity's mobile number; while it is empty the call button is hidden.
     */
    private String         phone = "";
    private String         nickName = "";
    public final static String COME_FROME_ORDER_HISTORY = "come_frome_order_history";
    /**
     * Read from the comeFrom extra, which startAct does not put, so it is null unless another
     * caller adds it; it is only forwarded to the customer info screen.
     */
    private String         comeFrom = "";

    /**
     * Starts the screen only when type is non-zero and orderNo is non-empty; otherwise it shows a
     * toast for the first missing value and starts nothing. For example, type 9 with an empty
     * order number shows the order-number toast.
     */
    public static void startAct(Context act,final int type,final String orderNo){
        Intent intent = new Intent(act,OrderDetailActivity.class);
        if(type == 0){
            Toast.makeText(act,"订单类型为空",Toast.LENGTH_SHORT).show();
        }else {
            intent.putExtra("type",type);
            if(TextUtils.isEmpty(orderNo)){
                Toast.makeText(act,"订单号为空",Toast.LENGTH_SHORT).show();
            }else {
                intent.putExtra("orderNo",orderNo);
                act.startActivity(intent);
            }
        }
    }
    
    /**
     * The layout returned here must contain every id the view binder requires, or binding fails.
     */
    @Override
    protected int getLayoutResID() {
        return   R.layout.act_order_detail;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("订单详情");
        // 隐藏分割线
        vDivider.setVisibility(View.GONE);
        // type falls back to -1 when its extra is absent, which matches no case below, so no
        // optional section is revealed.
        final Intent intent = getIntent();
        type        = intent.getIntExtra("type", -1);
        orderNo     = intent.getStringExtra("orderNo");
        // getStringExtra returns null when the extra is absent, replacing the empty initial value.
        comeFrom    = intent.getStringExtra("comeFrom");
        
        showWaitDialog();
        // Reveals the sections that initOrderDetail later fills for each type: 7 credit only, 8
        // credit and house, 9 credit, house and installment, 10 redeem and house.
        switch (type){
            case 7:
                layoutCredit.setVisibility(View.VISIBLE);
                break;
            case 8: // 房屋质押
                layoutCredit.setVisibility(View.VISIBLE);
                layoutHouseInfo.setVisibility(View.VISIBLE);
                break;
            case 9:// 房屋抵押
                layoutCredit.setVisibility(View.VISIBLE);
                layoutHouseInfo.setVisibility(View.VISIBLE);
                layoutInstallment.setVisibility(View.VISIBLE);
                break;
            case 10: // 赎楼
                layoutRedeem.setVisibility(View.VISIBLE);
                layoutHouseInfo.setVisibility(View.VISIBLE);
                // The redeem branch writes only the house name, so the area line is hidden instead
                // of keeping its layout text.
                textHouseArea.setVisibility(View.GONE);
                break;
        }

        // Builds the request from orderNo and type, applies the app's scheduler transformer, drops
        // responses that isFunc1Success rejects, and handles the rest in onMyNext, which also
        // dismisses the wait dialog.
        App.getInstance().getKuaiGeApi()
                .getOrderDetail(RequestParameter.getOrderDetail(orderNo,type))
                .compose(App.getInstance().<OrderDetailInfo4>applySchedulers())
                .filter(new isFunc1Success<OrderDetailInfo4>(mAct))
                .subscribe(new MySubscriber<OrderDetailInfo4>(mAct) {
                    @Override
                    protected void onMyNext(OrderDetailInfo4 orderDetailInfo4) {
                        dismissWaitDialog();
                        // Only the first element of the data list is read, so the response must
                        // contain at least one entry.
                        OrderDetailInfo4.Data data = orderDetailInfo4.getData().get(0);
                        // Saved here because the progress list lives on the outer data object, not
                        // on the type-specific DTO.
                        progressOrders = data.getProgressOrderList();
                        initOrderDetail(data);
                    }
                });
    }

    /**
     * 设置订单详情
     * @param data
     */
    private void initOrderDetail(OrderDetailInfo4.Data data){
        // Each case reads the DTO matching type and copies identity, credits, nickname, progress
        // and state into fields. The type 7 branch checks its DTO for null; the other branches
        // require the server to send theirs.
        switch (type){
            case 7:
                OrderNewCreditDto  orderNewCreditDto = data.getOrderNewCreditDto();
                if(orderNewCreditDto != null){
                    identity            =      orderNewCreditDto.getIdentity();
                    credits             =      orderNewCreditDto.getCredits();
                    nickName            =      orderNewCreditDto.getNickName();
                    progress            =      orderNewCreditDto.getProgress();
                    state               =      orderNewCreditDto.getState();
                    // An empty server value keeps the order number that came with the intent, so
                    // the order id line is never left without one.
                    if(!TextUtils.isEmpty(orderNewCreditDto.getOrderNo())){
                        orderNo             =      orderNewCreditDto.getOrderNo();
                    }
                    if(!TextUtils.isEmpty(orderNewCreditDto.getCreateTimeStr())){
                        createTimeStr       =      orderNewCreditDto.getCreateTimeStr();
                    }
                    if(orderNewCreditDto.getLoanAmount() != null){
                        // The unit 万 is appended to the amount before formatting, so an amount of
                        // 50 fills the template as 50万; a null amount leaves the text as the
                        // layout set it.
                        textLoadMoney.setText(String.format(getString(R.string.order_detail_load_money),orderNewCreditDto.getLoanAmount() + "万"));
                    }
                    if(!TextUtils.isEmpty(orderNewCreditDto.getLoanPeriod())){
                        textLoadDeadline.setText(String.format(getString(R.string.prompt_load_deadline),orderNewCreditDto.getLoanPeriod()));
                    }else{
                        // With no period the template is still filled, with an empty value, so the
                        // label shows on its own.
                        textLoadDeadline.setText(String.format(getString(R.string.prompt_load_deadline),""));
                    }
                    if(!TextUtils.isEmpty(orderNewCreditDto.getRemark())){
                        remark              =      orderNewCreditDto.getRemark();
                    }
                    if(orderNewCreditDto.getProduct() != null){
                        product             =      orderNewCreditDto.getProduct();
                    }
                }
                break;
            case 8: // 房屋质押
                OrderNewPledgeDto orderNewPledgeDto = data.getOrderNewPledgeDto();
                identity            =      orderNewPledgeDto.getIdentity();
                credits             =      orderNewPledgeDto.getCredits();
                nickName            =      orderNewPledgeDto.getNickName();
                progress            =      orderNewPledgeDto.getProgress();
                state               =      orderNewPledgeDto.getState();
                if(!TextUtils.isEmpty(orderNewPledgeDto.getOrderNo())){
                    orderNo             =      orderNewPledgeDto.getOrderNo();
                }
                if(!TextUtils.isEmpty(orderNewPledgeDto.getCreateTimeStr())){
                    createTimeStr       =      orderNewPledgeDto.getCreateTimeStr();
                }
                if(orderNewPledgeDto.getLoanAmount() != null){
                    textLoadMoney.setText(String.format(getString(R.string.order_detail_load_money),orderNewPledgeDto.getLoanAmount() + "万"));
                }
                if(!TextUtils.isEmpty(orderNewPledgeDto.getLoanPeriod())){
                    textLoadDeadline.setText(String.format(getString(R.string.prompt_load_deadline),orderNewPledgeDto.getLoanPeriod()));
                }else{
                    textLoadDeadline.setText(String.format(getString(R.string.prompt_load_deadline),""));
                }
                if(!TextUtils.isEmpty(orderNewPledgeDto.getRemark())){
                    remark              =      orderNewPledgeDto.getRemark();
                }
                if(orderNewPledgeDto.getProduct() != null){
                    product             =      orderNewPledgeDto.getProduct();
                }
                // House texts are written only when a house is present; otherwise they keep their
                // layout text.
                if(orderNewPledgeDto.getHouse() != null){
                    textHouseAddress.setText(orderNewPledgeDto.getHouse().getHouseName());
                    textHouseArea.setText(String.format(getString(R.string.prompt_house_area),orderNewPledgeDto.getHouse().getHouseArea()));
                }
                break;
            case 9:// 房屋抵押
                OrderNewMortgageDto  orderNewMortgageDto = data.getOrderNewMortgageDto();
                identity            =      orderNewMortgageDto.getIdentity();
                credits             =      orderNewMortgageDto.getCredits();
                nickName            =      orderNewMortgageDto.getNickName();
                progress            =      orderNewMortgageDto.getProgress();
                state               =      orderNewMortgageDto.getState();
                if(!TextUtils.isEmpty(orderNewMortgageDto.getOrderNo())){
                    orderNo             =      orderNewMortgageDto.getOrderNo();
                }
                if(!TextUtils.isEmpty(orderNewMortgageDto.getCreateTimeStr())){
                    createTimeStr       =      orderNewMortgageDto.getCreateTimeStr();
                }
                if(orderNewMortgageDto.getLoanAmount() != null){
                    textLoadMoney.setText(String.format(getString(R.string.order_detail_load_money),orderNewMortgageDto.getLoanAmount() + "万"));
                }
                if(!TextUtils.isEmpty(orderNewMortgageDto.getLoanPeriod())){
                    textLoadDeadline.setText(String.format(getString(R.string.prompt_load_deadline),orderNewMortgageDto.getLoanPeriod()));
                }else{
                    textLoadDeadline.setText(String.format(getString(R.string.prompt_load_deadline),""));
                }
                if(!TextUtils.isEmpty(orderNewMortgageDto.getRemark())){
                    remark              =      orderNewMortgageDto.getRemark();
                }
                if(orderNewMortgageDto.getProduct() != null){
                    product             =      orderNewMortgageDto.getProduct();
                }
                if(orderNewMortgageDto.getHouse() != null){
                    textHouseAddress.setText(orderNewMortgageDto.getHouse().getHouseName());
                    textHouseArea.setText(String.format(getString(R.string.prompt_house_area),orderNewMortgageDto.getHouse().getHouseArea()));
                    textBargainPrice.setText(String.format(getString(R.string.prompt_bargain_price),orderNewMortgageDto.getHouse().getTotalPrice() + "万"));
                    // An isAccount of 0 shows 是 and any other value 否; the Integer is unboxed with
                    // intValue, so it must be non-null whenever a house is present.
                    textIsSzAccount.setText(String.format(getString(R.string.prompt_is_sz_account),(orderNewMortgageDto.getIsAccount().intValue() == 0) ? "是" : "否"));
                }
                String socialSecurity;
                // isSocial 1 maps to 未满五年, 2 to 满五年, and any other value, such as 0, to 无社保.
                if(orderNewMortgageDto.getIsSocial() == 1){
                    socialSecurity = "未满五年";
                }else if(orderNewMortgageDto.getIsSocial() == 2){
                    socialSecurity = "满五年";
                }else{
                    socialSecurity = "无社保";
                }
                textHouseSocialSecurity.setText(String.format(getString(R.string.prompt_house_social_security),socialSecurity));
                break;
            case 10: // 赎楼
                OrderNewRedeemDto orderNewRedeemDto = data.getOrderNewRedeemDto();
                // The redeem DTO exposes identity and credits through differently named getters,
                // but they land in the same fields the other types use.
                identity            = orderNewRedeemDto.getIdentityDto();
                credits             = orderNewRedeemDto.getCreditDtos();
                nickName            = orderNewRedeemDto.getNickName();
                progress            = orderNewRedeemDto.getProgress();
                state               = orderNewRedeemDto.getState();
                if(!TextUtils.isEmpty(orderNewRedeemDto.getOrderNo())){
                    orderNo             = orderNewRedeemDto.getOrderNo();
                }
                if(!TextUtils.isEmpty(orderNewRedeemDto.getCreateTimeStr())){
                    createTimeStr       = orderNewRedeemDto.getCreateTimeStr();
                }
                // Unlike the loan branches, a null amount still fills the template with an empty
                // value. The period gets 天 appended, so 15 becomes 15天.
                if(orderNewRedeemDto.getLoanAmount()!= null){
                    textRedeemMoney.setText(String.format(getString(R.string.prompt_redeem_money),orderNewRedeemDto.getLoanAmount() +"万"));
                }else{
                    textRedeemMoney.setText(String.format(getString(R.string.prompt_redeem_money),""));
                }
                if(!TextUtils.isEmpty(orderNewRedeemDto.getLoanPeriod())){
                    textRedeemDay.setText(String.format(getString(R.string.prompt_redeem_day),orderNewRedeemDto.getLoanPeriod() + "天"));
                }else{
                    textRedeemDay.setText(String.format(getString(R.string.prompt_redeem_day),""));
                }
                if(!TextUtils.isEmpty(orderNewRedeemDto.getRemark())){
                    remark              = orderNewRedeemDto.getRemark();
                }
                if(orderNewRedeemDto.getProduct() != null){
                    product             = orderNewRedeemDto.getProduct();
                }
                if(orderNewRedeemDto.getHouseDto() != null){
                    textHouseAddress.setText(orderNewRedeemDto.getHouseDto().getHouseName());
                }
                break;
        }
        // phone stays empty when identity is null, which later hides the call button.
        if(identity != null){
            phone = identity.getMobile();
        }

        // 设置图标
        imgOrderStatus.setImageLevel(state);
        // 设置状态
        switch (state){
            // The status image's drawable level was just set to the state code so its drawable can
            // vary by state. Only 1, 3, 4, 5 and 6 get a label; any other value, such as the
            // initial 0 when no DTO set it, leaves the status text unchanged.
            case 1:
                textOrderStatus.setText("待处理");
                break;
            case 3:
                textOrderStatus.setText("处理中");
                break;
            case 4:
                textOrderStatus.setText("已完成");
                break;
            case 5:
                textOrderStatus.setText("已失败");
                break;
            case 6:
                textOrderStatus.setText("已撤销");
                break;
        }

        // 设置用户信息
        if(TextUtils.isEmpty(nickName)){
            // Without a nickname both the customer line and the call button are hidden; with a
            // nickname but no phone, the else branch shows the line with an empty phone and still
            // hides the button.
            textOrderCustomer.setVisibility(View.GONE);
            btnCallPhone.setVisibility(View.GONE);
        }else{
            textOrderCustomer.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(phone)){
                textOrderCustomer.setText(String.format(getString(R.string.prompt_order_user_phone),nickName,phone));
                btnCallPhone.setVisibility(View.VISIBLE);
            }else{
                textOrderCustomer.setText(String.format(getString(R.string.prompt_order_user_phone),nickName,""));
                btnCallPhone.setVisibility(View.GONE);
            }
        }
        // 设置 order id
        textOrderId.setText(String.format(getString(R.string.prompt_order_id),orderNo));
        // 设置 订单 时间
        textOrderTime.setText(String.format(getString(R.string.prompt_order_apply_time),createTimeStr));
        // 设置银行详情
        if(product != null ){
            // Product details appear only when a DTO supplied a product; otherwise the whole
            // section is hidden.
            layoutProduct.setVisibility(View.VISIBLE);
            // Glide loads the agency icon asynchronously into imgBank and shows the app logo icon
            // if loading fails.
            Glide.with(this).load(product.getLoanAgencyIcon()).error(R.mipmap.icon_logo_125).into(imgBank);
            if(TextUtils.isEmpty(product.getProductDesc())){
                bankIntroduce.setText("无简介");
            } else {
                bankIntroduce.setText(product.getProductDesc());
            }
            bankInfo.setText(product.getProductName());
            // The rate is concatenated onto an empty string to become text, so a rate of 4.9 fills
            // the template as 4.9.
            bankRate.setText(String.format(getString(R.string.prompt_order_bank_rate),""+product.getRate()));
        }else{
            layoutProduct.setVisibility(View.GONE);
        }
        // remark is still empty when no DTO supplied one, which clears the remark text.
        textOrderRemark.setText(remark);
    }

    /**
     * Handles the four clickable views wired by the view binder; the id of the clicked view
     * selects the action.
     */
    @OnClick({R.id.left,R.id.btn_order_follow,R.id.btn_customer_info,R.id.btn_call_phone})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left:
                finish();
                break;
            // Passes nickName, orderNo, progress and progressOrders as initOrderDetail left them;
            // before the response arrives they hold their initial values, so progressOrders is
            // still null.
            case R.id.btn_order_follow: // 订单跟踪
                OrderFollowAct.startAct(this,nickName,orderNo, progress,progressOrders);
                break;
            case R.id.btn_customer_info: // 客户信息
                // identity and credits stay null until the response has been handled, and comeFrom
                // is whatever the intent carried.
                CustomerInfoAct.startAct(this,identity,credits,comeFrom);
                break;
            case R.id.btn_call_phone: //拨打电话
                // The call button is made visible only when phone is non-empty, so a visible
                // button dials the customer's mobile number.
                CallSysServiceManager callSysServiceManager = new CallSysServiceManager(this);
                callSysServiceManager.launchCallInter(phone);
                break;
        }
    }
}
