/*
 * Screen where a user who has just logged in sets a real name and a password, plus an invite code
 * when the login data lacks a master name. startAct passes the login data and a link extra through
 * the intent; onCreate reads them, prepares the views, and watches the name and password fields to
 * enable the ensure button. On ensure, the input is validated and sent with an RSA-encrypted uid;
 * on success the login is saved, the user's latest info is fetched and saved again, chat login
 * starts, and the app moves to the main screen. The mData field is shared across these steps and
 * is replaced by the refreshed data.
 */
package com.fenremex.broker.rong.function.business.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.FeedbackManager;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeMainActivity;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheManager;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.EditTextUtil;
import com.fenremex.broker.rong.utils.RSADefault;
import com.fenremex.broker.rong.utils.SPUtil;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class SetupPasswordAct extends SwipeBackActivity
        implements EditTextUtil.onEditTextAllChanged {

    @Bind(R.id.tool_bar_btn_back) RelativeLayout mToolBarBtnBack;
    @Bind(R.id.title) TextView tvTitle;
    @Bind(R.id.v_divider) View mDivider;

    @Bind(R.id.et_true_name) ClearEditText etTrueName;
    @Bind(R.id.et_password) ClearEditText etPassword;
    @Bind(R.id.ctv_show_pwd) CheckedTextView ctvShowPwd;

    @Bind(R.id.rl_layout_invite_code) RelativeLayout rlLayoutInviteCode;
    @Bind(R.id.et_invite_code) ClearEditText etInviteCode;

    @Bind(R.id.btn_ensure) CheckedTextView btnEnsure;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime;
    /**
     * Login data from the intent, null when the caller passed none; requestLatestInfo overwrites
     * it with the server's current data.
     */
    private UserInfo.Data mData;
    private String wechatMLinkExtra;

    private static final String EXTRA_LOGIN_DATA = "extra_login_data";
    private static final String EXTRA_MLINK_EXTRA = "extra_mlink_extra";

    /**
     * A null data adds no extra, so mData stays null. The invite code row is then shown and the
     * request carries empty deviceId and uid. The link extra is always put, even when null.
     */
    public static void startAct(Context context, UserInfo.Data data, String wechatMLinkExtra) {
        Intent intent = new Intent(context, SetupPasswordAct.class);
        if (data != null) {
            intent.putExtra(EXTRA_LOGIN_DATA, data);
        }
        intent.putExtra(EXTRA_MLINK_EXTRA, wechatMLinkExtra);
        context.startActivity(intent);
    }

    @OnClick({ R.id.ctv_show_pwd, R.id.btn_ensure })
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.ctv_show_pwd:
            togglePasswordVisible();
            break;
        case R.id.btn_ensure:
            saveNameAndPwd();
            break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_setup_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar must run before setupView, because showOrHideInviteCodeLayout reads mData.
        super.onCreate(savedInstanceState);
        initVar();
        setupView();
        setupListener();
    }

    @Override
    public void editTextChanged(boolean isAll) {
        // Enabled and checked are set together, so the checked state always matches whether the
        // button can be pressed.
        if (isAll) {
            btnEnsure.setEnabled(true);
            btnEnsure.setChecked(true);
        } else {
            btnEnsure.setEnabled(false);
            btnEnsure.setChecked(false);
        }
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with exitTime 0, a press at 10000 ms shows the toast and stores 10000. A press
        // at 11500 ms (1500 ms apart) leaves the screen. A press at 12500 ms instead (2500 ms
        // apart) shows the toast again.
        if ((currentTimeMillis - exitTime) > 2000) {
            exitTime = currentTimeMillis;
            showToast("再次点击退出程序");
        } else {
            super.onBackPressed();
        }
    }

    private void initVar() {
        Intent intent = getIntent();
        if (intent != null) {
            mData = intent.getParcelableExtra(EXTRA_LOGIN_DATA);
            wechatMLinkExtra = intent.getStringExtra(EXTRA_MLINK_EXTRA);
        }
    }

    private void setupView() {
        // Swipe-back is turned off and the back button is hidden, so the double back press is the
        // only way out. INVISIBLE keeps the button's space in the toolbar, while the title and
        // divider collapse with GONE.
        setSwipeBackEnable(false);
        mToolBarBtnBack.setVisibility(View.INVISIBLE);
        tvTitle.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        showOrHideInviteCodeLayout();
    }

    private void setupListener() {
        //监听输入
        List<EditText> editTexts = new ArrayList<>();
        // Only name and password decide the ensure button, because the invite code is optional.
        editTexts.add(etTrueName);
        editTexts.add(etPassword);
        new EditTextUtil(editTexts, this);
    }

    //显示 or 隐藏 密码
    private void togglePasswordVisible() {
        // Checked means the password is shown as plain text, so a click shows it when unchecked
        // and masks it when checked.
        boolean isVisible = !ctvShowPwd.isChecked() ? true : false;
        if (isVisible) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ctvShowPwd.setChecked(true);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ctvShowPwd.setChecked(false);
        }
        // The cursor is placed back at the end of the text after the change; with empty text there
        // is no selection to set.
        String pwdStr = etPassword.getText().toString();
        if (!TextUtils.isEmpty(pwdStr)) {
            etPassword.setSelection(pwdStr.length());
        }
    }

    private void showOrHideInviteCodeLayout() {
        //当登录信息中没有masterName｜masterName为null时，代表需要输入邀请码
        if (mData == null || (mData != null && mData.getMasterName() == null)) {
            rlLayoutInviteCode.setVisibility(View.VISIBLE);
        } else {
            rlLayoutInviteCode.setVisibility(View.GONE);
        }
    }

    private void saveNameAndPwd() {
        // All inputs are trimmed, so surrounding spaces neither count toward the length limits nor
        // get sent.
        String trueName = etTrueName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String inviteCode = etInviteCode.getText().toString().trim();
        String deviceId = "";
        String uid = "";

        //姓名验证
        if (trueName.length() > 8) {
            showToast("姓名长度不能超过8字符");
            return;
        }
        //密码验证
        if (password.length() < 6) {
            showToast("密码至少6位字符");
            return;
        }
        if (password.length() > 16) {
            showToast("密码不能超过16位字符");
            return;
        }
        // Without login data, deviceId and uid remain empty strings in the request.
        if (mData != null) {
            deviceId = mData.getDeviceId();
            uid = mData.getUid();
            if (!TextUtils.isEmpty(uid)) {
                try {
                    uid = RSADefault.encrypt(uid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty invite code, including one from the hidden row, is passed as null.
        if (TextUtils.isEmpty(inviteCode)) {
            inviteCode = null;
        }

        JSONObject params = RequestParameter.setupNameAndPassword(deviceId, uid, password,
                trueName, null, inviteCode);
        // On success this dialog stays open through the second request and is closed in
        // requestLatestInfo; the failure paths close it here.
        showWaitDialog();
        App.getInstance()
                .getKuaiGeApi()
                .modifyAgentInfo(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override protected void onMyNext(BaseResutInfo baseResutInfo) {
                        if (baseResutInfo == null
                                || !ResultCode.isSuccess(baseResutInfo.code)) {
                            showToast("设置姓名密码失败");
                            dismissWaitDialog();
                        } else {
                            // The current mData is saved before the refresh, so a stored login
                            // exists even if the follow-up request fails.
                            saveLogin();
                            requestLatestInfo();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    private void requestLatestInfo() {
        JSONObject params = RequestParameter.getMineInformation();
        App.getInstance()
                .getKuaiGeApi()
                .getMineInformation(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<UserInfo>() {
                    @Override protected void onMyNext(UserInfo userInfo) {
                        dismissWaitDialog();
                        // The refreshed data replaces mData and is saved again. The later steps
                        // therefore use the server's current name, avatar and chat credentials.
                        mData = userInfo.getData();
                        saveLogin();
                        loginEaseMob();
                        jumpToMainActivity();
                    }

                    @Override public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    private void saveLogin() {
        if (mData != null) {
            // Empty values are stored as an empty string, so both preference keys are written on
            // every save.
            if (TextUtils.isEmpty(mData.getMobile())) {
                SPUtil.put("LAST_USER", "");
            } else {
                SPUtil.put("LAST_USER", mData.getMobile());
            }
            if (TextUtils.isEmpty(mData.getCover())) {
                SPUtil.put("LAST_USER_AVATAR", "");
            } else {
                SPUtil.put("LAST_USER_AVATAR", mData.getCover());
            }
            // The account manager methods take a UserInfo, so mData is wrapped in a new one.
            UserInfo userInfo = new UserInfo();
            userInfo.setData(mData);
            //本地保存账户信息
            UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
            UserAccountManager.getInstance().doSaveChannelViewVersion(userInfo);
            //保存用户头像
            UIProvider.setUserAvatar(mData.getCover());
        }
    }

    private void loginEaseMob() {
        if (mData != null) {
            String easeMobUserName = mData.getEaseMobUserName();
            String easeMobPassWord = mData.getEaseMobPassWord();
            // Both chat credentials are required. Without them the user gets a toast and a
            // feedback report is sent, but navigation in requestLatestInfo still goes ahead.
            if (!TextUtils.isEmpty(easeMobUserName) && !TextUtils.isEmpty(easeMobPassWord)) {
                UserCacheManager.save(easeMobUserName, mData.getUserName(), mData.getCover(),
                        mData.getAgencyName(), false, false);
                // jumpToMainActivity is called right after this, without waiting for the callback.
                ChatClient.getInstance().login(easeMobUserName, easeMobPassWord,
                        new Callback() {
                            @Override public void onSuccess() {
                                //登录成功
                                ZPLog.getInstance().info("环信登录成功");
                                // After a successful login, locally stored conversations and
                                // groups are loaded.
                                EMClient.getInstance().chatManager().loadAllConversations();
                                EMClient.getInstance().groupManager().loadAllGroups();
                            }

                            @Override
                            public void onError(int errorCode, String errorString) {
                                //登录失败
                                ZPLog.getInstance().info("环信登录失败");
                                ZPLog.getInstance().info("code--->>>" + errorCode);
                                ZPLog.getInstance().info("message--->>>" + errorString);
                                // The error code and message are joined into one feedback report,
                                // tagged the same as the missing-account report.
                                StringBuffer sbf = new StringBuffer();
                                sbf.append("错误码 : ").append(errorCode);
                                sbf.append(",  错误信息 : ").append(errorString);
                                FeedbackManager.instance()
                                        .feedback(sbf.toString(), "环信");
                            }

                            @Override public void onProgress(int progress, String status) {

                            }
                        });
            } else {
                showToast("您账号的环信功能暂时不可用~");
                FeedbackManager.instance().feedback("该账号没有分配到环信账号", "环信");
            }
        }
    }

    private void jumpToMainActivity() {
        //审核方：跳转至FakeMainActivity
        if (RoleHelper.isReviewer()) {
            FakeMainActivity.startAct(this);
        } else {
            Intent intent = new Intent(mAct, MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity in the task. The
            // extra_from_login flag tells it where the launch came from, and finish removes this
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (wechatMLinkExtra != null && !TextUtils.isEmpty(wechatMLinkExtra)) {
                intent.putExtra("wechatMLinkExtra", wechatMLinkExtra);
            }
            intent.putExtra("extra_from_login", true);
            startActivity(intent);
            finish();
        }
    }
}
