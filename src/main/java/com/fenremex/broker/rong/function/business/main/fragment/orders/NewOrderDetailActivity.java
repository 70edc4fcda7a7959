/*
 * Shows one loan order's details. An order type and an order number arrive in the launch intent;
 * onCreate reads them and calls requestData, which fetches the order and hands the first data
 * entry to initView. initView picks the credit or pledge record by order type, copies it into
 * member fields and defaults missing commission values. It then writes product, amount, pledge,
 * applicant, question-and-answer, status, advertisement and agent text into the bound views.
 * clickView later reads those same fields to build the earnings and level dialogs, reveal the ID
 * number and open the follow-up, application-material and advertisement screens, so its results
 * depend on the request having completed.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.function.sys.sys.CallSysServiceManager;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.OrderDetailInfo4;
import com.fenremex.broker.rong.request.bean.OrderNewCreditDto;
import com.fenremex.broker.rong.request.bean.OrderNewPledgeDto;
import com.fenremex.broker.rong.request.bean.ProgressOrder;
import com.fenremex.broker.rong.request.bean.ReviewInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.NumberUtils;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;

public class NewOrderDetailActivity extends SwipeBackActivity {

    /**
     * These are the order type codes matched against the "type" extra. initView fills the order
     * fields only for these two values, while only CREDIT_TYPE hides the pledge section.
     */
    private final int CREDIT_TYPE = 7;
    private final int PLEDGE_TYPE = 8;

    @Bind(R.id.v_divider) View vDivider;

    @Bind(R.id.title) TextView title;//头部标题

    @Bind(R.id.img_order_status) ImageView imgOrderStatus;//订单状态icon
    @Bind(R.id.tv_status) TextView textOrderStatus;//订单状态文本
    @Bind(R.id.text_order_customer) TextView textOrderCustomer;//客服
    @Bind(R.id.stv_advertisement) SuperTextView stvAdvertisment;//广告
    @Bind(R.id.btn_call_phone) TextView btnCallPhone;//拨打电话

    @Bind(R.id.text_order_id) TextView textOrderId;//订单编号
    @Bind(R.id.text_order_time) TextView textOrderTime;//申请时间
    @Bind(R.id.text_order_rebate) TextView textOrderRebate;//返点
    @Bind(R.id.text_progress_name) TextView textProgressName;//进度名称

    @Bind(R.id.img_bank) ImageView imgBank;//银行图片
    @Bind(R.id.bank_info) TextView bankInfo;//银行信息
    @Bind(R.id.bank_introduce) TextView bankIntroduce;//银行介绍
    @Bind(R.id.bank_rate) TextView bankRate;//银行年化利率

    @Bind(R.id.loan_amount) TextView textLoanAmount;//贷款金额
    @Bind(R.id.loan_period) TextView textLoanPeriod;//贷款期限

    @Bind(R.id.layout_pledge) RelativeLayout layoutPledge;//抵押相关信息
    @Bind(R.id.loan_address) TextView textLoanAddress;//抵押地址
    @Bind(R.id.loan_area) TextView textLoanArea;//抵押面积

    @Bind(R.id.loan_remark) TextView loanRemark;//申请备注信息

    @Bind(R.id.user_name) TextView userName;//用户姓名
    @Bind(R.id.user_age) TextView userAge;//用户年龄
    @Bind(R.id.user_id) CheckedTextView userId;//身份证号码
    @Bind(R.id.user_nation) TextView userNation;//民族
    @Bind(R.id.user_address) TextView userAddress;//地址
    @Bind(R.id.id_institution) TextView idInstitution;//发证机关
    @Bind(R.id.id_validity) TextView idValidity;//有效期
    @Bind(R.id.num_info) TextView numInfo;//申请资料数量

    @Bind(R.id.layout_order_qa) LinearLayout layoutOrderQa;//问答区域
    @Bind(R.id.layout_qa) LinearLayout layoutQa;//问答

    @Bind(R.id.predict_earnings) TextView loanPredictEarnings;//预估收益
    @Bind(R.id.loan_rebate) TextView loanRebate;//佣金
    @Bind(R.id.loan_rebate_type) TextView loanRebateType;//佣金类型
    @Bind(R.id.loan_rebate_rate) TextView loanRebateRate;//级别分成
    @Bind(R.id.loan_service_change) TextView loanServiceChange;//平台代收服务费

    //member variables
    private String nickName = "";//客服名
    /**
     * The follow-up stage number, passed to OrderFollowAct together with progressOrders.
     */
    private int progress;
    private String progressName = "";
    /**
     * The order state code chooses the status text, is used as the status icon's drawable level,
     * and gates the advertisement, which shows only for 1 and 3.
     */
    private int state;
    private String createTimeStr;//申请时间
    private String phone = "";//手机号
    private String orderRebateStr = "";//返点格式

    private LoanProduct product;//申请的贷款产品信息
    private Identity identity;//申请人身份证信息
    private double loanAmount = 0;//贷款金额
    private String loanPeriod;//贷款时间
    private String remark;//申请备注信息
    private String loanAddress = "";//抵押地址
    private double loanArea;//抵押面积

    private String userIdNum = "";//申请人身份证号码
    private String idCardFrontImg; //用户身份证正面
    private String idCardVersoImg; //用户身份证反面
    /**
     * Counts the review images from the response, plus one when either ID card image is present;
     * the material screen opens only when the count is non-zero.
     */
    private int applyInfoNum = 0;//申请资料数量

    private ArrayList<ReviewInfo> reviewInfoForms;//问题答案
    private ArrayList<ReviewInfo> reviewInfoImgs;//申请资料图片

    private ArrayList<ProgressOrder> progressOrders;//单据追踪数据

    private Dialog tipDialog;//提示框弹出
    private Dialog rateDialog;//等级提示框弹出

    //预估收益
    private Double withHoldLimit = null;
    /**
     * Boxed so that initView can tell a missing value from zero before it defaults the value to 0;
     * the earnings dialog unboxes rebateType, so that dialog expects initView to have run.
     */
    private Double rebate = null;//佣金
    private boolean withHold;//是否预留服务费
    private Integer rebateType;//分成类型（0：平台补贴，1：红包）
    private int redPacks;//红包金额
    private String redPackScope;//放款金额描述
    /**
     * The level share as a percentage; a null value hides the level-share view and drops that term
     * from the predicted earnings.
     */
    private Integer loanRebateCount;//级别分成
    private String levelName;//等级名称
    private Integer nLoanRebate;//下一等级分成
    private String nLevelName;//下一等级名称
    /**
     * Computed in initView as loanAmount × withHoldLimit × 100; for example, 10 and 0.5 give 500.
     */
    private double serviceChange = 0;//平台代服务费

    /**
     * Stays null unless the response carries an ext entry and the state is 1 or 3; only then does
     * tapping the advertisement open a page.
     */
    private String extAdUrl;

    @OnClick(
            {R.id.left, R.id.btn_order_follow, R.id.title_apply_info, R.id.user_id
                , R.id.stv_advertisement, R.id.predict_earnings, R.id.btn_call_phone
                , R.id.layout_loan_rebate_rate}
            )
    public void clickView(View view){
        // Every bound view sends its clicks here, and the handler tells them apart by id; each
        // branch reads fields that initView sets.
        switch (view.getId()) {
            case R.id.left://返回

                finish();
                break;

            case R.id.btn_order_follow://订单跟踪

                // The follow-up screen opens only with at least two progress entries, so a null or
                // one-element list makes the tap do nothing.
                if (progressOrders!=null && progressOrders.size()>1) {
                    OrderFollowAct.startAct(NewOrderDetailActivity.this, nickName, orderNo, progress, progressOrders);
                }
                break;

            case R.id.title_apply_info://申请的资料

                if (applyInfoNum!=0) {
                    ApplyInfoActivity.startAct(this, idCardFrontImg, idCardVersoImg, reviewInfoImgs);
                }
                break;

            case R.id.user_id://申请人身份证号码
                // Flips the checked state first, then shows the full number when checked and the
                // StringUtil.maskString form when unchecked; initView starts it masked.
                userId.setChecked(userId.isChecked()?false:true);
                if (userId.isChecked()) {
                    userId.setText(userIdNum);
                }else {
                    userId.setText(StringUtil.maskString(userIdNum, 2));
                }
                break;

            case R.id.predict_earnings://预估收益

                String msg;
                // Chooses a formula text by rebateType. Type 0 describes commission times loan
                // amount, and any other value describes loan ratio times red-packet reward; both
                // embed the current rebate, level share and withhold percentage.
                if (rebateType == 0) {
                    msg = "实际收益" + "=" + "佣金" + "("+rebate+")" + "*" + "实际放款额"
                            + "*" + "等级分成" + "("+loanRebateCount+"%)"
                            + "+" + "实际代收服务费" + "("+withHoldLimit+"%)"
                    ;
                }else {
                    msg = "实际收益" + "=" + "实际放款比例"
                            + "*" + "红包奖励" + "("+rebate+")"
                            + "*" + "等级分成" + "("+loanRebateCount+"%)"
                            + "+" + "实际代收服务费" + "("+withHoldLimit+"%)"
                    ;
                }

                // Each tap builds a new dialog and stores it in tipDialog; the OK button only
                // dismisses it.
                tipDialog = new AlertDialog.Builder(this)
                        .setMessage(msg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();

                tipDialog.show();
                break;

            case R.id.stv_advertisement://广告
                // Without an advertisement URL the tap is ignored; otherwise WebViewActivity
                // receives the URL, the app name as title and sharing turned on.
                if (!TextUtils.isEmpty(extAdUrl)) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("WebUrl", extAdUrl);
                    intent.putExtra("title", getString(R.string.app_name));
                    intent.putExtra("isShare", true);
                    startActivity(intent);
                }
                break;

            case R.id.btn_call_phone://联系手机号
                // Dials the applicant mobile that initView copied from identity; initView hides
                // btnCallPhone, so this branch runs only if that view is shown again.
                CallSysServiceManager serviceManager = new CallSysServiceManager(this);
                serviceManager.launchCallInter(phone);

                break;

            case R.id.layout_loan_rebate_rate:

                String levelMsg;
                // With no level name only the current share appears; otherwise the current and
                // next level names and shares appear on two lines.
                if (TextUtils.isEmpty(levelName)) {
                    levelMsg = "当前等级:" + "(" + loanRebateCount + "%)";
                }else {
                    levelMsg = "当前等级:" + levelName + "(" + loanRebateCount + "%)"
                            + "\n"
                            + "下一等级:" + nLevelName + "(" + nLoanRebate + "%)"
                    ;
                }
                rateDialog = new AlertDialog.Builder(this)
                        .setMessage(levelMsg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();

                rateDialog.show();
                break;
        }
    }

    /**
     * 跳转这个界面
     */
    public static void startAct(Context context
            ,int orderType
            ,String orderNo) {

        Intent intent = new Intent(context, NewOrderDetailActivity.class);

        // Checks happen before launch. An order type of 0 or an empty order number shows a toast
        // and starts nothing; only when both checks pass are both extras set and the activity
        // started.
        if (orderType==0) {
            Toast.makeText(context, "订单类型为空", Toast.LENGTH_SHORT).show();
        } else {

            intent.putExtra("type", orderType);

            if (TextUtils.isEmpty(orderNo)) {
                Toast.makeText(context, "订单号为空", Toast.LENGTH_SHORT).show();
            } else {

                intent.putExtra("orderNo", orderNo);
                context.startActivity(intent);
            }
        }
    }

    private int orderType;
    private String orderNo;

    @Override
    protected int getLayoutResID() {

        // vDivider and title are used right after super.onCreate, so the views from this layout
        // must already be bound by then.
        return R.layout.activity_new_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vDivider.setVisibility(View.GONE);
        title.setText("订单详情");

        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        // A missing type extra gives -1, which matches neither order type, so initView leaves the
        // order fields at their initial values.
        orderType = intent.getIntExtra("type", -1);

        requestData();
    }

    private void requestData() {

        // This method dismisses the wait dialog only in onMyNext, after initView has filled the
        // views.
        showWaitDialog();

        App.getInstance().getKuaiGeApi().getOrderDetail(RequestParameter.getOrderDetail(orderNo, orderType))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<OrderDetailInfo4>() {
                    @Override
                    protected void onMyNext(OrderDetailInfo4 orderDetailInfo4) {
                        // Only the first entry of the data list is used. progressOrders is stored
                        // before initView so that the follow-up button can use it.
                        OrderDetailInfo4.Data orderDetailInfo4Data = orderDetailInfo4.getData().get(0);

                        progressOrders = orderDetailInfo4Data.getProgressOrderList();

                        initView(orderDetailInfo4Data);

                        dismissWaitDialog();
                    }
                });
    }

    private void initView(OrderDetailInfo4.Data orderDetailInfo4Data) {

        switch (orderType) {
            case CREDIT_TYPE:
                // The credit and pledge branches copy the same fields from their record; only the
                // pledge branch also reads the house address and area, and it checks for a missing
                // house first.
                OrderNewCreditDto orderNewCreditDto = orderDetailInfo4Data.getOrderNewCreditDto();
                nickName = orderNewCreditDto.getNickName();
                progress = orderNewCreditDto.getProgress();
                progressName = orderNewCreditDto.getProgressName();
                state = orderNewCreditDto.getState();
                createTimeStr = orderNewCreditDto.getCreateTimeStr();

                // Rebate unit 1 formats the product rebate through NumberUtils.dm with 2 and
                // appends a percent sign; any other unit uses 0 and appends the yuan sign.
                if (orderNewCreditDto.getProduct().getRebateUnit() == 1) {
                    orderRebateStr = NumberUtils.dm(orderNewCreditDto.getProduct().getRebate(), 2)+"%";
                }else {
                    orderRebateStr = NumberUtils.dm(orderNewCreditDto.getProduct().getRebate(), 0)+"元";
                }

                product = orderNewCreditDto.getProduct();
                identity = orderNewCreditDto.getIdentity();
                loanAmount = orderNewCreditDto.getLoanAmount();
                loanPeriod = orderNewCreditDto.getLoanPeriod();
                remark = orderNewCreditDto.getRemark();

                withHold = orderNewCreditDto.isWithHold();
                withHoldLimit = orderNewCreditDto.getWithHoldLimit();
                rebateType = orderNewCreditDto.getRebateType();

                // rebate is overwritten only when the record has one, so a null keeps the earlier
                // value, which is later defaulted to 0.
                if (orderNewCreditDto.getRebate()!=null) {
                    rebate = orderNewCreditDto.getRebate();
                }
                redPacks = orderNewCreditDto.getRedPacks();
                redPackScope = orderNewCreditDto.getRedPackScope();
                loanRebateCount = orderNewCreditDto.getLoanRebate();
                levelName = orderNewCreditDto.getLevelName();
                nLoanRebate = orderNewCreditDto.getNloanRebate();
                nLevelName = orderNewCreditDto.getNlevelName();

                reviewInfoForms = orderNewCreditDto.getReviewInfoForms();
                reviewInfoImgs = orderNewCreditDto.getReviewInfoImgs();

                if (reviewInfoImgs==null) {
                    applyInfoNum = 0;
                }else {
                    applyInfoNum = reviewInfoImgs.size();
                }

                break;

            case PLEDGE_TYPE:
                OrderNewPledgeDto orderNewPledgeDto = orderDetailInfo4Data.getOrderNewPledgeDto();
                nickName = orderNewPledgeDto.getNickName();
                progress = orderNewPledgeDto.getProgress();
                progressName = orderNewPledgeDto.getProgressName();
                state = orderNewPledgeDto.getState();
                createTimeStr = orderNewPledgeDto.getCreateTimeStr();

                if (orderNewPledgeDto.getProduct().getRebateUnit() == 1) {
                    orderRebateStr = NumberUtils.dm(orderNewPledgeDto.getProduct().getRebate(), 2)+"%";
                }else {
                    orderRebateStr = NumberUtils.dm(orderNewPledgeDto.getProduct().getRebate(), 0)+"元";
                }


                if (orderNewPledgeDto.getHouse()!=null) {
                    loanAddress = orderNewPledgeDto.getHouse().getHouseName();
                    loanArea = orderNewPledgeDto.getHouse().getHouseArea();
                }

                product = orderNewPledgeDto.getProduct();
                identity = orderNewPledgeDto.getIdentity();
                loanAmount = orderNewPledgeDto.getLoanAmount();
                loanPeriod = orderNewPledgeDto.getLoanPeriod();
                remark = orderNewPledgeDto.getRemark();

                withHold = orderNewPledgeDto.isWithHold();
                withHoldLimit = orderNewPledgeDto.getWithHoldLimit();
                rebateType = orderNewPledgeDto.getRebateType();

                if (orderNewPledgeDto.getRebate()!=null) {
                    rebate = orderNewPledgeDto.getRebate();
                }
                redPacks = orderNewPledgeDto.getRedPacks();
                redPackScope = orderNewPledgeDto.getRedPackScope();
                loanRebateCount = orderNewPledgeDto.getLoanRebate();
                levelName = orderNewPledgeDto.getLevelName();
                nLoanRebate = orderNewPledgeDto.getNloanRebate();
                nLevelName = orderNewPledgeDto.getNlevelName();

                reviewInfoForms = orderNewPledgeDto.getReviewInfoForms();
                reviewInfoImgs = orderNewPledgeDto.getReviewInfoImgs();

                if (reviewInfoImgs==null) {
                    applyInfoNum = 0;
                }else {
                    applyInfoNum = reviewInfoImgs.size();
                }
                break;
        }

        //贷款产品信息
        if (product!=null) {

            // Glide loads the agency icon into imgBank asynchronously. An empty product
            // description shows a "no introduction" text instead.
            Glide.with(this).load(product.getLoanAgencyIcon()).into(imgBank);

            if (TextUtils.isEmpty(product.getProductDesc())) {
                bankIntroduce.setText("无简介");
            }else {
                bankIntroduce.setText(product.getProductDesc());
            }

            bankInfo.setText(product.getProductName());
            bankRate.setText(String.format(getString(R.string.prompt_order_bank_rate), product.getRate()+""));
        }

        //处理预估收益
        if (rebate==null) {
            // A missing rebate, withhold limit or rebate type defaults to 0. So an absent type
            // shows as platform subsidy, and the arithmetic below never sees null for these three.
            rebate = 0d;
        }

        if (withHoldLimit==null) {
            withHoldLimit = 0d;
        }

        if (rebateType==null) {
            rebateType = 0;
        }

        // Type values other than 0 and 1 leave the type label at its layout text.
        if (rebateType==0) {
            loanRebateType.setText("-平台补贴");
        }else if(rebateType==1) {
            loanRebateType.setText("-红包");
        }

        // The share is shown as a whole percentage; for example, 60 gives "60%".
        if (loanRebateCount!=null) {
            loanRebateRate.setVisibility(View.VISIBLE);
            loanRebateRate.setText(String.format("%d%%", loanRebateCount));
        }else {
            loanRebateRate.setVisibility(View.GONE);
        }

        if (rebate!=null) {
            loanRebate.setText(String.format("%.2f元", rebate));
        }

        if (withHoldLimit!=null) {
            // Worked example: loanAmount 10 and withHoldLimit 0.5 give serviceChange = 10 × 0.5 ×
            // 100 = 500.
            serviceChange = loanAmount*withHoldLimit*100;
        }

        // With a level share, predicted earnings add rebate × share / 100 to the service fee; for
        // example, rebate 200 and share 60 give 120 + 500 = 620.00. Without a share only the
        // service fee is shown.
        if (rebate!=null && loanRebateCount!=null) {
            double orderRebate = rebate*loanRebateCount/100;

            loanPredictEarnings.setText(String.format("%.2f元", orderRebate+serviceChange));
        }else {
            loanPredictEarnings.setText(String.format("%.2f元", serviceChange));
        }

        // The fee uses Double's default text followed by the raw withhold limit, so the example
        // above reads 500.0(0.5%).
        loanServiceChange.setText(String.valueOf(serviceChange) + "(" + withHoldLimit + "%)");

        //抵押信息
        if (orderType != CREDIT_TYPE) {

            // Any type other than credit shows the pledge section with the address and the area in
            // square meters.
            textLoanAddress.setText(loanAddress);
            textLoanArea.setText(String.valueOf(loanArea)+"㎡");
            layoutPledge.setVisibility(View.VISIBLE);

        }else {
            layoutPledge.setVisibility(View.GONE);//信用
        }

        textProgressName.setText(progressName);

        //申请的贷款金额
        textLoanAmount.setText(String.valueOf(loanAmount)+"万");

        //期限
        textLoanPeriod.setText(loanPeriod);

        //备注
        loanRemark.setText(TextUtils.isEmpty(remark)? "无" :remark);

        //订单的方的身份证基本信息
        if (identity!=null) {

            phone = identity.getMobile();
            idCardFrontImg = identity.getIdCardFrontImg();
            idCardVersoImg = identity.getIdCardVersonImg();
            userIdNum = identity.getIdCardNo();

            userName.setText(identity.getName());
            userAge.setText(String.valueOf(identity.getAge()+"岁"));
            // The ID number starts masked, and clickView reveals it.
            userId.setText(StringUtil.maskString(userIdNum, 2));
            userNation.setText(identity.getNation());
            userAddress.setText(identity.getAddress());
            idInstitution.setText(identity.getInstitution());
            idValidity.setText(identity.getValidity());

            // Only a logged-in user whose mobile equals the applicant's mobile may toggle the full
            // ID number; for anyone else userId is made not clickable.
            String currentLoginUserMobile = UserAccountManager.getInstance().getData().getMobile();//当前登录用户的手机号
            String orderOwnerMobile = identity.getMobile();//订单持有用户的手机号

            if (TextUtils.equals(currentLoginUserMobile, orderOwnerMobile)) {
                userId.setClickable(true);
            }else {
                userId.setClickable(false);
            }

        }

        // The ID card images count together as one extra item, so 3 review images plus a front
        // image give the label "4项".
        if (!TextUtils.isEmpty(idCardFrontImg) || !TextUtils.isEmpty(idCardVersoImg)) {
            applyInfoNum++;
        }
        numInfo.setText(applyInfoNum+"项");

        //问答
        if (reviewInfoForms==null || reviewInfoForms.size() < 1) {
            layoutOrderQa.setVisibility(View.GONE);
        }else {
            layoutOrderQa.setVisibility(View.VISIBLE);

            // Each answer becomes a new "name：content" TextView appended to layoutQa. The
            // container is not cleared first, so the rows are added again on every initView call.
            for (ReviewInfo reviewInfo : reviewInfoForms) {
                TextView textView = new TextView(this);
                textView.setText(reviewInfo.getName() + "：" + reviewInfo.getContent());
                layoutQa.addView(textView);
            }
        }

        //订单状态
        imgOrderStatus.setImageLevel(state);

        // Codes 1, 3, 4, 5 and 6 map to pending, processing, done, failed and revoked; any other
        // code leaves the status text unchanged.
        switch (state) {
            case 1://待处理
                textOrderStatus.setText("待处理");

                break;

            case 3://处理中
                textOrderStatus.setText("处理中");
                break;

            case 4://已完成
                textOrderStatus.setText("已完成");
                break;

            case 5://已失败
                textOrderStatus.setText("已失败");
                break;

            case 6://已撤销
                textOrderStatus.setText("已撤销");
                break;
        }

        //广告
        if (orderDetailInfo4Data.getExt()==null) {
            // When an ext entry is present, the advertisement is shown only for states 1 and 3.
            // For other states its visibility stays as the layout sets it, and extAdUrl stays
            // null.
            stvAdvertisment.setVisibility(View.GONE);
        }else {
            if (state==1 || state==3) {
                stvAdvertisment.setVisibility(View.VISIBLE);
                stvAdvertisment.setText(orderDetailInfo4Data.getExt().getName());
                extAdUrl = orderDetailInfo4Data.getExt().getValue();
            }
        }

        //客服
        btnCallPhone.setVisibility(View.GONE);//屏蔽打电话

        // The agent name view appears only when the order carries a nickname; the call button is
        // always hidden just above.
        if (TextUtils.isEmpty(nickName)) {
            textOrderCustomer.setVisibility(View.GONE);
        }else {
            textOrderCustomer.setVisibility(View.VISIBLE);
            textOrderCustomer.setText(nickName);
        }

        //订单编号
        textOrderId.setText(String.format(getString(R.string.prompt_order_id), orderNo));

        //申请时间
        textOrderTime.setText(String.format(getString(R.string.prompt_order_apply_time), createTimeStr));

        //返点
        textOrderRebate.setText(String.format(getString(R.string.prompt_order_rebate), orderRebateStr));
    }
}
