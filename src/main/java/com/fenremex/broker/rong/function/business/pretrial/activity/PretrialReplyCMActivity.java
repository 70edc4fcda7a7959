/*
 * Screen where a reviewer answers a pre-trial loan order with pass or refuse and sends the reply
 * to the server. The caller passes the order and the customer identity as JSON extras; onCreate
 * parses them, fills the header and sets up the character counters. Picking pass shows an amount
 * and opinion form. Picking refuse shows a reason picker, which loads its list from the server
 * into a bottom popup. The action button validates the form into the submit fields, posts the
 * reply, and on success returns RESULT_OK, broadcasts an event and closes the screen.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.PretrialReplyCMEvent;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.pretrial.adapter.RefuseReasonAdapter;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.Pretrial;
import com.fenremex.broker.rong.request.bean.RefuseReason;
import com.fenremex.broker.rong.request.bean.RefuseReasonInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理预审核的评审经理回复
 * <p>
 * //给预审核的订单，回复 通过或拒绝的理由
 * //预审核的通过，评审经理可填写意见，非必填
 * //预审核的拒绝，填写拒绝理由
 */

public class PretrialReplyCMActivity extends BasePskActivity {
    private static final String TAG = PretrialReplyCMActivity.class.getSimpleName();

    /**
     * Keys for the two JSON strings written by startActForResult and read back in onCreate. Both
     * places must use the same key.
     */
    private static final String EXTRA_PRETRIAL_JSON = "extra_pretrial_json";
    private static final String EXTRA_IDENTITY_JSON = "extra_identity_json";

    @Bind(R.id.root_view) LinearLayout llRootView;
    @Bind(R.id.title) TextView tvTitle;
    @Bind(R.id.civ_agent_avatar) CircleImageView civAgentAvatar;
    @Bind(R.id.tv_agent_name) TextView tvAgentName;
    @Bind(R.id.iv_agency_logo) ImageView ivAgencyLogo;
    @Bind(R.id.tv_product_info) TextView tvProductInfo;
    @Bind(R.id.tv_customer_info) TextView tvCustomerInfo;
    @Bind(R.id.ctv_judge_passed) CheckedTextView ctvJudgePassed;
    @Bind(R.id.ctv_judge_denied) CheckedTextView ctvJudgeDenied;
    @Bind(R.id.cl_pass_layout) ConstraintLayout clPassLayout;
    @Bind(R.id.cl_refuse_layout) ConstraintLayout clRefuseLayout;
    @Bind(R.id.et_loan_amount) EditText etLoanAmount;
    @Bind(R.id.et_opinion) EditText etOpinion;
    @Bind(R.id.tv_count_of_opinion) TextView tvCountOfOpinion;
    @Bind(R.id.stv_choose_reason) SuperTextView stvChooseReason;
    @Bind(R.id.tv_reason_title) TextView tvReasonTitle;
    @Bind(R.id.cl_layout_other_reason) ConstraintLayout clLayoutOtherReason;
    @Bind(R.id.et_other_reason) EditText etOtherReason;
    @Bind(R.id.tv_count_of_other_reason) TextView tvCountOfOtherReason;
    @Bind(R.id.civ_cm_avatar) CircleImageView civCMAvatar;
    @Bind(R.id.tv_cm_name) TextView tvCMName;

    /**
     * Caps both free-text boxes: the input filter limits the raw text to 50 characters, and the
     * counters show the trimmed length against the same 50.
     */
    private final int MAX_INPUT_OF_REPLY_OPINION = 50;

    private Pretrial mPretrial;
    private Identity mIdentity;
    private PopupWindow mRefuseReasonPopupwindow;
    /**
     * Created in initRefuseReasonPopupWindow and shared with the adapter, so entries added after
     * the fetch appear in the popup once notifyDataSetChanged is called.
     */
    private List<RefuseReason> mRefuseReasonList;
    private RefuseReasonAdapter mRefuseReasonAdapter;
    /**
     * -1 means no refuse reason has been picked yet. The added catch-all entry uses 0, and server
     * reasons use their own ids.
     */
    private int mReasonId = -1;

    //提交按钮需要的参数
    private String mPretrialNo;
    /**
     * 0 when the pass option is checked and 1 when refuse is checked. If neither is checked it
     * keeps its earlier value, initially 0.
     */
    private int mStatus;
    private double mPredictAmount;
    private String mOpinion;//意见或者是被拒绝理由

