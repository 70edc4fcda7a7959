/*
 * Shows one loan order and, depending on the isManager extra, lets the manager side advance or
 * fail the current process node or lets the agent side open the rating page for a finished order.
 * onCreate reads the extras in initVar and then calls requestData, which picks one of two detail
 * endpoints. A non-empty response is kept in info and passed to initView, which copies order
 * values into fields and sets texts and visibility. onClick relies on those cached fields, so
 * until the first load it sees their defaults. Every activity result and every OrderEvaluateEvent
 * calls requestData again, which reruns initView over the same views.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.OrderChannelReadEvent;
import com.fenremex.broker.rong.eventbus.OrderEvaluateEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.order.adapter.ExpectEarningAdapter;
import com.fenremex.broker.rong.function.business.order.adapter.OrderPicAdapter;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialInformationAct;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.CustomerChatActivity;
import com.fenremex.broker.rong.function.sys.sys.CallSysServiceManager;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Agent;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.EaseMobAccount;
import com.fenremex.broker.rong.request.bean.EaseMobAccountInfo;
import com.fenremex.broker.rong.request.bean.ExpectEarning;
import com.fenremex.broker.rong.request.bean.House;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.NewOrderDetailInfo;
import com.fenremex.broker.rong.request.bean.Order;
import com.fenremex.broker.rong.request.bean.Progress;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.pictureviewer.ui.ImagePagerActivity;
import com.fenremex.broker.rong.utils.pictureviewer.util.PictureConfig;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 订单详情
 */
public class OrderDetailAct extends SwipeBackActivity {

    // 请求码
    private static final int REQUEST_CODE_SIGN = 1000;  // 节点完成-待签单-填写
    /**
     * onActivityResult checks neither requestCode nor resultCode and reloads on every return.
     * These codes only tag the launches for the activities that receive them.
     */
    private static final int REQUEST_CODE_LEND = 1001;  // 节点完成-待放款-填写
    private static final int REQUEST_CODE_RATE = 1002;  // 员工评价
    private static final int REQUEST_CODE_FAIL = 1003;  // 判定节点失败


    @Bind(R.id.title)
    TextView title;                 // 标题
    @Bind(R.id.ab_action)
    TextView abAction;              // 在线客服
    @Bind(R.id.tv_status)
    TextView textStatus;            // 订单状态  ----> 可点击显示跟进情况

    @Bind(R.id.text_progress_remark)
    TextView textProgressRemark;    // 流程备注
    @Bind(R.id.text_progress_hint)
    TextView textProgressHint;      // 服务流程提示文案

    @Bind(R.id.linear_layout)
    LinearLayout linearLayout;      // 跟进情况总视图

    /**
     * Labelled '<progressName>失败' in manager mode, and hidden in the agent's rating layout.
     */
    @Bind(R.id.btn_operation_fail)
    TextView btnOperationFail;      // 流程操作-节点失败按钮
    /**
     * Reads '<progressName>成功' in manager mode, or '评价' for agents at state 4. onClick decides
     * what a tap does from state, isManager and progressId, not from this text.
     */
    @Bind(R.id.btn_operation_success)
    TextView btnOperationSuccess;   // 流程操作-节点成功/评价按钮
    @Bind(R.id.ll_operation)
    LinearLayout llOperation;       // 流程操作区

    @Bind(R.id.cl_info)
    ConstraintLayout clInfo;        // 员工信息及联系方式展示
    @Bind(R.id.img_avatar)
    CircleImageView imgAvatar;      // 头像
    @Bind(R.id.text_name)
    TextView textName;              // 员工或渠道姓名
    @Bind(R.id.text_desc)
    TextView textDesc;              // 电话或满意度
    /**
     * initView makes it INVISIBLE for managers, which keeps its space, and VISIBLE for agents.
     */
    @Bind(R.id.text_manager_desc)
    TextView textManagerDesc;       // 渠道经理说明，经理查看时隐藏

