/*
 * Shows the detail screen for one pretrial application. It reads the pretrial number from the
 * launching intent, fetches the detail from the server, and lays out a status header, the channel
 * manager card, product, pledge, customer identity, expected earnings, text fields and uploaded
 * files. The header uses one of several layouts (expired, pending in or out of work time,
 * repealed, replied), chosen from the expiry flag, the status code and the reply. While the
 * pretrial is pending, a one-second Timer posts to a main-thread Handler that redraws the
 * elapsed-time counter and meter. Buttons start urge, repeal, affirm and apply-again requests: a
 * repeal closes the screen, affirm and apply-again reload the detail, and every renderer reads the
 * shared data field, which is null until a load succeeds.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.HomePageEvent;
import com.fenremex.broker.rong.eventbus.PretrialRepealEvent;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import com.fenremex.broker.rong.function.business.order.adapter.ExpectEarningAdapter;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialDetailVisionAdapter;
import com.fenremex.broker.rong.function.business.tray.view.TrayPreviewActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.CustomerChatActivity;
import com.fenremex.broker.rong.function.external.easemob.manager.EaseManager;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.AffirmLoanInfo;
import com.fenremex.broker.rong.request.bean.ApplyPretrialResultInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.EaseMobAccount;
import com.fenremex.broker.rong.request.bean.EaseMobAccountInfo;
import com.fenremex.broker.rong.request.bean.ExpectEarning;
import com.fenremex.broker.rong.request.bean.ExtInfo;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.Pretrial;
import com.fenremex.broker.rong.request.bean.PretrialDetailInfo;
import com.fenremex.broker.rong.request.bean.PretrialReply;
import com.fenremex.broker.rong.request.bean.PretrialVision;
import com.fenremex.broker.rong.request.bean.ProcessingOrder;
import com.fenremex.broker.rong.request.rxandroid.BaseSubscriber;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.JDateUtils;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.os.CallSmsHelper;
import com.fenremex.broker.rong.utils.os.ClipboardUtils;
import com.fenremex.broker.rong.utils.pictureviewer.ui.ImagePagerActivity;
import com.fenremex.broker.rong.utils.pictureviewer.util.PictureConfig;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.OKMeterView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.dialog.AskDialog;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的" 预审单详情
 */
