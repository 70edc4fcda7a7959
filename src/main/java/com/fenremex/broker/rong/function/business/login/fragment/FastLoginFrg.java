/*
 * Runs the SMS-code login screen: the user types an account, requests a code, then logs in with
 * account and code. onViewCreated fills in the last saved account and avatar, and a TextWatcher
 * keeps the avatar, the get-code button and the host callback in step with every account edit.
 * sendVerifyCode posts the encrypted account on a background task and, on success, starts a
 * 60-second countdown that locks the get-code button. login sends account and code through an Rx
 * chain, stores the returned profile, logs into the chat service and opens the next screen, with
 * the host supplying ILoginCallback for protocol agreement and mode switches.
 */
package com.fenremex.broker.rong.function.business.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.FeedbackManager;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.login.activity.SetupPasswordAct;
import com.fenremex.broker.rong.function.business.login.callback.ILoginCallback;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeMainActivity;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheManager;
import com.fenremex.broker.rong.function.external.janalytics.JAnalyticsUtils;
import com.fenremex.broker.rong.net.AsyncTask;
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
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class FastLoginFrg extends BasePskFragment implements EditTextUtil.onEditTextAllChanged {

    /**
     * One handler serves all three buttons; dispatch is on the clicked view's id.
     */
    @Override
    @OnClick({R.id.btn_fast_login, R.id.btn_get_verify_code, R.id.btn_normal_login_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fast_login:/*登录*/
                login();
                break;
            case R.id.btn_get_verify_code:/*获取验证码*/
                sendVerifyCode();
                break;
            case R.id.btn_normal_login_mode:/*切换到普通登录模式*/
                toggleToNormalLoginMode();
                break;
            default:
                break;
        }
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes have no container to resolve against
        // and are not applied.
        return inflater.inflate(R.layout.fragment_fast_login, null);
    }

    /**
     * 创建快捷登录fragment
     *
     * @param callback :fragment与activity的交互
     * @return the fragment
     */
    public static FastLoginFrg createFrg(@NonNull ILoginCallback callback) {
        // The callback is stored on the instance; the account watcher and the mode toggle check it
        // for null before use.
        FastLoginFrg fm = new FastLoginFrg();
        fm.setCallback(callback);
        return fm;
    }

    public void setCallback(ILoginCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 同步账户输入框内容
     */
    public void changeAccount(String account) {
        // Comparing first means setting the same text does not fire the account TextWatcher again,
        // which would call onAccountChange back on the host.
        String currentAccount = etAccount.getText().toString();
        if (!TextUtils.equals(currentAccount, account)) {
            // Null and empty both clear the field, since TextUtils.isEmpty treats them alike.
            if (TextUtils.isEmpty(account)) {
                etAccount.setText("");
            } else {
                etAccount.setText(account);
            }

            // Cursor moves to the end, e.g. after setting an 11-character account the selection is
            // 11.
            etAccount.setSelection(etAccount.getText().toString().length());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initVar loads the saved values before setupView shows them, and setupView
        // sets the text before setupListener attaches the watcher, so prefilling neither notifies
        // the host nor reloads the avatar.
        initVar();
        setupView();
        setupListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onFinish resets the button text and state, then cancel stops any further ticks.
        if (mTimer != null) {
            mTimer.onFinish();
            mTimer.cancel();
        }
    }

    //editext all change listener
    @Override
    public void editTextChanged(boolean isAll) {
        // isAll comes from the EditTextUtil built over the account and code fields in
        // setupListener; login stays disabled until it is true.
        if (isAll) {
            btnFastLogin.setEnabled(true);
        } else {
            btnFastLogin.setEnabled(false);
        }
    }

    private void initVar() {
        // Both default to empty strings when nothing is saved; saveLoginInformation writes these
        // same keys after a successful login.
        lastLoginUserAccount = (String) SPUtil.get("LAST_USER", "");
        lastLoginUserAvatar = (String) SPUtil.get("LAST_USER_AVATAR", "");
    }

    private void setupView() {
        // updateGetVerifyBtn is called here because the TextWatcher is not attached yet and would
        // not enable the button for the prefilled account.
        if (!TextUtils.isEmpty(lastLoginUserAccount)) {
            etAccount.setText(lastLoginUserAccount);
            etAccount.setSelection(etAccount.getText().toString().length());
            updateGetVerifyBtn();
        }
        if (!TextUtils.isEmpty(lastLoginUserAvatar)) {
            // error() swaps in the default avatar when the saved URL fails to load.
            Glide.with(getContext()).load(lastLoginUserAvatar).dontAnimate().error(R.mipmap.icon_login_avatar_default).into(civUserAvatar);
        }
    }

    private void setupListener() {
        List<EditText> mListEdits = new ArrayList<>();
        mListEdits.add(etAccount);
        mListEdits.add(etVerifyCode);
        // The EditTextUtil instance is not stored; this fragment receives editTextChanged from it
        // for the two listed fields.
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
                //同步账户信息
                if (mCallback != null) {
                    // Every edit, including clearing the field, passes the full current text to
                    // the host.
                    mCallback.onAccountChange(etAccount.getText().toString());
                }
                updateAvatar();
                updateGetVerifyBtn();
            }
        });
    }

    /**
     * 根据当前的login_account是否是上次的登录账号更新头像
     */
    private void updateAvatar() {
        String account = etAccount.getText().toString();
        // The saved avatar shows only while the typed account equals the last login account and is
        // non-empty, e.g. changing one digit falls back to the default image.
        if (TextUtils.equals(account, lastLoginUserAccount) && !TextUtils.isEmpty(account)) {
            Glide.with(getContext()).load(lastLoginUserAvatar).dontAnimate().error(R.mipmap.icon_login_avatar_default).into(civUserAvatar);
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_login_avatar_default).into(civUserAvatar);
        }
    }

    /**
     * 判断是否可获取验证码
     */
    private void updateGetVerifyBtn() {
        // The button is enabled only at exactly 11 characters; a 10- or 12-character account
        // leaves it disabled.
        final int PHONE_LENGTH = 11;
        String account = etAccount.getText().toString();
        if (!TextUtils.isEmpty(account) && PHONE_LENGTH == account.length()) {
            btnGetVerifyCode.setEnabled(true);
        } else {
            btnGetVerifyCode.setEnabled(false);
        }
    }

    private void toggleToNormalLoginMode() {
        if (mCallback != null) {
            mCallback.changeToNormalMode();
        }
    }

    private void sendVerifyCode() {
        // The account is trimmed here, while the 11-character check in updateGetVerifyBtn ran on
        // the raw text.
        final String mobile = etAccount.getText().toString().trim();
        showWaitDialog();
        // The wait dialog shown above is dismissed in onPostExecuteSafely on every path: success
        // code, error message or null result.
        AsyncTask<Void, Void, BaseResutInfo> task = new AsyncTask<Void, Void, BaseResutInfo>() {

            @Override
            protected BaseResutInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.sendFastLoginSMS(RSADefault.encrypt(mobile));
            }

            @Override
            protected void onPostExecuteSafely(BaseResutInfo baseResutInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(baseResutInfo, e);
                dismissWaitDialog();
                // A null result shows the generic error toast; the exception argument is not
                // inspected.
                if (baseResutInfo != null) {
                    if (ResultCode.isSuccess(baseResutInfo.code)) {
                        // The countdown starts only on a success code, so a failed send leaves the
                        // button usable for another try.
                        mTimer.start();
                        showToast("发送成功");
                    } else {
                        showToast(baseResutInfo.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    private void login() {
        // Without agreement the user gets a toast naming the protocol, and no request is sent.
        if (!mCallback.isAgreeUserProtocol()) {
            showToast(String.format("请阅读并同意<<%1$s>>", getString(R.string.base_user_protocol)));
            return;
        }

        String account = etAccount.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        showWaitDialog();
        // filter drops results that isFunc1Success rejects, so onMyNext sees only results that
        // pass it.
        App.getInstance().getKuaiGeApi()
                .FastLogin(RequestParameter.FastLogin(account, verifyCode))
                .compose(App.getInstance().<UserInfo>applySchedulers())
                .filter(new isFunc1Success<UserInfo>(this))
                .subscribe(new MySubscriber<UserInfo>() {
                    @Override
                    protected void onMyNext(UserInfo userInfo) {
                        dismissWaitDialog();
                        // onFinish before cancel restores the get-code button's label and enabled
                        // state at once instead of leaving the countdown text.
                        mTimer.onFinish();
                        mTimer.cancel();
                        //janalytics
                        JAnalyticsUtils.onLoginEvent(mAct, "短信登录", true, null);
                        // This branch takes accounts that already have a password, and also a null
                        // result or null data; only data with isSetPwd false goes to password
                        // setup.
                        if (userInfo == null || userInfo.getData() == null || userInfo.getData().isSetPwd()) {
                            // handle success
                            saveLoginInformation(userInfo);
                            // 获取环信ID和密码
                            if (userInfo.getData() != null && userInfo.getData().getEaseMobUserName() != null
                                    && userInfo.getData().getEaseMobPassWord() != null) {
                                String emUsername = userInfo.getData().getEaseMobUserName();
                                String emPassword = userInfo.getData().getEaseMobPassWord();
                                loginEaseMob(emUsername, emPassword);
                                UserCacheManager.save(emUsername, userInfo.getData().getUserName(),
                                        userInfo.getData().getCover(), userInfo.getData().getAgencyName(), false, false);

                            } else {
                                showToast("环信功能暂时不可用");
                                FeedbackManager.instance().feedback("该账号没有分配到环信账号", "环信");
                            }
                            if (userInfo.getData() != null) {
                                UIProvider.setUserAvatar(userInfo.getData().getCover());
                            }

                            //审核模式
                            if (RoleHelper.isReviewer()) {
                                FakeMainActivity.startAct(getActivity());
                            } else {
                                Intent intent = new Intent(mAct, MainActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the
                                // front and removes activities above it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                //分享
                                String wechatMLinkExtra = getActivity().getIntent().getStringExtra("wechatMLinkExtra");
                                if (!TextUtils.isEmpty(wechatMLinkExtra)) {
                                    intent.putExtra("wechatMLinkExtra", wechatMLinkExtra);
                                }
                                intent.putExtra("extra_from_login", true);


                                startActivity(intent);
                            }
                            // The login activity finishes on both branches, so back does not
                            // return to it.
                            getActivity().finish();
                        } else {
                            String wechatMLinkExtra = getActivity().getIntent().getStringExtra("wechatMLinkExtra");
                            // The password setup screen gets the user data and the same share-link
                            // extra, which may be null.
                            SetupPasswordAct.startAct(getContext(), userInfo.getData(), wechatMLinkExtra);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path resets the dialog and the countdown the same way as
                        // success, and logs a failed login event.
                        super.onError(e);
                        dismissWaitDialog();
                        mTimer.onFinish();
                        mTimer.cancel();
                        //janalytics
                        JAnalyticsUtils.onLoginEvent(mAct, "短信登录", false, null);
                    }
                });
    }

    /**
     * 保存登录信息
     */
    private void saveLoginInformation(UserInfo userInfo) {
        // Nothing is stored when the result or its data is null. An empty mobile or cover writes
        // an empty string, so a value left by an earlier user is overwritten.
        if (userInfo != null && userInfo.getData() != null) {
            //保存当前登录user 真实的account
            if (TextUtils.isEmpty(userInfo.getData().getMobile())) {
                SPUtil.put("LAST_USER", "");
            } else {
                SPUtil.put("LAST_USER", userInfo.getData().getMobile());
            }

            if (TextUtils.isEmpty(userInfo.getData().getCover())) {
                SPUtil.put("LAST_USER_AVATAR", "");
            } else {
                SPUtil.put("LAST_USER_AVATAR", userInfo.getData().getCover());
            }
            UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
            UserAccountManager.getInstance().doSaveChannelViewVersion(userInfo);
        }
    }

    /**
     * 环信登录
     */
    private void loginEaseMob(String username, String password) {
        ZPLog.getInstance().info("登录界面环信账号:" + username);
        // The result arrives by callback; a failure only logs and sends a feedback report, so the
        // app login that already happened is not undone.
        ChatClient.getInstance().login(username, password, new com.hyphenate.helpdesk.callback.Callback() {

            @Override
            public void onSuccess() {
                ZPLog.getInstance().info("环信登录成功");
                // On success, locally stored conversations and groups are loaded into memory.
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
            }

            @Override
            public void onError(int code, String message) {
                ZPLog.getInstance().info("环信登录失败");
                ZPLog.getInstance().info("code--->>>" + code);
                ZPLog.getInstance().info("message--->>>" + message);
                // The report joins the error code and message into one line.
                StringBuffer sbf = new StringBuffer();
                sbf.append("错误码 : ").append(code);
                sbf.append(",  错误信息 : ").append(message);
                FeedbackManager.instance().feedback(sbf.toString(), "环信");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * These five fields are assigned by the ViewBinder in bind and nulled in unbind.
     */
    @Bind(R.id.user_avatar)
    CircleImageView civUserAvatar;
    @Bind(R.id.et_account)
    ClearEditText etAccount;
    @Bind(R.id.et_verify_code)
    ClearEditText etVerifyCode;
    @Bind(R.id.btn_get_verify_code)
    CheckedTextView btnGetVerifyCode;
    @Bind(R.id.btn_fast_login)
    Button btnFastLogin;


    //上次成功登录的账号
    private String lastLoginUserAccount;
    //上次登录用户头像
    private String lastLoginUserAvatar;
    //回调
    private ILoginCallback mCallback;


    /**
     * Counts 60 seconds in one-second ticks; each tick keeps the button unchecked and disabled.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetVerifyCode.setChecked(false);
            btnGetVerifyCode.setEnabled(false);
            // Integer division gives whole seconds left, e.g. 42500 ms shows 42.
            int secondLater = (int) (millisUntilFinished / 1000);
            btnGetVerifyCode.setText(String.format("%1$d秒后可重发", secondLater));
        }

        @Override
        public void onFinish() {
            // onFinish is also called directly after login, on error and on destroy; it re-enables
            // the button whenever the account is non-empty, without the 11-character check that
            // updateGetVerifyBtn applies.
            btnGetVerifyCode.setText("获取验证码");
            btnGetVerifyCode.setChecked(true);
            if (TextUtils.isEmpty(etAccount.getText().toString())) {
                btnGetVerifyCode.setEnabled(false);

            } else {
                btnGetVerifyCode.setEnabled(true);
            }

        }
    };


}