    @Bind(R.id.ll_identity)
    LinearLayout llIdentity;        // 客户信息区，无客户信息时不显示
    @Bind(R.id.btn_copy)
    TextView btnCopy;               // 订单号复制
    @Bind(R.id.text_order_customer)
    TextView textOrderCustomer;     // 客户姓名、身份证号
    @Bind(R.id.text_order_id)
    TextView textOrderId;           // 订单号
    @Bind(R.id.text_order_time)
    TextView textOrderTime;         // 订单创建时间

    @Bind(R.id.rl_order)
    RelativeLayout rlOrder;         //总视图
    @Bind(R.id.layout_product)
    RelativeLayout layoutProduct;   // 产品信息
    @Bind(R.id.img_bank)
    ImageView imgBank;              // 产品图标
    @Bind(R.id.bank_info)
    TextView bankInfo;              // 银行名称（贷款机构名称，例：广州银行）、产品名称
    @Bind(R.id.bank_introduce)
    TextView bankIntroduce;         // 产品介绍
    @Bind(R.id.bank_rate)
    TextView bankRate;              // 利率
    @Bind(R.id.loan_amount)
    TextView textLoanAmount;        // 贷款金额
    @Bind(R.id.loan_period)
    TextView textLoanPeriod;        // 贷款期数

    @Bind(R.id.ll_layout_earnings)
    LinearLayout llLayoutEarnings;  // 期望收益视图
    @Bind(R.id.tv_award_total_value)
    TextView tvAwardTotalValue;     // 期望总收益金额
    /**
     * Lists expectEarnings through earningAdapter. It is shown only to agents, and only when the
     * adapter's total is above zero.
     */
    @Bind(R.id.rv_earning)
    RecyclerView rvEarning;


    // 放款证明数据
    @Bind(R.id.tv_prove)
    TextView tvProve;               // 放款证明提示信息
    @Bind(R.id.rv_prove_pic)
    RecyclerView rvProvePic;        // 放款照片
    @Bind(R.id.ll_prove_pic)
    LinearLayout llProvePic;        // 放款证明，经理查看且有数据的时候显示


    @Bind(R.id.loan_address)
    TextView textLoanAddress;   // 房产地址
    @Bind(R.id.prompt_loan_address)
    TextView promptLoanAddress;
    @Bind(R.id.loan_area)
    TextView textLoanArea; // 房产面积
    @Bind(R.id.layout_pledge)
    RelativeLayout layoutPledge;// 抵押数据


    @Bind(R.id.tv_loan_label)
    TextView tvLoanLabel;   // 自定义申请金额label

    @Bind(R.id.loan_remark)
    TextView loanRemark; // 贷款要求
    @Bind(R.id.prompt_remark)
    TextView promptRemark;


    /**
     * Cast from data.getProgress(). When the list is null or empty, followDialog stays null and
     * tapping the status does nothing.
     */
    private ArrayList<Progress> progressList;   // 跟进情况
    /**
     * account and mobile come from the agent in manager mode or from the channel person in agent
     * mode. If that person is absent, they keep their earlier values. An empty value makes chat or
     * call show a toast instead.
     */
    private String account, mobile, remark, pendProgressName, nextProgressName, progressName, custName, idCardNo, pretrialNo;
    private boolean isManager, withHold, finish, hasEvaluate;
    /**
     * Starts at -1. initView then assigns order.getProductId(), and the product's own id when a
     * product is present.
     */
    private long productId = -1;
    private Integer rebateType;
    /**
     * Nullable because the order may carry no limit; initView turns null into 0d.
     */
    private Double withHoldLimit = null;
    private String orderNo, loanPeriod, loanAddress = "";
    private double loanAmount = 0, loanArea = 0, predictAmount, rebate, interviewAmount;
    /**
     * How this class reads state: 1 and 3 get the pending node name and the operation buttons, 4
     * is finished, 5 failed, 6 revoked and 7 ended. Before the first load all three fields are 0.
     */
    private int state, progressId, orderType;// 订单状态
    private EaseMobAccount mServiceAccount;
    /**
     * Confirmation dialog for moving to the next node. Every initView rebuilds it, so its message
     * names the current nextProgressName.
     */
    private Dialog dialog;
    private NewOrderDetailInfo info;
    private ExpectEarningAdapter earningAdapter;
    private List<ExpectEarning> expectEarnings;
    private OrderPicAdapter picAdapter;//订单证明图片 适配器
    private List<String> orderPics;
    private Dialog followDialog;
    /**
     * Holds the latest detail request. Each requestData call replaces it, and onDestroy cancels
     * whichever one it holds.
     */
    private Subscription detailSubscription;

