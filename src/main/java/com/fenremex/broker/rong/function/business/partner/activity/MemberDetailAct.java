/*
 * Shows the detail of one team member, identified by a mobile number or a uid passed in the
 * launching Intent. onCreate reads those extras, sets the title and calls firstLoad, whose
 * requestData fetches a Member; a response with data is stored in mData and copied into the views
 * by setupView. A missing body or an error shows a retry page. Toggling the mark and editing the
 * alias post TeamMemberMarkEvent after success, while chat and call read the loaded mData.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.fenremex.broker.rong.eventbus.TeamMemberMarkEvent;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.Member;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.os.CallSmsHelper;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.SwitchButton;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

public class MemberDetailAct extends SwipeBackActivity {
    private static final String EXTRA_MOBILE = "extra_mobile";
    private static final String EXTRA_AGENT_UID = "extra_agent_uid";

    /**
     * Request code passed to MemberAliasAct and matched again in onActivityResult; results under
     * any other code are ignored there.
     */
    private static final int REQUEST_CODE_EDIT_ALIAS = 4097;
    /**
     * Only one of the two is set, depending on which start method was used. The other stays null,
     * and both are handed to the request builder as they are.
     */
    private String memberMobile, memberUid;//经纪人的手机号或者Uid

    /**
     * Last successfully loaded member, null until the first response with data arrives; setupView
     * and every button action read it.
     */
    private Member mData;

    @Bind(R.id.status_view)
    StatusView mStatusView;

    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.civ_member_avatar)
    CircleImageView civMemberAvatar;
    @Bind(R.id.tv_member_alias)
    TextView tvMemberAlias;
    @Bind(R.id.tv_member_nickname)
    TextView tvMemberNickname;
    @Bind(R.id.iv_direct)
    ImageView ivDirect;
    @Bind(R.id.tv_total_loan_amount)
    TextView tvTotalLoanAmount;
    @Bind(R.id.tv_total_invite_people)
    TextView tvTotalInvitePeople;
    @Bind(R.id.tv_total_pretrial)
    TextView tvTotalPretrial;
    @Bind(R.id.tv_member_mobile)
    TextView tvMemberMobile;
    @Bind(R.id.tv_member_employee_number)
    TextView tvMemberEmployeeNumber;
    @Bind(R.id.tv_member_register_time)
    TextView tvMemberRegisterTime;
    @Bind(R.id.tv_invite_by_who)
    TextView tvInviteByWho;
    @Bind(R.id.switch_btn)
    SwitchButton switchBtn;
    @Bind(R.id.iv_role_grade)
    ImageView ivRoleGrade;
    @Bind(R.id.tv_grade)
    TextView tvGrade;
    @Bind(R.id.rl_grade)
    RelativeLayout rlGrade;
    @Bind(R.id.tv_partner_grade)
    TextView tvPartnerGrade;
    @Bind(R.id.rl_partner_grade)
    RelativeLayout rlPartnerGrade;
    @Bind(R.id.ll_contact)
    LinearLayout llContact;


    /**
     * Launches the screen keyed by mobile number; only EXTRA_MOBILE is put, so initVar leaves
     * memberUid null.
     */
    public static void startByMobile(Context context, String agentMobile) {
        Intent intent = new Intent(context, MemberDetailAct.class);
        intent.putExtra(EXTRA_MOBILE, agentMobile);
        context.startActivity(intent);
    }

    public static void startByUid(Context context, String agentUid) {
        Intent intent = new Intent(context, MemberDetailAct.class);
        intent.putExtra(EXTRA_AGENT_UID, agentUid);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_member_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar must run before firstLoad because requestData builds its parameters from the two
        // fields it sets. initView writes to tvTitle, so the views have to be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful alias edit is handled. A non-empty "alias" extra is shown at once;
        // otherwise, including a null Intent, the whole detail is reloaded through refresh. Either
        // way TeamMemberMarkEvent is posted so listeners can update their copy of the member.
        switch (requestCode) {
            case REQUEST_CODE_EDIT_ALIAS:
                if (resultCode == RESULT_OK) {
                    String extraKey = "alias";
                    if (data != null && !TextUtils.isEmpty(data.getStringExtra(extraKey))) {
                        tvMemberAlias.setText(data.getStringExtra(extraKey));
                    } else {
                        refresh();
                    }
                    EventBus.getDefault().post(new TeamMemberMarkEvent());
                }
                break;
            default:
                break;
        }
    }

    private void initVar() {
        Intent intent = getIntent();
        memberMobile = intent.getStringExtra(EXTRA_MOBILE);
        memberUid = intent.getStringExtra(EXTRA_AGENT_UID);
    }

    private void initView() {
        tvTitle.setText(getString(R.string.title_activity_team_member_detail));
    }

    private void initEvent() {

    }

    private void setupView() {
        // With no data this shows the error page; otherwise it fills every field from mData. Empty
        // values fall back to 无, except the alias, which falls back to the name. For example, an
        // empty markName with name "Li" shows alias "Li" and nickname "昵称：Li", while both empty
        // show an empty alias and nickname 无.
        if (mData == null) {
            showErrorView();
        } else {
            // Loads the cover into the round avatar without a fade, falling back to the gray
            // default icon when the load fails.
            Glide.with(this)
                    .load(mData.getCover())
                    .dontAnimate()
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(civMemberAvatar);
            String aliasName;
            if (TextUtils.isEmpty(mData.getMarkName())) {
                aliasName = mData.getName();
            } else {
                aliasName = mData.getMarkName();
            }
            tvMemberAlias.setText(aliasName);
            String nickName;
            if (TextUtils.isEmpty(mData.getName())) {
                nickName = "无";
            } else {
                nickName = mData.getName();
            }
            tvMemberNickname.setText(TextUtils.concat("昵称：", nickName));
            String mobile;
            if (TextUtils.isEmpty(mData.getMobile())) {
                mobile = "无";
            } else {
                mobile = mData.getMobile();
            }
            // Direct members get the full number, the direct badge, and the contact row with the
            // chat and call buttons. For other members the contact row is hidden and a non-empty
            // number goes through StringUtil.maskMobile. An empty number is shown as the
            // placeholder, since there is nothing to mask.
            if (mData.isDirectly()) {
                ivDirect.setVisibility(View.VISIBLE);
                llContact.setVisibility(View.VISIBLE);
                tvMemberMobile.setText(mobile);
            } else {
                ivDirect.setVisibility(View.GONE);
                llContact.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mData.getMobile())) {
                    tvMemberMobile.setText(mobile);
                } else {
                    tvMemberMobile.setText(StringUtil.maskMobile(mobile));
                }
            }
            // Partner status is checked first and wins over VIP. Both roles share ivRoleGrade and
            // are told apart by image level: 1 for partner, 0 for VIP. Partners show their biz
            // grade in rlPartnerGrade; everyone else gets rlGrade with a fixed VIP or ordinary
            // member label.
            if (mData.isPartner()) {
                ivRoleGrade.setVisibility(View.VISIBLE);
                ivRoleGrade.setImageLevel(1);
                rlGrade.setVisibility(View.GONE);
                rlPartnerGrade.setVisibility(View.VISIBLE);
                tvPartnerGrade.setText(StringUtil.getUnNullString(mData.getBizGrade()));
            } else {
                if (mData.isVip()) {
                    ivRoleGrade.setVisibility(View.VISIBLE);
                    ivRoleGrade.setImageLevel(0);
                    rlGrade.setVisibility(View.VISIBLE);
                    rlPartnerGrade.setVisibility(View.GONE);
                    tvGrade.setText("VIP会员");
                } else {
                    ivRoleGrade.setVisibility(View.GONE);
                    rlGrade.setVisibility(View.VISIBLE);
                    rlPartnerGrade.setVisibility(View.GONE);
                    tvGrade.setText("普通会员");
                }
            }
            // The comma flag adds grouping separators taken from the default locale. A loan total
            // of 1234567.5 becomes "1,234,567.50" with two decimals, and 12345 invites becomes
            // "12,345".
            String totalLoanAmount = String.format("%1$,1.2f", mData.getLoans());
            String totalInvitePeople = String.format("%1$,d", mData.getInvites());
            String totalPretrial = String.format("%1$,d", mData.getPretrials());
            tvTotalLoanAmount.setText(totalLoanAmount);
            tvTotalInvitePeople.setText(totalInvitePeople);
            tvTotalPretrial.setText(totalPretrial);

            String workNo;
            if (TextUtils.isEmpty(mData.getWorkNo())) {
                workNo = "无";
            } else {
                workNo = mData.getWorkNo();
            }
            tvMemberEmployeeNumber.setText(workNo);
            String registerTime;
            if (TextUtils.isEmpty(mData.getCreateTimeStr())) {
                registerTime = "无";
            } else {
                registerTime = mData.getCreateTimeStr();
            }
            tvMemberRegisterTime.setText(registerTime);
            // The empty-to-placeholder fallback runs before StringUtil.cutString, so the
            // placeholder is passed through it too.
            String inviter = TextUtils.isEmpty(mData.getInviter()) ? "无" : mData.getInviter();
            tvInviteByWho.setText(StringUtil.cutString(inviter));
            // The switch shows the server's star flag; toggleMark later flips it locally once the
            // mark request succeeds.
            switchBtn.setChecked(mData.isStar()); //标记状态

        }
    }

    private void firstLoad() {
        // Initial and retry path: covers the whole page with the status view's loading state.
        mStatusView.showLoading();
        requestData();
    }

    private void refresh() {
        // Used after an alias edit that returned no alias. A wait dialog is shown instead of the
        // loading page, so the current content stays visible while reloading.
        showWaitDialog();
        requestData();
    }

    private void requestData() {
        // Both load paths end here, and both callbacks dismiss the wait dialog and hide the status
        // view, clearing whichever indicator the caller showed. Responses rejected by
        // isFunc1Success never reach onMyNext. A response with a null body or null data is treated
        // like an error.
        JSONObject params = RequestParameter.getMineTeamMemberDetail(memberMobile, memberUid);
        App.getInstance()
                .getKuaiGeApi()
                .getMineTeamMemberDetail(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<Member>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<Member> resultInfo) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        if (resultInfo != null && resultInfo.getData() != null) {
                            mData = resultInfo.getData();
                            setupView();
                        } else {
                            showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base subscriber's handling first, then replaces any indicator
                        // with the error page and its retry button.
                        super.onError(e);
                        dismissWaitDialog();
                        mStatusView.hide();
                        showErrorView();
                    }
                });
    }


    private void showErrorView() {
        // The retry button goes back through firstLoad, so a retry shows the full-page loading
        // state again rather than the wait dialog.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    @OnClick({R.id.tool_bar_btn_back, R.id.btn_mark, R.id.btn_edit_alias, R.id.btn_chat_with_him, R.id.btn_call_him})
    @Override
    public void onClick(View view) {
        // These ids must match the ones the view binder attaches listeners to; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_mark:
                toggleMark();
                break;
            case R.id.btn_edit_alias:
                jumpToEditAlias();
                break;
            case R.id.btn_chat_with_him:
                jumpToChatWithHim();
                break;
            case R.id.btn_call_him:
                jumpToCallHim();
                break;
            default:
                break;
        }
    }

    /**
     * 切换成员的标记状态
     */
    private void toggleMark() {
        // The request sends only the member's mobile and an empty second value, so it reads mData
        // and needs a loaded member. The response does not carry the new state: on success the
        // switch is flipped locally (checked becomes unchecked and the reverse) and
        // TeamMemberMarkEvent is posted. On error only the dialog is dismissed, and the switch
        // keeps its old state.
        showWaitDialog();
        JSONObject params = RequestParameter.editMineTeamMemberMark(mData.getMobile(), "");
        App.getInstance()
                .getKuaiGeApi()
                .editMineTeamMemberMark(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                        //切换状态
                        if (switchBtn.isChecked()) {
                            switchBtn.setChecked(false);
                        } else {
                            switchBtn.setChecked(true);
                        }
                        EventBus.getDefault().post(new TeamMemberMarkEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    private void jumpToEditAlias() {
        // The alias editor is keyed by the member's mobile and started for a result, which
        // onActivityResult handles under REQUEST_CODE_EDIT_ALIAS.
        MemberAliasAct.startAct(this, mData.getMobile(), REQUEST_CODE_EDIT_ALIAS);
    }

    private void jumpToChatWithHim() {
        // Opens the chat with the EaseMob user name taken from mData.
        ChatActivity.startAct(this, mData.getEaseMobUserName());
    }

    private void jumpToCallHim() {
        // An empty number stops with a toast instead of calling. Otherwise CallSmsHelper calls the
        // unmasked mobile from mData, even when the screen shows it masked.
        if (TextUtils.isEmpty(mData.getMobile())) {
            showToast("对方手机号为空~");
        } else {
            CallSmsHelper.getInstance().call(this, mData.getMobile());
        }
    }
}
