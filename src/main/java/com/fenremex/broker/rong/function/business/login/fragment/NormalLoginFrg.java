/*
 * Password login screen. On view creation it reads the last saved account and avatar from SPUtil,
 * prefills the account box and avatar, and passes both text fields to EditTextUtil, which switches
 * the login button through editTextChanged. All clicks go to one onClick. The login branch posts
 * the trimmed account and password through the app API. On success it saves the account, avatar
 * and login info, starts the chat login, and opens the review or main screen before finishing the
 * activity. The ILoginCallback reports account edits, switches to fast mode and says whether the
 * user protocol was accepted.
 */
package com.fenremex.broker.rong.function.business.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.login.activity.ForgetActivity;
import com.fenremex.broker.rong.function.business.login.activity.RegisterNewActivity;
import com.fenremex.broker.rong.function.business.login.callback.ILoginCallback;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeMainActivity;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheManager;
import com.fenremex.broker.rong.function.external.janalytics.JAnalyticsUtils;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.EditTextUtil;
import com.fenremex.broker.rong.utils.SPUtil;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码登录fragment
 */
public class NormalLoginFrg extends BasePskFragment implements EditTextUtil.onEditTextAllChanged {
    /**
     * These fields are filled by the ViewBinder and set back to null by its unbind, so code that
     * touches them may only run while the view exists.
     */
    @Bind(R.id.user_avatar)
    CircleImageView civUserAvatar;
    @Bind(R.id.et_account)
    ClearEditText etAccount;
    @Bind(R.id.et_password)
    ClearEditText etPassword;
    @Bind(R.id.ctv_show_pwd)
    CheckedTextView ctvShowPwd;
    @Bind(R.id.btn_normal_login)
    Button btnNormalLogin;

    /**
     * These hold the account and avatar URL saved by the previous successful login, loaded in
     * initVar; an empty string means nothing was saved.
     */
    private String lastLoginUserAccount;
    private String lastLoginUserAvatar;

    /**
     * This field may be null. The watcher and the fast-mode branch check it, but login calls it
     * without a check, so a callback must be set before the login button is pressed.
     */
    private ILoginCallback mCallback;

    @OnClick({R.id.ctv_show_pwd, R.id.btn_normal_login, R.id.btn_fast_login_mode, R.id.btn_forget_password, R.id.btn_register_account})
    @Override
    public void onClick(View v) {
        // Every id listed in @OnClick ends up here, and an id with no matching case is ignored.
        switch (v.getId()) {
            case R.id.ctv_show_pwd:
                togglePasswordVisible();
                break;
            case R.id.btn_normal_login:
                login();
                break;
            case R.id.btn_fast_login_mode:
                toggleToFastLoginMode();
                break;
            case R.id.btn_forget_password:
                startActivity(new Intent(getContext(), ForgetActivity.class));
                break;
            case R.id.btn_register_account:
                RegisterNewActivity.startAct(getContext());
                break;
        }
    }

    /**
     * The callback is kept only in a field and not in the arguments bundle, so a fragment that the
     * system recreates from saved state comes back without it.
     */
    public static NormalLoginFrg createFrg(ILoginCallback callback) {
        NormalLoginFrg fm = new NormalLoginFrg();
        fm.setCallback(callback);
        return fm;
    }

