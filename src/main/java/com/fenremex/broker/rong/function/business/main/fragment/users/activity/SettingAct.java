/*
 * Shows the user settings screen and acts as a hub to account security, about page, version check,
 * WeChat binding, feedback and logout. initView fills the title, the version text and the WeChat
 * binding status, and shows or hides rows by role. It runs on create and again whenever a
 * WeChat-binding event arrives. Logout is confirmed in a dialog, then sent to the server. The
 * server's success, or its code saying the account is logged in elsewhere, clears local account
 * data, logs out of the chat client, opens the login screen and finishes the activities AppManager
 * tracks.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.RoleBindWechatEvent;
import com.fenremex.broker.rong.function.addition.AppManager;
import com.fenremex.broker.rong.function.addition.AppProperty;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.login.activity.LoginActivity;
import com.fenremex.broker.rong.function.business.update.version.VersionCheck;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.rxandroid.BaseResultFunc;
import com.fenremex.broker.rong.request.rxandroid.OrderSubscriber;
import com.fenremex.broker.rong.request.rxandroid.ResultException;
import com.fenremex.broker.rong.utils.RSADefault;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.BaseDialog;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.net.SocketException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 设置
 */

public class SettingAct extends SwipeBackActivity {


    /**
     * Views bound by the generated binder before onCreate continues past super.onCreate.
     */
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.text_version_code)
    TextView tvVersionCode;
    @Bind(R.id.tv_wechat_binding_status)
    TextView tvWechatBindingStatus;
    /**
     * This row and layoutSuggestion are hidden for reviewers in initView.
     */
    @Bind(R.id.layout_bind_wechat)
    RelativeLayout layoutBindWechat;
    @Bind(R.id.layout_suggestion)
    ConstraintLayout layoutSuggestion;

    /**
     * Created in initView, so a version tap only works after onCreate has run; each initView call
     * replaces it with a new instance.
     */
    private VersionCheck versionCheck;

    /**
     * One handler serves all seven views, dispatching by ID after the superclass has seen the
     * click.
     */
    @OnClick({R.id.tool_bar_btn_back, R.id.layout_account_security, R.id.layout_about_us, R.id.layout_version_code
            , R.id.layout_logout, R.id.layout_bind_wechat, R.id.layout_suggestion})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.layout_account_security:
                AccountSecurityActivity.startAct(this);
                break;
            case R.id.layout_about_us:
                // Opens the fixed about page in the app's web view activity, titled with the
                // about-us string.
                WebViewActivity.startActNormal(this, getString(R.string.prompt_setting_about_us), "http://broker.example/html/about.html");
                break;
            case R.id.layout_version_code:
                // Runs the version check with the argument true each time the version row is
                // tapped.
                versionCheck.versionUpdate(true);
                break;
            case R.id.layout_logout:
                // Nothing is sent until the user confirms: button 1 only dismisses, button 2
                // dismisses and then starts LoginOut.
                final BaseDialog baseDialog = new BaseDialog(mAct);
                baseDialog.setTitle("提示");
                baseDialog.setMessage("确定退出吗?");
                baseDialog.setButton1("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseDialog.dismiss();
                    }
                });
                baseDialog.setButton2("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseDialog.dismiss();
                        LoginOut();
                    }
                });
                baseDialog.show();
                break;
            case R.id.layout_bind_wechat://微信绑定

                WechatSettingAct.startAct(this);
                break;
            case R.id.layout_suggestion://意见反馈

                startActivity(new Intent(this, FeedbackAct.class));
                break;
        }
    }

    /**
     * Static entry point so other screens can open settings with just a Context.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, SettingAct.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.act_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    /**
     * Reads account state each time it runs, so calling it again refreshes the binding label and
     * row visibility.
     */
    private void initView() {
        tvTitle.setText("设置");
        String versionString = String.format(getString(R.string.prompt_setting_version_code), AppProperty.getVersionName());
        tvVersionCode.setText(versionString);
        // Counts as bound only when account data exists and its openId is non-empty; null data or
        // an empty openId both show "未绑定".
        if (UserAccountManager.getInstance().getData() != null
                && !TextUtils.isEmpty(UserAccountManager.getInstance().getData().getOpenId())) {
            tvWechatBindingStatus.setText("已绑定");
        } else {
            tvWechatBindingStatus.setText("未绑定");
        }
        // Reviewers lose both the WeChat and feedback rows; any other role gets them back, which
        // matters when initView runs again.
        if (RoleHelper.isReviewer()) {
            layoutBindWechat.setVisibility(View.GONE);
            layoutSuggestion.setVisibility(View.GONE);
        } else {
            layoutBindWechat.setVisibility(View.VISIBLE);
            layoutSuggestion.setVisibility(View.VISIBLE);
        }
        versionCheck = new VersionCheck(mAct);
    }

    private void LoginOut() {
        // Any exception thrown while building the request lands in the catch below. That includes
        // missing user info or account data, or a failure inside RSADefault.encrypt. It is
        // printed and a toast reports the failure; the user stays logged in.
        try {
            // The request carries the device ID from the stored user info and the user ID
            // encrypted with RSADefault; results pass through BaseResultFunc before reaching the
            // subscriber.
            App.getInstance().getKuaiGeApi().loginOut((RequestParameter.loginOut(
                    UserAccountManager.getInstance().getUserInfo().getData().getDeviceId()
                    , RSADefault.encrypt(UserAccountManager.getInstance().getData().getUid()))))
                    .compose(App.getInstance().applySchedulers())
                    .map(new BaseResultFunc())
                    .subscribe(new OrderSubscriber() {
                        @Override
                        public void onError(Throwable e) {
                            // A ResultException carries a server code and message, and its message
                            // is shown to the user unless the code is handled below.
                            if (e instanceof ResultException) {
                                final String code = ((ResultException) e).getCode();
                                final String msg = ((ResultException) e).getMsg();
                                // Being logged in on another device is treated like a successful
                                // logout, so local state is still cleared.
                                if (TextUtils.equals(code, "ESTATE_AGENT_OTHER_DEVICE_LOGOUT")) {//代表账号在其他设备登录
                                    afterLogoutSuccess();
                                } else {
                                    showToast(msg);
                                }
                            } else if (e instanceof SocketException) {
                                showToast("网络超时");
                            } else {
                                showToast("网络错误~");
                            }
                        }

                        @Override
                        public void onNext(Object result) {
                            // Any emitted result counts as success; its content is not inspected.
                            afterLogoutSuccess();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            showToast("退出失败");
        }
    }

    /**
     * Order matters: cached account data and the invitation code go first, then the chat session,
     * and the login screen is started before AppManager finishes the activities it tracks.
     */
    private void afterLogoutSuccess() {
        UserAccountManager.getInstance().doLogoutAndClearUserInfoCache();//退出登陆
        SpManager.getInstance().removeInvitationCode();//清除邀请码
        logoutEaseMob();//退出环信
        Intent login = new Intent(this, LoginActivity.class);
        startActivity(login);
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * 环信注销
     */
    private void logoutEaseMob() {
        // Logout is attempted only when the chat client reports an earlier login; otherwise this
        // step is skipped.
        if (ChatClient.getInstance().isLoggedInBefore()) {//判断是否已经登录
            // Both outcomes only write to the debug log, so a failed chat logout does not stop the
            // app logout that called it.
            ChatClient.getInstance().logout(false, new Callback() {
                @Override
                public void onSuccess() {
                    ZPLog.getInstance().debug("环信退出登录成功");
                }

                @Override
                public void onError(int i, String s) {
                    ZPLog.getInstance().debug("环信退出登录失败");
                    ZPLog.getInstance().debug("code--->>>" + i);
                    ZPLog.getInstance().debug("message--->>>" + s);
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    /**
     * 接收绑定微信事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBindWechat(RoleBindWechatEvent event) {
        // Delivered on the main thread, so initView can update views directly; it refreshes the
        // binding label after the WeChat binding changes.
        initView();
    }
}
