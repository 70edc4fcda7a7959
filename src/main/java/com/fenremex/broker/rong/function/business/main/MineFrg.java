/*
 * Builds the "mine" profile screen: name, avatar and verification badge from the cached account, a
 * set of sections whose visibility depends on the user's role and chosen view, and earnings and
 * balance figures that can be masked. initView reads UserAccountManager and delegates to one of
 * three content methods that each set the same group of views, so any redraw fully replaces the
 * previous role layout. Earnings come from a network request and are cached in two string fields
 * that the mask toggle reads. EventBus events and activity results trigger redraws, and a level-up
 * event refetches the profile first. ButterKnife binding spans onCreateView to onDestroyView,
 * while the EventBus registration spans initVar to onDestroy.
 */
package com.fenremex.broker.rong.function.business.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.BindEvent;
import com.fenremex.broker.rong.eventbus.CertifyEvent;
import com.fenremex.broker.rong.eventbus.ChannelViewToggleEvent;
import com.fenremex.broker.rong.eventbus.LevelUpEvent;
import com.fenremex.broker.rong.eventbus.OrderSummaryCountEvent;
import com.fenremex.broker.rong.eventbus.RoleRevokeManagerEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.BaseLazyFragment;
import com.fenremex.broker.rong.function.business.earning.activity.MyEarningsAct;
import com.fenremex.broker.rong.function.business.main.activity.RoleTransferAct;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.SettingAct;
import com.fenremex.broker.rong.function.business.partner.activity.MyTeamAct;
import com.fenremex.broker.rong.function.business.personal.CertificationActivity;
import com.fenremex.broker.rong.function.business.personal.ChannelProductActivity;
import com.fenremex.broker.rong.function.business.personal.PersonalActivity;
import com.fenremex.broker.rong.function.business.personal.activity.CMWorkSettingsActivity;
import com.fenremex.broker.rong.function.business.personal.activity.InviteFriendActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialCustomerListActivity;
import com.fenremex.broker.rong.function.business.product.activity.ChannelManagerProfileActivity;
import com.fenremex.broker.rong.function.business.product.activity.FavoriteProductActivity;
import com.fenremex.broker.rong.function.business.smart.activity.CustomerAssetRecordAct;
import com.fenremex.broker.rong.function.business.tray.view.TrayActivity;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.MineEarningsInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.BaseSubscriber;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的模块
 */

public class MineFrg extends BaseLazyFragment {

    //=================================== 控件 start ==============================================

    @Bind(R.id.srl_mine)
    SmartRefreshLayout srlMine;

    @Bind(R.id.text_name)
    TextView textName;

    @Bind(R.id.text_un_auth)
    TextView textUnAuth;

    @Bind(R.id.img_avatar)
    CircleImageView imgAvatar;

    /**
     * Its checked state means the figures are visible; unchecked shows a mask. Both the earnings
     * callback and onClick read it.
     */
    @Bind(R.id.prompt_earnings)
    CheckedTextView promptEarnings;

    @Bind(R.id.text_earnings)
    TextView textEarnings;

    @Bind(R.id.text_settle_amount)
    TextView textSettleAmount;

    @Bind(R.id.cl_account_mine)
    LinearLayout clAccountMine;

    @Bind(R.id.btn_my_product)
    TextView btnMyProduct;

    @Bind(R.id.ll_my_product)
    LinearLayout llMyProduct;

    @Bind(R.id.btn_my_cm_setting)
    TextView btnMyCmSetting;

    @Bind(R.id.ll_my_cm_setting)
    LinearLayout llMyCmSetting;

    @Bind(R.id.tv_toggle_edition)
    TextView tvToggleEdition;

    @Bind(R.id.ll_toggle_edition)
    LinearLayout llToggleEdition;

    @Bind(R.id.btn_my_attention)
    TextView btnMyAttention;

    @Bind(R.id.ll_my_attention)
    LinearLayout llMyAttention;

    @Bind(R.id.img_user_identity)
    ImageView imgUserIdentity;

    @Bind(R.id.btn_upgrade)
    TextView btnUpgrade;