    /**
     * The extra keys must match the ones initVar reads. orderType decides which order inside the
     * response initView reads.
     */
    public static void startAct(Context context, String orderNo, int orderType, boolean isManager) {
        Intent intent = new Intent(context, OrderDetailAct.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderType", orderType);
        intent.putExtra("isManager", isManager);
        context.startActivity(intent);
    }

    /**
     * The layout returned here has to contain every id that the view binder looks up.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar dereferences bound views (title, abAction, rvProvePic, rvEarning), so they must
        // already be bound when super.onCreate returns. initVar must also run before requestData,
        // because initView uses the adapters that initVar creates.
        super.onCreate(savedInstanceState);
        initVar();
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late response from running initView on a destroyed activity. The
        // node-completion and service-account requests are not held here and keep running.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initVar() {
        // 获取传过来的参数
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        // Falls back to TYPE_CREDIT. initView treats any type other than credit or pledge as a car
        // order.
        orderType = intent.getIntExtra("orderType", AppConstant.ORDER.TYPE_CREDIT);
        isManager = intent.getBooleanExtra("isManager", false);


        expectEarnings = new ArrayList<>();
        // The adapter starts on this empty list. initView later gives it the response's list
        // through setNewData.
        earningAdapter = new ExpectEarningAdapter(this, expectEarnings, R.layout.item_expect_earning_indent);

        title.setText(getString(R.string.title_activity_new_order_detail));

        // 客服icon
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_customer_service_black);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        abAction.setCompoundDrawables(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);

        // 放款证明图片
        orderPics = new ArrayList<>();
        picAdapter = new OrderPicAdapter(this, orderPics);
        // Proof images are laid out five per row.
        rvProvePic.setLayoutManager(new GridLayoutManager(this, 5));
        rvProvePic.setAdapter(picAdapter);

        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The tapped position becomes the starting page in scanPics.
                scanPics(position);
            }
        });

        // 预期收益
        rvEarning.setLayoutManager(new LinearLayoutManager(this));
        rvEarning.setAdapter(earningAdapter);
    }

    /**
     * 订单详情
     */
    private void requestData() {
        // Both branches dismiss the wait dialog, in onMyNext as well as in onError.
        showWaitDialog();
        // Manager mode uses the channel endpoint and posts OrderChannelReadEvent after every
        // onMyNext, even when the payload is empty. Agent mode uses the plain detail endpoint and
        // posts nothing.
        if (isManager) {    // 经理获取订单详情
            detailSubscription = App.getInstance().getKuaiGeApi().getChannelOrderDetailV430(RequestParameter
                    .getChannelOrderDetailV430(orderNo, orderType))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<NewOrderDetailInfo>() {
                        @Override
                        protected void onMyNext(NewOrderDetailInfo newOrderDetailInfo) {
                            // An empty payload leaves info and every view as they were after the
                            // previous load.
                            if (newOrderDetailInfo != null && newOrderDetailInfo.getData() != null) {
                                info = newOrderDetailInfo;
                                initView(info.getData());
                            }
                            dismissWaitDialog();
                            EventBus.getDefault().post(new OrderChannelReadEvent());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissWaitDialog();
                        }
                    });
        } else {    // 员工获取订单详情
            detailSubscription = App.getInstance().getKuaiGeApi().getNewOrderDetail(RequestParameter
                    .getNewOrderDetail(orderNo, orderType))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<NewOrderDetailInfo>() {
                        @Override
                        protected void onMyNext(NewOrderDetailInfo newOrderDetailInfo) {
                            if (newOrderDetailInfo != null && newOrderDetailInfo.getData() != null) {
                                info = newOrderDetailInfo;
                                initView(info.getData());
                            }
                            dismissWaitDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissWaitDialog();
                        }
                    });
        }
    }

    /**
     * 更新页面
     */
    private void initView(NewOrderDetailInfo.Data data) {
        Order order = null;
        // Collapses the three order kinds into one Order. The member matching orderType must be
        // non-null, because the code below dereferences order without a check.
        if (orderType == AppConstant.ORDER.TYPE_CREDIT) {//组装成统一的Order
            order = data.getCreditOrder();
        } else if (orderType == AppConstant.ORDER.TYPE_PLEDGE) {
            order = data.getPledgeOrder();
            // loanAddress changes only when a house is present, and loanArea only when that house
            // also has an area. A reload without them keeps the earlier values; loanArea starts at
            // 0.
            if (order.getHouse() != null) {
                House house = order.getHouse();
                loanAddress = house.getHouseName();
                if (house.getHouseArea() != null) {
                    loanArea = house.getHouseArea();
                }
            }
        } else {
            order = data.getCarOrder();
        }
        pretrialNo = order.getPretrialNo();

        nextProgressName = order.getNextProgressName();
        pendProgressName = order.getPendProgressName();
        progressName = order.getProgressName();
        String message;
        // For example, nextProgressName '放款' gives '确定要进入下一个节点‘放款’？'. An empty name leaves the
        // node out of the question.
        if (!TextUtils.isEmpty(nextProgressName)) {
            message = "确定要进入下一个节点‘" + nextProgressName + "’？";
        } else {
            message = "确定要进入下一个节点？";
        }
        // Shown only from btn_operation_success, in manager mode at state 1 or 3, when progressId
        // is neither 4 nor 5.
        dialog = new AlertDialog.Builder(mAct)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Completes the current node with empty strings and -1 as the other
                        // arguments. On success it calls requestData, so the page reloads showing
                        // the new node.
                        App.getInstance().getKuaiGeApi().completeOrderProgressV430(
                                RequestParameter.completeOrderProgressV430(orderNo, "", -1, ""))
                                .compose(App.getInstance().applySchedulers())
                                .filter(new isFunc1Success(OrderDetailAct.this))
                                .subscribe(new MySubscriber<BaseResutInfo>() {
                                    @Override
                                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                                        requestData();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        progressList = (ArrayList<Progress>) data.getProgress();
        //跟进情况
        if (progressList != null && progressList.size() > 0) {
            // The dialog is built here from progressList, with linearLayout passed in, and shown
            // later when tv_status is tapped.
            followDialog = AlertUtils.orderFollowDialog(mAct, linearLayout, progressList);
        } else {
            followDialog = null;
        }

        // 服务流程区域
        state = order.getState();
        // state, progressId, predictAmount, interviewAmount, hasEvaluate and finish are cached
        // because onClick chooses its branches from them after loading.
        progressId = order.getProgressId();
        predictAmount = order.getPredictAmount();
        interviewAmount = order.getInterviewAmount();
        hasEvaluate = order.isHasEvaluate();
        textProgressHint.setText(order.getProgressHint());
        finish = order.isFinish();

        // 员工信息区处理
        if (isManager) {
            // 订单状态及流程操作区
            if (state == 1 || state == 3) {
                // At state 1 or 3 the status shows pendProgressName, or '订单状态' when that name is
                // empty.
                if (TextUtils.isEmpty(pendProgressName)) {
                    textStatus.setText("订单状态");
                } else {
                    textStatus.setText(pendProgressName);
                }
                // Unless finish is set, manager mode shows both node buttons. For example,
                // progressName '签单' gives '签单失败' and '签单成功'.
                if (!finish) {
                    textProgressRemark.setVisibility(View.GONE);
                    llOperation.setVisibility(View.VISIBLE);
                    btnOperationFail.setText(progressName + "失败");
                    btnOperationSuccess.setText(progressName + "成功");
                    btnOperationFail.setVisibility(View.VISIBLE);
                    btnOperationSuccess.setVisibility(View.VISIBLE);
                } else {
                    textProgressRemark.setVisibility(View.VISIBLE);
                    llOperation.setVisibility(View.GONE);
                }
            } else {
                // Any other state shows the progress remark, hides the operation area and labels
                // the status through setOrderStateText.
                textProgressRemark.setText(order.getProgressRemark());
                textProgressRemark.setVisibility(View.VISIBLE);
                llOperation.setVisibility(View.GONE);
                setOrderStateText(state);
            }
            // The manager sees the agent's avatar, falling back to the grey default when loading
            // fails, along with the name and a masked mobile. With no agent the block is hidden.
            if (order.getAgent() != null) {
                Agent agent = order.getAgent();
                Glide.with(mAct)
                        .load(agent.getCover())
                        .error(R.mipmap.icon_default_avatar_gray)
                        .into(imgAvatar);
                textName.setText(agent.getName());

                // mobile is kept unmasked for the call button; only the displayed copy goes
                // through maskString.
                mobile = agent.getMobile();
                textDesc.setText(StringUtil.maskString(mobile, 4));
                textManagerDesc.setVisibility(View.INVISIBLE);
                account = agent.getEaseMobUserName();
                // 显示员工信息
                clInfo.setVisibility(View.VISIBLE);
            } else {
                // 员工信息隐藏
                clInfo.setVisibility(View.GONE);
            }
        } else {
            // 订单状态及流程操作区
            if (state == 4) {
                // Agent mode at state 4 shows only the '评价' button, and only while hasEvaluate is
                // true; otherwise the operation area is hidden.
                textStatus.setText("订单已完成");
                textProgressRemark.setVisibility(View.GONE);
                if (hasEvaluate == true) {
                    llOperation.setVisibility(View.VISIBLE);
                    btnOperationSuccess.setText("评价");
                    btnOperationFail.setVisibility(View.GONE);
                    btnOperationSuccess.setVisibility(View.VISIBLE);
                } else {
                    llOperation.setVisibility(View.GONE);
                }
            } else {
                // In other states agent mode sets the status by the same rule as manager mode. The
                // remark is always shown and the operation area stays hidden.
                if (state == 1 || state == 3) {
                    if (TextUtils.isEmpty(pendProgressName)) {
                        textStatus.setText("订单状态");
                    } else {
                        textStatus.setText(pendProgressName);
                    }
                } else {
                    setOrderStateText(state);
                }
                textProgressRemark.setText(order.getProgressRemark());
                textProgressRemark.setVisibility(View.VISIBLE);
                llOperation.setVisibility(View.GONE);
            }

            // Agent mode shows the channel person with a satisfaction line instead of a phone
            // number. mobile is still stored so the call button can use it.
            if (order.getChannel() != null) {
                ChannelManager channel = order.getChannel();
                Glide.with(mAct)
                        .load(channel.getCover())
                        .error(R.mipmap.icon_default_avatar_gray)
                        .into(imgAvatar);
                textName.setText(channel.getName());

                mobile = channel.getMobile();
                textDesc.setText(getString(R.string.prompt_channel_satisficing, channel.getSatisficing()));
                textManagerDesc.setVisibility(View.VISIBLE);
                account = channel.getEaseMobUserName();
                // 显示渠道信息
                clInfo.setVisibility(View.VISIBLE);
            } else {
                // 渠道信息隐藏
                clInfo.setVisibility(View.GONE);
            }
        }

        // 客户信息区处理
        if (order.getIdentity() != null) {
            Identity identity = order.getIdentity();
            custName = identity.getName();
            idCardNo = identity.getIdCardNo();
            // This local String shadows the info field, so the response kept for
            // AgentOrderRateActivity is left untouched. The ID number is displayed through
            // maskString.
            String info = custName + StringUtil.maskString(idCardNo, 2);
            textOrderCustomer.setText(info);

            textOrderId.setText(orderNo);
            textOrderTime.setText(order.getCreateTimeStr());

            // 显示客户信息
            llIdentity.setVisibility(View.VISIBLE);
        } else {
            // 隐藏客户信息
            llIdentity.setVisibility(View.GONE);
        }

        // 订单产品信息
        productId = order.getProductId();
        // With no product, productId keeps the order's value and the whole product block is
        // hidden.
        LoanProduct product = order.getProduct();
        if (product != null) {
            productId = product.getProductId();
            Glide.with(this).load(product.getLoanAgencyIcon()).into(imgBank);
            if (TextUtils.isEmpty(product.getProductDesc())) {
                bankIntroduce.setText("无简介");
            } else {
                bankIntroduce.setText(product.getProductDesc());
            }
            // Agency 'A' and product 'B' show as 'A-B'. The rate is turned into a string and
            // placed into the prompt_order_bank_rate format.
            bankInfo.setText(String.format("%1$s-%2$s", product.getLoanAgencyName(), product.getProductName()));
            bankRate.setText(String.format(getString(R.string.prompt_order_bank_rate), product.getRate() + ""));

            // 显示产品信息
            layoutProduct.setVisibility(View.VISIBLE);
        } else {
            // 隐藏产品信息
            layoutProduct.setVisibility(View.GONE);
        }

        // 其他订单详情信息
        rebate = order.getRebate();
        withHoldLimit = order.getWithHoldLimit();
        rebateType = order.getRebateType();
        loanAmount = order.getLoanAmount();
        loanPeriod = order.getLoanPeriod();
        remark = order.getRemark();
        if (withHoldLimit == null) {
            withHoldLimit = 0d;
        }

        // 期望收益规则
        if (isManager) {

            // 经理隐藏员工期望收益
            llLayoutEarnings.setVisibility(View.GONE);
        } else {

            // 员工显示期望收益
            llLayoutEarnings.setVisibility(View.VISIBLE);
            // 期望收益
            expectEarnings = data.getExpectEarnings();
            // Agent mode replaces expectEarnings with the response's list. When the adapter's
            // total is 0 or less, the list is hidden and the total shows 0.
            if (expectEarnings != null && expectEarnings.size() > 0) {
                rvEarning.setVisibility(View.VISIBLE);
                earningAdapter.setNewData(expectEarnings);
                if (earningAdapter.getTotalEarning() <= 0) {
                    // 钱为0的话,直接隐藏
                    rvEarning.setVisibility(View.GONE);
                    // '%1$,1.2f' groups thousands and keeps two decimals. For example, 12345.6
                    // becomes '12,345.60', followed by the yuan unit string.
                    tvAwardTotalValue.setText(String.format("%1$,1.2f%2$s", 0f, getString(R.string.base_unit_yuan)));
                } else {
                    tvAwardTotalValue.setText(String.format("%1$,1.2f%2$s", earningAdapter.getTotalEarning(), getString(R.string.base_unit_yuan)));
                }
            } else {

                // 暂无数据
                expectEarnings = new ArrayList<ExpectEarning>();
                earningAdapter.setNewData(expectEarnings);
                rvEarning.setVisibility(View.GONE);
                tvAwardTotalValue.setText(String.format("%1$,1.2f%2$s", 0f, getString(R.string.base_unit_yuan)));
            }
        }

        // 放款证明图片
        if (isManager) {

            // 经理查看且有证明图片数据时才显示图片
            if (order.getProvePics() != null && order.getProvePics().size() > 0) {
                // Only managers see proof images, and only when the order has some. For example,
                // three images give the heading '放款证明(3)'.
                llProvePic.setVisibility(View.VISIBLE);
                tvProve.setText(String.format("放款证明(%d)", order.getProvePics().size()));

                // clear() empties the list the adapter held until now. orderPics then points at
                // the order's own list, which scanPics later casts to ArrayList.
                orderPics.clear();
                orderPics = order.getProvePics();
                picAdapter.setNewData(orderPics);
            } else {
                llProvePic.setVisibility(View.GONE);
            }
        } else {
            llProvePic.setVisibility(View.GONE);
        }


        // 金额标签：状态为已完成或已结束时显示实际放款
        if (order.getState() == 4 || order.getState() == 7) {
            // States 4 and 7 label the amount as the actual amount lent; every other state labels
            // it as the requested amount.
            tvLoanLabel.setText("实际放款：");
        } else {
            tvLoanLabel.setText("申请金额：");
        }

        //抵押信息（房产地址，房产面积）
        if (orderType == AppConstant.ORDER.TYPE_PLEDGE && order.getHouse() != null) {
            //有抵押信息数据
            textLoanAddress.setText(loanAddress);
            // String.valueOf on a double always shows a decimal. An area of 90 gives '90.0㎡', and
            // an amount of 50 below gives '50.0万'.
            textLoanArea.setText(String.valueOf(loanArea) + "㎡");
            layoutPledge.setVisibility(View.VISIBLE);

        } else {
            layoutPledge.setVisibility(View.GONE);
        }
        //订单属性设值
        textLoanAmount.setText(String.valueOf(loanAmount) + "万");
        textLoanPeriod.setText(loanPeriod);
        // An empty or null remark is shown as '无'.
        loanRemark.setText(TextUtils.isEmpty(remark) ? "无" : remark);
    }

    /**
     * 查看订单的证明照片详情
     */
    private void scanPics(int position) {
        // Opens the image pager at the tapped position over the current orderPics. Nothing happens
        // when the list is null or empty.
        if (orderPics != null && orderPics.size() > 0) {
            PictureConfig config = new PictureConfig.Builder().setIsShowNumber(false).
                    setPosition(position).setIsShowNumber(true).setListData((ArrayList<String>) orderPics).
                    setPlacrHolder(R.mipmap.icon_image_default).build();
            ImagePagerActivity.startActivity(this, config);
        }
    }

    @Override
    @OnClick({R.id.ab_action, R.id.tv_status, R.id.btn_operation_fail, R.id.btn_operation_success,
            R.id.iv_close, R.id.btn_copy, R.id.btn_chat, R.id.btn_call, R.id.btn_pretrial_info})
    public void onClick(View view) {
        // Every view wired in the binder lands here. The branches read only fields set by initVar,
        // initView or getServiceAccount.
        switch (view.getId()) {
            case R.id.ab_action:    // 在线客服
                getServiceAccount();
                break;
            case R.id.btn_chat:     // 聊天
                // account is the IM user name of the agent or channel person that initView stored.
                if (TextUtils.isEmpty(account)) {
                    showToast("无法获取客户经理联系方式");
                } else {
                    // 去聊天
                    ChatActivity.startAct(OrderDetailAct.this, account);
                }
                break;
            case R.id.btn_call:     // 通话

                if (TextUtils.isEmpty(mobile)) {
                    showToast("无法获取客户经理联系方式");
                } else {
                    CallSysServiceManager serviceManager = new CallSysServiceManager(this);
                    serviceManager.launchCallInter(mobile);
                }
                break;
            case R.id.tv_status:    // 显示跟进流程
                // followDialog is null before loading and when there is no progress, and the tap
                // is then ignored. After show, the window's width is set to MATCH_PARENT.
                if (followDialog != null) {
                    followDialog.show();

                    Window window = followDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                }
                break;
            case R.id.iv_close:     // 关闭页面
                finish();
                break;
            case R.id.btn_copy:     // 订单复制
                // Copies orderNo as plain text with a null label. If the clipboard service is
                // unavailable, nothing is copied and no toast appears.
                if (TextUtils.isEmpty(orderNo)) {
                    showToast("订单号为空");
                } else {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    if (cm != null) {
                        cm.setPrimaryClip(ClipData.newPlainText(null, orderNo));
                        showToast("订单号已复制");
                    }
                }
                break;
            case R.id.btn_operation_fail: // 节点失败
                // The sign node (4) and the lend node (5) open the dedicated failure page with
                // progressId - 3, so 4 passes 1 and 5 passes 2. Any other node opens the custom
                // failure page with its progressName.
                if (progressId == 4 || progressId == 5) {
                    // 签单、放款节点失败页面
                    ChannelFailOrderProgressActivity.startActForResult(mAct, orderNo, progressId - 3, orderType, REQUEST_CODE_FAIL);
                } else {
                    // 其他节点失败页面
                    ChannelFailOrderCustomProgressActivity.startAct(mAct, orderNo, orderType, progressName, REQUEST_CODE_FAIL);
                }
                break;
            // Both modes reach this case. Agent mode at state 4 then opens the rating page with
            // the whole last response. Before loading, state is 0, so neither branch runs.
            case R.id.btn_operation_success: // 节点成功
                // 判定节点是否可以进入下一步
                if ((state == 1 || state == 3) && isManager) {
                    if (progressId == 4) {
                        // 待签单 -- 填写签单信息
                        ChannelCompleteOrderProgressActivity.startActForResultToCompleteSign(mAct, orderNo, custName, idCardNo, predictAmount, REQUEST_CODE_SIGN);
                    } else if (progressId == 5) {
                        // 待放款 -- 填写放款信息
                        ChannelCompleteOrderProgressActivity.startActForResultToCompleteLend(mAct, orderNo, custName, idCardNo, interviewAmount, REQUEST_CODE_LEND);
                    } else {
                        // Dialog提示流程进行下一步
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }

                // 员工流程完成-进入评价页面
                if (state == 4 && !isManager) {
                    // 完成状态-员工对经理评价
                    AgentOrderRateActivity.startActFromOrderDetail(this, orderType, info);
                }
                break;
            case R.id.btn_pretrial_info: // 查看意向单
                // pretrialNo comes from the last loaded order and is null before the first load.
                PretrialInformationAct.startAct(mAct, pretrialNo);
                break;
        }
    }

    /**
     * 获取环信客服账号
     */
    private void getServiceAccount() {
        // 优先获取本地的数据
        if (UserAccountManager.getInstance().getData() != null) {
            // A servicer cached by UserAccountManager is used first. Once mServiceAccount is set,
            // later taps skip the request.
            mServiceAccount = UserAccountManager.getInstance().getData().getServicer();
        }
        // 本地没有的话获取
        if (mServiceAccount == null) {
            showWaitDialog();
            // Without a servicer, the account list is fetched. The wait dialog closes on success
            // and on error alike.
            App.getInstance().getKuaiGeApi().getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                        @Override
                        protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                            dismissWaitDialog();
                            if (easeMobAccountInfo != null && easeMobAccountInfo.getData() != null) {
                                mServiceAccount = easeMobAccountInfo.getData().getServicer();
                                // This jump happens only after a non-null data object arrives
                                // that also carries a servicer account.
                                if (mServiceAccount != null) {
                                    jumpToCustomService();
                                } else {
                                    showToast("获取客服信息失败，请稍候重试~");
                                }
                            } else {
                                showToast("获取客服信息失败，请稍候重试~");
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
     * 跳转在线客服
     */
    private void jumpToCustomService() {
        // Both callers reach this only with mServiceAccount set. If there was no earlier chat
        // login, it shows a toast instead of opening the chat.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            Intent intent = new IntentBuilder(this)
                    // 指定客服聊天界面
                    .setTargetClass(CustomerChatActivity.class)
                    // 客服IM号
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
     * 设置订单状态文案
     */
    private void setOrderStateText(int state) {
        // States without a name here, such as 1 or 2, fall back to '流程' and give '订单流程'. State 5,
        // for example, gives '订单已失败'.
        String strState = "流程";
        if (state == 4) {
            strState = "已完成";
        } else if (state == 5) {
            strState = "已失败";
        } else if (state == 6) {
            strState = "已撤销";
        } else if (state == 7) {
            strState = "已结束";
        }
        textStatus.setText("订单" + strState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads after every return, whatever requestCode or resultCode, so a cancelled sub-page
        // still triggers a fetch.
        super.onActivityResult(requestCode, resultCode, data);

        // 返回后重新加载数据
        requestData();
    }

    /**
     * Delivered on the main thread, so requestData and the views that initView touches are all
     * handled there. Each event causes a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderEvaluate(OrderEvaluateEvent event) {
        // 实时刷新数据
        requestData();
    }
}