public class PretrialDetailActivity extends SwipeBackActivity {
    /**
     * Covers the content while the first load runs or after a transport error; it is hidden again
     * on a successful or failed result.
     */
    @Bind(R.id.status_view)
    StatusView mStatusView;
    //########## toolbar ###########
    @Bind(R.id.title)
    TextView title;
    /**
     * Made visible in onCreate; tapping it posts HomePageEvent instead of calling finish directly.
     */
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout rlToolBarBtnClose;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.ab_action)
    TextView abAction;//右侧客服按钮
    //########## 预审单状态布局(过期,待处理,已回复) ###########
    @Bind(R.id.cl_layout_pretrial_expired)//CL1
    ConstraintLayout clLayoutPretrialExpired;
    /**
     * Visible only for an expired pretrial; showPretrialHeaderValid hides it.
     */
    @Bind(R.id.ll_layout_pretrial_expired_on_top)//LL1L
    LinearLayout llLayoutPretrialExpiredOnTop;
    /**
     * At most one of this work-time layout and the off-work-time layout below is shown, chosen by
     * isWorkTime in showPretrialHeaderValid.
     */
    @Bind(R.id.cl_layout_pretrial_on_work)//CL2-工作日
    ConstraintLayout clLayoutPretrialPendingOnWork;
    @Bind(R.id.ll_layout_pretrial_pending)//LL2L
    LinearLayout llLayoutPretrialPending;
    @Bind(R.id.ll_layout_pretrial_pending_off_work_time)//LL2_非工作日
    LinearLayout llLayoutPretrialPendingOffWorkTime;
    @Bind(R.id.cl_layout_pretrial_reply)//CL3-已回复
    ConstraintLayout clLayoutPretrialReply;
    @Bind(R.id.fl_layout_pretrial_repeal)//FL1-转预约撤销
    FrameLayout flLayoutPretrialRepeal;
    //客户经理(复用)
    @Bind(R.id.img_pretrial_cm_avatar)
    CircleImageView imgPretrialCmAvatar;
    @Bind(R.id.text_pretrial_cm_name)
    TextView textPretrialCmName;
    @Bind(R.id.btn_chat_to_custom_manager)
    ImageView btnChatToCustomManager;
    /**
     * initManagerInfoLayout hides this first on every render and shows it only for an unexpired
     * pretrial with status 1 or 3.
     */
    @Bind(R.id.btn_call_to_custom_manager)
    ImageView btnCallToChannelManager;
    @Bind(R.id.text_pretrial_cm_intro)
    TextView textPretrialCmIntro;
    //预审单状态
    @Bind(R.id.text_pretrial_expired_pretrial_no)//预审编号
            TextView textPretrialExpiredPretrialNo;
    @Bind(R.id.text_pretrial_on_work_hour)
    TextView textPretrialOnWorkHour;
    @Bind(R.id.text_pretrial_on_work_hour_unit)
    TextView textPretrialOnWorkHourUnit;
    @Bind(R.id.text_pretrial_on_work_minute)
    TextView textPretrialOnWorkMinute;
    @Bind(R.id.text_pretrial_on_work_second)
    TextView textPretrialOnWorkSecond;
    @Bind(R.id.text_pretrial_on_work_time_status)
    TextView textPretrialOnWorkTimeStatus;
    @Bind(R.id.text_pretrial_off_work_hour)
    TextView textPretrialOffWorkHour;
    @Bind(R.id.text_pretrial_off_work_hour_unit)
    TextView textPretrialOffWorkHourUnit;
    @Bind(R.id.text_pretrial_off_work_minute)
    TextView textPretrialOffWorkMinute;
    @Bind(R.id.text_pretrial_off_work_second)
    TextView textPretrialOffWorkSecond;
    /**
     * Visible only after the 30-minute pending window has passed, so the on-work counter reads as
     * overtime rather than elapsed time.
     */
    @Bind(R.id.text_pretrial_on_work_minus_sign)
    TextView textPretrialOnWorkMinusSign;
    @Bind(R.id.text_pretrial_off_work_tip)
    SuperTextView textPretrialOffWorkTip;//非工作时间提示文本
    //预审单回复(合格,拒绝)
    @Bind(R.id.ll_layout_of_reply_option_button)
    LinearLayout llLayoutOfReplyOptionButton;
    @Bind(R.id.ctv_btn_in_reply_repeal_pretrial)
    CheckedTextView ctvBtnInReplyRepealPretrial;//撤销--待确认
    @Bind(R.id.prompt_pretrial_reply_loan_amount)//预估贷款金额/拒绝理由
            TextView promptPretrialReplyLoanAmount;
    @Bind(R.id.prompt_pretrial_reply_opinion)
    TextView promptPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_reply_loan_amount)//预估贷款金额
            TextView textPretrialReplyLoanAmount;
    @Bind(R.id.text_pretrial_reply_opinion)//审核意见
            TextView textPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_reply_opinion_desc)//审核意见详情:拒绝理由
            TextView textPretrialReplyOpinionDesc;
    /**
     * Affirm appears together with the reply repeal button above, only for an approved reply whose
     * pretrial status is not 3 and not expired.
     */
    @Bind(R.id.ctv_btn_in_reply_affirm)
    CheckedTextView ctvBtnInReplyAffirm;//确认预约
    @Bind(R.id.ctv_btn_in_reply_again_pretrial)
    CheckedTextView ctvBtnInReplyAgainPretrial;//再次申请
    /**
     * Once the pretrial status is 3, this is the only reply button left visible, in both the
     * expired and the unexpired header.
     */
    @Bind(R.id.ctv_btn_in_reply_check_order)
    CheckedTextView ctvBtnInReplyCheckOrder;//查看订单
    @Bind(R.id.ctv_btn_in_reply_service_help)
    CheckedTextView ctvBtnInReplyServiceHelp;//需要帮助
    @Bind(R.id.text_pretrial_reply_no)//回复编号--右上
            TextView textPretrialReplyNo;
    /**
     * The image level selects the status icon: 1 for a rejected reply, 2 for an approved one, 3
     * when the pretrial status is 3.
     */
    @Bind(R.id.img_pretrial_reply_status)//回复状态(通过,拒绝,预约)
            ImageView imgPretrialReplyStatus;
    @Bind(R.id.text_pretrial_reply_time)//回复时间--右上
            TextView textPretrialReplyTime;
    @Bind(R.id.text_pretrial_reply_pretrial_no)
            //预审编号--拒绝时
            TextView textPretrialReplyPretrialNo;
    //预审单 标题(等待,超时,已读)
    @Bind(R.id.tv_status_pending_tip)//已通知,已读,处理中
            TextView tvStatusPendingTip;
    @Bind(R.id.tv_status_pending_pretrial_no)//预审编号
            TextView tvStatusPendingPretrialNo;
    /**
     * The three marks are checked according to auditStatus in showPretrialHeaderValid; the first
     * is always checked on the pending branch.
     */
    @Bind(R.id.ctv_status_pending_01)
    CheckedTextView ctvStatusPending01;
    @Bind(R.id.ctv_status_pending_02)
    CheckedTextView ctvStatusPending02;
    @Bind(R.id.ctv_status_pending_03)
    CheckedTextView ctvStatusPending03;
    //等待处理 操作按钮
    @Bind(R.id.ctv_btn_in_pending_urge)
    CheckedTextView ctvBtnInPendingUrge;//催办
    @Bind(R.id.ctv_btn_in_pending_repeal_pretrial)
    CheckedTextView ctvBtnInPendingRepealPretrial;//撤销--待处理
    //预审单圆环控件
    @Bind(R.id.ok_meter_view)
    OKMeterView mOKMeterView;
    //########## 订单信息部分 ###########
    @Bind(R.id.ll_pretrial)
    LinearLayout llPretrial;
    @Bind(R.id.img_product)
    ImageView imgProduct;
    @Bind(R.id.text_product_name)
    TextView textProductName;
    @Bind(R.id.text_pretrial_amount)
    TextView textPretrialAmount;
    @Bind(R.id.text_pretrial_period)
    TextView textPretrialPeriod;
    @Bind(R.id.text_pretrial_time)
    TextView textPretrialTime;
    //########## 押品信息部分 ###########
    @Bind(R.id.ll_pledge)
    LinearLayout llPledge;
    @Bind(R.id.text_house_name)
    TextView textHouseName;
    @Bind(R.id.text_house_area)
    TextView textHouseArea;
    //########## 客户信息部分 ###########
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.text_user_name)
    TextView textUserName;
    @Bind(R.id.text_pretrial_customer_name)
    TextView textPretrialCustomerName;
    /**
     * Its checked state records whether the full number is shown; onClick toggles it and swaps
     * between the raw and the masked text.
     */
    @Bind(R.id.text_id_card_no)
    CheckedTextView textIdCardNo;
    @Bind(R.id.iv_card_front)
    ImageView ivCardFront;
    @Bind(R.id.iv_card_back)
    ImageView ivCardBack;
    //########## 预估收益 ###########
    @Bind(R.id.rv_team_order_expect_earning)
    RecyclerView rvTeamOrderExpectEarning;
    @Bind(R.id.tv_earning_total)
    TextView tvEarningTotal;//预估收益总计
    @Bind(R.id.tv_earning)
    TextView tvEarning;
    //########## 上传项 ###########
    @Bind(R.id.ll_text)
    LinearLayout llText;
    /**
     * Lists the uploaded items; clicks reach the listener built in initVar, which opens the image
     * pager or the file preview.
     */
    @Bind(R.id.rv_vision)
    RecyclerView rvVision;

    //##########无数据 ###########
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    /**
     * Holds the most recent picture-viewer configuration; it is rebuilt before each preview
     * launch, so it only reflects the last preview opened.
     */
    private PictureConfig config;

    //变量部分
    private PretrialDetailInfo.Data data;

    //路由参数: 预审单号
    private String pretrialNo;

    //预估收益
    private ExpectEarningAdapter earningAdapter;
    /**
     * Replaced in initView by the server list, or by a fresh empty list when the server sends
     * none; the adapter receives it through setNewData.
     */
    private List<ExpectEarning> expectEarnings;

    //上传项
    private LinearLayoutManager visionManager;
    /**
     * The adapter is built over visionList, so initView refills that list in place and notifies,
     * instead of creating a new adapter.
     */
    private PretrialDetailVisionAdapter visionAdapter;
    private List<PretrialVision> visionList;
    /**
     * Both callbacks index into data.getVisions() by adapter position. They rely on visionList
     * having the same order as the server list, which initView keeps by copying the whole list.
     */
    private PretrialDetailVisionAdapter.OnItemClickListener listener;

    /**
     * Raw ID card number of the loaded identity. It starts as an empty string, so copyIdCardNo
     * does nothing before an identity has loaded.
     */
    private String idCardNo = "";
    /**
     * Customer-service chat account. It stays null until the getEaseMobAccount response arrives,
     * and jumpToContactService starts the fetch again while it is still null.
     */
    private EaseMobAccount customer = null;

    //预审单过期时间调整
    private boolean isFirstTimeToSetupOkMeterView = true;
    /**
     * Set at most once: the first time the server create timestamp is found ahead of the device
     * clock. Both refresh methods then add it to the local time, and a reload does not reset it.
     */
    private long offsetTimeMillis = 0L;//时间校正的偏移值,本地和服务器相差的毫秒数

    //再次申请-请求码
    private static final int REQUEST_CODE_PRETRIAL_AGAIN = 1003;
    /**
     * The only message the Handler acts on; each Timer tick sends one.
     */
    private static final int MSG_REFRESH_TIME = 1;
    //工作时间内待处理的超时时长(30分钟)
    private static final long PRETRIAL_PENDING_TIMEOUT = 1800000L;

    /**
     * One ButterKnife click handler for all bound buttons, and each case forwards to a helper.
     * Several cases read the data field, which is set only after a load succeeds.
     */
    @Override
    @OnClick({R.id.ab_action, R.id.btn_chat_to_custom_manager, R.id.btn_copy_id_card_no
            , R.id.ctv_btn_in_pending_repeal_pretrial, R.id.ctv_btn_in_reply_repeal_pretrial, R.id.ctv_btn_in_reply_affirm
            , R.id.ctv_btn_in_reply_check_order, R.id.ctv_btn_in_reply_again_pretrial
            , R.id.ctv_btn_in_reply_service_help, R.id.iv_card_front, R.id.iv_card_back, R.id.text_id_card_no
            , R.id.ctv_btn_in_pending_urge, R.id.btn_call_to_custom_manager, R.id.tool_bar_btn_close
            , R.id.tool_bar_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_action:
                //联系客服
                jumpToContactService();
                break;
            case R.id.btn_chat_to_custom_manager:
                //跳转和客户经理聊天界面
                jumpToChatWithManager();
                break;
            case R.id.btn_copy_id_card_no:
                //复制身份证号
                copyIdCardNo();
                break;
            case R.id.text_id_card_no:
                //查看/隐藏身份证号
                textIdCardNo.setChecked(!textIdCardNo.isChecked());
                // Reads back the new checked state: checked shows the full number, unchecked shows
                // the StringUtil.maskString form with argument 2.
                if (textIdCardNo.isChecked())
                    textIdCardNo.setText(idCardNo);
                else
                    textIdCardNo.setText(StringUtil.maskString(idCardNo, 2));
                break;
            // Passes 0 as the urge type; the notice dialog appears only after the request
            // succeeds.
            case R.id.ctv_btn_in_pending_urge:
                //催办-预审单待处理
                requestPretrialUrge(pretrialNo, 0);
                break;
            // Both repeal buttons open the same confirmation dialog, and the request runs only if
            // the user confirms.
            case R.id.ctv_btn_in_pending_repeal_pretrial:
                //撤销预审单-待处理 or 回复中
                showPretrialRepealDialog();
                break;
            case R.id.ctv_btn_in_reply_repeal_pretrial:
                //撤销预审单-待处理 or 回复中
                showPretrialRepealDialog();
                break;
            case R.id.ctv_btn_in_reply_affirm:
                //确认预约
                showPretrialAffirmDialog();
                break;
            case R.id.ctv_btn_in_reply_check_order:
                //查看订单
                jumpToOrderDetail();
                break;
            case R.id.ctv_btn_in_reply_again_pretrial:
                //再次申请
                pretrialApplyAgain();
                break;
            case R.id.ctv_btn_in_reply_service_help:
                //需要帮助
                showServiceHelpDialog();
                break;
            // Position 0 asks for the front image and 1 for the back; previewIdCardBigImageView
            // adjusts the index when one side is missing.
            case R.id.iv_card_front:
                //查看大图(正面)
                previewIdCardBigImageView(0);
                break;
            case R.id.iv_card_back:
                //查看大图(反面)
                previewIdCardBigImageView(1);
                break;
            // Calls the mobile number of the channel manager in the loaded data; a missing manager
            // or an empty mobile shows a toast instead.
            case R.id.btn_call_to_custom_manager:
                //打电话给客户经理
                ChannelManager channelManager = data.getChannel();
                if (channelManager != null && !TextUtils.isEmpty(channelManager.getMobile())) {
                    CallSmsHelper.getInstance().call(this, channelManager.getMobile());
                } else {
                    showToast("号码为空");
                }
                break;
            case R.id.tool_bar_btn_back:
                //返回
                finish();
                break;
            // Posts HomePageEvent instead of finishing here; onEventHomePage finishes this screen
            // when the event is delivered.
            case R.id.tool_bar_btn_close:
                EventBus.getDefault().post(new HomePageEvent());
                break;
            default:
                break;
        }
    }

    /**
     * Static launcher that puts the number under the "pretrialNo" extra, which initVar reads. An
     * empty or null number shows a toast and starts nothing.
     */
    public static void startAct(Context context, String pretrialNo) {
        if (TextUtils.isEmpty(pretrialNo)) {
            Toast.makeText(context, "无法获取订单编号~", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, PretrialDetailActivity.class);
            intent.putExtra("pretrialNo", pretrialNo);
            context.startActivity(intent);
        }
    }

    /**
     * Sets up the toolbar, then starts both network requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run before requestData, because the success callback calls initView, which
        // fills the lists and adapters that initVar creates.
        initVar();
        title.setText("订单详情");
        vDivider.setVisibility(View.GONE);
        rlToolBarBtnClose.setVisibility(View.VISIBLE);//关闭按钮
        //右侧客服按钮
        Drawable imgDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_customer_service_black);
        imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth(), imgDrawable.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, imgDrawable, null);
        abAction.setVisibility(View.VISIBLE);
        // The loading state is shown first, and the detail and customer-service account requests
        // run side by side; neither waits for the other.
        mStatusView.showLoading();
        requestData();
        getEaseMobAccount();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_detail;
    }

    /**
     * Cancels the Timer and drops any refresh message already queued, so no tick redraws views
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        if (mHandler != null) {
            mHandler.removeMessages(MSG_REFRESH_TIME);
        }
    }

    /**
     * Handles the channel manager picked for REQUEST_CODE_PRETRIAL_AGAIN. The Intent parameter
     * named data hides the data field inside this method, so data here is the result intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PRETRIAL_AGAIN && data != null) {
            //判断是否回复填写同一个客户经理
            ChannelManager cm = data.getParcelableExtra("channelManager");
            // A manager with the same mobile as the one who already reviewed this pretrial is
            // refused with a toast. Any other choice, including a missing one, goes to
            // requestPretrialAgain, which rejects null.
            if (isSameChannelManager(cm)) {
                showToast("该客户经理已经审核过了此订单，请选择其他客户经理");
            } else {
                requestPretrialAgain(cm);
            }
        }
    }

    /**
     * Reads the route parameter and builds both lists, both adapters and the upload-item click
     * listener. It runs once, in onCreate, before any request.
     */
    private void initVar() {
        //路由参数
        pretrialNo = getIntent().getStringExtra("pretrialNo");
        //预估收益
        expectEarnings = new ArrayList<>();
        earningAdapter = new ExpectEarningAdapter(this, expectEarnings, R.layout.item_expect_earning);
        //上传项
        visionList = new ArrayList<>();
        listener = new PretrialDetailVisionAdapter.OnItemClickListener() {
            //单张
            @Override
            public void onSingleItemClickListener(int position, int childPosition) {
                // A single-type item keeps all its file URLs comma-joined in the first child's
                // value, and childPosition indexes the split list. For example,
                // "a.jpg,b.pdf,c.png" with childPosition 2 opens c.png.
                String value = data.getVisions().get(position).getChildren().get(0).getValue();
                ArrayList<String> urlList = new ArrayList<>();
                Collections.addAll(urlList, value.split(","));
                final String url = urlList.get(childPosition);
                // Image URLs open in the pager and other files in the file preview. The suffix
                // check is case-sensitive, so a name ending in .JPG takes the file branch.
                if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg")) {
                    //只图片数据源
                    ArrayList<String> tempUrlList = new ArrayList<>();
                    // The pager gets only the image URLs, so the start index is recomputed in that
                    // filtered list. In the example above, c.png is at index 1 of [a.jpg, c.png].
                    for (String temp : urlList) {
                        if (temp.endsWith(".jpg") || temp.endsWith(".png") || temp.endsWith(".jpeg"))
                            tempUrlList.add(temp);
                    }
                    //获取图片索引
                    int defaultIndex = 0;
                    // indexOf returns the first equal entry, so when a URL appears twice the pager
                    // starts at the first copy.
                    if (tempUrlList.indexOf(url) != -1)
                        defaultIndex = tempUrlList.indexOf(url);
                    config = new PictureConfig.Builder()
                            .setIsShowNumber(true)
                            .setPosition(defaultIndex)
                            .setListData(tempUrlList)
                            .setPlacrHolder(R.drawable.ease_default_image)
                            .build();
                    ImagePagerActivity.startActivity(PretrialDetailActivity.this, config);
                } else {
                    // For a non-image file, the text after the last slash becomes the file name:
                    // "x/docs/b.pdf" gives "b.pdf", and a URL with no slash gives the whole
                    // string, since -1 + 1 is 0.
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    TrayPreviewActivity.startActNormal(PretrialDetailActivity.this, fileName, url);
                }
            }

            //多张
            @Override
            public void onMultiItemClickListener(int position, int childPosition) {
                // A multi-type item holds one URL per child, so every child value goes to the
                // pager unfiltered and childPosition is used directly as the start index.
                ArrayList<String> urlList = new ArrayList<>();
                for (PretrialVision vision : data.getVisions().get(position).getChildren()) {
                    urlList.add(vision.getValue());
                }
                config = new PictureConfig.Builder()
                        .setIsShowNumber(true)
                        .setPosition(childPosition)
                        .setListData(urlList)
                        .setPlacrHolder(R.drawable.ease_default_image)
                        .build();
                ImagePagerActivity.startActivity(PretrialDetailActivity.this, config);
            }
        };
        // Both RecyclerViews get vertical LinearLayoutManagers. The earnings adapter is attached
        // while still empty and is filled later by setNewData.
        visionManager = new LinearLayoutManager(this);
        visionAdapter = new PretrialDetailVisionAdapter(this, visionList, listener);
        rvVision.setLayoutManager(visionManager);
        rvVision.setAdapter(visionAdapter);

        //预估收益列表
        rvTeamOrderExpectEarning.setLayoutManager(new LinearLayoutManager(this));
        rvTeamOrderExpectEarning.setAdapter(earningAdapter);
    }

    /**
     * Loads the detail for pretrialNo. Success stores the data and renders it, a failed result
     * shows the "order repealed" empty view, and a transport error shows the retryable error view.
     * It runs again after affirm or apply-again succeeds and from the retry button.
     */
    private void requestData() {
        showWaitDialog();
        App.getInstance().getKuaiGeApi().getMinePretrialDetail(RequestParameter.getMinePretrialDetail(pretrialNo))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<PretrialDetailInfo>() {
                    @Override
                    public void onSuccess(PretrialDetailInfo resultInfo) {
                        // data is replaced before initView, so every renderer reads the new
                        // response; if the response data is null, initView shows the error view.
                        data = resultInfo.getData();
                        dismissWaitDialog();
                        mStatusView.hide();
                        mDataEmptyView.hide();
                        initView();
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        mDataEmptyView.show("该订单已撤销~");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        mDataEmptyView.hide();
                        showErrorView();
                    }

                });
    }

    /**
     * Renders every section from data, and each section hides itself when its part of the response
     * is missing or empty. Because it runs again on every reload, sections rebuild their content
     * instead of appending to it.
     */
    private void initView() {
        if (data == null) {
            showErrorView();
        } else {

            mStatusView.hide();

            //预审单状态更改
            boolean isExpired = false;//预审单是否已过期
            // isExpire decides which header builder runs; with no pretrial the screen is treated
            // as not expired.
            if (data.getPretrial() != null)
                isExpired = (data.getPretrial().isExpire());
            if (isExpired) {
                //1.预审单已过期
                showPretrialHeaderExpired();
            } else {
                //2.预审单展示等待,超时,回复
                showPretrialHeaderValid();
            }

            //客户经理信息
            initManagerInfoLayout();

            //预审单数据
            if (data.getPretrial() != null) {
                Pretrial pretrial = data.getPretrial();

                //预审单产品信息
                Glide.with(this).load(pretrial.getLoanAgencyIcon()).into(imgProduct);
                // The product line reads "agency-product", and the amount keeps two decimals with
                // the 万 unit, so 12.5 becomes "12.50万".
                textProductName.setText(String.format("%s-%s", pretrial.getLoanAgencyName(), pretrial.getProductName()));
                textPretrialAmount.setText(String.format("%.2f万", pretrial.getLoanAmount()));
                textPretrialPeriod.setText(pretrial.getLoanPeriod());
                textPretrialTime.setText(pretrial.getCreateTimeStr());

                //预估收益
                expectEarnings = data.getExpectEarnings();
                // The adapter computes the total. A non-empty list whose total is zero or below
                // still shows the no-earnings text and hides the rows.
                if (expectEarnings != null && expectEarnings.size() > 0) {
                    earningAdapter.setNewData(expectEarnings);
                    if (earningAdapter.getTotalEarning() <= 0) {
                        tvEarningTotal.setText("暂无收益");
                        rvTeamOrderExpectEarning.setVisibility(View.GONE);
                    } else {
                        tvEarningTotal.setText(String.format("%.2f元", earningAdapter.getTotalEarning()));
                        rvTeamOrderExpectEarning.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no list from the server, the adapter gets an empty list, so rows from
                    // an earlier load are not left on screen.
                    expectEarnings = new ArrayList<>();
                    earningAdapter.setNewData(expectEarnings);
                    tvEarningTotal.setText("暂无收益");
                    rvTeamOrderExpectEarning.setVisibility(View.GONE);
                }

                //押品
                if (TextUtils.isEmpty(pretrial.getHouseName())) {
                    //如果为空,则不显示押品
                    llPledge.setVisibility(View.GONE);
                } else {
                    llPledge.setVisibility(View.VISIBLE);
                    textHouseName.setText(pretrial.getHouseName());
                    textHouseArea.setText(pretrial.getHouseArea() + "㎡");
                }
                llPretrial.setVisibility(View.VISIBLE);
            } else {
                llPretrial.setVisibility(View.GONE);
            }

            //身份信息
            if (data.getIdentity() != null) {

                //客户信息
                Identity identity = data.getIdentity();
                textUserName.setText(identity.getName());
                // The customer name field falls back to 无 when the name is null, while the user
                // name field above takes the name as it is.
                textPretrialCustomerName.setText(identity.getName() != null ? identity.getName() : "无");

                //身份信息---身份证号
                idCardNo = identity.getIdCardNo();
                // The raw number is kept in idCardNo for copying and revealing, and the masked
                // form is shown first.
                textIdCardNo.setText(StringUtil.maskString(idCardNo, 2));

                //身份证信息---照片
                Glide.with(this).load(identity.getIdCardFrontImg()).error(R.mipmap.icon_pretrial_apply_card_front).into(ivCardFront);
                // As with the front image above, a failed load shows a card-shaped placeholder
                // from the error drawable.
                Glide.with(this).load(identity.getIdCardVersonImg()).error(R.mipmap.icon_pretrial_apply_card_back).into(ivCardBack);
                llInfo.setVisibility(View.VISIBLE);
            } else {
                llInfo.setVisibility(View.GONE);
            }

            //文本数据
            llText.removeAllViews();
            // The rows were removed just above, so a reload rebuilds the name/value rows instead
            // of adding duplicates; each text item inflates one row into llText.
            if (data.getTexts() != null && data.getTexts().size() > 0) {
                for (ExtInfo text : data.getTexts()) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_pretrial_detail_text, llText, false);
                    TextView promptName = (TextView) view.findViewById(R.id.prompt_name);
                    TextView textName = (TextView) view.findViewById(R.id.text_name);
                    promptName.setText(text.getName());
                    textName.setText(text.getValue());
                    llText.addView(view);
                }
                llText.setVisibility(View.VISIBLE);
            } else {
                llText.setVisibility(View.GONE);
            }

            //上传项数据
            if (data.getVisions() != null && data.getVisions().size() > 0) {
                // visionList is the adapter's backing list, so it is cleared, refilled and
                // notified. When a later response has no visions, the old items stay in the list
                // and only the RecyclerView is hidden.
                visionList.clear();
                visionList.addAll(data.getVisions());
                visionAdapter.notifyDataSetChanged();
                rvVision.setVisibility(View.VISIBLE);
            } else {
                rvVision.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows the status view's error state with a retry button that calls requestData again.
     */
    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                requestData();
            }
        });
    }

    /**
     * Builds the header for an expired pretrial. Every header layout is hidden first so only the
     * chosen one shows. With no reply the plain expired card shows the pretrial number; otherwise
     * the reply card shows with its buttons hidden, except check-order when the pretrial status is
     * 3.
     */
    private void showPretrialHeaderExpired() {
        clLayoutPretrialExpired.setVisibility(View.GONE);
        llLayoutPretrialPending.setVisibility(View.GONE);
        clLayoutPretrialReply.setVisibility(View.GONE);
        flLayoutPretrialRepeal.setVisibility(View.GONE);

        llLayoutPretrialExpiredOnTop.setVisibility(View.VISIBLE);

        PretrialReply reply = data.getReply();
        if (reply == null) {
            //预审单已过期
            clLayoutPretrialExpired.setVisibility(View.VISIBLE);
            // A local pretrialNo hides the field here; it stays empty when there is no pretrial.
            String pretrialNo = "";
            if (data.getPretrial() != null)
                pretrialNo = data.getPretrial().getPretrialNo();
            textPretrialExpiredPretrialNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), pretrialNo));
        } else {
            //预审单已回复
            clLayoutPretrialReply.setVisibility(View.VISIBLE);
            llLayoutOfReplyOptionButton.setVisibility(View.GONE);
            // Reply status 1 uses the rejection layout; any other status is drawn as an approval
            // with an estimated amount.
            if (reply.getStatus() == 1) {
                //拒绝理由
                promptPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason));
                // The reason text falls back in order: the title if not null, else 其他理由 when only
                // a message exists, else 无.
                textPretrialReplyOpinion.setText(reply.getReasonTitle() != null ? reply.getReasonTitle() : (!TextUtils.isEmpty(reply.getReasonMsg()) ? "其他理由" : "无"));
                textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());
                //拒绝
                imgPretrialReplyStatus.setImageLevel(1);
            } else {
                //预估贷款金额
                promptPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyOpinionDesc.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));
                //审核意见
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion));
                textPretrialReplyOpinion.setText(TextUtils.isEmpty(reply.getOpinion()) ? "无" : reply.getOpinion());
                //预约/拒绝
                imgPretrialReplyStatus.setImageLevel(2);

                Pretrial pretrial = data.getPretrial();
                // Status 3 raises the image level to 3 and brings back the button bar with
                // check-order as its only button.
                if (pretrial != null && pretrial.getStatus() == 3) {
                    //已预约状态
                    imgPretrialReplyStatus.setImageLevel(3);
                    llLayoutOfReplyOptionButton.setVisibility(View.VISIBLE);
                    ctvBtnInReplyCheckOrder.setVisibility(View.VISIBLE);
                    ctvBtnInReplyRepealPretrial.setVisibility(View.GONE);
                    ctvBtnInReplyAffirm.setVisibility(View.GONE);
                    ctvBtnInReplyAgainPretrial.setVisibility(View.GONE);
                    ctvBtnInReplyServiceHelp.setVisibility(View.GONE);
                }
            }
            // The fields that both reply branches share are filled last.
            textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), reply.getReplyNo()));
            textPretrialReplyTime.setText(reply.getReplyTimeStr());
            textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
        }
    }

    /**
     * Builds the header for an unexpired pretrial. The branches are tried in order: status 0
     * (pending), status 5 (repealed), then any reply. When none applies, every header layout stays
     * hidden.
     */
    private void showPretrialHeaderValid() {
        Pretrial pretrial = data.getPretrial();
        PretrialReply reply = data.getReply();

        clLayoutPretrialExpired.setVisibility(View.GONE);
        llLayoutPretrialPending.setVisibility(View.GONE);
        clLayoutPretrialReply.setVisibility(View.GONE);
        flLayoutPretrialRepeal.setVisibility(View.GONE);

        llLayoutPretrialExpiredOnTop.setVisibility(View.GONE);

        // The pending branch needs a pretrial with status 0; a reply is not consulted here.
        if (pretrial != null && pretrial.getStatus() == 0) {
            //预审单待处理
            llLayoutPretrialPending.setVisibility(View.VISIBLE);
            // Pending in work time shows the meter and the 30-minute counter. Outside work time it
            // shows the simpler counter plus the server hint, or an empty string when the hint is
            // null.
            if (pretrial.isWorkTime()) {
                //超时 and 剩余工作时间
                llLayoutPretrialPendingOffWorkTime.setVisibility(View.GONE);
                clLayoutPretrialPendingOnWork.setVisibility(View.VISIBLE);
            } else {
                //非工作时间
                llLayoutPretrialPendingOffWorkTime.setVisibility(View.VISIBLE);
                clLayoutPretrialPendingOnWork.setVisibility(View.GONE);
                textPretrialOffWorkTip.setText(data.getHint() != null ? data.getHint() : "");
            }

            tvStatusPendingPretrialNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), pretrial.getPretrialNo()));
            // auditStatus sets the three progress marks: 1 checks the first two, 2 checks all
            // three, and any other value checks only the first. Values 1 and 2 use the same tip
            // text.
            int auditStatus = pretrial.getAuditStatus();
            if (auditStatus == 1) {
                //已读
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(true);
                ctvStatusPending03.setChecked(false);
                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_reading));
            } else if (auditStatus == 2) {
                //处理中
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(true);
                ctvStatusPending03.setChecked(true);
                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_reading));
            } else {
                //未读状态
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(false);
                ctvStatusPending03.setChecked(false);
                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_unread));
            }
            // The Timer starts only on this branch. Its first tick runs with no delay, so the
            // counter is filled without waiting a second.
            startTimer();
        } else if (pretrial != null && 5 == pretrial.getStatus()) {
            //预审单已撤销
            flLayoutPretrialRepeal.setVisibility(View.VISIBLE);
        } else if (reply != null) {
            //预审单已回复
            clLayoutPretrialReply.setVisibility(View.VISIBLE);

            // The button bar is shown with every button hidden, and then each reply outcome turns
            // on its own buttons.
            llLayoutOfReplyOptionButton.setVisibility(View.VISIBLE);
            ctvBtnInReplyRepealPretrial.setVisibility(View.GONE);
            ctvBtnInReplyAffirm.setVisibility(View.GONE);
            ctvBtnInReplyAgainPretrial.setVisibility(View.GONE);
            ctvBtnInReplyServiceHelp.setVisibility(View.GONE);
            ctvBtnInReplyCheckOrder.setVisibility(View.GONE);

            // A rejection offers apply-again and help.
            if (reply.getStatus() == 1) {
                //拒绝理由
                promptPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason));
                textPretrialReplyOpinion.setText(reply.getReasonTitle() != null ? reply.getReasonTitle() : (!TextUtils.isEmpty(reply.getReasonMsg()) ? "其他理由" : "无"));
                textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());
                //拒绝
                imgPretrialReplyStatus.setImageLevel(1);

                //按钮
                ctvBtnInReplyAgainPretrial.setVisibility(View.VISIBLE);
                ctvBtnInReplyServiceHelp.setVisibility(View.VISIBLE);
            } else {
                //预估贷款金额
                promptPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyOpinionDesc.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));
                //审核意见
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion));
                textPretrialReplyOpinion.setText(TextUtils.isEmpty(reply.getOpinion()) ? "无" : reply.getOpinion());
                //预约/拒绝
                imgPretrialReplyStatus.setImageLevel(2);
                // Once the pretrial status is 3, only check-order is offered; before that the user
                // can repeal or affirm.
                if (pretrial != null && pretrial.getStatus() == 3) {
                    imgPretrialReplyStatus.setImageLevel(3);
                    ctvBtnInReplyCheckOrder.setVisibility(View.VISIBLE);
                } else {
                    //按钮
                    ctvBtnInReplyRepealPretrial.setVisibility(View.VISIBLE);
                    ctvBtnInReplyAffirm.setVisibility(View.VISIBLE);
                }
            }
            textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), reply.getReplyNo()));
            textPretrialReplyTime.setText(reply.getReplyTimeStr());
            textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
        }
    }


    /**
     * Fills the manager card from data.getChannel(). When the channel is null nothing here runs,
     * so the card keeps whatever the layout or an earlier load set.
     */
    private void initManagerInfoLayout() {

        ChannelManager channelManager = data.getChannel();

        if (channelManager != null) {
            //电话按钮仅在未过期且状态为1或3时显示
            Pretrial pretrial = data.getPretrial();
            // Reset to hidden first, so a reload with a new status cannot leave the call button
            // visible.
            btnCallToChannelManager.setVisibility(View.GONE);
            if (pretrial != null && !(pretrial.isExpire())) {
                switch (pretrial.getStatus()) {
                    case 1:
                    case 3:
                        btnCallToChannelManager.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            Glide.with(this).load(channelManager.getCover()).error(R.mipmap.icon_default_avatar_gray).into(imgPretrialCmAvatar);
            textPretrialCmName.setText(channelManager.getName());
            textPretrialCmIntro.setText(channelManager.getServiceContent());
            // The chat button shows whenever a channel exists, whatever the status or expiry.
            btnChatToCustomManager.setVisibility(View.VISIBLE);
        }
    }

    //再次申请
    private void pretrialApplyAgain() {
        // Apply-again goes through RoleHelper.isVipWithDialog, and only a true result opens the
        // apply screen.
        if (RoleHelper.isVipWithDialog(mAct)) {
            jumpToPretrialApply();
        }
    }

    //跳转和客户经理聊天界面
    private void jumpToChatWithManager() {
        // Opens chat with the manager's account from the loaded data; before data loads, or
        // without a manager, a toast is shown instead.
        if (data != null && data.getChannel() != null)
            ChatActivity.startAct(this, data.getChannel().getEaseMobUserName());
        else
            showToast("无法获取客户经理的聊天账号");
    }

    //跳转客服界面
    private void jumpToContactService() {
        // If the service account has not arrived, the fetch starts again and the user is asked to
        // retry, so a later tap can work once the response lands. The chat opens only when
        // ChatClient reports an earlier login.
        if (customer == null) {
            getEaseMobAccount();
            showToast("正在获取客服信息，请稍候再联系客服...");
        } else if (ChatClient.getInstance().isLoggedInBefore()) {
            Intent intent = new IntentBuilder(this)
                    .setTargetClass(CustomerChatActivity.class)
                    .setServiceIMNumber(customer.getEaseMobUserName())
                    .setTitleName("融小蜜")
                    .setShowUserNick(true)
                    .build();
            startActivity(intent);
        } else {
            showToast("当前尚未登录环形账号，\n请先登录~");
        }
    }

    //跳转预审申请界面--重新申请
    private void jumpToPretrialApply() {
        // Defaults cover missing sections: product id 0, empty strings and amount 0. The local
        // idCardNo hides the field and reads the identity directly.
        long productId = 0L;
        String idCardNo = "";
        String productName = "";
        double loanAmount = 0d;
        String loanPeriod = "";
        if (data.getProduct() != null) {
            productId = data.getProduct().getProductId();
            productName = data.getProduct().getProductName();
        }
        if (data.getIdentity() != null) {
            idCardNo = data.getIdentity().getIdCardNo();
        }
        if (data.getPretrial() != null) {
            loanAmount = data.getPretrial().getLoanAmount();
            loanPeriod = data.getPretrial().getLoanPeriod();
        }
        PretrialApplyAct.startAct(this, productId, pretrialNo, idCardNo, productName, loanAmount, loanPeriod, null);
    }

    //订单详情
    private void jumpToOrderDetail() {
        // Needs loaded pretrial data and a non-empty order number; if either is missing, a toast
        // is shown.
        if (data == null || data.getPretrial() == null) {
            showToast("订单数据出错");
            return;
        }
        Pretrial pretrial = data.getPretrial();
        String orderNo = pretrial.getOrderNo();
        int orderType = pretrial.getOrderType();
        if (!TextUtils.isEmpty(orderNo)) {
            OrderDetailAct.startAct(this, orderNo, orderType, false);
        } else {
            showToast("订单编号为空");
        }
    }

    //查看大图-身份证
    private void previewIdCardBigImageView(int pos) {
        // Builds a pager list from whichever sides have URLs and picks the start index. With both
        // sides, pos 0 gives 0 and pos 1 gives 1. With only the back, pos 1 gives 0, since it is
        // the only item. With only the front, pos 1 leaves the index at 0 and the front opens.
        // With neither, nothing opens.
        if (data == null || data.getIdentity() == null) {
            showToast("暂无图片~");
            return;
        }
        String frontImgUrl = data.getIdentity().getIdCardFrontImg();
        String versionImgUrl = data.getIdentity().getIdCardVersonImg();

        ArrayList<String> urlList = new ArrayList<>();
        int index = 0;
        if (!TextUtils.isEmpty(frontImgUrl)) {
            urlList.add(frontImgUrl);
            if (pos == 0)
                index = 0;
        }

        if (!TextUtils.isEmpty(versionImgUrl)) {
            urlList.add(versionImgUrl);
            if (pos == 1) {
                if (urlList.size() == 2)
                    index = 1;
                else
                    index = 0;
            }
        }

        if (urlList.size() != 0) {
            config = new PictureConfig.Builder()
                    .setIsShowNumber(true)
                    .setPosition(index)
                    .setListData(urlList)
                    .setPlacrHolder(R.drawable.ease_default_image)
                    .build();
            ImagePagerActivity.startActivity(this, config);
        }
    }


    //获取客服环形账号
    private void getEaseMobAccount() {
        // Fetches the customer-service account into customer. Responses that fail isFunc1Success
        // are dropped by the filter, and an error leaves customer null, so jumpToContactService
        // fetches again.
        App.getInstance().getKuaiGeApi().getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                    @Override
                    protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                        if (easeMobAccountInfo != null && easeMobAccountInfo.getData() != null) {
                            customer = easeMobAccountInfo.getData().getServicer();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    //=============================================================预审单待处理/回复中/预约-相关===========================================================================================

    private void copyIdCardNo() {
        // Copies the raw number, not the masked text, and does nothing while it is empty.
        if (!TextUtils.isEmpty(idCardNo)) {
            ClipboardUtils.copyText(this, idCardNo);
            showToast("复制成功");
        }
    }

    //===========预审单回复中===========

    /**
     * 判断是否填写同一个客户经理
     */
    private boolean isSameChannelManager(ChannelManager cm) {
        // Managers are compared by mobile. The result is true only when this pretrial's channel
        // mobile is non-empty and equals the chosen manager's; a null cm or an empty current
        // number gives false.
        String curManagerMobile = "";
        String targetManagerMobile = "";
        if (data != null && data.getPretrial() != null) {
            curManagerMobile = data.getPretrial().getChannelMobile();
        }
        //获取cm中的电话号码
        if (cm != null) {
            targetManagerMobile = cm.getMobile();
        }
        return !TextUtils.isEmpty(curManagerMobile) && TextUtils.equals(curManagerMobile, targetManagerMobile);
    }

    //===========预审单待处理===========

    private void refreshPendingTimeOffWork() {
        // Redraws the off-work-time counter as the time elapsed since creation. It returns early
        // unless the pretrial exists and is outside work time, so when both refreshers run each
        // tick, only one counter changes.
        if (data != null) {
            Pretrial pretrial = data.getPretrial();
            if (pretrial != null && !pretrial.isWorkTime()) {

                //创建时间对应时间戳
                long sourceTimeMills = pretrial.getCreateTimeStamp();
                // The server create time is compared with the device clock. Example: if the create
                // time is 3000 ms ahead on the first tick, offsetTimeMillis becomes 3000 and that
                // tick reads 0 ms elapsed; a tick 5000 ms later reads 5000.
                long destTimeMills = System.currentTimeMillis();
                //校正值 毫秒
                if (sourceTimeMills > destTimeMills && offsetTimeMillis == 0L)
                    offsetTimeMillis = sourceTimeMills - destTimeMills;
                //校正
                if (offsetTimeMillis != 0L)
                    destTimeMills = destTimeMills + offsetTimeMillis;

                // Any remaining negative difference is clamped to zero, so the counter never shows
                // negative time.
                long passTimeMills = destTimeMills - sourceTimeMills;
                if (passTimeMills < 0L) {
                    passTimeMills = 0L;
                }

                // Elements 0, 1 and 2 are used as hours, minutes and seconds. Minutes and seconds
                // are zero-padded to two digits, and hours are not padded.
                int[] result = JDateUtils.howManyHoursMinutesSeconds(passTimeMills);
                int hour = result[0];
                int minute = result[1];
                int second = result[2];
                textPretrialOffWorkHour.setText(String.format("%1$d", hour));
                textPretrialOffWorkMinute.setText(String.format("%02d", minute));
                textPretrialOffWorkSecond.setText(String.format("%02d", second));

                // Hours appear only when at least one hour has passed, and then the digits shrink
                // from 29sp to 22sp. Example: a result of 1, 2, 5 shows 1, 02, 05 at 22sp, while
                // 0, 2, 5 hides the hour and shows 02, 05 at 29sp.
                if (hour > 0) {
                    textPretrialOffWorkHour.setVisibility(View.VISIBLE);
                    textPretrialOffWorkHourUnit.setVisibility(View.VISIBLE);
                    textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    textPretrialOffWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    textPretrialOffWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    textPretrialOffWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                } else {
                    textPretrialOffWorkHour.setVisibility(View.GONE);
                    textPretrialOffWorkHourUnit.setVisibility(View.GONE);
                    textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
                    textPretrialOffWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
                    textPretrialOffWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
                    textPretrialOffWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
                }
            }
        }
    }

    /**
     * The work-time counterpart measures elapsed time the same way, then compares it with
     * PRETRIAL_PENDING_TIMEOUT (1,800,000 ms, 30 minutes) to choose between the pending and the
     * overtime display.
     */
    private void refreshPendingTimeOnWork() {
        if (data != null) {
            Pretrial pretrial = data.getPretrial();
            if (pretrial != null && pretrial.isWorkTime()) {

                //创建时间对应时间戳
                long sourceTimeMills = pretrial.getCreateTimeStamp();
                long destTimeMills = System.currentTimeMillis();
                //校正值 毫秒
                if (sourceTimeMills > destTimeMills && offsetTimeMillis == 0L)
                    offsetTimeMillis = sourceTimeMills - destTimeMills;
                //校正
                if (offsetTimeMillis != 0L)
                    destTimeMills = destTimeMills + offsetTimeMillis;

                long passTimeMills = destTimeMills - sourceTimeMills;
                if (passTimeMills < 0L) {
                    passTimeMills = 0L;
                }


                int[] result;
                //超时
                if (passTimeMills >= PRETRIAL_PENDING_TIMEOUT) {
                    // Past the window, only the overtime is shown, in red with the minus sign.
                    // Example: 1,880,000 ms elapsed becomes 80,000 ms over the limit.
                    passTimeMills = passTimeMills - PRETRIAL_PENDING_TIMEOUT;
                    result = JDateUtils.howManyHoursMinutesSeconds(passTimeMills);
                    textPretrialOnWorkMinusSign.setVisibility(View.VISIBLE);
                    int color = ContextCompat.getColor(this, R.color.color_e93b28);
                    textPretrialOnWorkMinusSign.setTextColor(color);
                    textPretrialOnWorkHour.setTextColor(color);
                    textPretrialOnWorkMinute.setTextColor(color);
                    textPretrialOnWorkSecond.setTextColor(color);
                    textPretrialOnWorkTimeStatus.setText(getString(R.string.pretrial_detail_status_timeout));

                    // The meter is set up once per activity. If the first tick is already in
                    // overtime, the meter is filled to the full range; later overtime ticks leave
                    // it unchanged.
                    if (isFirstTimeToSetupOkMeterView) {
                        mOKMeterView.setNumberScope(0L, PRETRIAL_PENDING_TIMEOUT);
                        mOKMeterView.notifyProgressChange(PRETRIAL_PENDING_TIMEOUT);
                        mOKMeterView.startAnim();
                        isFirstTimeToSetupOkMeterView = false;
                    }
                }
                //正常待处理状态(倒计时)
                else {
                    // Within the window the counter shows the time elapsed so far, not the time
                    // remaining, in the default dark color.
                    result = JDateUtils.howManyHoursMinutesSeconds(passTimeMills);
                    textPretrialOnWorkMinusSign.setVisibility(View.GONE);
                    int color = ContextCompat.getColor(this, R.color.color_333333);
                    textPretrialOnWorkMinusSign.setTextColor(color);
                    textPretrialOnWorkHour.setTextColor(color);
                    textPretrialOnWorkMinute.setTextColor(color);
                    textPretrialOnWorkSecond.setTextColor(color);
                    textPretrialOnWorkTimeStatus.setText(getString(R.string.pretrial_detail_status_pending));

                    // The first tick sets a 0 to 30 minute range and starts the animation; later
                    // ticks only move the progress. Example: 725,000 ms elapsed puts the meter at
                    // 725,000 of 1,800,000, about 40%.
                    if (isFirstTimeToSetupOkMeterView) {
                        mOKMeterView.setNumberScope(0L, PRETRIAL_PENDING_TIMEOUT);
                        mOKMeterView.notifyProgressChange(passTimeMills);
                        mOKMeterView.startAnim();
                        isFirstTimeToSetupOkMeterView = false;
                    } else {
                        mOKMeterView.notifyProgressChange(passTimeMills);
                    }
                }


                int hour = 0;
                int minute = 0;
                int second = 0;

                // If the result array has fewer than three elements, the fields stay at zero
                // instead of reading past its end.
                if (result.length >= 3) {
                    hour = result[0];
                    minute = result[1];
                    second = result[2];
                }
                textPretrialOnWorkHour.setText(String.format("%1$d", hour));
                textPretrialOnWorkMinute.setText(String.format("%02d", minute));
                textPretrialOnWorkSecond.setText(String.format("%02d", second));

                // Uses the same sizing rule as the off-work counter: the hour is shown and the
                // text is 22sp only when at least one hour has passed.
                if (hour > 0) {
                    textPretrialOnWorkHour.setVisibility(View.VISIBLE);
                    textPretrialOnWorkHourUnit.setVisibility(View.VISIBLE);
                    textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    textPretrialOnWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    textPretrialOnWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    textPretrialOnWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                } else {
                    textPretrialOnWorkHour.setVisibility(View.GONE);
                    textPretrialOnWorkHourUnit.setVisibility(View.GONE);
                    textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
                    textPretrialOnWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
                    textPretrialOnWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
                    textPretrialOnWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
                }
            }
        }
    }

    /**
     * Created lazily in startTimer and cancelled in onDestroy.
     */
    private Timer mTimer;
    /**
     * Runs on the Timer's own thread, so it only sends a message; the views are changed in
     * mHandler.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(MSG_REFRESH_TIME);
        }
    };
    /**
     * Created with the no-argument constructor while Android constructs the activity on the main
     * thread, so messages are handled on that thread. Both refreshers run on every tick, and each
     * returns early unless its work-time case matches.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_TIME:
                    refreshPendingTimeOffWork();
                    refreshPendingTimeOnWork();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fixed-delay schedule: the first run is immediate, then about every 1000 ms.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Cancelling discards the scheduled runs; messages already sent are removed separately in
     * onDestroy.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    //弹窗提示--撤销
    private void showPretrialRepealDialog() {
        // The repeal request runs only from the ensure callback; on success requestPretrialRepeal
        // closes this screen.
        new AskDialog.Builder(this)
                .title("是否撤销并删除该订单？")
                .ensureText("撤销并删除")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialRepeal();
                    }
                })
                .show();
    }

    //弹窗提示---确认预约面签
    private void showPretrialAffirmDialog() {
        // The affirm request runs only when the user confirms; on success the detail is reloaded.
        new AskDialog.Builder(this)
                .title("确认预约面签？")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialAffirm();
                    }
                })
                .show();
    }


    //弹窗提示--催办
    private void showPretrialUrgeDialog() {
        // Shown after an urge request succeeds. The ensure button opens the customer-service chat,
        // and no listener is attached to the cancel button here.
        new AskDialog.Builder(this)
                .title("已通知客服催促客户经理尽快回复，请耐心等候！")
                .ensureText("转人工客服")
                .cancelText("确定")
                .ensureColor(ContextCompat.getColor(this, R.color.color_4e8cee))
                .cancelColor(ContextCompat.getColor(this, R.color.color_4e8cee))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        jumpToContactService();
                    }
                })
                .show();
    }


    //弹窗提示--需要帮助
    private void showServiceHelpDialog() {
        // The ensure button opens the customer-service chat through jumpToContactService, which
        // starts fetching the account again if it has not loaded.
        new AskDialog.Builder(this)
                .title(getString(R.string.pretrial_detail_prompt_service_help))
                .cancelText("暂不需要")
                .ensureText("联系小融")
                .ensureColor(ContextCompat.getColor(this, R.color.color_ff643a))
                .cancelColor(ContextCompat.getColor(this, R.color.color_999999))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        jumpToContactService();
                    }
                })
                .show();
    }

    //催办
    private void requestPretrialUrge(String pretrialNo, int type) {
        // Shows a wait dialog and sends the urge with the given type. A result that passes
        // isFunc1Success dismisses the dialog and shows the notice; an error dismisses it before
        // the base handler runs.
        showWaitDialog();
        JSONObject params = RequestParameter.urgeMinePretrialNotify(pretrialNo, type);
        App.getInstance().getKuaiGeApi().urgeMinePretrialNotify(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showPretrialUrgeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    //撤销
    private void requestPretrialRepeal() {
        // On success this shows a toast, posts PretrialRepealEvent and closes the screen without
        // reloading.
        showWaitDialog();
        JSONObject params = RequestParameter.repealMinPretrial(pretrialNo);
        App.getInstance().getKuaiGeApi().repealMinPretrial(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("撤销成功");
                        EventBus.getDefault().post(new PretrialRepealEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    //确认预约
    private void requestPretrialAffirm() {
        // The result code is checked again inside onMyNext, and only a success sends the order
        // message to the manager account in the response and opens that chat. The detail is
        // reloaded in every onMyNext case, so the header shows the new status.
        showWaitDialog();
        JSONObject params = RequestParameter.affirmLoanPretrial(pretrialNo);
        App.getInstance().getKuaiGeApi().affirmLoanPretrial(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<AffirmLoanInfo>() {
                    @Override
                    protected void onMyNext(AffirmLoanInfo resultInfo) {
                        dismissWaitDialog();
                        if (resultInfo != null && ResultCode.isSuccess(resultInfo.code)) {
                            showToast("预约成功");

                            //发送订单消息给客经
                            ProcessingOrder order = resultInfo.getData();
                            if (order != null) {
                                String channelName = order.getChannleEaseMobAccount();
                                // The chat account comes from the ProcessingOrder in the response,
                                // not from data.getChannel().
                                EaseManager.sendOrderRepublishMessage(channelName, order);
                                //跳转聊天界面
                                ChatActivity.startAct(PretrialDetailActivity.this, channelName);
                            }
                        }
                        requestData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    //再次申请(指定他人)
    private void requestPretrialAgain(ChannelManager cm) {
        // A null manager is rejected before any request. On success the success screen opens with
        // the new pretrial number and hint, and this detail is reloaded.
        if (cm == null) {
            showToast("客户经理信息出错");
            return;
        }
        showWaitDialog();
        JSONObject params = RequestParameter.applyPretrialAgain(pretrialNo, cm.getMobile());
        App.getInstance().getKuaiGeApi().applyPretrialAgain(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ApplyPretrialResultInfo>() {
                    @Override
                    protected void onMyNext(ApplyPretrialResultInfo resultInfo) {

                        //再次申请成功界面
                        if (resultInfo != null && resultInfo.getData() != null) {
                            PretrialSuccessAct.startActFromSingle(PretrialDetailActivity.this,
                                    resultInfo.getData().getPretrialNo(), resultInfo.getData().getHint());
                        }

                        requestData();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Finishes this screen when a HomePageEvent is delivered on the main thread, including the one
     * posted by its own close button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePage(HomePageEvent event) {
        finish();
    }

}