    /**
     * Turns both objects into JSON strings with fastjson so they fit in the Intent as plain string
     * extras. The result comes back to the caller under requestCode.
     */
    public static void startActForResult(@NonNull Activity context, @NonNull Pretrial pretrial, @NonNull Identity identity, int requestCode) {
        Intent intent = new Intent(context, PretrialReplyCMActivity.class);
        intent.putExtra(EXTRA_PRETRIAL_JSON, JSONObject.toJSONString(pretrial));
        intent.putExtra(EXTRA_IDENTITY_JSON, JSONObject.toJSONString(identity));
        context.startActivityForResult(intent, requestCode);
    }

    @Override protected int getLayoutResID() {
        return R.layout.activity_pretrial_reply_cm;
    }

    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action, R.id.ctv_judge_passed, R.id.ctv_judge_denied, R.id.stv_choose_reason})
    public void onClick(View view) {
        // A tap that comes too soon after the previous one is ignored for every button here, in
        // addition to the binder's debouncing.
        if (SystemUtility.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                sendPretrialReplyToServer();
                break;
            case R.id.ctv_judge_passed:
                // Pass and refuse act as a pair of radio buttons: checking one unchecks the other
                // and swaps which form section is visible.
                ctvJudgePassed.setChecked(true);
                ctvJudgeDenied.setChecked(false);
                clPassLayout.setVisibility(View.VISIBLE);
                clRefuseLayout.setVisibility(View.GONE);
                tvReasonTitle.setText("");
                clLayoutOtherReason.setVisibility(View.GONE);
                // Selecting pass throws away any refuse reason already picked, including the
                // adapter's checked row. Switching back to refuse then needs a new pick before
                // checkParams will accept it.
                mReasonId = -1;
                if (mRefuseReasonAdapter != null) {
                    mRefuseReasonAdapter.clearCheckStatus();
                }
                break;
            case R.id.ctv_judge_denied:
                ctvJudgePassed.setChecked(false);
                ctvJudgeDenied.setChecked(true);
                clPassLayout.setVisibility(View.GONE);
                // Refuse keeps any reason picked earlier, so toggling from pass to refuse to pass
                // clears it only on the pass tap.
                clRefuseLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.stv_choose_reason:
                // The first tap only builds the popup and starts the fetch. The popup opens from
                // the response, so breaking here avoids showing an empty list. Later taps reuse
                // the same window and list, unless the list is still empty, in which case the
                // popup is built and fetched again.
                if (mRefuseReasonPopupwindow == null || mRefuseReasonList == null || mRefuseReasonList.isEmpty()) {
                    initRefuseReasonPopupWindow();
                    break;
                }
                showRefusePopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Missing or empty extras leave mPretrial or mIdentity null, and initView then skips the
     * sections that depend on them.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent extra = getIntent();
        String pretrialJson = extra.getStringExtra(EXTRA_PRETRIAL_JSON);
        String identityJson = extra.getStringExtra(EXTRA_IDENTITY_JSON);
        if (!TextUtils.isEmpty(pretrialJson)) {
            mPretrial = JSONObject.parseObject(pretrialJson, Pretrial.class);
        }
        if (!TextUtils.isEmpty(identityJson)) {
            mIdentity = JSONObject.parseObject(identityJson, Identity.class);
        }
        initView();
        registerListener();
    }

    /**
     * Fills the header from the parsed order and identity, and the reviewer's own name and avatar
     * from the current account data. Each image loader falls back to the same gray default avatar
     * while loading and on error.
     */
    private void initView() {
        //初始化标题
        tvTitle.setText(getString(R.string.title_activity_pretrial_reply_cm));
        if (mPretrial != null) {
            //初始化渠道商头像
            Glide.with(this).load(mPretrial.getAgentCover()).
                    placeholder(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray)).
                    error(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray)).
                    into(civAgentAvatar);
            //初始化渠道商名字
            tvAgentName.setText(mPretrial.getAgentName());
            //初始化渠道logo
            Glide.with(this).load(mPretrial.getLoanAgencyIcon()).
                    placeholder(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray)).
                    error(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray)).
                    into(ivAgencyLogo);
            //初始化产品信息
            String productInfo = String.format(getString(R.string.pretrial_cm_reply_product_info), mPretrial.getLoanAgencyName(), mPretrial.getProductName(), mPretrial.getLoanAmount(), mPretrial.getLoanPeriod());
            tvProductInfo.setText(productInfo);
            //初始化用户信息
            String customerName = "";
            String customerIdCardNo = "";
            if (mIdentity != null) {
                customerName = mIdentity.getName();
                customerIdCardNo = mIdentity.getIdCardNo();
                // The ID number is passed to maskString only when it is longer than 7 characters.
                // Shorter or empty values are shown unchanged.
                if (!TextUtils.isEmpty(customerIdCardNo) && customerIdCardNo.length() > 7) {
                    customerIdCardNo = StringUtil.maskString(customerIdCardNo, 2);
                }
            }
            tvCustomerInfo.setText(String.format(getString(R.string.channel_order_list_item_customer_info), customerName, customerIdCardNo));
            // The requested amount is prefilled with two decimals, so the reviewer only edits it
            // when approving a different sum.
            etLoanAmount.setText(String.format("%1$.2f", mPretrial.getLoanAmount()));
        }

        // Shown whether or not an order was passed in, because it describes the reviewer who is
        // replying.
        UserInfo.Data mineData = UserAccountManager.getInstance().getData();
        if (mineData != null) {
            //初始化评审经理名字和头像
            Glide.with(this).load(mineData.getCover()).
                    placeholder(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray)).
                    error(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray)).
                    into(civCMAvatar);
            tvCMName.setText(mineData.getTrueName());
        }
    }

    private void registerListener() {
        // The LengthFilter rejects typing past 50 characters. The watcher below only reports the
        // count and does not enforce it.
        etOtherReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_OF_REPLY_OPINION)});
        etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void afterTextChanged(Editable editable) {
                // Counts the trimmed text, so "  abc " shows "3/50" even though the box holds 6
                // characters.
                String reason = etOtherReason.getText().toString().trim();
                int total = 0;
                if (!TextUtils.isEmpty(reason)) {
                    total = reason.length();
                }
                tvCountOfOtherReason.setText(String.format("%1$d/%2$d", total, MAX_INPUT_OF_REPLY_OPINION));
            }
        });

        etOpinion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_OF_REPLY_OPINION)});
        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void afterTextChanged(Editable editable) {
                String opinion = etOpinion.getText().toString().trim();
                int total = 0;
                if (!TextUtils.isEmpty(opinion)) {
                    total = opinion.length();
                }
                tvCountOfOpinion.setText(String.format("%1$d/%2$d", total, MAX_INPUT_OF_REPLY_OPINION));
            }
        });
    }

    /**
     * Runs each time the reason button is tapped while no list has been loaded. It rebuilds the
     * adapter, the popup and its list, then requests the reasons. The popup is shown only from the
     * response, not from here.
     */
    private void initRefuseReasonPopupWindow() {
        mRefuseReasonList = new ArrayList<>();
        mRefuseReasonAdapter = new RefuseReasonAdapter(this, mRefuseReasonList);
        //初始化内容View
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_pretrial_reply_refuse_list, null);
        RecyclerView rvOfReason = (RecyclerView) contentView.findViewById(R.id.rv_of_reason);
        View viewOfCancelArea = contentView.findViewById(R.id.v_cancel_area);
        // The tappable area above the list is at least 40% of the screen height, for example 800
        // px on a 2000 px screen. Tapping it dismisses the popup.
        viewOfCancelArea.setMinimumHeight((int) (SystemUtility.getScreenHeight() * 0.4));

        viewOfCancelArea.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mRefuseReasonPopupwindow != null) {
                    mRefuseReasonPopupwindow.dismiss();
                }
            }
        });
        rvOfReason.setLayoutManager(new LinearLayoutManager(this));
        rvOfReason.setAdapter(mRefuseReasonAdapter);
        mRefuseReasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int position, View view) {
                if (mRefuseReasonPopupwindow != null) {
                    mRefuseReasonPopupwindow.dismiss();
                }
                // Reads the tapped entry from the same list the adapter shows, so position maps
                // directly to a reason.
                mReasonId = mRefuseReasonList.get(position).getReasonId();
                String reasonTitle = mRefuseReasonList.get(position).getTitle();
                String reasonDesc = mRefuseReasonList.get(position).getMsg();
                tvReasonTitle.setText(reasonTitle);
                // A positive id is a server reason: its message prefills the text box and the
                // cursor moves to the end. Id 0 is the catch-all entry, whose box starts empty.
                // The box is shown in both cases.
                if (mReasonId > 0) {
                    clLayoutOtherReason.setVisibility(View.VISIBLE);
                    etOtherReason.setText(reasonDesc);
                    etOtherReason.setSelection(etOtherReason.getText().toString().length());
                } else {
                    clLayoutOtherReason.setVisibility(View.VISIBLE);
                    etOtherReason.setText("");
                }
            }
        });

        // The transparent background is what lets outside touches dismiss the window.
        mRefuseReasonPopupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Match-parent size plus outside-touchable lets the popup cover the screen with its list
        // and cancel area.
        mRefuseReasonPopupwindow.setContentView(contentView);
        mRefuseReasonPopupwindow.setOutsideTouchable(true);
        mRefuseReasonPopupwindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //请求服务器，初始化popupwindow上面的列表数据
        JSONObject param = RequestParameter.getSystemPretrialReplyReasons(0);
        App.getInstance().getKuaiGeApi().getSystemPretrialReplyReasons(param).
                compose(App.getInstance().applySchedulers()).
                filter(new isFunc1Success(this)).
                subscribe(new MySubscriber<RefuseReasonInfo>() {
                    @Override protected void onMyNext(RefuseReasonInfo refuseReasonInfo) {
                        // A null body or null data keeps the list empty. The next tap on the
                        // reason button then rebuilds and refetches.
                        if (refuseReasonInfo == null || refuseReasonInfo.getData() == null) {
                            showToast("获取不通过理由列表数据失败");
                        } else {
                            mRefuseReasonList.addAll(refuseReasonInfo.getData());
                            // The catch-all entry is appended after the server reasons with id 0
                            // and an empty message, so its text box starts blank and the reviewer
                            // must type a reason.
                            RefuseReason otherReason = new RefuseReason();
                            otherReason.setReasonId(0);
                            otherReason.setTitle("其他");
                            otherReason.setMsg("");
                            mRefuseReasonList.add(otherReason);
                            mRefuseReasonAdapter.notifyDataSetChanged();
                            // The popup opens only after data arrives, so the first tap on the
                            // reason button shows it once the list is filled.
                            showRefusePopupWindow();
                        }
                    }
                });
    }

    /**
     * Anchored to the root layout at the bottom edge. If the popup is already showing it is left
     * as it is, so repeated calls do not stack.
     */
    private void showRefusePopupWindow() {
        if (mRefuseReasonPopupwindow == null) {
            showToast("弹窗数据为空");
        } else {
            if (!mRefuseReasonPopupwindow.isShowing()) {
                mRefuseReasonPopupwindow.showAtLocation(llRootView, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Checks the form and copies it into the submit fields, showing a toast for the first problem
     * found. It returns true only when the order number is present and the checked branch is
     * complete.
     */
    private boolean checkParams() {
        boolean result = false;
        if (mPretrial != null) {
            mPretrialNo = mPretrial.getPretrialNo();
        }
        if (TextUtils.isEmpty(mPretrialNo)) {
            showToast("订单号为空!");
        } else {
            if (ctvJudgePassed.isChecked()) {
                mStatus = 0;
            } else if (ctvJudgeDenied.isChecked()) {
                mStatus = 1;
            }
            // Pass needs a parseable amount: "12.5" becomes 12.5, while "abc" throws and is
            // reported. The opinion is optional and may be empty.
            if (mStatus == 0) {
                String amountStr = etLoanAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amountStr)) {
                    showToast("请输入预计可贷金额");
                    return result;
                } else {
                    try {
                        mPredictAmount = Double.valueOf(amountStr);
                    } catch (NumberFormatException e) {
                        showToast("请输入预计可贷金额");
                        return result;
                    }
                }
                mOpinion = etOpinion.getText().toString().trim();
            } else {
                // Refuse needs both a picked reason (id not -1) and non-blank text in the reason
                // box. For server reasons that text is the prefilled message unless the reviewer
                // cleared it.
                if (mReasonId == -1) {
                    showToast("请选择拒绝理由");
                    return result;
                } else {
                    mOpinion = etOtherReason.getText().toString().trim();
                    if (TextUtils.isEmpty(mOpinion)) {
                        showToast("请填写拒绝原因");
                        return result;
                    }
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Only reaches the network once checkParams has filled mPretrialNo, mStatus, mPredictAmount,
     * mOpinion and mReasonId. On a pass reply mReasonId is still -1, because picking pass resets
     * it.
     */
    private void sendPretrialReplyToServer() {
        if (checkParams()) {
            showWaitDialog();
            JSONObject params = RequestParameter.submitPretrialReply(mPretrialNo, mStatus, mPredictAmount, mOpinion, mReasonId);
            App.getInstance().getKuaiGeApi().submitPretrialReply(params).
                    compose(App.getInstance().applySchedulers()).
                    filter(new isFunc1Success(this)).
                    subscribe(new MySubscriber<BaseResutInfo>() {
                        @Override protected void onMyNext(BaseResutInfo baseResutInfo) {
                            dismissWaitDialog();
                            // On a success code, setResult informs the caller that started this
                            // screen for a result, and the EventBus post informs any other
                            // subscriber. Both happen before finish closes the screen.
                            if (ResultCode.isSuccess(baseResutInfo.code)) {
                                showToast("批复成功");
                                setResult(Activity.RESULT_OK);
                                EventBus.getDefault().post(new PretrialReplyCMEvent());
                                finish();
                            }
                        }

                        // Closes the wait dialog before delegating, so a failed request does not
                        // leave the screen blocked.
                        @Override public void onError(Throwable e) {
                            dismissWaitDialog();
                            super.onError(e);
                        }
                    });
        }
    }
}
