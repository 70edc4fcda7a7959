/*
 * Shows the details of one team pretrial. startAct passes a pretrial number, onCreate reads it,
 * and firstLoad requests the detail; a successful response is stored in mData and rendered by
 * setupView. setupView chooses the header content from expiry, pretrial status and reply, then
 * fills the channel manager, agent and pretrial sections, including expected earnings. While a
 * pretrial is pending, a Timer posts a message every second to a Handler, which recomputes the
 * elapsed or overtime counter; onDestroy cancels the Timer. Taps go through onClick to the
 * customer-service chat (which first needs an account fetched by getEaseMobAccount), the agent
 * chat or a phone call.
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
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.order.adapter.ExpectEarningAdapter;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.CustomerChatActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Agent;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.EaseMobAccount;
import com.fenremex.broker.rong.request.bean.EaseMobAccountInfo;
import com.fenremex.broker.rong.request.bean.ExpectEarning;
import com.fenremex.broker.rong.request.bean.Pretrial;
import com.fenremex.broker.rong.request.bean.PretrialDetailInfo;
import com.fenremex.broker.rong.request.bean.PretrialReply;
import com.fenremex.broker.rong.request.rxandroid.BaseSubscriber;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.JDateUtils;
import com.fenremex.broker.rong.utils.os.CallSmsHelper;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.OKMeterView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 推广预审详情
 */