    public void setCallback(ILoginCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 在切换账号登录界面，自动填充之前选择的账户
     */
    public void changeAccount(String account) {
        // 新旧账号不同才更换
        String currentAccount = etAccount.getText().toString();
        // Identical text is not set again, because setting it would fire the account watcher and
        // reload the avatar for nothing. A null or empty account clears the box.
        if (!TextUtils.equals(currentAccount, account)) {
            if (TextUtils.isEmpty(account)) {
                etAccount.setText("");
            } else {
                etAccount.setText(account);
            }
            // This puts the cursor at the end; for example, an 11-character account leaves the
            // cursor at 11.
            etAccount.setSelection(etAccount.getText().toString().length());
        }
    }

    @Override
    protected View initRootView(LayoutInflater mInflater) {
        return mInflater.inflate(R.layout.fragment_normal_login, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initVar loads the values that setupView reads, and setupListener runs
        // last so the prefill in setupView does not fire the account callback or reload the
        // avatar.
        initVar();
        setupView();
        setupListener();
    }

    @Override
    public void editTextChanged(boolean isAll) {
        if (isAll) {
            btnNormalLogin.setEnabled(true);
        } else {
            btnNormalLogin.setEnabled(false);
        }
    }

    private void initVar() {
        // When a key is missing, the default "" is returned; the cast expects a String value under
        // the key.
        lastLoginUserAccount = (String) SPUtil.get("LAST_USER", "");
        lastLoginUserAvatar = (String) SPUtil.get("LAST_USER_AVATAR", "");
    }

    private void setupView() {
        if (!TextUtils.isEmpty(lastLoginUserAccount)) {
            etAccount.setText(lastLoginUserAccount);
            etAccount.setSelection(etAccount.getText().toString().length());
        }
        // If the saved avatar URL fails to load, Glide shows the default icon instead.
        if (!TextUtils.isEmpty(lastLoginUserAvatar)) {
            Glide.with(getContext())
                    .load(lastLoginUserAvatar)
                    .dontAnimate()
                    .error(R.mipmap.icon_login_avatar_default)
                    .into(civUserAvatar);
        }
    }

    private void setupListener() {
        List<EditText> mListEdits = new ArrayList<>();
        mListEdits.add(etAccount);
        mListEdits.add(etPassword);

        // The EditTextUtil instance is not kept; it reports back only through editTextChanged on
        // this fragment.
        new EditTextUtil(mListEdits, this);

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher fires after every edit, including the setText calls from
                // changeAccount, and passes the full current text to the callback.
                if (mCallback != null) {
                    mCallback.onAccountChange(etAccount.getText().toString());
                }

                updateAvatar();
            }
        });
    }

    /**
     * 配置密码登录界面头像
     */
    private void updateAvatar() {
        String account = etAccount.getText().toString();
        // Example: if the saved account is "13800000000", typing exactly that restores the saved
        // avatar, while anything else, even one digit short, shows the default. The empty check
        // stops an empty box from matching an empty saved account.
        if (TextUtils.equals(account, lastLoginUserAccount) && !TextUtils.isEmpty(account)) {
            //如果输入框的用户名是上次登录的名字则设置成上个头像
            Glide.with(getContext())
                    .load(lastLoginUserAvatar)
                    .dontAnimate()
                    .error(R.mipmap.icon_login_avatar_default)
                    .into(civUserAvatar);
        } else {
            //否则换成默认的头像
            Glide.with(getContext())
                    .load(R.mipmap.icon_login_avatar_default)
                    .into(civUserAvatar);
        }
    }

    /**
     * 切换显示密码
     */
    private void togglePasswordVisible() {
        // The new state is the opposite of the current checked state, and the checkbox is then set
        // to match it.
        boolean isShowPwd = !ctvShowPwd.isChecked();

        if (isShowPwd) {
            // HideReturnsTransformationMethod shows the password as plain text, and
            // PasswordTransformationMethod masks it again.
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ctvShowPwd.setChecked(true);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ctvShowPwd.setChecked(false);
        }

        // This moves the cursor back to the end of the password after the switch; an empty field
        // is skipped.
        String pwd = etPassword.getText().toString();
        if (!TextUtils.isEmpty(pwd)) {
            etPassword.setSelection(pwd.length());
        }
    }

    /**
     * 切换到快捷登录模式
     */
    private void toggleToFastLoginMode() {
        if (mCallback != null) {
            mCallback.changeToFastMode();
        }
    }

    private void login() {
        // The protocol must be accepted before any request is sent; otherwise only a toast naming
        // the protocol is shown.
        if (!mCallback.isAgreeUserProtocol()) {
            showToast(String.format("请阅读并同意<<%1$s>>", getString(R.string.base_user_protocol)));
        } else {
            // Both values are trimmed, so leading or trailing spaces typed in the password are not
            // sent.
            String userPhone = etAccount.getText().toString().trim();
            String userPwd = etPassword.getText().toString().trim();

            showWaitDialog();
            // compose applies the app's schedulers, and the isFunc1Success filter passes on only
            // the responses it accepts, so onMyNext runs only for those.
            App.getInstance().getKuaiGeApi().login420(RequestParameter.login420(userPhone, userPwd))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<UserInfo>(this) {
                        @Override
                        protected void onMyNext(UserInfo userInfo) {
                            dismissWaitDialog();

                            //Jpush统计
                            JAnalyticsUtils.onLoginEvent(mAct, "密码登录", true, null);

                            // The login is saved before the chat login and the screen switch, so
                            // the next start prefills this account even when the chat login fails.
                            saveLoginInformation(userInfo);

                            // The chat login runs only when the data and both chat credentials are
                            // present. Otherwise a toast and a feedback report are produced, but
                            // the rest of the login still goes on.
                            if (userInfo.getData() != null
                                    && userInfo.getData().getEaseMobUserName() != null
                                    && userInfo.getData().getEaseMobPassWord() != null) {
                                String emUsername = userInfo.getData().getEaseMobUserName();
                                String emPassword = userInfo.getData().getEaseMobPassWord();
                                // loginEaseMob only starts an asynchronous login, and the screen
                                // switch below does not wait for its result.
                                loginEaseMob(emUsername, emPassword);
                                //保存一下用户的环信账号和信息
                                UserCacheManager.save(emUsername, userInfo.getData().getUserName(), userInfo.getData().getCover(), userInfo.getData().getAgencyName(), false, false);
                            } else {
                                //环信功能不可用
                                showToast("环信功能暂时不可用");
                                FeedbackManager.instance().feedback("该账号没有分配到环信账号", "环信");
                            }
                            //根据登录返回的信息，设置要显示的头像
                            if (userInfo.getData() != null) {
                                UIProvider.setUserAvatar(userInfo.getData().getCover());
                            }

                            //判断是否为审核模式
                            if (RoleHelper.isReviewer()) {
                                FakeMainActivity.startAct(getActivity());
                            } else {
                                Intent intent = new Intent(mAct, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                // A non-empty wechatMLinkExtra from the intent that launched the
                                // login activity is passed on, and extra_from_login tells
                                // MainActivity that it was opened from here.
                                String wechatMLinkExtra = getActivity().getIntent().getStringExtra("wechatMLinkExtra");
                                if (!TextUtils.isEmpty(wechatMLinkExtra)) {
                                    intent.putExtra("wechatMLinkExtra", wechatMLinkExtra);
                                }
                                intent.putExtra("extra_from_login", true);

                                startActivity(intent);
                            }
                            // The login activity is finished in both branches, so Back does not
                            // return to the login form.
                            getActivity().finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the wait dialog is also closed and a failed
                            // password-login event is recorded.
                            super.onError(e);
                            dismissWaitDialog();

                            //Jpush统计
                            JAnalyticsUtils.onLoginEvent(mAct, "密码登录", false, null);
                        }
                    });

        }

    }

    private void saveLoginInformation(UserInfo userInfo) {

        // If there is no response data, nothing is saved, and the stored account and avatar stay
        // as they were.
        if (userInfo != null && userInfo.getData() != null) {
            // 记住用户账号
            if (TextUtils.isEmpty(userInfo.getData().getMobile())) {
                SPUtil.put("LAST_USER", "");
            } else {
                SPUtil.put("LAST_USER", userInfo.getData().getMobile());
            }

            // 记住用户账号的头像
            if (TextUtils.isEmpty(userInfo.getData().getCover())) {
                SPUtil.put("LAST_USER_AVATAR", "");
            } else {
                SPUtil.put("LAST_USER_AVATAR", userInfo.getData().getCover());
            }

            // UserAccountManager stores the rest of the login response and the version used for
            // page switching.
            UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
            // 保存页面切换的版本号
            UserAccountManager.getInstance().doSaveChannelViewVersion(userInfo);

        }
    }


    /**
     * 登錄环信账号
     *
     * @param username 账号
     * @param password 密碼
     */
    private void loginEaseMob(String username, String password) {
        ZPLog.getInstance().info("登录界面环信账号:" + username);
        // The result arrives later on the callback, and progress updates are ignored.
        ChatClient.getInstance().login(username, password, new Callback() {
            @Override
            public void onSuccess() {
                ZPLog.getInstance().info("环信登录成功");
                //加载所有会话和群组
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
            }

            @Override
            public void onError(int code, String message) {
                ZPLog.getInstance().info("环信登录失败");
                ZPLog.getInstance().info("code--->>>" + code);
                ZPLog.getInstance().info("message--->>>" + message);
                // The code and message are combined into one feedback text, for example "错误码 : 1,
                // 错误信息 : ..." for code 1.
                StringBuffer sbf = new StringBuffer();
                sbf.append("错误码 : ").append(code);
                sbf.append(",  错误信息 : ").append(message);
                FeedbackManager.instance().feedback(sbf.toString(), "环信");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
