/*
 * Shows the details of one team order and lets the user act on it. startAct passes the order
 * number and type as extras. onCreate reads them, attaches an empty earnings adapter to the list,
 * then requests the detail from the server, keeping the subscription so onDestroy can cancel it.
 * When the response arrives, initView(Data) picks the credit, pledge or car order by type and
 * fills the agent, status, channel, customer, product, loan and expected-earnings sections, hiding
 * those whose data is missing. It also stores the contact details, product id and follow-up dialog
 * that onClick later uses.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.order.adapter.ExpectEarningAdapter;
import com.fenremex.broker.rong.function.business.product.activity.ProductDetailAct463;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.function.sys.sys.CallSysServiceManager;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Agent;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.ExpectEarning;
import com.fenremex.broker.rong.request.bean.House;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.Order;
import com.fenremex.broker.rong.request.bean.Progress;
import com.fenremex.broker.rong.request.bean.TeamOrderDetailInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.os.ClipboardUtils;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class TeamOrderDetailAct465 extends SwipeBackActivity {

  /**
   * initVar reads these keys, while startAct writes the same strings as literals, so any change
   * must keep both sides equal.
   */
  private static final String EXTRA_ORDER_NO = "extra_order_no";
  private static final String EXTRA_ORDER_TYPE = "extra_order_type";

  @Bind(R.id.title) TextView title;
  @Bind(R.id.ab_action) TextView abAction;
  @Bind(R.id.tv_status) TextView textStatus;
  @Bind(R.id.text_progress_remark) TextView textProgressRemark;
  @Bind(R.id.text_progress_hint) TextView textProgressHint;

  @Bind(R.id.img_avatar) CircleImageView imgAvatar;
  @Bind(R.id.text_name) TextView textName;
  @Bind(R.id.text_desc) TextView textDesc;
  @Bind(R.id.btn_copy) TextView btnCopy;

  @Bind(R.id.text_order_customer) TextView textOrderCustomer;
  @Bind(R.id.text_order_id) TextView textOrderId;
  @Bind(R.id.text_order_time) TextView textOrderTime;

  @Bind(R.id.img_bank) ImageView imgBank;
  @Bind(R.id.bank_info) TextView bankInfo;
  @Bind(R.id.bank_introduce) TextView bankIntroduce;
  @Bind(R.id.bank_rate) TextView bankRate;

  @Bind(R.id.loan_amount) TextView textLoanAmount;
  @Bind(R.id.loan_period) TextView textLoanPeriod;

  @Bind(R.id.loan_address) TextView textLoanAddress;
  @Bind(R.id.prompt_loan_address)TextView promptLoanAddress;
  @Bind(R.id.loan_area) TextView textLoanArea;
  @Bind(R.id.layout_pledge) RelativeLayout layoutPledge;

  @Bind(R.id.prompt_remark)TextView promptRemark;
  @Bind(R.id.loan_remark) TextView loanRemark;

  @Bind(R.id.cl_info) ConstraintLayout clInfo;
  @Bind(R.id.ll_identity) LinearLayout llIdentity;
  @Bind(R.id.rl_order) RelativeLayout rlOrder;
  @Bind(R.id.layout_product) RelativeLayout layoutProduct;
  @Bind(R.id.linear_layout) LinearLayout linearLayout;

  @Bind(R.id.tv_earning) TextView tvEarning;
  @Bind(R.id.ll_team_order_detail_earning) LinearLayout llTeamOrderDetailEarning;

  /** 经纪人名称*/
  @Bind(R.id.tv_order_detail_agent_name) TextView tvOrderDetailAgentName;
  /** 经纪人等级 */
  @Bind(R.id.tv_order_detail_agent_level) TextView tvOrderDetailAgentLevel;
  /** 电话号码 */
  @Bind(R.id.tv_order_detail_agent_mobile) TextView tvOrderDetailAgentMobile;
  /** 工号 */
  @Bind(R.id.tv_order_detail_agent_work_no) TextView tvOrderDetailAgentWorkNo;
  /** 邀请人 */
  @Bind(R.id.tv_order_detail_agent_invite) TextView tvOrderDetailAgentInvite;
  @Bind(R.id.ll_team_order_detail_agent) LinearLayout llTeamOrderDetailAgent;

  /** 经纪人头像 */
  @Bind(R.id.civ_agent_avatar) CircleImageView ivAgentAvatar;
  /** 经纪人名称 */
  @Bind(R.id.tv_agent_name) TextView tvAgentName;

  /** 预期收益列表 */
  @Bind(R.id.rv_team_order_expect_earning) RecyclerView rvTeamOrderExpectEarning;
  /** 预期收益总额*/
  @Bind(R.id.tv_earning_total) TextView tvEarningTotal;
  /** 合伙人等级 */
  @Bind(R.id.tv_order_detail_agent_level_label) TextView tvOrderDetailAgentLevelLabel;
  /** 是否直属 */
  @Bind(R.id.tv_order_detail_agent_directly) TextView tvOrderDetailAgentDirectly;
  /** 底部联系方式 */
  @Bind(R.id.ll_bottom_contact) LinearLayout llBottomContact;
  /** 合伙人等级 */
  @Bind(R.id.iv_agent_level) ImageView ivAgentLevel;
  /** 合伙人等级FrameLayout */
  @Bind(R.id.fl_agent_level) FrameLayout flAgentLevel;

  /**
   * The fields below are filled only by initView(Data). Until a response arrives, account and
   * mobile are null and followDialog is null, and onClick checks each of these before using it.
   */
  private int state;
  private int orderType;
  /**
   * Starts at -1. It is first set from the order, then replaced by the product's own id when the
   * order carries a product object.
   */
  private long productId = -1;
  private String orderNo;
  private String custName;
  private String idCardNo;
  private Dialog followDialog;
  private String loanAddress = "";
  private double loanAmount = 0;
  private double loanArea = 0;
  private String loanPeriod;
  private String remark;
  /**
   * Holds the steps shown in the follow-up dialog. It is cast from the data's list, so getProgress
   * must return an ArrayList or the cast throws a ClassCastException.
   */
  private ArrayList<Progress> progressList;
  private String mobile;
  private String account;
  private String nextProgressName;
  private String pendProgressName;
  private ExpectEarningAdapter earningAdapter;
  /**
   * initView replaces this with the response's list and hands that list to the adapter through
   * setNewData, because reassigning the field alone does not reach the adapter.
   */
  private List<ExpectEarning> expectEarnings;
  private Agent agent;
  private Subscription detailSubscription;

  public TeamOrderDetailAct465() {
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_team_order_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The order of these calls matters. initVar must create the adapter before initView attaches
    // it to the list, and requestData comes last so the response lands on a screen that is already
    // configured.
    super.onCreate(savedInstanceState);
    initVar();
    initView();
    requestData();
  }

  @Override
  protected void onDestroy() {
    // Cancelling the request stops a late response from calling initView on a destroyed activity.
    if (detailSubscription != null) {
      detailSubscription.unsubscribe();
    }
    super.onDestroy();
  }

  public static void startAct(Context context, String orderNo, int orderType) {
    Intent intent = new Intent(context, TeamOrderDetailAct465.class);
    intent.putExtra("extra_order_no", orderNo);
    intent.putExtra("extra_order_type", orderType);
    context.startActivity(intent);
  }

  private void initVar() {
    Intent intent = getIntent();
    orderNo = intent.getStringExtra(EXTRA_ORDER_NO);
    // A missing type extra yields -1. initView sends every type that equals neither the credit nor
    // the pledge constant to the car-order branch.
    orderType = intent.getIntExtra(EXTRA_ORDER_TYPE, -1);

    expectEarnings = new ArrayList<>();
    earningAdapter = new ExpectEarningAdapter(this, expectEarnings, R.layout.item_expect_earning);
  }

  private void initView() {
    title.setText(getString(R.string.title_activity_team_order_detail));

    rvTeamOrderExpectEarning.setLayoutManager(new LinearLayoutManager(this));
    rvTeamOrderExpectEarning.setAdapter(earningAdapter);
  }

  private void requestData() {
    // The wait dialog is closed in onMyNext, including for a null response, and in onError. Only
    // results that pass the isFunc1Success filter reach onMyNext.
    showWaitDialog();
    JSONObject params = RequestParameter.getTeamOrderDetail465(orderNo, orderType);
    detailSubscription = App.getInstance()
        .getKuaiGeApi()
        .getMineTeamOrderDetail(params)
        .compose(App.getInstance().<TeamOrderDetailInfo>applySchedulers())
        .filter(new isFunc1Success<TeamOrderDetailInfo>(this))
        .subscribe(new MySubscriber<TeamOrderDetailInfo>() {
          @Override
          protected void onMyNext(TeamOrderDetailInfo resultInfo) {
            dismissWaitDialog();
            // A null result or missing data leaves the screen in its layout state. The contact
            // fields stay null, so chat and call show a toast.
            if (resultInfo == null || resultInfo.getData() == null) {
              return;
            }

            initView(resultInfo.getData());
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            dismissWaitDialog();
          }
        });
  }

  /**
   * Fills every section from one response. The order selected by orderType must be non-null,
   * because the code after the branch dereferences it without a check.
   */
  private void initView(TeamOrderDetailInfo.Data data){
    agent = data.getAgent();
    expectEarnings = data.getExpectEarnings();

    if (agent != null) {
      Glide.with(this).load(agent.getCover()).into(ivAgentAvatar);

      tvAgentName.setText(agent.getName());
      mobile = agent.getMobile();
      account = agent.getEaseMobUserName();
      tvOrderDetailAgentName.setText(agent.getName());
      tvOrderDetailAgentMobile.setText(agent.getMobile());
      tvOrderDetailAgentWorkNo.setText(agent.getWorkNo());
      tvOrderDetailAgentInvite.setText(agent.getInviter());


      // 是否是合伙人
      if (agent.isPartner()) {
        // For partners, the level frame is shown, and the grade passes through getUnNullString
        // before display.
        flAgentLevel.setVisibility(View.VISIBLE);
        tvOrderDetailAgentLevelLabel.setText("合伙人等级");
        tvOrderDetailAgentLevel.setText(getUnNullString(agent.getBizGrade()));

        ivAgentLevel.setVisibility(View.GONE);
        ivAgentLevel.setImageLevel(1);
      } else {
        flAgentLevel.setVisibility(View.GONE);
        ivAgentLevel.setVisibility(View.GONE);
      }

      // 经纪人是否直属
      if (agent.isDirectly()) {
        // Direct agents get the bottom contact bar with its chat and call buttons; for any other
        // agent the bar is hidden.
        llBottomContact.setVisibility(View.VISIBLE);
        tvOrderDetailAgentDirectly.setText("直属");
      } else {
        llBottomContact.setVisibility(View.GONE);
        tvOrderDetailAgentDirectly.setText("非直属");
      }
    }

    // 7: 信用订单, 8: 抵押订单, 其他: 车贷订单
    Order order;
    if (orderType == AppConstant.ORDER.TYPE_CREDIT) {
      order = data.getCreditOrder();

    } else if (orderType == AppConstant.ORDER.TYPE_PLEDGE){
      order = data.getPledgeOrder();
      // Address and area are copied into fields only in the pledge branch. A house with no area
      // keeps loanArea at 0, which later displays as "0.0㎡".
      if (order.getHouse() != null) {
        House house = order.getHouse();
        loanAddress  = house.getHouseName();
        if (house.getHouseArea() != null) {
          loanArea = house.getHouseArea();
        }
      }

    } else {
      order = data.getCarOrder();
    }

    nextProgressName = order.getNextProgressName();
    pendProgressName = order.getPendProgressName();
    progressList = (ArrayList<Progress>) data.getProgress();
    // With no progress steps, followDialog stays null, so tapping the status does nothing.
    if (progressList != null && progressList.size() > 0) {
      followDialog = AlertUtils.orderFollowDialog(mAct, linearLayout,
          progressList);
    } else {
      followDialog = null;
    }

    state = order.getState();
    productId = order.getProductId();
    textProgressHint.setText(order.getProgressHint());

    // State 4 shows completion and hides the remark. States 1 and 3 show the pending step name, or
    // a generic label if it is empty. Every other value goes through setOrderStateText.
    if (state == 4) {
      textStatus.setText("订单已完成");
      textProgressRemark.setVisibility(View.GONE);
    } else {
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
    }

    // The channel section appears only when the order has a channel. Its avatar falls back to a
    // gray default image if loading fails.
    if (order.getChannel() != null) {
      ChannelManager channel = order.getChannel();
      // show Avatar
      Glide.with(mAct).load(channel.getCover())
          .error(R.mipmap.icon_default_avatar_gray).into(imgAvatar);

      // get NickName
      textName.setText(channel.getName());
      // get PhoneNumber
      String phoneNumber = channel.getMobile();
      if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 7) {
        phoneNumber = StringUtil.maskString(channel.getMobile(), 4);
      }
      textDesc.setText(channel.getServiceContent());
      clInfo.setVisibility(View.VISIBLE);
    } else {
      clInfo.setVisibility(View.GONE);
    }

    if (order.getIdentity() != null) {
      Identity identity = order.getIdentity();
      custName = identity.getName();
      idCardNo = identity.getIdCardNo();
      // The customer line is the name directly followed by the masked ID number, with no separator
      // between them.
      String info = (custName + StringUtil.maskString(idCardNo, 2));
      textOrderCustomer.setText(info);
      textOrderId.setText(orderNo);
      textOrderTime.setText(order.getCreateTimeStr());
      llIdentity.setVisibility(View.VISIBLE);
    } else {
      llIdentity.setVisibility(View.GONE);
    }



    LoanProduct product = order.getProduct();
    if (product != null) {
      // This overrides the id taken from the order, so the product screen opens with the product
      // object's own id.
      productId = product.getProductId();
      Glide.with(this).load(product.getLoanAgencyIcon()).into(imgBank);
      if (TextUtils.isEmpty(product.getProductDesc())) {
        bankIntroduce.setText("无简介");
      } else {
        bankIntroduce.setText(product.getProductDesc());
      }
      bankInfo.setText(product.getProductName());
      // The rate is turned into text by concatenation and inserted into the prompt_order_bank_rate
      // format string.
      bankRate.setText(String.format(getString(R.string.prompt_order_bank_rate), product.getRate() + ""));

      layoutProduct.setVisibility(View.VISIBLE);

    } else {
      layoutProduct.setVisibility(View.GONE);
    }


    loanAmount = order.getLoanAmount();
    loanPeriod = order.getLoanPeriod();
    remark = order.getRemark();

    // Only pledge orders with a house show the pledge block, for example an area of 89.5 appears
    // as "89.5㎡".
    if (orderType == AppConstant.ORDER.TYPE_PLEDGE && order.getHouse() != null) {
      textLoanAddress.setText(loanAddress);
      textLoanArea.setText(String.valueOf(loanArea) + "㎡");
      layoutPledge.setVisibility(View.VISIBLE);
    } else {
      layoutPledge.setVisibility(View.GONE);
    }
    // String.valueOf prints the double as is, so an amount of 30 becomes "30.0万", not "30万".
    textLoanAmount.setText(String.valueOf(loanAmount) + "万");
    textLoanPeriod.setText(loanPeriod);
    loanRemark.setText(TextUtils.isEmpty(remark) ? "无" : remark);


    // 预期收益展示
    if (expectEarnings == null || expectEarnings.size() <= 0) {

      // A null list is replaced with an empty one before setNewData, so the adapter never receives
      // null.
      expectEarnings = new ArrayList<>();
      earningAdapter.setNewData(expectEarnings);

      tvEarningTotal.setText("暂无收益");
      rvTeamOrderExpectEarning.setVisibility(View.GONE);
    } else {
      earningAdapter.setNewData(expectEarnings);

      // A non-empty list can still total zero or less, and that case is shown the same as no
      // earnings. Otherwise %.2f formats the total in the default locale, for example 1234.5
      // becomes "1234.50元".
      if (earningAdapter.getTotalEarning() <= 0) {
        tvEarningTotal.setText("暂无收益");
        rvTeamOrderExpectEarning.setVisibility(View.GONE);
      } else {
        tvEarningTotal.setText(String.format("%.2f元", earningAdapter.getTotalEarning()));
        rvTeamOrderExpectEarning.setVisibility(View.VISIBLE);
      }
    }
  }


  /**
   * Builds a label prefixed with "订单": state 5 gives "订单已失败", 6 "订单已撤销", 7 "订单已结束", and any other
   * value, such as 2, gives "订单流程".
   */
  private void setOrderStateText(int state) {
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
  @OnClick({R.id.btn_call, R.id.btn_chat, R.id.btn_copy, R.id.layout_product, R.id.tv_status,
      R.id.tool_bar_btn_back, R.id.tool_bar_btn_close})
  public void onClick(View v) {
    // Every bound click arrives here and is told apart by view id; back and close both just finish
    // the activity.
    switch (v.getId()) {
      case R.id.tool_bar_btn_back:
      case R.id.tool_bar_btn_close:
        finish();
        break;
      case R.id.btn_chat:

        // account comes from the agent's getEaseMobUserName in initView; without it no chat can be
        // opened.
        if (TextUtils.isEmpty(account)) {
          showToast("无法获取经纪人联系方式");
          return;
        }

        ChatActivity.startAct(this, account);
        break;
      case R.id.btn_call:

        if (TextUtils.isEmpty(mobile)) {
          showToast("无法获取经纪人联系方式");
          return;
        }
        // The mobile number is the agent's, stored in initView, and CallSysServiceManager is
        // handed it to place the call.
        CallSysServiceManager serviceManager = new CallSysServiceManager(this);
        serviceManager.launchCallInter(mobile);
        break;
      case R.id.btn_copy:
        // The order number comes from the launching intent, not from the response, so copying
        // works even when the request failed.
        if (TextUtils.isEmpty(orderNo)) {
          showToast("订单号为空");
          return;
        }
        ClipboardUtils.copyText(this, orderNo);
        showToast("订单号已复制");
        break;
      case R.id.layout_product:
        // productId is -1 until a response sets it. The container that triggers this is shown only
        // when the order has a product.
        ProductDetailAct463.startAct(this, productId);
        break;
      case R.id.tv_status:
        // The dialog exists only when the order had progress steps. After show, its window width
        // is set to MATCH_PARENT so it spans the screen.
        if (followDialog != null) {
          followDialog.show();
          Window window = followDialog.getWindow();
          WindowManager.LayoutParams lp = window.getAttributes();
          lp.width = WindowManager.LayoutParams.MATCH_PARENT;
          window.setAttributes(lp);
        }
        break;
    }
  }

}