public class TeamPretrialDetailAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView tvTitle;

    @Bind(R.id.ab_action)
    TextView tvAction;

    @Bind(R.id.v_divider)
    View dividerOfTitleBar;

    /**
     * This banner is shown only on the expired path. showPretrialHeaderValid hides it again, so
     * reloading a pretrial that is no longer expired removes it.
     */
    @Bind(R.id.ll_layout_pretrial_expired_on_top)
    LinearLayout llLayoutPretrialExpiredOnTop;

    /**
     * Off-work pending panel: an elapsed-time counter plus the hint text from the response. It is
     * shown when the pretrial is pending and isWorkTime is false.
     */
    @Bind(R.id.text_pretrial_off_work_tip)
    SuperTextView textPretrialOffWorkTip;

    @Bind(R.id.text_pretrial_off_work_hour)
    TextView textPretrialOffWorkHour;

    @Bind(R.id.text_pretrial_off_work_hour_unit)
    TextView textPretrialOffWorkHourUnit;

    @Bind(R.id.text_pretrial_off_work_minute)
    TextView textPretrialOffWorkMinute;

    @Bind(R.id.text_pretrial_off_work_second)
    TextView textPretrialOffWorkSecond;

    @Bind(R.id.ll_layout_pretrial_pending_off_work_time)
    LinearLayout llLayoutPretrialPendingOffWorkTime;

    /**
     * On-work pending panel: a progress meter over a 30-minute window and an elapsed or overtime
     * counter. The minus sign in front of the counter appears only once the pending time passes 30
     * minutes.
     */
    @Bind(R.id.ok_meter_view)
    OKMeterView mOkMeterView;

    @Bind(R.id.text_pretrial_on_work_minus_sign)
    TextView textPretrialOnWorkMinusSign;
    @Bind(R.id.text_pretrial_on_work_hour)
    TextView textPretrialOnWorkHour;
    @Bind(R.id.text_pretrial_on_work_hour_unit)
    TextView textPretrialOnWorkHourUnit;
    @Bind(R.id.text_pretrial_on_work_minute)
    TextView textPretrialOnWorkMinute;
    @Bind(R.id.text_pretrial_on_work_second)
    TextView textPretrialOnWorkSecond;
    @Bind(R.id.layout_pretrial_on_work_time)
    LinearLayout llLayoutPretrialOnWorkTime;
    @Bind(R.id.text_pretrial_on_work_time_status)
    TextView textPretrialOnWorkTimeStatus;
    @Bind(R.id.cl_layout_pretrial_on_work)
    ConstraintLayout clLayoutPretrialOnWork;

    /**
     * Pending status area: the pretrial number, three step indicators checked according to
     * auditStatus, and a tip line.
     */
    @Bind(R.id.tv_status_pending_pretrial_no)
    TextView tvStatusPendingPretrialNo;
    @Bind(R.id.ctv_status_pending_01)
    CheckedTextView ctvStatusPending01;
    @Bind(R.id.ctv_status_pending_02)
    CheckedTextView ctvStatusPending02;
    @Bind(R.id.ctv_status_pending_03)
    CheckedTextView ctvStatusPending03;
    @Bind(R.id.tv_status_pending_tip)
    TextView tvStatusPendingTip;
    @Bind(R.id.ll_layout_pretrial_pending)
    LinearLayout llLayoutPretrialPending;

    /**
     * Reply panel. It is filled from PretrialReply by both the expired and the valid header paths,
     * using identical rules.
     */
    @Bind(R.id.text_pretrial_reply_no)
    TextView textPretrialReplyNo;
    @Bind(R.id.prompt_pretrial_reply_time)
    TextView promptPretrialReplyTime;
    @Bind(R.id.text_pretrial_reply_time)
    TextView textPretrialReplyTime;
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
    @Bind(R.id.prompt_pretrial_reply_pretrial_no)
    TextView promptPretrialReplyPretrialNo;
    @Bind(R.id.text_pretrial_reply_pretrial_no)
    TextView textPretrialReplyPretrialNo;
    @Bind(R.id.img_pretrial_reply_status)
    ImageView imgPretrialReplyStatus;
    @Bind(R.id.cl_layout_pretrial_reply)
    ConstraintLayout clLayoutPretrialReply;

    /**
     * These views show an expired pretrial that has no reply. The frame below them is shown for a
     * pretrial with status 5.
     */
    @Bind(R.id.text_pretrial_expired_subtitle)
    TextView textPretrialExpiredSubtitle;
    @Bind(R.id.text_pretrial_expired_pretrial_no)
    TextView textPretrialExpiredPretrialNo;
    @Bind(R.id.text_pretrial_expired_long_tips)
    TextView textPretrialExpiredLongTips;
    @Bind(R.id.cl_layout_pretrial_expired)
    ConstraintLayout clLayoutPretrialExpired;
    @Bind(R.id.fl_layout_pretrial_repeal)
    FrameLayout flLayoutPretrialRepeal;

    /**
     * Channel manager card. showManagerInformation puts "无" in both texts when the response has no
     * channel.
     */
    @Bind(R.id.img_pretrial_cm_avatar)
    CircleImageView imgPretrialCmAvatar;
    @Bind(R.id.text_pretrial_cm_name)
    TextView textPretrialCmName;
    @Bind(R.id.text_pretrial_cm_intro)
    TextView textPretrialCmIntro;

    @Bind(R.id.img_product)
    ImageView imgProduct;
    @Bind(R.id.text_product_name)
    TextView textProductName;

    /**
     * Pretrial summary rows. The prompt views are only bound and never changed here; their text
     * values come from Pretrial and the response identity.
     */
    @Bind(R.id.prompt_pretrial_customer_name)
    TextView promptPretrialCustomerName;
    @Bind(R.id.text_pretrial_customer_name)
    TextView textPretrialCustomerName;
    @Bind(R.id.prompt_pretrial_amount)
    TextView promptPretrialAmount;
    @Bind(R.id.text_pretrial_amount)
    TextView textPretrialAmount;
    @Bind(R.id.prompt_pretrial_period)
    TextView promptPretrialPeriod;
    @Bind(R.id.text_pretrial_period)
    TextView textPretrialPeriod;
    @Bind(R.id.prompt_pretrial_time)
    TextView promptPretrialTime;
    @Bind(R.id.text_pretrial_time)
    TextView textPretrialTime;
    @Bind(R.id.prompt_house_name)
    TextView promptHouseName;
    @Bind(R.id.text_house_name)
    TextView textHouseName;
    @Bind(R.id.prompt_house_area)
    TextView promptHouseArea;
    @Bind(R.id.text_house_area)
    TextView textHouseArea;
    @Bind(R.id.ll_pledge)
    LinearLayout llPledge;
    @Bind(R.id.ll_pretrial)
    LinearLayout llPretrial;

    /**
     * Agent details and the floating contact bar. The bar's chat and call buttons act on mData's
     * agent.
     */
    @Bind(R.id.tv_order_detail_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_order_detail_agent_mobile)
    TextView tvAgentMobile;
    @Bind(R.id.tv_order_detail_agent_work_no)
    TextView tvAgentWorkNo;
    @Bind(R.id.tv_order_detail_agent_invite)
    TextView tvAgentInviteByWho;
    @Bind(R.id.ll_team_order_detail_agent)
    LinearLayout llAgentInformation;
    @Bind(R.id.civ_agent_avatar)
    CircleImageView civAgentAvatar;
    @Bind(R.id.tv_agent_name_in_float)
    TextView tvAgentNameInFloat;
    @Bind(R.id.btn_chat_agent)
    TextView btnChatAgent;
    @Bind(R.id.btn_call_agent)
    TextView btnCallAgent;

    /**
     * Overlays for loading and error (mStatusView) and for a failed response message
     * (mDataEmptyView).
     */
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    @Bind(R.id.iv_agent_level)
    ImageView ivAgentLevel;
    @Bind(R.id.rv_team_order_expect_earning)
    RecyclerView rvTeamOrderExpectEarning;
    /**
     * Holds the list last given to the adapter. initVar starts it empty, and
     * showPretrialInformation replaces it with the response list or a new empty list.
     */
    private List<ExpectEarning> expectEarnings;
    private ExpectEarningAdapter earningAdapter;

    @Bind(R.id.tv_earning_total)
    TextView tvEarningTotal;
    @Bind(R.id.tv_order_detail_agent_level_label)
    TextView tvOrderDetailAgentLevelLabel;
    @Bind(R.id.tv_order_detail_agent_level)
    TextView tvOrderDetailAgentLevel;
    @Bind(R.id.tv_order_detail_agent_directly)
    TextView tvOrderDetailAgentDirectly;
    @Bind(R.id.ll_layout_agent_info_float)
    LinearLayout llBottomContact;
    @Bind(R.id.fl_agent_level)
    FrameLayout flAgentLevel;

    /**
     * Intent extra key written by startAct and read by initVar; both must use the same key.
     */
    private static String EXTRA_PRETRIAL_NO = "extra_pretrial_no";
    /**
     * Message code that the timer task posts every second.
     */
    private static final int MSG_REFRESH_TIME = 1;

    /**
     * Pretrial number taken from the intent and sent with every detail request. getStringExtra
     * yields null if the caller supplied none.
     */
    private String pretrialNo;
    /**
     * Created on the first startTimer call and cancelled in onDestroy. stopTimer does not reset it
     * to null.
     */
    private Timer mTimer;
    /**
     * Data from the last successful response. It is null before loading and after a response
     * without data, and every show method reads from it.
     */
    private PretrialDetailInfo.Data mData;
    /**
     * Customer-service chat account. It stays null until getEaseMobAccount succeeds, so the first
     * tap on the service button only starts the fetch.
     */
    private EaseMobAccount mCustomer;

    /**
     * Single click handler for the back button, the title action and the two agent buttons,
     * dispatched by view id. An unknown id is ignored.
     */
    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action, R.id.btn_call_agent, R.id.btn_chat_agent,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                jumpToService();
                break;
            case R.id.btn_chat_agent:
                jumpToChat();
                break;
            case R.id.btn_call_agent:
                jumpToCall();
                break;
            default:
                break;
        }
    }

    /**
     * Only a pretrial number is passed; the activity loads everything else itself. The number is
     * read back in initVar under the same extra key.
     */
    public static void startAct(Context context, String pretrialNo) {
        Intent intent = new Intent(context, TeamPretrialDetailAct.class);
        intent.putExtra(EXTRA_PRETRIAL_NO, pretrialNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_pretrial_detail;
    }

    /**
     * The order matters: initVar creates the adapter, initView attaches it to the recycler view,
     * and firstLoad starts the request whose result fills the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    /**
     * Cancelling the Timer stops new ticks, so the Handler stops refreshing the counters once the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    /**
     * The adapter is built over an empty list so the recycler view has an adapter from the start.
     * Real data arrives later through setNewData.
     */
    private void initVar() {
        Intent args = getIntent();
        pretrialNo = args.getStringExtra(EXTRA_PRETRIAL_NO);
        expectEarnings = new ArrayList<>();
        earningAdapter = new ExpectEarningAdapter(this, expectEarnings, R.layout.item_expect_earning);
    }

    private void initView() {
        tvTitle.setText("订单详情");

        Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_common_customer_service_black);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        // Places the customer-service icon to the right of the action text and makes it visible.
        // Tapping it runs jumpToService.
        tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        tvAction.setVisibility(View.VISIBLE);

        rvTeamOrderExpectEarning.setLayoutManager(new LinearLayoutManager(this));
        rvTeamOrderExpectEarning.setAdapter(earningAdapter);
    }

    private void initEvent() {
    }

    /**
     * Clock correction in milliseconds. When the pretrial's creation time is ahead of the device
     * clock, the gap is stored here once, while the value is still 0, and added to later readings.
     * The value is shared by both counters.
     */
    private long offsetTimeMillis = 0;
    /**
     * True until the meter has been given its range and started. After that, ticks under 30
     * minutes only push progress to it, and overtime ticks leave it alone.
     */
    private boolean isFirstTimeToSetupOkMeterView = true;

    /**
     * A null mData means the last response had no data, so the error view with retry replaces the
     * content. Otherwise the status overlay is hidden before the sections are filled.
     */
    private void setupView() {
        if (mData == null) {
            showErrorView();
        } else {
            mStatusView.hide();
            // A missing Pretrial counts as not expired, so the valid path handles it, and it falls
            // through to the reply check or the error view.
            boolean isExpired = false;
            if (mData.getPretrial() != null) {
                isExpired = mData.getPretrial().isExpire();
            }
            if (isExpired) {
                showPretrialHeaderExpire();
            } else {
                showPretrialHeaderValid();
            }
            showManagerInformation();
            showAgentInformation();
            showPretrialInformation();
        }
    }

    /**
     * All four header panels are hidden first, so only the one chosen below becomes visible. The
     * top banner marks the pretrial as expired in every case.
     */
    private void showPretrialHeaderExpire() {
        clLayoutPretrialExpired.setVisibility(View.GONE);
        llLayoutPretrialPending.setVisibility(View.GONE);
        clLayoutPretrialReply.setVisibility(View.GONE);
        flLayoutPretrialRepeal.setVisibility(View.GONE);

        llLayoutPretrialExpiredOnTop.setVisibility(View.VISIBLE);
        PretrialReply reply = mData.getReply();
        // Without a reply, the expired panel shows the pretrial number. The number is an empty
        // string when the response has no Pretrial.
        if (reply == null) {
            clLayoutPretrialExpired.setVisibility(View.VISIBLE);
            String pretrialNo = "";
            if (mData.getPretrial() != null) {
                pretrialNo = mData.getPretrial().getPretrialNo();
            }
            textPretrialExpiredPretrialNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), pretrialNo));
        } else {
            clLayoutPretrialReply.setVisibility(View.VISIBLE);
            // Reply status 1 shows a reason instead of a loan amount. Any other status shows the
            // amount and the opinion.
            if (reply.getStatus() == 1) {
                promptPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);

                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason));
                // Fallback chain: the reason title if it is non-null. Otherwise "其他理由" if
                // reasonMsg has text, otherwise "无". For example, a null title with reasonMsg "x"
                // shows "其他理由".
                textPretrialReplyOpinion.setText(reply.getReasonTitle() != null ? reply.getReasonTitle() : !TextUtils.isEmpty(reply.getReasonMsg()) ? "其他理由" : "无");
                textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());
                // The status image is chosen by level: 1 for a status-1 reply, 2 for other
                // replies, and 3 when the pretrial itself has status 3.
                imgPretrialReplyStatus.setImageLevel(1);
            } else {
                promptPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyOpinionDesc.setVisibility(View.GONE);

                // The loan amount is inserted into the pretrial_agent_reply_predict format string.
                // The reply number goes into the same format that the pending and expired panels
                // use for the pretrial number.
                textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion));
                textPretrialReplyOpinion.setText(TextUtils.isEmpty(reply.getOpinion()) ? "无" : reply.getOpinion());
                imgPretrialReplyStatus.setImageLevel(2);
                Pretrial pretrial = mData.getPretrial();
                if (pretrial != null) {
                    if (pretrial.getStatus() == 3) {
                        imgPretrialReplyStatus.setImageLevel(3);
                    }
                }
            }
            textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), reply.getReplyNo()));
            textPretrialReplyTime.setText(reply.getReplyTimeStr());
            textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
        }
    }

    /**
     * Starts by hiding every header panel and the expired banner, so a reload shows only what the
     * current data selects.
     */
    private void showPretrialHeaderValid() {
        clLayoutPretrialExpired.setVisibility(View.GONE);
        llLayoutPretrialPending.setVisibility(View.GONE);
        clLayoutPretrialReply.setVisibility(View.GONE);
        flLayoutPretrialRepeal.setVisibility(View.GONE);
        llLayoutPretrialExpiredOnTop.setVisibility(View.GONE);
        Pretrial pretrial = mData.getPretrial();

        PretrialReply reply = mData.getReply();
        // Checks run in this order: status 0 (pending) wins even if a reply exists, then status 5
        // (the repeal frame), then any reply. With none of these, the error view is shown.
        if (pretrial != null && pretrial.getStatus() == 0) {
            llLayoutPretrialPending.setVisibility(View.VISIBLE);
            // isWorkTime picks which pending panel is shown. It matches the checks in the two
            // refresh methods, so only the visible panel's counter is updated.
            if (pretrial.isWorkTime()) {
                llLayoutPretrialPendingOffWorkTime.setVisibility(View.GONE);
                clLayoutPretrialOnWork.setVisibility(View.VISIBLE);
            } else {
                llLayoutPretrialPendingOffWorkTime.setVisibility(View.VISIBLE);
                clLayoutPretrialOnWork.setVisibility(View.GONE);
                // A missing hint shows "无" rather than an empty tip.
                textPretrialOffWorkTip.setText(mData.getHint() != null ? mData.getHint() : "无");
            }
            tvStatusPendingPretrialNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), pretrial.getPretrialNo()));
            // auditStatus 1 checks two steps and 2 checks all three, both with the "reading" tip.
            // Any other value, including 0, checks only the first step and shows the "unread" tip.
            int auditStatus = pretrial.getAuditStatus();
            if (auditStatus == 1) {
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(true);
                ctvStatusPending03.setChecked(false);
                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_reading));
            } else if (auditStatus == 2) {
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(true);
                ctvStatusPending03.setChecked(true);
                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_reading));
            } else {
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(false);
                ctvStatusPending03.setChecked(false);
                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_unread));
            }
            // The counter starts only on the pending path. startTimer schedules the single
            // mTimerTask, and a TimerTask can be scheduled only once.
            startTimer();
        } else if (pretrial != null && 5 == pretrial.getStatus()) {
            flLayoutPretrialRepeal.setVisibility(View.VISIBLE);
        } else if (reply != null) {
            clLayoutPretrialReply.setVisibility(View.VISIBLE);
            if (reply.getStatus() == 1) {
                promptPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);

                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason));
                textPretrialReplyOpinion.setText(reply.getReasonTitle() != null ? reply.getReasonTitle() : !TextUtils.isEmpty(reply.getReasonMsg()) ? "其他理由" : "无");
                textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());
                imgPretrialReplyStatus.setImageLevel(1);
            } else {
                promptPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyOpinionDesc.setVisibility(View.GONE);

                textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion));
                textPretrialReplyOpinion.setText(TextUtils.isEmpty(reply.getOpinion()) ? "无" : reply.getOpinion());
                imgPretrialReplyStatus.setImageLevel(2);
                if (pretrial != null) {
                    if (pretrial.getStatus() == 3) {
                        imgPretrialReplyStatus.setImageLevel(3);
                    }
                }
            }
            textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), reply.getReplyNo()));
            textPretrialReplyTime.setText(reply.getReplyTimeStr());
            textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
        } else {
            showErrorView();
        }
    }

    /**
     * A missing channel manager shows "无" for both name and intro instead of leaving old text.
     */
    private void showManagerInformation() {
        ChannelManager cm = mData.getChannel();
        if (cm == null) {
            textPretrialCmName.setText("无");
            textPretrialCmIntro.setText("无");
        } else {
            textPretrialCmName.setText(cm.getName());
            textPretrialCmIntro.setText(cm.getServiceContent());
        }
    }

    /**
     * The whole agent block is hidden when the response has no agent. Otherwise each text falls
     * back to "无" when its value is empty.
     */
    private void showAgentInformation() {
        Agent agent = mData.getAgent();
        if (agent == null) {
            llAgentInformation.setVisibility(View.GONE);
        } else {
            llAgentInformation.setVisibility(View.VISIBLE);
            String name;
            if (TextUtils.isEmpty(agent.getName()))
                name = "无";
            else
                name = agent.getName();

            String levelName;
            // A level name that is empty or made only of digits, such as "3", is shown as "无".
            if (TextUtils.isEmpty(agent.getLevelName()) || TextUtils.isDigitsOnly(agent.getLevelName()))
                levelName = "无";
            else
                levelName = agent.getLevelName();

            String level;
            if (TextUtils.isEmpty("" + agent.getLevelNo()) || TextUtils.isDigitsOnly("" + agent.getLevelNo()))
                level = "无";
            else
                level = "" + agent.getLevelNo();

            String mobile;
            if (TextUtils.isEmpty(agent.getMobile()))
                mobile = "无";
            else
                mobile = agent.getMobile();

            String workNo;
            if (TextUtils.isEmpty(agent.getWorkNo())) {
                workNo = "无";
            } else {
                workNo = agent.getWorkNo();
            }

            String inviteByWho;
            if (TextUtils.isEmpty(agent.getInviter())) {
                inviteByWho = "无";
            } else {
                inviteByWho = agent.getInviter();
            }

            String cover = agent.getCover();

            tvAgentName.setText(name);
            tvAgentNameInFloat.setText(name);
            tvAgentMobile.setText(mobile);
            tvAgentWorkNo.setText(workNo);
            tvAgentInviteByWho.setText(inviteByWho);
            // Glide loads the avatar without a fade. If cover fails to load, the grey default
            // avatar is shown instead.
            Glide.with(this).load(cover).dontAnimate().error(R.mipmap.icon_default_avatar_gray).into(civAgentAvatar);

            // Only partners show the level frame, labelled "合伙人等级" with their business grade.
            // ivAgentLevel stays hidden in both branches.
            if (agent.isPartner()) {
                flAgentLevel.setVisibility(View.VISIBLE);
                tvOrderDetailAgentLevelLabel.setText("合伙人等级");
                tvOrderDetailAgentLevel.setText(getUnNullString(agent.getBizGrade()));
                ivAgentLevel.setVisibility(View.GONE);
                ivAgentLevel.setImageLevel(1);
            } else {
                flAgentLevel.setVisibility(View.GONE);
                ivAgentLevel.setVisibility(View.GONE);
            }
            // The floating contact bar is visible only for direct agents. The text shows "直属" or
            // "非直属" to match.
            if (agent.isDirectly()) {
                llBottomContact.setVisibility(View.VISIBLE);
                tvOrderDetailAgentDirectly.setText("直属");
            } else {
                llBottomContact.setVisibility(View.GONE);
                tvOrderDetailAgentDirectly.setText("非直属");
            }


            if (agent.isDirectly()) {
                llBottomContact.setVisibility(View.VISIBLE);
                tvOrderDetailAgentDirectly.setText("直属");
            } else {
                llBottomContact.setVisibility(View.GONE);
                tvOrderDetailAgentDirectly.setText("非直属");
            }
        }
    }

    /**
     * The pretrial section is hidden when the response has no Pretrial. Otherwise product,
     * amounts, dates, pledge, customer name and earnings are filled.
     */
    private void showPretrialInformation() {
        Pretrial pretrial = mData.getPretrial();
        if (pretrial == null) {
            llPretrial.setVisibility(View.GONE);
        } else {
            llPretrial.setVisibility(View.VISIBLE);

            // Falls back to the default agency icon if the agency image fails to load.
            Glide.with(this).load(pretrial.getLoanAgencyIcon()).dontAnimate().error(R.mipmap.icon_default_agency_avatar).into(imgProduct);
            // Joins agency and product with "-". A null part is printed as "null", because string
            // concatenation converts it that way.
            textProductName.setText(pretrial.getLoanAgencyName() + "-" + pretrial.getProductName());
            // Shows the amount with two decimals and the 万 suffix, for example 12.5 becomes
            // "12.50万".
            textPretrialAmount.setText(String.format("%.2f万", pretrial.getLoanAmount()));
            textPretrialPeriod.setText(pretrial.getLoanPeriod());
            textPretrialTime.setText(pretrial.getCreateTimeStr());
            // The pledge rows appear only when a house name is present. The area gets the ㎡
            // suffix, for example 89 becomes "89㎡".
            if (TextUtils.isEmpty(pretrial.getHouseName())) {
                llPledge.setVisibility(View.GONE);
            } else {
                llPledge.setVisibility(View.VISIBLE);
                textHouseName.setText(pretrial.getHouseName());
                textHouseArea.setText(pretrial.getHouseArea() + "㎡");
            }
            // The customer name comes from the response identity, not from Pretrial. It shows "无"
            // when there is no identity.
            if (mData.getIdentity() != null) {
                textPretrialCustomerName.setText(mData.getIdentity().getName());
            } else {
                textPretrialCustomerName.setText("无");
            }
            expectEarnings = mData.getExpectEarnings();
            // A non-empty list is shown only if the adapter's total is positive. A total of 0 or
            // less shows "暂无收益" and hides the list.
            if (expectEarnings != null && expectEarnings.size() > 0) {
                earningAdapter.setNewData(expectEarnings);
                // 总的预计收益
                if (earningAdapter.getTotalEarning() <= 0) {
                    tvEarningTotal.setText("暂无收益");
                    rvTeamOrderExpectEarning.setVisibility(View.GONE);
                } else {
                    // The total is printed with two decimals and 元, for example 350.5 becomes
                    // "350.50元".
                    tvEarningTotal.setText(String.format("%.2f元", earningAdapter.getTotalEarning()));
                    rvTeamOrderExpectEarning.setVisibility(View.VISIBLE);
                }
            } else {
                // A null or empty list is replaced with a new empty list so the adapter drops any
                // earnings from an earlier load.
                expectEarnings = new ArrayList<>();
                earningAdapter.setNewData(expectEarnings);
                // 总的预计收益
                tvEarningTotal.setText("暂无收益");
                rvTeamOrderExpectEarning.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The retry button calls firstLoad, which shows the loading overlay and requests the detail
     * again.
     */
    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    /**
     * If the service account is not yet known, the tap starts a fetch and asks the user to wait.
     * Every such tap starts another request until one succeeds.
     */
    private void jumpToService() {
        if (mCustomer == null) {
            getEaseMobAccount();
            showToast("正在获取客服信息，请稍候再联系客服...");
        } else {
            // The chat opens only if the chat client reports an earlier login. It targets the
            // fetched service account's user name, with a fixed title and user nicknames shown.
            if (ChatClient.getInstance().isLoggedInBefore()) {
                Intent intent = new IntentBuilder(this)
                        .setTargetClass(CustomerChatActivity.class)
                        .setServiceIMNumber(mCustomer.getEaseMobUserName())
                        .setTitleName("融小蜜")
                        .setShowUserNick(true)
                        .build();
                startActivity(intent);
            } else {
                showToast("当前尚未登录环形账号，\n请先登录~");
            }
        }
    }

    /**
     * Opens a chat with the agent's chat user name. A toast replaces it when there is no agent or
     * the name is empty.
     */
    private void jumpToChat() {
        Agent agent = mData.getAgent();
        if (agent == null) {
            showToast("没有对方的聊天账号~");
        } else {
            if (TextUtils.isEmpty(agent.getEaseMobUserName())) {
                showToast("没有对方的聊天账号~");
            } else {
                ChatActivity.startAct(this, agent.getEaseMobUserName());
            }
        }
    }

    /**
     * Calls the agent's mobile through CallSmsHelper. A toast replaces it when there is no agent
     * or no number.
     */
    private void jumpToCall() {
        Agent agent = mData.getAgent();
        if (agent == null) {
            showToast("没有对方的手机号~");
        } else {
            if (TextUtils.isEmpty(agent.getMobile())) {
                showToast("没有对方的手机号~");
            } else {
                CallSmsHelper.getInstance().call(TeamPretrialDetailAct.this, agent.getMobile());
            }
        }
    }


    /**
     * Runs the task immediately, then every 1000 ms. The same mTimerTask instance is used each
     * time, and Timer accepts a given TimerTask only once.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * After cancel, this Timer accepts no more tasks.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Runs on the Timer's own thread, so it touches no views. It only posts a message for the
     * Handler.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(MSG_REFRESH_TIME);
        }
    };

    /**
     * Created during activity construction with the no-argument constructor, so it runs on that
     * thread's looper. Counter updates therefore happen on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Both refreshes run on every tick. Each one returns early unless isWorkTime
                // matches its panel, so only one of them updates views.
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
     * Counts up the time since the pretrial was created and shows it in the off-work panel. The
     * clock correction here is shared with the on-work counter.
     */
    private void refreshPendingTimeOffWork() {
        if (mData != null) {
            Pretrial pretrial = mData.getPretrial();
            //预审中并且在非工作时间
            if (pretrial != null && !pretrial.isWorkTime()) {
                int hours = 0;
                int minutes = 0;
                int seconds = 0;

                long createTimeStamp = pretrial.getCreateTimeStamp();
                long currentTimeMillis = System.currentTimeMillis();
                // Example: creation at 10,000 and device time 7,000 gives an offset of 3,000. A
                // later reading of 8,000 becomes 11,000, so 1,000 ms have passed.
                if (createTimeStamp > currentTimeMillis && offsetTimeMillis == 0) {
                    offsetTimeMillis = createTimeStamp - currentTimeMillis;
                }
                if (offsetTimeMillis != 0) {
                    currentTimeMillis += offsetTimeMillis;
                }
                long passTimeMills = currentTimeMillis - createTimeStamp;
                // Clamping keeps the counter at zero instead of showing negative time.
                if (passTimeMills < 0) {
                    passTimeMills = 0;
                }
                // The result array is read as hours, minutes and seconds at indexes 0, 1 and 2.
                int[] results = JDateUtils.howManyHoursMinutesSeconds(passTimeMills);
                hours = results[0];
                minutes = results[1];
                seconds = results[2];

                // Hours are printed unpadded; minutes and seconds are zero-padded to two digits.
                // For example, 1, 2 and 5 show as "1", "02" and "05".
                textPretrialOffWorkHour.setText(String.format("%1$d", hours));
                textPretrialOffWorkMinute.setText(String.format("%02d", minutes));
                textPretrialOffWorkSecond.setText(String.format("%02d", seconds));

                // With hours present, the digits shrink to 22sp to fit the extra field. Without
                // hours, the hour views are hidden and the digits use 29sp.
                if (hours > 0) {
                    textPretrialOffWorkHour.setVisibility(View.VISIBLE);
                    textPretrialOffWorkHourUnit.setVisibility(View.VISIBLE);
                    int textSize = 22;
                    textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOffWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOffWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOffWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                } else {
                    textPretrialOffWorkHour.setVisibility(View.GONE);
                    textPretrialOffWorkHourUnit.setVisibility(View.GONE);
                    int textSize = 29;
                    textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOffWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOffWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOffWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
            }
        }
    }

    /**
     * Same elapsed-time calculation as the off-work counter. It also drives the meter and switches
     * to overtime display after 30 minutes.
     */
    private void refreshPendingTimeOnWork() {
        if (mData != null) {
            Pretrial pretrial = mData.getPretrial();
            //预审中并且在工作时间
            if (pretrial != null && pretrial.isWorkTime()) {
                int hours = 0;
                int minutes = 0;
                int seconds = 0;

                long createTimeStamp = pretrial.getCreateTimeStamp();
                long currentTimeMillis = System.currentTimeMillis();
                if (createTimeStamp > currentTimeMillis && offsetTimeMillis == 0) {
                    offsetTimeMillis = createTimeStamp - currentTimeMillis;
                }
                if (offsetTimeMillis != 0) {
                    currentTimeMillis += offsetTimeMillis;
                }
                long passTimeMills = currentTimeMillis - createTimeStamp;
                if (passTimeMills < 0) {
                    passTimeMills = 0;
                }

                int[] results;
                // The threshold is 1,800,000 ms (30 minutes). For example, 2,100,000 ms elapsed
                // shows 300,000 ms (5 minutes) of overtime, with the minus sign and red text.
                if (passTimeMills >= 1000 * 60 * 30) {
                    long overTimeMillis = passTimeMills - 1000 * 60 * 30;
                    results = JDateUtils.howManyHoursMinutesSeconds(overTimeMillis);

                    textPretrialOnWorkMinusSign.setVisibility(View.VISIBLE);
                    int textColor = ContextCompat.getColor(this, R.color.color_e93b28);
                    textPretrialOnWorkMinusSign.setTextColor(textColor);
                    textPretrialOnWorkHour.setTextColor(textColor);
                    textPretrialOnWorkMinute.setTextColor(textColor);
                    textPretrialOnWorkSecond.setTextColor(textColor);
                    textPretrialOnWorkTimeStatus.setText(getString(R.string.pretrial_detail_status_timeout));

                    // 开始显示timeout进度条
                    if (isFirstTimeToSetupOkMeterView) {
                        // If the first tick is already overtime, the meter is set to its full
                        // 30-minute range and animated once. It is not touched again.
                        mOkMeterView.setNumberScope(0L, 1000 * 60 * 30L);
                        mOkMeterView.notifyProgressChange(1000 * 60 * 30L);
                        mOkMeterView.startAnim();
                        isFirstTimeToSetupOkMeterView = false;
                    }
                } else {
                    // Under 30 minutes the plain elapsed time is shown in the normal text color
                    // with the pending status text.
                    results = JDateUtils.howManyHoursMinutesSeconds(passTimeMills);
                    textPretrialOnWorkMinusSign.setVisibility(View.GONE);

                    int textColor = ContextCompat.getColor(this, R.color.color_333333);
                    textPretrialOnWorkMinusSign.setTextColor(textColor);
                    textPretrialOnWorkHour.setTextColor(textColor);
                    textPretrialOnWorkMinute.setTextColor(textColor);
                    textPretrialOnWorkSecond.setTextColor(textColor);
                    textPretrialOnWorkTimeStatus.setText(getString(R.string.pretrial_detail_status_pending));

                    // 开始显示timeout动画
                    if (isFirstTimeToSetupOkMeterView) {
                        // The first tick sets the 0 to 30-minute range and starts the animation at
                        // the current progress.
                        mOkMeterView.setNumberScope(0L, 1000 * 60 * 30L);
                        mOkMeterView.notifyProgressChange(passTimeMills);
                        mOkMeterView.startAnim();
                        isFirstTimeToSetupOkMeterView = false;
                    } else {
                        // Later ticks under 30 minutes only move the meter to the new elapsed
                        // time.
                        mOkMeterView.notifyProgressChange(passTimeMills);
                    }
                }
                // If the result has fewer than three entries, the counter shows 0, 00 and 00.
                if (results.length >= 3) {
                    hours = results[0];
                    minutes = results[1];
                    seconds = results[2];
                }
                textPretrialOnWorkHour.setText(String.format("%1$d", hours));
                textPretrialOnWorkMinute.setText(String.format("%02d", minutes));
                textPretrialOnWorkSecond.setText(String.format("%02d", seconds));

                // This uses the same size rule as the off-work counter: 22sp with hours shown and
                // 29sp without. The minus sign is resized along with the digits.
                if (hours > 0) {
                    textPretrialOnWorkHour.setVisibility(View.VISIBLE);
                    textPretrialOnWorkHourUnit.setVisibility(View.VISIBLE);

                    int textSize = 22;
                    textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOnWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOnWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOnWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                } else {
                    textPretrialOnWorkHour.setVisibility(View.GONE);
                    textPretrialOnWorkHourUnit.setVisibility(View.GONE);

                    int textSize = 29;
                    textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOnWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOnWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textPretrialOnWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
            }
        }
    }

    /**
     * The first load, and every retry, shows the full-screen loading overlay instead of a wait
     * dialog.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        refresh(false);
    }

    /**
     * showWaiting adds a wait dialog on top of the current content before requesting. firstLoad
     * passes false.
     */
    private void refresh(boolean showWaiting) {
        if (showWaiting) {
            showWaitDialog();
        }
        requestData();
    }

    /**
     * Sends the pretrial number from the intent and renders the result through one of three
     * callbacks. Every callback dismisses the wait dialog.
     */
    private void requestData() {
        JSONObject params = RequestParameter.getMineTeamPretrialDetail(pretrialNo);
        App.getInstance().getKuaiGeApi()
                .getMineTeamPretrialDetail(params)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<PretrialDetailInfo>() {
                    // The overlays are hidden before deciding. A response without data clears
                    // mData and shows the error view; otherwise mData is stored before setupView
                    // reads it.
                    @Override
                    public void onSuccess(PretrialDetailInfo resultInfo) {
                        dismissWaitDialog();
                        mDataEmptyView.hide();
                        mStatusView.hide();
                        if (resultInfo == null || resultInfo.getData() == null) {
                            mData = null;
                            showErrorView();
                        } else {
                            mData = resultInfo.getData();
                            setupView();
                        }
                    }

                    // A failure reported by the server shows its message in the empty view. The
                    // retryable error view is not used in this case.
                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        mDataEmptyView.hide();
                        mDataEmptyView.show(resultInfo.msg);
                    }

                    // A thrown error, as opposed to a server failure, shows the error view with
                    // retry.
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
     * Fetches the chat accounts. Only responses that pass the isFunc1Success filter reach
     * onMyNext.
     */
    private void getEaseMobAccount() {
        App.getInstance().getKuaiGeApi().getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts()).compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(TeamPretrialDetailAct.this)).subscribe(new MySubscriber<EaseMobAccountInfo>() {
            @Override
            protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                // Stores the service account only when both the response and its data are present.
                // The user must tap the service button again to open the chat.
                if (easeMobAccountInfo != null && easeMobAccountInfo.getData() != null) {
                    mCustomer = easeMobAccountInfo.getData().getServicer();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