    /**
     * Header background shown only for VIP users; the channel manager view always hides it.
     */
    @Bind(R.id.bg_mine_head)
    View bgMineHead;

    @Bind(R.id.btn_my_homepage)
    FrameLayout btnMyHomepage;

    @Bind(R.id.ll_invite_friend)
    LinearLayout llInviteFriend;

    @Bind(R.id.cl_partner_info)
    ConstraintLayout clPartnerInfo;

    @Bind(R.id.btn_my_entrust_order)
    FrameLayout btnEntrustOrder;

    @Bind(R.id.btn_my_smart_record)
    FrameLayout btnSmartRecord;

    @Bind(R.id.tv_partner_grade)
    TextView tvPartnerGrade;

    //=================================== 控件 end ================================================

    private static final int REQUEST_CODE_PERSONAL = 1001;
    /**
     * Request codes for the two screens opened for a result; onActivityResult tells them apart by
     * these values. The earnings and balance strings below keep the last fetched figures and start
     * at "0.00", so unmasking before any response shows zeros.
     */
    private static final int REQUEST_CODE_VERIFY = 1002;

    //收益
    private String earnings = "0.00";
    //余额
    private String balance = "0.00";

    @Override
    protected int getLayoutRes() {
        return R.layout.frg_mine;
    }

    @Override
    protected void initVar() {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods at the end of
        // the class receive events for the fragment's whole life, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void lazyLoad() {
        setIsAlwaysLoad(true);
        // The request result is written into the text views only if the figures are currently
        // unmasked.
        requestMineEarning();
    }

    @Override
    protected void initView() {
        // Account data can be null; then only placeholders are shown and initContent is skipped,
        // so the role-dependent sections keep their layout defaults.
        UserInfo.Data userData = UserAccountManager.getInstance().getData();
        // Refresh and load-more are turned off while overscroll drag and bounce stay on, so the
        // refresh layout gives only elastic scrolling and never fires a load.
        srlMine.setEnableRefresh(false);
        srlMine.setEnableLoadmore(false);
        srlMine.setEnableOverScrollDrag(true);
        srlMine.setEnableOverScrollBounce(true);
        if (userData == null) {
            textName.setText("昵称");
            Glide.with(mAct).load(R.mipmap.icon_my_avatar_default).into(imgAvatar);
        } else {
            textName.setText(userData.getTrueName());
            // Loads the cover image from the account and falls back to the default avatar drawable
            // if the load fails.
            Glide.with(mAct)
                    .load(userData.getCover())
                    .error(R.mipmap.icon_my_avatar_default)
                    .into(imgAvatar);

            int verify = userData.getVerify();
            //是否认证，0 为未认证
            if (verify == AppConstant.USER.VERIFY_STATUS_NONE) {
                textUnAuth.setVisibility(View.VISIBLE);
            } else {
                textUnAuth.setVisibility(View.GONE);
            }
            // Runs only when user data is present, which is what lets initPartnerContent call
            // getData() without a null check.
            initContent();
        }
    }


    /**
     * 根据不同的角色，显示内容
     */
    private void initContent() {
        // Agents and partners never see the view toggle. Both channel roles see it and pick their
        // layout from the saved view version: with CHANNEL_VIEW_CHANNEL they get the channel
        // manager layout and a label offering to switch to agent; any other version gives the
        // agent layout and a label offering to switch to channel manager. Unknown roles fall back
        // to the agent layout without touching the toggle's visibility.
        int role = UserAccountManager.getInstance().getRole();
        switch (role) {
            case AppConstant.USER.ROLE_AGENT:
                llToggleEdition.setVisibility(View.GONE);
                initAgentContent();
                break;
            case AppConstant.USER.ROLE_PARTNER:
                llToggleEdition.setVisibility(View.GONE);
                initPartnerContent();
                break;
            case AppConstant.USER.ROLE_CHANNEL:
                llToggleEdition.setVisibility(View.VISIBLE);
                // The label names the view the user would switch to, not the current one.
                if (UserAccountManager.getInstance().getChannelViewVersion() == AppConstant.USER.CHANNEL_VIEW_CHANNEL) {
                    tvToggleEdition.setText("切换成经纪人");
                    initChannelContent();
                } else {
                    tvToggleEdition.setText("切换成客户经理");
                    initAgentContent();
                }

                break;
            case AppConstant.USER.ROLE_CHANNEL_PARTNER:
                llToggleEdition.setVisibility(View.VISIBLE);
                if (UserAccountManager.getInstance().getChannelViewVersion() == AppConstant.USER.CHANNEL_VIEW_CHANNEL) {
                    tvToggleEdition.setText("切换成经纪人");
                    initChannelContent();
                } else {
                    tvToggleEdition.setText("切换成客户经理");
                    initAgentContent();
                }
                break;
            default:
                initAgentContent();
                break;
        }
    }

