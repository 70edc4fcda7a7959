/*
 * Runs phone registration: it collects a name, phone, password, SMS code and an optional
 * invitation code, plus an image code after repeated failures, then registers and opens the next
 * screen. onCreate prefills the invitation code and enables the next button only while
 * EditTextUtil reports all four watched fields filled. Every click goes through onClick, which
 * dispatches to stepNext (local checks, then submit), sendCode (SMS request plus a 60 second
 * countdown), getPicVerify, or the password visibility toggle. The end flag is shared by the
 * countdown and the phone watcher. failTime, raised by submit failures, makes getPicVerify reveal
 * the image row that stepNext then requires. On success the account data is saved, chat login
 * starts, and this activity finishes after launching the main screen.
 */
package com.fenremex.broker.rong.function.business.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.FeedbackManager;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeMainActivity;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheManager;
import com.fenremex.broker.rong.function.external.janalytics.JAnalyticsUtils;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.StringResultInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.OrderSubscriber;
import com.fenremex.broker.rong.request.rxandroid.RegisterFunc;
import com.fenremex.broker.rong.request.rxandroid.ResultException;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.EditTextUtil;
import com.fenremex.broker.rong.utils.SPUtil;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册页面
 */
public class RegisterNewActivity extends SwipeBackActivity {
    /**
     * Starts the screen with no invitation code extra, so onCreate falls back to the code stored
     * in SpManager.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, RegisterNewActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.ctv_show_pwd)
    CheckedTextView ctvShowPwd;
    @Bind(R.id.rl_header) RelativeLayout rlHeader;
    @Bind(R.id.v_divider) View vDivider;
    @Bind(R.id.et_register_name) ClearEditText etRegisterName; //姓名
    @Bind(R.id.et_register_phone) ClearEditText etRegisterPhone; //电话
    @Bind(R.id.et_register_pwd) ClearEditText etRegisterPwd; //输入密码
    @Bind(R.id.cb_agree_protocol) CheckBox cbAgreeProtocol; //协议
    @Bind(R.id.tv_protocol) TextView tvProtocol; //协议
    @Bind(R.id.btn_register_next) Button btnRegisterNext; //下一步按钮
    @Bind(R.id.tv_register_sendcode) TextView tvSendCode;    //获取验证码
    @Bind(R.id.ed_register_code) EditText etCode;    //验证码
    @Bind(R.id.ed_register_invite) EditText edRegisterInvite;    //邀请码
    @Bind(R.id.ll_pic_verify) LinearLayout llPicVerify;      //获取图片验证码布局
    @Bind(R.id.et_register_pic) EditText etRegisterPic;         //图片验证输入框
    @Bind(R.id.img_pic_verify) ImageView imgPicVerify;        //图片验证
    @Bind(R.id.divider_below_register_pic) View dividerBelowRegisterPic; //图片布局下面的分割线
    /**
     * Countdown for the SMS resend label. A new one is created on each successful send, and
     * onDestroy cancels the current one.
     */
    private MyCount mMyCount;
    private String invitationCode;  //邀请码
    private String phone;
    /**
     * True when no countdown is running. The phone watcher re-enables the send label only while
     * this is true. onTick sets it false and onFinish sets it true.
     */
    private boolean end = true;
    /**
     * Counts failed registration calls for the life of the activity and is never reset. From the
     * third failure on, every further failure fetches a fresh image code.
     */
    private int failTime = 0;//注册失败的次数

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent extra takes priority. The stored code is used only when the extra is missing
        // or empty.
        invitationCode = getIntent().getStringExtra("invitationCode"); //通过intent传过来的邀请码
        if (TextUtils.isEmpty(invitationCode)) { //查看是不是sp已经存过邀请码
            invitationCode = SpManager.getInstance().getInvitationCode();
        }
        edRegisterInvite.setText(invitationCode);
        rlHeader.setBackgroundColor(Color.TRANSPARENT);
        vDivider.setVisibility(View.GONE);
        tvProtocol.getPaint().setAntiAlias(true);//设置抗锯齿
        // These four fields gate the next button. The invitation and image code fields are not
        // included, so they never block it.
        final List<EditText> mListEdits = new ArrayList<>();
        mListEdits.add(etRegisterName);
        mListEdits.add(etRegisterPhone);
        mListEdits.add(etRegisterPwd);
        mListEdits.add(etCode);
        new EditTextUtil(mListEdits, new EditTextUtil.onEditTextAllChanged() {
            @Override
            public void editTextChanged(boolean isAll) {
                if (isAll) {
                    btnRegisterNext.setEnabled(true);
                } else {
                    btnRegisterNext.setEnabled(false);
                }
            }
        });
        etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing during a countdown does not re-enable the label. For example, with 42 s
                // left, editing the phone keeps it disabled because end is false. Clearing the
                // phone disables it in every case.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (end) {
                        tvSendCode.setEnabled(true);

                    }
                } else {
                    tvSendCode.setEnabled(false);
                }

            }
        });

    }

    @Override
    @OnClick({R.id.tv_header_back, R.id.tv_protocol, R.id.btn_register_next, R.id.tv_register_sendcode, R.id.ctv_show_pwd, R.id.btn_refresh})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ctv_show_pwd: //显示密码
                // Flips the flag before choosing the branch, so the first tap shows the password.
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    // Changing the transformation method moves the cursor, so setSelection puts it
                    // back at the end of the text. The checked state keeps the eye icon in step
                    // with the flag.
                    etRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etRegisterPwd.setSelection(etRegisterPwd.getText().toString().trim().length());
                    ctvShowPwd.setChecked(true);
                } else {
                    etRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etRegisterPwd.setSelection(etRegisterPwd.getText().toString().trim().length());
                    ctvShowPwd.setChecked(false);
                }
                break;
            case R.id.tv_protocol: //协议
                // Opens the agreement page in WebViewActivity, which reads the title and WebUrl
                // extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("WebUrl", "http://agent.example/html/loan_xieyi.html");
                startActivity(intent);
                break;
            case R.id.btn_register_next:    //下一步
                stepNext();
                break;
            case R.id.tv_register_sendcode: //获取验证码
                sendCode();
                break;

            case R.id.tv_header_back://返回
                onBack();
                break;

            case R.id.btn_refresh://刷新图片
                // Uses whatever phone number is in the field now, even if it is empty.
                String mobile = etRegisterPhone.getText().toString().trim();
                getPicVerify(mobile);
                break;
            default:
                break;
        }
    }

    private void stepNext() {
        // Checks run in order and only the first failing one shows a toast. A name of 9 characters
        // after trimming is rejected. The phone is checked only for a length under 11, so 10
        // digits fail and 11 or more pass.
        if (etRegisterName.getText().toString().trim().length() > 8) {
            showToast("名字不能超过8个字符");
        } else if (etRegisterPhone.getText().toString().trim().length() < 11) {
            showToast("请输入11位的手机号码");
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToast("请输入验证码");
        } else if (llPicVerify.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etRegisterPic.getText().toString().trim())) {
            showToast("请输入图形码");
        } else if (!cbAgreeProtocol.isChecked()) {
            showToast(("请同意" + getResources().getString(R.string.prompt_protocol)));
        } else {
            submit();  //提交注册信息

        }

    }

    /**
     * 发送短信用于注册的验证码
     **/
    private void sendCode() {
        // Disabled before the request to stop repeat taps. onError re-enables it. On success it
        // stays disabled, because the countdown holds it until onFinish.
        tvSendCode.setEnabled(false);
        if (TextUtils.isEmpty(etRegisterPhone.getText().toString().trim())) {
            showToast("手机号码不能为空");
        } else {
            showWaitDialog();
            phone = etRegisterPhone.getText().toString().trim();
            JSONObject params = RequestParameter.getRegisterSmsCode(phone);
            // Only responses that pass isFunc1Success reach onMyNext, so the countdown starts only
            // after the server accepts the send.
            App.getInstance().getKuaiGeApi()
                    .getRegisterSmsCode(params)
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success<BaseResutInfo>(this))
                    .subscribe(new MySubscriber<BaseResutInfo>(this) {
                        @Override
                        protected void onMyNext(BaseResutInfo baseResutInfo) {
                            dismissWaitDialog();
                            // 60000 ms in total, ticking every 1000 ms. The label shows
                            // millisUntilFinished / 1000, so 42000 ms left displays "42s后重试".
                            mMyCount = new MyCount(60000, 1000);
                            mMyCount.start();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            tvSendCode.setEnabled(true);
                            dismissWaitDialog();

                        }
                    });
        }
    }

    private boolean isShowPwd = false;

    /**
     * 注册
     **/
    private void submit() {
        // All values are trimmed. authCode is sent even when the image row is hidden, in which
        // case it is usually empty.
        showWaitDialog();
        String mobile = etRegisterPhone.getText().toString().trim();
        String verifyCode = etCode.getText().toString().trim();
        String pwd = etRegisterPwd.getText().toString().trim();
        String trueName = etRegisterName.getText().toString().trim();
        String authCode = etRegisterPic.getText().toString().trim();
        // The invitation code is read back from the field, so the user's edits override the
        // prefilled value.
        invitationCode = edRegisterInvite.getText().toString().trim();
        JSONObject param = RequestParameter.registerAgent(mobile, verifyCode, pwd, trueName, invitationCode, authCode);
        App.getInstance().getKuaiGeApi().registerAgent(param)
                    .compose(App.getInstance().applySchedulers())
                    .map(new RegisterFunc())
                    .subscribe(new OrderSubscriber<UserInfo>() {
                        @Override
                        public void onNext(UserInfo userInfo) {
                            dismissWaitDialog();
                            JAnalyticsUtils.onRegisterEvent(mAct, "手机注册", true, null);
                            // Stores the registered phone under LAST_USER before the login info is
                            // saved.
                            SPUtil.put("LAST_USER", userInfo.getData().getMobile());
                            UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
                            UserAccountManager.getInstance().doSaveChannelViewVersion(userInfo);
                            // Clearing the stored invitation code stops a later registration from
                            // being prefilled with it.
                            SpManager.getInstance().removeInvitationCode(); // 注册成功之后，清签批邀请码
                            //登录环信
                            if (userInfo.getData() != null && userInfo.getData().getEaseMobUserName() != null && userInfo.getData().getEaseMobPassWord() != null) {
                                String easeUsername = userInfo.getData().getEaseMobUserName();
                                String easePassword = userInfo.getData().getEaseMobPassWord();
                                loginEaseMob(easeUsername, easePassword);
                                UserCacheManager.save(easeUsername,
                                        userInfo.getData().getUserName(),
                                        userInfo.getData().getCover(),
                                        null,
                                        false,
                                        false);
                            } else {
                                showToast("环信功能暂时不可用");
                                FeedbackManager.instance().feedback("该账号没有分配到环信账号", "环信");
                            }

                            // The next screen depends on RoleHelper.isReviewer(): FakeMainActivity
                            // for reviewers, otherwise MainActivity.
                            if (RoleHelper.isReviewer()) {
                                FakeMainActivity.startAct(mAct);
                            } else {
                                Intent intent = new Intent(mAct, MainActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                                // MainActivity. The extra marks the launch as coming from login.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("extra_from_login", true);
                                startActivity(intent);
                            }
                            // Finishing here keeps back navigation from returning to the filled-in
                            // form.
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg;
                            // Only a ResultException carries a message to show. Other errors end
                            // with no toast from this handler.
                            if (e instanceof ResultException) {
                                msg = ((ResultException) e).getMsg();
                                showToast(msg);
                            }

                            JAnalyticsUtils.onRegisterEvent(mAct, "手机注册", false, null);

                            // Example: the first and second failures only dismiss the dialog. The
                            // third brings failTime to 3 and fetches an image code, and each later
                            // failure fetches a new one.
                            failTime++;
                            dismissWaitDialog();
                            if (failTime >= 3) {
                                // mobile is the number captured when this submit started, not the
                                // field's current text.
                                getPicVerify(mobile);
                            }

                        }
                    });

    }

    private void getPicVerify(String mobile) {
        showWaitDialog();
        App.getInstance().getKuaiGeApi()
                .getPicVerifyCode(RequestParameter.getPicVerifyCode(mobile))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<StringResultInfo>(mAct))
                .subscribe(new MySubscriber<StringResultInfo>() {
                    @Override
                    protected void onMyNext(StringResultInfo stringResultInfo) {
                        // The response data is used directly as the Glide load source. The row and
                        // its divider are shown only when that data is non-empty, and nothing in
                        // this class hides them again.
                        if (stringResultInfo != null && !TextUtils.isEmpty(stringResultInfo.getData())) {
                            Glide.with(mAct)
                                    .load(stringResultInfo.getData())
                                    .into(imgPicVerify);
                            llPicVerify.setVisibility(View.VISIBLE);
                            dividerBelowRegisterPic.setVisibility(View.VISIBLE);
                        }
                        // The dialog is dismissed whether or not an image was loaded.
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
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean bool;
        // Back goes through onBack and returns true to consume the key, so the default back
        // handling does not also run. Other keys keep their default behaviour.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBack();
            bool = true;
        } else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }

    private void onBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the label after the activity is
        // destroyed.
        if (mMyCount != null) {
            mMyCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 验证码倒计时
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the label disabled and end false, so the phone watcher cannot
            // re-enable it mid-countdown.
            tvSendCode.setEnabled(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "s" + "后重试");
            end = false;
        }

        @Override
        public void onFinish() {
            // Re-enables the label whatever the phone field holds at that moment.
            tvSendCode.setEnabled(true);
            tvSendCode.setText("获取验证码");
            end = true;
        }
    }


    /**
     * 环信登录
     **/
    private void loginEaseMob(String username, String password) {
        // Login is asynchronous and its result does not affect the navigation that submit has
        // already started. On success, conversations and groups are loaded into the chat SDK.
        ChatClient.getInstance().login(username, password, new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                ZPLog.getInstance().debug("环信登录成功");
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
            }

            @Override
            public void onError(int code, String message) {
                ZPLog.getInstance().debug("环信登录失败");

                ZPLog.getInstance().debug("code--->>>" + code);
                ZPLog.getInstance().debug("message--->>>" + message);
                // Builds the feedback text from the error code and message, reported under the
                // same category as the missing-account case.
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
}
