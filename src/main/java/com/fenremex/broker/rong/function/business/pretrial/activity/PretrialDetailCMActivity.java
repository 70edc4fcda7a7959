/*
 * Shows one pre-trial loan order: its state, the submitting agent, the applicant's identity,
 * pledge, extra text fields, attached materials and any reply. onCreate reads the order number
 * from the intent and prepares the materials adapter, then requestData fetches the detail; on
 * success the response goes into the data field and initView rebuilds every section from it, so
 * all action handlers read the same shared data. While an order is waiting, a Timer ticks every
 * second and posts to mHandler, which redraws the elapsed time on the main thread. The timer is
 * stopped when the order is expired, when a reply exists, or on destroy. Replying and confirming
 * both end in refresh, which repeats the same fetch-and-render path.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.HomePageEvent;
import com.fenremex.broker.rong.eventbus.OrderChannelReadEvent;
import com.fenremex.broker.rong.eventbus.PretrialConfirmEvent;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialDetailVisionAdapter;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialMsgAdapter;
import com.fenremex.broker.rong.function.business.smart.activity.SmartMatchOptionActivity;
import com.fenremex.broker.rong.function.business.tray.view.TrayPreviewActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.function.external.easemob.manager.EaseManager;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Agent;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.ExtInfo;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.Pretrial;
import com.fenremex.broker.rong.request.bean.PretrialDetailInfo;
import com.fenremex.broker.rong.request.bean.PretrialMessage;
import com.fenremex.broker.rong.request.bean.PretrialReply;
import com.fenremex.broker.rong.request.bean.PretrialVision;
import com.fenremex.broker.rong.request.bean.ProcessingOrder;
import com.fenremex.broker.rong.request.bean.SmartMatch;
import com.fenremex.broker.rong.request.rxandroid.BaseSubscriber;
import com.fenremex.broker.rong.utils.JDateUtils;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.os.CallSmsHelper;
import com.fenremex.broker.rong.utils.os.ClipboardUtils;
import com.fenremex.broker.rong.utils.pictureviewer.ui.ImagePagerActivity;
import com.fenremex.broker.rong.utils.pictureviewer.util.PictureConfig;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.DataEmptyView;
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

public class PretrialDetailCMActivity extends SwipeBackActivity {

    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout rlToolBarBtnClose;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;

    @Bind(R.id.v_divider)
    View vDivider;

    @Bind(R.id.civ_ag_avatar)
    CircleImageView civAgentAvatar;
    @Bind(R.id.tv_ag_name)
    TextView tvAgentName;
    @Bind(R.id.tv_ag_mobile)
    TextView tvAgentMobile;

    @Bind(R.id.img_product)
    ImageView imgProduct;
    @Bind(R.id.text_product_name)
    TextView textProductName;
    @Bind(R.id.text_pretrial_status)
    SuperTextView textPretrialStatus;
    @Bind(R.id.text_pretrial_no)
    TextView textPretrialNo;
    @Bind(R.id.text_pretrial_amount)
    TextView textPretrialAmount;
    @Bind(R.id.text_pretrial_period)
    TextView textPretrialPeriod;
    @Bind(R.id.text_pretrial_time)
    TextView textPretrialTime;

    @Bind(R.id.text_user_name)
    TextView textUserName;
    /**
     * Checked means the full number is shown; unchecked means the masked form from
     * StringUtil.maskString(idCardNo, 2).
     */
    @Bind(R.id.text_id_card_no)
    CheckedTextView textIdCardNo; // 隐藏或显示身份证号码
    @Bind(R.id.iv_card_front)
    ImageView ivCardFront;
    @Bind(R.id.iv_card_back)
    ImageView ivCardBack;

    @Bind(R.id.ll_text)
    LinearLayout llText;
    @Bind(R.id.ll_pretrial)
    LinearLayout llPretrial;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;

    @Bind(R.id.rv_vision)
    RecyclerView rvVision; // 动态显示的影像资料列表

    @Bind(R.id.ll_pledge)
    LinearLayout llPledge;
    @Bind(R.id.text_house_name)
    TextView textHouseName;
    @Bind(R.id.text_house_area)
    TextView textHouseArea;

    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView; // 数据为空

    @Bind(R.id.layout_pretrial_waiting_reply)
    LinearLayout layoutPretrialWaitingReply;
    @Bind(R.id.text_pretrial_detail_cm_waiting_time_hour)
    TextView textPretrialDetailCmWaitingTimeHour;
    @Bind(R.id.text_pretrial_detail_cm_waiting_time_hour_unit)
    TextView textPretrialDetailCmWaitingTimeHourUnit;
    @Bind(R.id.text_pretrial_detail_cm_waiting_time_minute)
    TextView textPretrialDetailCmWaitingTimeMinute;
    @Bind(R.id.text_pretrial_detail_cm_waiting_time_minute_unit)
    TextView textPretrialDetailCmWaitingTimeMinuteUnit;
    @Bind(R.id.layout_pretrial_expired)
    LinearLayout layoutPretrialExpired;
    @Bind(R.id.layout_pretrial_repeal)
    LinearLayout layoutPretrialRepeal;
    @Bind(R.id.layout_pretrial_reply)
    FrameLayout layoutPretrialReply;
    @Bind(R.id.text_pretrial_reply_no)
    TextView textPretrialReplyNo;
    @Bind(R.id.text_pretrial_reply_time)
    TextView textPretrialReplyTime;
    @Bind(R.id.layout_pretrial_reply_loan_amount)
    RelativeLayout layoutPretrialReplyLoanAmount;
    @Bind(R.id.prompt_pretrial_reply_loan_amount)
    TextView promptPretrialReplyLoanAmount;
    @Bind(R.id.text_pretrial_reply_loan_amount)
    TextView textPretrialReplyLoanAmount;
    @Bind(R.id.prompt_pretrial_reply_opinion)
    TextView promptPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_reply_opinion)
    TextView textPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_reply_opinion_desc)
    TextView textPretrialReplyOpinionDesc;
    @Bind(R.id.text_pretrial_reply_pretrial_no)
    TextView textPretrialReplyPretrialNo;
    /**
     * Level 3 is also set, over 1 or 2, when the order status is 3.
     */
    @Bind(R.id.img_pretrial_reply_status)
    ImageView imgPretrialReplyStatus; // 1：驳回，2：通过
    @Bind(R.id.btn_pretrial_reply)
    CheckedTextView btnPretrialReply;

    @Bind(R.id.ll_layout_pretrial_smart_match_information)
    LinearLayout llLayoutPretrialSmartMatchInformation;

    /**
     * Only a RESULT_OK result carrying this request code, from the reply screen, triggers refresh
     * in onActivityResult.
     */
    private static final int REQUEST_CODE_CM_REPLY = 1001;
    private String pretrialNo; // 预约编号
    /**
     * Null until the first successful fetch, and also when a response carries no data; every
     * handler that reads it checks for null first.
     */
    private PretrialDetailInfo.Data data;
    private List<PretrialMessage> msgList; // 预约用户详情消息列表
    private LinearLayoutManager manager;
    private PretrialMsgAdapter adapter;

    /**
     * Owned jointly with visionAdapter: initView refills it in place and notifies the adapter
     * instead of creating a new list.
     */
    private List<PretrialVision> visionList;
    private PretrialDetailVisionAdapter visionAdapter;
    private LinearLayoutManager visionManager;
    /**
     * Starts empty so the copy and toggle handlers always have a string, even before an identity
     * has loaded.
     */
    private String idCardNo = "";
    /**
     * Rebuilt before each preview launch, so it only ever holds the most recent preview's
     * settings.
     */
    private PictureConfig config;
    private PretrialDetailVisionAdapter.OnItemClickListener listener;

    @OnClick({R.id.tool_bar_btn_back, R.id.tool_bar_btn_close, R.id.ab_action, R.id.btn_pretrial_smart_match_information,
            R.id.btn_pretrial_reply, R.id.btn_copy_id_card_no, R.id.text_id_card_no, R.id.iv_card_front, R.id.iv_card_back,
            R.id.tv_ag_chat, R.id.tv_ag_call})
    @Override
    public void onClick(View v) {
        // Dispatches every bound click by view id; ids without a case fall to default and are
        // ignored.
        switch (v.getId()) {
            case R.id.ab_action:
                jumpToOrderDetail();
                break;
            case R.id.iv_card_front:
                previewIdCardBigImageView(0);
                break;
            case R.id.iv_card_back:
                previewIdCardBigImageView(1);
                break;
            case R.id.text_id_card_no:
                // Flips the checked state first, then reads it, so the first tap after a load
                // shows the full number and the next tap masks it again.
                textIdCardNo.setChecked(!textIdCardNo.isChecked());
                if (textIdCardNo.isChecked()) {
                    textIdCardNo.setText(idCardNo);
                } else {
                    textIdCardNo.setText(StringUtil.maskString(idCardNo, 2));
                }
                break;
            case R.id.btn_pretrial_smart_match_information:
                jumpToSmartMatchOption();
                break;
            case R.id.btn_pretrial_reply:
                clickPretrialBottomBtn();
                break;
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.tv_ag_chat:
                /* 启动跟该预约单对应的代理人的会话界面 */
                if (data != null && data.getAgent() != null) {
                    String username = data.getAgent().getEaseMobUserName();
                    if (TextUtils.isEmpty(username)) {
                        showToast("对方聊天账号为空");
                        return;
                    }
                    ChatActivity.startAct(this, username);
                }
                break;
            case R.id.tv_ag_call:
                /* 拨打跟该预约单对应的代理人的电话 */
                if (data != null && data.getAgent() != null) {
                    String mobile = data.getAgent().getMobile();
                    if (TextUtils.isEmpty(mobile)) {
                        showToast("对方手机号为空");
                    } else {
                        CallSmsHelper.getInstance().call(this, mobile);
                    }
                }
                break;
            case R.id.btn_copy_id_card_no:
                // Copies idCardNo as stored, so before the identity loads it copies the empty
                // string.
                ClipboardUtils.copyText(this, idCardNo);
                showToast("身份证号码已复制");
                break;
            case R.id.tool_bar_btn_close:
                // Does not finish directly: onEventHomePage finishes the activity when it receives
                // this event.
                EventBus.getDefault().post(new HomePageEvent()); // 跳转到首页
                break;
            default:
                break;
        }
    }

    /**
     * @param context     上下文场景
     * @param pretrialNo  预约编号
     */
    public static void startAct(Context context, String pretrialNo) {
        // With an empty order number only a toast is shown and nothing starts, so a launch through
        // startAct always carries a non-empty pretrialNo extra.
        Intent intent = new Intent(context, PretrialDetailCMActivity.class);
        if (TextUtils.isEmpty(pretrialNo)) {
            Toast.makeText(context, "无法获取订单编号~", Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("pretrialNo", pretrialNo);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must come before firstLoad, because requestData reads pretrialNo and initView
        // later fills visionList through the adapter attached there.
        initVar();
        registerListener();
        title.setText("订单详情");
        rlToolBarBtnClose.setVisibility(View.VISIBLE);

        firstLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the ticking timer and drops any queued tick, so refreshPendingTime does not run
        // against a destroyed activity.
        stopTimer();
        if (mHandler != null) {
            // 删除刷新消息
            mHandler.removeMessages(MSG_REFRESH_TIME);
        }
    }

    private void initVar() {
        Intent intent = getIntent();
        // The extra key must match the one written in startAct.
        pretrialNo = intent.getStringExtra("pretrialNo");
        msgList = new ArrayList<>();
        manager = new LinearLayoutManager(this);
        adapter = new PretrialMsgAdapter(this, msgList);

        visionList = new ArrayList<>();
        listener = new PretrialDetailVisionAdapter.OnItemClickListener() {
            @Override
            public void onSingleItemClickListener(int pos, int childPos) {
                // The value of the first child of the tapped card is split on commas, and childPos
                // indexes that split list; for "a.pdf,b.jpg,c.png" with childPos 2, url becomes
                // c.png.
                String values = data.getVisions().get(pos).getChildren().get(0).getValue();
                ArrayList<String> imgs = new ArrayList<>();
                Collections.addAll(imgs, values.split(","));

                // 放大影像资料
                String url = imgs.get(childPos);
                // The extension test is a case-sensitive endsWith, so a name ending in ".JPG"
                // takes the file-preview branch.
                if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg")) {
                    // 图片查看
                    ArrayList<String> data = new ArrayList<>();
                    for (String temp : imgs) {
                        // 遍历数组，取出所有图片类型，并获取选择图片在集合中的位置
                        if (temp.endsWith(".jpg") || temp.endsWith(".png") || temp.endsWith(".jpeg")) {
                            data.add(temp);
                        }
                    }
                    // Continuing the example, the image-only list is [b.jpg, c.png], so indexOf
                    // gives position 1 and the pager opens on c.png.
                    int position = 0; // 默认显示第一张图片
                    if (data.indexOf(url) != -1) {
                        position = data.indexOf(url);
                    }

                    config = new PictureConfig.Builder()
                            .setIsShowNumber(true) // 是否显示页下标
                            .setPosition(position) // 显示第几张图片
                            .setListData(data) // 传入图片数据
                            .setPlacrHolder(R.drawable.ease_default_image) // 设置占位图片
                            .build();
                    ImagePagerActivity.startActivity(PretrialDetailCMActivity.this, config);
                } else {
                    // 文件查看
                    String title = url.substring(url.lastIndexOf("/") + 1);
                    TrayPreviewActivity.startActNormal(PretrialDetailCMActivity.this, title, url);
                }
            }

            @Override
            public void onMultiItemClickListener(int pos, int childPos) {
                // 获取该卡片的所有影像地址
                ArrayList<String> imgs = new ArrayList<>();
                // Each child of the tapped card becomes one page, and childPos is passed directly
                // as the starting page.
                for (PretrialVision vision : data.getVisions().get(pos).getChildren()) {
                    imgs.add(vision.getValue());
                }
                config = new PictureConfig.Builder()
                        .setIsShowNumber(true) // 是否显示页下标
                        .setPosition(childPos) // 显示第几张图片
                        .setListData(imgs) // 传入图片数据
                        .setPlacrHolder(R.drawable.ease_default_image) // 设置占位图片
                        .build();
                ImagePagerActivity.startActivity(PretrialDetailCMActivity.this, config);
            }
        };
        visionManager = new LinearLayoutManager(this);
        visionAdapter = new PretrialDetailVisionAdapter(this, visionList, listener);
        // The adapter is attached before any data arrives, so a later notifyDataSetChanged is
        // enough to show a loaded list.
        rvVision.setLayoutManager(visionManager);
        rvVision.setAdapter(visionAdapter);
    }

    private void registerListener() {

    }

    private void initView() {
        // A successful response with no data lands here and shows the error view, whose retry goes
        // back through firstLoad.
        if (data == null) {
            showErrorView();
            return;
        }

        mStatusView.hide();
        // -1 means no pretrial record, which selects none of the state panels below.
        int status = -1; // pretrialStatus
        boolean isExpired = false;
        if (data.getPretrial() != null) {
            status = data.getPretrial().getStatus();
            isExpired = data.getPretrial().isExpire();
        }

        // 根据预约订单的状态，显示不同的UI
        if (isExpired) {
            showPretrialExpiredLayout();
        } else if (status == 0) {
            showPretrialPendingLayout();
        } else if (status == 5) {
            showPretrialRepealLayout();
        }

        // 信用经理的回复信息
        showPretrialReplyLayout();

        // 对方信息
        if (data.getAgent() != null) {
            Agent agent = data.getAgent();
            // 代理人头像
            Glide.with(this)
                    .load(agent.getCover())
                    .placeholder(R.mipmap.icon_default_avatar_gray)
                    .dontAnimate()
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(civAgentAvatar);
            tvAgentName.setText(agent.getName());
            String mobile = agent.getMobile();
            // Only numbers longer than 7 characters are masked; shorter or empty values are shown
            // as they are.
            if (!TextUtils.isEmpty(mobile) && mobile.length() > 7) {
                mobile = StringUtil.maskString(mobile, 4);
            }
            tvAgentMobile.setText(mobile);
        }

        // 操作按钮
        initButtons();

        // 预约信息
        if (data.getPretrial() != null) {
            Pretrial pretrial = data.getPretrial();

            Glide.with(this)
                    .load(pretrial.getLoanAgencyIcon())
                    .placeholder(R.mipmap.icon_default_agency_avatar)
                    .error(R.mipmap.icon_default_agency_avatar)
                    .into(imgProduct);
            textProductName.setText(pretrial.getLoanAgencyName() + "-" + pretrial.getProductName());
            textPretrialNo.setText(pretrialNo);
            // Formats to two decimals with a unit suffix, so a loan amount of 12.5 shows as
            // "12.50万".
            textPretrialAmount.setText(String.format("%.2f万", pretrial.getLoanAmount()));
            textPretrialPeriod.setText(pretrial.getLoanPeriod());
            textPretrialTime.setText(pretrial.getCreateTimeStr()); // 预约时间

            if (TextUtils.isEmpty(pretrial.getHouseName())) {
                llPledge.setVisibility(View.GONE);
            } else {
                llPledge.setVisibility(View.VISIBLE);
                textHouseName.setText(pretrial.getHouseName());
                textHouseArea.setText(pretrial.getHouseArea() + "㎡");
            }

            textPretrialStatus.setVisibility(View.VISIBLE);
            textPretrialStatus.setText(pretrial.getStatusStr());
            // Colours the status badge by order status; 4 and 5 share grey and replace
            // getStatusStr's text with the revoked label, and any other value hides the badge.
            switch (status) {
                case 0: {
                    int color = ContextCompat.getColor(this, R.color.color_ffa95e);
                    textPretrialStatus.setTextColor(color);
                    textPretrialStatus.setStrokeColor(color);
                }
                break;
                case 1: {
                    int color = ContextCompat.getColor(this, R.color.color_55b936);
                    textPretrialStatus.setTextColor(color);
                    textPretrialStatus.setStrokeColor(color);
                }
                break;
                case 2: {
                    int color = ContextCompat.getColor(this, R.color.color_e93b28);
                    textPretrialStatus.setTextColor(color);
                    textPretrialStatus.setStrokeColor(color);
                }
                break;
                case 3: {
                    int color = ContextCompat.getColor(this, R.color.color_72aefe);
                    textPretrialStatus.setTextColor(color);
                    textPretrialStatus.setStrokeColor(color);
                }
                break;
                case 4:
                case 5: {
                    int color = ContextCompat.getColor(this, R.color.color_e6e6e6);
                    textPretrialStatus.setTextColor(color);
                    textPretrialStatus.setStrokeColor(color);
                    textPretrialStatus.setText("已撤销");
                }
                break;
                default:
                    textPretrialStatus.setVisibility(View.GONE);
                    break;
            }
            llPretrial.setVisibility(View.VISIBLE);
        } else {
            llPretrial.setVisibility(View.GONE);
        }

        // 个人信息
        if (data.getIdentity() != null) {
            Identity identity = data.getIdentity();
            textUserName.setText(identity.getName());
            idCardNo = identity.getIdCardNo();
            textIdCardNo.setText(StringUtil.maskString(idCardNo, 2)); // 身份证脱敏
            Glide.with(this)
                    .load(identity.getIdCardFrontImg())
                    .error(R.mipmap.icon_pretrial_apply_card_front)
                    .into(ivCardFront);
            Glide.with(this)
                    .load(identity.getIdCardVersonImg())
                    .error(R.mipmap.icon_pretrial_apply_card_back)
                    .into(ivCardBack);
            llInfo.setVisibility(View.VISIBLE);
        } else {
            llInfo.setVisibility(View.GONE);
        }

        // The same non-empty rule guards jumpToSmartMatchOption, so the entry is visible only when
        // there are options to open.
        if (data.getMatchs() != null && data.getMatchs().size() > 0) {
            llLayoutPretrialSmartMatchInformation.setVisibility(View.VISIBLE);
        } else {
            llLayoutPretrialSmartMatchInformation.setVisibility(View.GONE);
        }

        // 文本补充信息
        llText.removeAllViews();
        if (data.getTexts() != null && data.getTexts().size() > 0) {
            for (ExtInfo text : data.getTexts()) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_pretrial_detail_text, llText, false);
                TextView promptName = (TextView) itemView.findViewById(R.id.prompt_name);
                TextView textName = (TextView) itemView.findViewById(R.id.text_name);
                promptName.setText(text.getName());
                textName.setText(text.getValue());
                llText.addView(itemView);
            }
            llText.setVisibility(View.VISIBLE);
        } else {
            llText.setVisibility(View.GONE);
        }

        // 重新加载影像资料
        if (data.getVisions() != null && data.getVisions().size() > 0) {
            visionList.clear();
            visionList.addAll(data.getVisions());
            visionAdapter.notifyDataSetChanged();
            rvVision.setVisibility(View.VISIBLE);
        } else {
            rvVision.setVisibility(View.GONE);
        }
    }

    private void showErrorView() {
        // The retry button reruns firstLoad, which shows the loading state before fetching again.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_detail_cm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 更新数据
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CM_REPLY) {
            refresh();
        }
    }

    /**
     * Status 0 opens the reply screen for a result, status 1 asks to confirm, and other statuses
     * do nothing, matching the labels set in initButtons.
     */
    private void clickPretrialBottomBtn() {
        if (data == null) {
            return;
        }
        if (data.getPretrial() == null) {
            return;
        }

        if (data.getPretrial().getStatus() == 0) {
            // 回复
            PretrialReplyCMActivity.startActForResult(this, data.getPretrial(), data.getIdentity(), REQUEST_CODE_CM_REPLY);
        } else if (data.getPretrial().getStatus() == 1) {
            // 确认预约面签弹框
            showPretrialAffirmDialog(data.getPretrial().getPretrialNo());
        }
    }

    /**
     * @param pretrialNo  预约编号
     */
    private void showPretrialAffirmDialog(final String pretrialNo) {
        new AskDialog.Builder(mAct)
                .title("确认预约面签？")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialAffirm(pretrialNo);
                    }
                })
                .show();
    }

    /**
     * @param pretrialNo    预约编号
     */
    private void requestPretrialAffirm(String pretrialNo) {
        // The wait dialog is dismissed in each of the three callbacks, including a success whose
        // code is not a success code.
        showWaitDialog();
        JSONObject params = RequestParameter.reserveInterView(pretrialNo);
        App.getInstance().getKuaiGeApi()
                .reserveInterView(params)
                .compose(App.getInstance().<BaseDataRequestInfo<ProcessingOrder>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ProcessingOrder>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<ProcessingOrder> resultInfo) {
                        dismissWaitDialog();
                        // onSuccess alone is not enough: the response code must also pass
                        // ResultCode.isSuccess, otherwise the dialog simply closes without a
                        // message.
                        if (resultInfo != null && ResultCode.isSuccess(resultInfo.code)) {
                            showToast("预约成功");

                            // 发布事件，其他界面主动刷新数据
                            EventBus.getDefault().post(new PretrialConfirmEvent());

                            ProcessingOrder order = resultInfo.getData();
                            if (order != null) {
                                String username = order.getAgentEaseMobAccount();
                                // 执行预约重新匹配消息发送
                                EaseManager.sendOrderRepublishMessage(username, order);
                                // refresh runs asynchronously, so the chat screen opens before the
                                // reloaded detail arrives.
                                refresh(); // 跑到网络拉取数据
                                ChatActivity.startAct(mAct, username);
                            }
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                        showToast(resultInfo.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 预约已撤销
     */
    private void showPretrialRepealLayout() {
        // Only the revoked panel ends up visible of the two it sets; the waiting panel is not
        // changed here.
        layoutPretrialRepeal.setVisibility(View.GONE);
        layoutPretrialExpired.setVisibility(View.GONE);
        layoutPretrialRepeal.setVisibility(View.VISIBLE);
    }

    /**
     * 预约等待回复
     */
    private void showPretrialPendingLayout() {
        // Shows the waiting panel and hides the other two, then starts the one-second timer that
        // keeps its counters current.
        layoutPretrialWaitingReply.setVisibility(View.VISIBLE);
        layoutPretrialExpired.setVisibility(View.GONE);
        layoutPretrialRepeal.setVisibility(View.GONE);

        Pretrial pretrial = data.getPretrial();
        if (pretrial != null) {
            // 启动计时器刷新
            startTimer();
        }
    }

    /**
     * 刷新待审核的时长显示
     */
    private void refreshPendingTime() {
        if (data == null) {
            return;
        }
        Pretrial pretrial = data.getPretrial();
        if (pretrial == null) {
            return;
        }
        // Elapsed time is measured from the order's creation timestamp; a clock behind that
        // timestamp would give a negative span, which is clamped to 0.
        long replyTime = pretrial.getCreateTimeStamp();
        long currentMillis = System.currentTimeMillis();
        long spendTimeMillis = currentMillis - replyTime;
        if (spendTimeMillis < 0) {
            spendTimeMillis = 0;
        }
        int[] times = JDateUtils.howManyHoursMinutesSeconds(spendTimeMillis);
        int hour = 0;
        int minutes = 0;
        int seconds = 0;
        // Indices 0, 1 and 2 are read as hour, minutes and seconds only when the array has at
        // least three entries; otherwise everything stays 0.
        if (times.length > 2) {
            hour = times[0];
            minutes = times[1];
            seconds = times[2];
        }
        // The hour number and unit are hidden at 0 hours; with times {3, 5, 0} the panel shows "3"
        // hours and "05" minutes.
        if (hour > 0) {
            textPretrialDetailCmWaitingTimeHour.setVisibility(View.VISIBLE);
            textPretrialDetailCmWaitingTimeHourUnit.setVisibility(View.VISIBLE);
        } else {
            textPretrialDetailCmWaitingTimeHour.setVisibility(View.GONE);
            textPretrialDetailCmWaitingTimeHourUnit.setVisibility(View.GONE);
        }
        textPretrialDetailCmWaitingTimeHour.setText(String.format("%d", hour));
        textPretrialDetailCmWaitingTimeMinute.setText(String.format("%02d", minutes));
    }

    /**
     * 预约过期，显示过期的UI
     */
    private void showPretrialExpiredLayout() {
        // Shows the expired panel, hides the other two and stops the timer, so no further ticks
        // redraw the hidden counters.
        layoutPretrialExpired.setVisibility(View.VISIBLE);
        layoutPretrialWaitingReply.setVisibility(View.GONE);
        layoutPretrialRepeal.setVisibility(View.GONE);
        stopTimer(); // 停止时间刷新计时器
    }

    /**
     * 回复信息展示, 根据回复的状态显示不同的内容
     */
    private void showPretrialReplyLayout() {
        PretrialReply reply = data.getReply();
        if (reply == null) {
            layoutPretrialReply.setVisibility(View.GONE);
            return;
        }

        // Any reply replaces the waiting panel and ends the elapsed-time counting.
        layoutPretrialReply.setVisibility(View.VISIBLE);
        layoutPretrialWaitingReply.setVisibility(View.GONE);
        stopTimer(); // 停止时间刷新计时器

        // Reply status 1 is treated as rejection; every other value takes the approval branch.
        if (reply.getStatus() == 1) {
            // 不通过
            layoutPretrialReplyLoanAmount.setVisibility(View.GONE);
            textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);
            promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason)); // 驳回理由
            // Shows the reason title if present; otherwise the "other reason" label when only a
            // message exists; otherwise "无".
            textPretrialReplyOpinion.setText(
                    (!TextUtils.isEmpty(reply.getReasonTitle())) ? reply.getReasonTitle() : (((!TextUtils.isEmpty(reply.getReasonMsg())) ? "其他理由" : "无")));
            textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());
            imgPretrialReplyStatus.setImageLevel(1);
        } else {
            // 通过
            layoutPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
            textPretrialReplyOpinionDesc.setVisibility(View.GONE);
            textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));
            promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion)); // 回复意见
            textPretrialReplyOpinion.setText(TextUtils.isEmpty(reply.getOpinion()) ? "无" : reply.getOpinion());
            imgPretrialReplyStatus.setImageLevel(2); // 显示預估通过
        }

        // Status 3 overrides the level 1 or 2 chosen above.
        if (data.getPretrial() != null && data.getPretrial().getStatus() == 3) {
            imgPretrialReplyStatus.setImageLevel(3);
        }
        textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_agent_reply_no), reply.getReplyNo()));
        textPretrialReplyTime.setText(reply.getReplyTimeStr());
        textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
    }

    private void initButtons() {
        // Both are reset first so buttons from a previous load do not linger after the status
        // changes.
        btnPretrialReply.setVisibility(View.GONE);
        abAction.setVisibility(View.GONE);

        if (data == null) {
            return;
        }

        if (data.getPretrial() == null) {
            return;
        }

        Pretrial pretrial = data.getPretrial();
        int status = pretrial.getStatus();
        boolean isExpired = pretrial.isExpire();

        // An expired order gets no action buttons at all, whatever its status.
        if (isExpired) {
            return;
        }

        switch (status) {
            case 0:
                btnPretrialReply.setVisibility(View.VISIBLE);
                btnPretrialReply.setText("回复");
                break;
            case 1:
                btnPretrialReply.setVisibility(View.VISIBLE);
                btnPretrialReply.setText("预约面签");
                break;
            case 3:
                // 可以点击查看订单详情
                abAction.setText("查看订单");
                abAction.setVisibility(View.VISIBLE);

                imgPretrialReplyStatus.setImageLevel(3);
                break;
            default:
                break;
        }
    }

    private void jumpToOrderDetail() {
        if (data == null || data.getPretrial() == null) {
            showToast("订单数据出错");
            return;
        }
        // Both the order number and its type come from the pretrial record; an empty number stops
        // with a toast.
        String orderNo = data.getPretrial().getOrderNo();
        int type = data.getPretrial().getOrderType();
        if (TextUtils.isEmpty(orderNo)) {
            showToast("订单编号为空");
        } else {
            OrderDetailAct.startAct(this, orderNo, type, true);
        }
    }

    /**
     * 跳转到智能匹配的匹配条件选择
     */
    private void jumpToSmartMatchOption() {
        if (data == null) {
            showToast("数据出错");
            return;
        }
        List<SmartMatch> matchs = data.getMatchs();
        if (matchs == null || matchs.size() == 0) {
            // 没有这个匹配选项
            showToast(getString(R.string.pretrial_detail_cm_no_match_option));
            return;
        }
        // getMatchs must return an ArrayList at runtime, because the list is cast to one before it
        // is passed on.
        SmartMatchOptionActivity.startAct(this, (ArrayList<SmartMatch>) matchs);
    }

    /**
     * @param pos   图片的位置
     * 预览身份证大图
     */
    private void previewIdCardBigImageView(int pos) {
        // The identity fields are read here, before the local list below shadows the data field.
        if (data == null || data.getIdentity() == null) {
            showToast("暂无图片~");
            return;
        }

        String front = data.getIdentity().getIdCardFrontImg();
        String back = data.getIdentity().getIdCardVersonImg();
        ArrayList<String> data = new ArrayList<>(); // 数据源
        int position = 0; // 预览图片的位置

        // Pages are built from non-empty images only, so the index of the back image depends on
        // whether a front image exists.
        if (!TextUtils.isEmpty(front)) {
            data.add(front); // 添加访问正面的数据源
            if (pos == 0) {
                position = 0;
            }
        }

        if (!TextUtils.isEmpty(back)) {
            data.add(back); // 添加访问背面的数据源
            // Both images present with pos 1 gives position 1; with only the back present,
            // position is 0; with pos 0 and no front, position stays 0 and shows the back.
            if (pos == 1) {
                position = (data.size() == 2) ? 1 : 0;
            }
        }

        // With neither image available, nothing opens and no message is shown.
        if (data.size() == 0) {
            return;
        }

        config = new PictureConfig.Builder()
                .setIsShowNumber(true) // 是否显示页下标
                .setPosition(position) // 显示第几张图片
                .setListData(data) // 传入图片数据
                .setPlacrHolder(R.drawable.ease_default_image) // 设置占位图片
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    /**
     * Only message code handled by mHandler; it also keys the removeMessages call in onDestroy.
     */
    private static final int MSG_REFRESH_TIME = 1;
    private Timer mTimer;

    private TimerTask mTimerTask;

    /**
     * Cancels any earlier timer first, so at most one timer posts ticks at a time; a cancelled
     * Timer cannot be rescheduled, so a new one is created each time.
     */
    private void startTimer() {
        stopTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // 刷新等待时长
                mHandler.sendEmptyMessage(MSG_REFRESH_TIME);
            }
        };
        // First tick is immediate, then one every 1000 ms; ticks run on the Timer's own thread, so
        // they only post to mHandler rather than touching views.
        mTimer.schedule(mTimerTask, 0, 1 * 1000);
    }

    /**
     * Cancelling also discards the scheduled task; calling this with no timer does nothing.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * update the waiting-time views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_TIME:
                    refreshPendingTime();
                    break;
                default:
                    break;
            }
        }
    };

    private void firstLoad() {
        // Full-screen loading state, used for the first load and for retries from the error view.
        mStatusView.showLoading();
        requestData();
    }

    /**
     * Finishes this screen when a HomePageEvent arrives, including the one posted by the close
     * button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePage(HomePageEvent event) {
        finish(); // 关闭此界面
    }

    /**
     * 刷新整个页面的数据
     */
    private void refresh() {
        // Uses the wait dialog instead of the loading status view, so existing content stays
        // visible while the detail is fetched again.
        showWaitDialog();
        requestData();
    }

    private void requestData() {
        App.getInstance().getKuaiGeApi()
                .getAgentPretrialDetail(RequestParameter.getAgentPretrialDetail(pretrialNo))
                .compose(App.getInstance().<PretrialDetailInfo>applySchedulers())
                .subscribe(new BaseSubscriber<PretrialDetailInfo>() {
                    @Override
                    public void onSuccess(PretrialDetailInfo resultInfo) {
                        // data is replaced before initView runs; a null getData leads initView to
                        // the error view.
                        data = resultInfo.getData();
                        dismissWaitDialog();
                        mStatusView.hide();
                        mDataEmptyView.hide();
                        initView();

                        // Posted after every successful load, so each load or refresh sends one
                        // read notification.
                        EventBus.getDefault().post(new OrderChannelReadEvent());
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        // Any failure response is shown as the revoked-order empty state, whatever
                        // the server message is.
                        mDataEmptyView.show("该订单已撤销~");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        mDataEmptyView.hide();
                        // Transport or parsing errors show the retry view instead of the empty
                        // state.
                        showErrorView();
                    }
                });
    }
}