    /**
     * 经纪人视图
     */
    private void initAgentContent() {
        // Agent, partner and channel content methods each set the same twelve views, so whichever
        // runs last fully defines the screen; a new section must be set in all three to avoid
        // leftover visibility after a role change.
        clPartnerInfo.setVisibility(View.GONE);
        btnUpgrade.setVisibility(View.VISIBLE);
        clAccountMine.setVisibility(View.VISIBLE);
        btnMyHomepage.setVisibility(View.GONE);
        btnEntrustOrder.setVisibility(View.GONE);
        llMyCmSetting.setVisibility(View.GONE);
        llMyAttention.setVisibility(View.VISIBLE);
        llInviteFriend.setVisibility(View.VISIBLE);
        btnSmartRecord.setVisibility(View.VISIBLE);
        llMyProduct.setVisibility(View.GONE);

        //是否VIP
        if (RoleHelper.isVip()) {
            bgMineHead.setVisibility(View.VISIBLE);
            imgUserIdentity.setImageLevel(1);
        } else {
            bgMineHead.setVisibility(View.GONE);
            imgUserIdentity.setImageLevel(0);
        }
    }

    /**
     * 合伙人
     */
    private void initPartnerContent() {
        clPartnerInfo.setVisibility(View.VISIBLE);
        btnUpgrade.setVisibility(View.VISIBLE);
        String bizGrade;
        // getData() is non-null here because this runs only from initView's non-null branch; a
        // null grade becomes an empty string before being shown.
        if (UserAccountManager.getInstance().getData().getBizGrade() == null) {
            bizGrade = "";
        } else {
            bizGrade = UserAccountManager.getInstance().getData().getBizGrade();
        }
        tvPartnerGrade.setText(StringUtil.getUnNullString(bizGrade));
        clAccountMine.setVisibility(View.VISIBLE);
        btnMyHomepage.setVisibility(View.GONE);
        btnEntrustOrder.setVisibility(View.GONE);
        llMyCmSetting.setVisibility(View.GONE);
        llMyAttention.setVisibility(View.VISIBLE);
        llInviteFriend.setVisibility(View.VISIBLE);
        btnSmartRecord.setVisibility(View.VISIBLE);
        llMyProduct.setVisibility(View.GONE);
        bgMineHead.setVisibility(View.VISIBLE);

        //是否VIP
        if (RoleHelper.isVip()) {
            bgMineHead.setVisibility(View.VISIBLE);
            imgUserIdentity.setImageLevel(1);
        } else {
            bgMineHead.setVisibility(View.GONE);
            imgUserIdentity.setImageLevel(0);
        }

    }

    /**
     * 客户经理视图
     */
    private void initChannelContent() {
        btnUpgrade.setVisibility(View.GONE);
        bgMineHead.setVisibility(View.GONE);
        clPartnerInfo.setVisibility(View.GONE);
        // Level 2 selects the channel manager badge regardless of VIP status.
        imgUserIdentity.setImageLevel(2);
        clAccountMine.setVisibility(View.GONE);
        btnMyHomepage.setVisibility(View.VISIBLE);
        btnEntrustOrder.setVisibility(View.GONE);
        llMyCmSetting.setVisibility(View.VISIBLE);
        llMyAttention.setVisibility(View.GONE);
        llInviteFriend.setVisibility(View.GONE);
        llMyProduct.setVisibility(View.VISIBLE);
        btnSmartRecord.setVisibility(View.GONE);
    }

    /**
     * 切换角色
     */
    private void toggleChannelEdition() {
        // Flips the saved view version between channel and normal, then opens the transfer screen
        // with a matching tip and finishes the host activity, so the next initContent reads the
        // new version. The activity is finished only if the fragment is still attached.
        String tip;
        if (UserAccountManager.getInstance().getChannelViewVersion() == AppConstant.USER.CHANNEL_VIEW_CHANNEL) {
            UserAccountManager.getInstance().saveChannelViewVersion(AppConstant.USER.CHANNEL_VIEW_NORMAL);
            tip = "切换为经纪人..";
        } else {
            UserAccountManager.getInstance().saveChannelViewVersion(AppConstant.USER.CHANNEL_VIEW_CHANNEL);
            tip = "切换为客户经理..";

        }
        RoleTransferAct.startAct(getActivity(), tip);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void requestMineEarning() {
        // Fetches totals through the app's API with the app's shared schedulers; the callback
        // updates the cached strings and, if unmasked, the visible text.
        App.getInstance().getKuaiGeApi().getMineEarnings(RequestParameter.getMineEarnings())
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<MineEarningsInfo>() {
                    @Override
                    public void onSuccess(MineEarningsInfo mineEarningsInfo) {
                        // A null body or data leaves the previously cached figures in place.
                        if (mineEarningsInfo == null || mineEarningsInfo.getData() == null) {
                            return;
                        }
                        earnings = String.valueOf(mineEarningsInfo.getData().getTotalEarning());
                        balance = String.valueOf(mineEarningsInfo.getData().getBalance());
                        // When masked, the new values are only cached and appear the next time the
                        // user unmasks.
                        if (promptEarnings.isChecked()) {
                            textEarnings.setText(earnings);
                            textSettleAmount.setText(balance);
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        // Failures show the server message and leave the cached figures unchanged.
                        showToast(resultInfo.msg);
                    }
                });
    }

    private void requestMineInfo() {
        // The wait dialog is dismissed in each of onSuccess, onFailed and onError, so every
        // outcome closes it.
        showWaitDialog();
        JSONObject params = RequestParameter.getMineInformation();

        App.getInstance().getKuaiGeApi().getMineInformation(params)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        dismissWaitDialog();
                        if (userInfo != null && ResultCode.isSuccess(userInfo.code)) {
                            // Channel privilege is sampled before and after refreshData; XOR is
                            // true only when it changed, e.g. old true and new false posts
                            // RoleRevokeManagerEvent, while true and true posts nothing.
                            boolean isManagerOld = RoleHelper.hasChannelPrivilege();
                            UserAccountManager.getInstance().refreshData(userInfo);
                            boolean isManagerNew = RoleHelper.hasChannelPrivilege();
                            //刷新信息后渠道权限有变化时发出通知
                            if (isManagerOld ^ isManagerNew) {
                                EventBus.getDefault().post(new RoleRevokeManagerEvent());
                            }
                        }
                        // Redraws even when the result code is not a success, using whatever
                        // account data is cached.
                        initView();
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                        showToast(resultInfo.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        // The dialog is closed first, then the base subscriber's error handling
                        // runs.
                        super.onError(e);
                    }
                });
    }


    @Override
    @OnClick({R.id.text_un_auth
            , R.id.img_avatar
            , R.id.prompt_earnings
            , R.id.cl_account_mine
            , R.id.ll_toggle_edition
            , R.id.btn_setting
            , R.id.btn_my_attention
            , R.id.btn_upgrade
            , R.id.btn_my_tray
            , R.id.btn_my_customer
            , R.id.tv_partner_grade
            , R.id.btn_my_smart_record
            , R.id.btn_my_entrust_order
            , R.id.ll_invite_friend
            , R.id.ll_my_product
            , R.id.btn_my_homepage
            , R.id.ll_my_cm_setting
    })
    public void onClick(View view) {
        // The binder forwards every listed id here; each case opens a screen or changes local
        // state.
        switch (view.getId()) {
            //未认证
            case R.id.text_un_auth:
                CertificationActivity.startActForResult(mAct, REQUEST_CODE_VERIFY);
                break;
            //头像
            case R.id.img_avatar:
                startActivityForResult(new Intent(getActivity(), PersonalActivity.class), REQUEST_CODE_PERSONAL);
                break;
            //隐藏显示收益总额及可提现余额
            case R.id.prompt_earnings:
                // Toggles the mask: checked to unchecked writes the mask text, unchecked to
                // checked restores the cached figures.
                if (promptEarnings.isChecked()) {
                    promptEarnings.setChecked(false);
                    textEarnings.setText("****.**");
                    textSettleAmount.setText("****.**");
                } else {
                    promptEarnings.setChecked(true);
                    textEarnings.setText(earnings);
                    textSettleAmount.setText(balance);
                }
                break;
            //我的收益
            case R.id.cl_account_mine:
                MyEarningsAct.startAct(mAct);
                break;
            //客户经理和经纪人切换
            case R.id.ll_toggle_edition:
                toggleChannelEdition();
                break;
            //设置
            case R.id.btn_setting:
                SettingAct.startAct(mAct);
                break;
            //我关注的
            case R.id.btn_my_attention:
                FavoriteProductActivity.startAct(getContext());
                break;
            //会员升级
            case R.id.btn_upgrade:
                // Opens the in-app web page with the upgrade URL and the title shown in the quoted
                // string.
                WebActivity.startToPay(mAct, "会员中心", RequestParameter.getPayToUpgradeUrl());
                break;
            //邀请好友
            case R.id.ll_invite_friend:
                InviteFriendActivity.startAct(getContext());
                break;
            //熟客
            case R.id.btn_my_customer:
                PretrialCustomerListActivity.startAct(getActivity());
                break;
            //文件盘
            case R.id.btn_my_tray:
                TrayActivity.startActToBrowseFile(mAct, 0L, "文件盘");
                break;
            //委托单
            case R.id.btn_my_entrust_order:
                showToast("正在开发~");
                break;
            //智能匹配记录
            case R.id.btn_my_smart_record:
                CustomerAssetRecordAct.startAct(getContext());
                break;
            //客户经理主页
            case R.id.btn_my_homepage:
                // Falls back to an empty account name when no user data is cached, so the profile
                // screen still receives a non-null string.
                String easeMobAccount = "";
                if (UserAccountManager.getInstance().getData() != null) {
                    easeMobAccount = UserAccountManager.getInstance().getData().getEaseMobUserName();
                }
                ChannelManagerProfileActivity.startActFromSelf(getActivity(), easeMobAccount);
                break;
            //我代理的产品
            case R.id.ll_my_product:
                ChannelProductActivity.startAct(getActivity());
                break;
            //联盟经理设置
            case R.id.ll_my_cm_setting:
                CMWorkSettingsActivity.startAct(getContext());
                break;
            //合伙人等级
            case R.id.tv_partner_grade:
                MyTeamAct.startAct(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs the generated binder on the inflated root, so the fields are usable only after this
        // and until onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from PersonalActivity always redraws, and returning from certification with
        // RESULT_OK hides the unverified badge.
        switch (requestCode) {
            case REQUEST_CODE_PERSONAL:
                initView();
                break;
            //认证返回后隐藏认证按钮
            case REQUEST_CODE_VERIFY:
                if (resultCode == Activity.RESULT_OK) {
                    textUnAuth.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show act as page end and start for analytics, keyed by the class's canonical
        // name.
        if (hidden) {
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
        } else {
            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pause and resume count only while the fragment is visible, so a hidden fragment does not
        // open a second page session.
        if (!isHidden()) {
            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initVar; without it the bus would keep delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCertify(CertifyEvent event) {
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBindSuccess(BindEvent event) {
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLevelUp(LevelUpEvent event) {
        // A level-up can change role or VIP status, so the profile is refetched before redrawing
        // rather than redrawn from cached data.
        requestMineInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderSummaryCountChange(OrderSummaryCountEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelViewToggle(ChannelViewToggleEvent event) {
        // The saved view version was changed elsewhere, so a redraw applies the matching layout.
        initView();
    }

}
