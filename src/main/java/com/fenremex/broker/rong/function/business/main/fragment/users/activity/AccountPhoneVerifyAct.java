/*
 * Screen that confirms the account's current mobile number before it can be changed. On creation
 * it reads the stored number and at once requests an SMS code for it, showing loading or error in
 * mStatusView. A successful send starts a 60-second countdown that disables the resend button. If
 * the server accepts the entered code, the countdown is released and AccountPhoneChangeAct opens.
 * mTimer is shared by the send, verify and destroy paths.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.BaseSubscriber;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 手机验证页
 */

public class AccountPhoneVerifyAct extends SwipeBackActivity {
    /**
     * 标题栏
     */
    @Bind(R.id.title)
    TextView tvTitle;
    /**
     * 分隔栏
     */
    @Bind(R.id.v_divider)
    View mDividerOfTitlebar;

    /**
     * 原手机号码
     */
    @Bind(R.id.tv_mobile_old)
    TextView tvMobileOld;
    /**
     * 验证码
     */
    @Bind(R.id.et_code)
    EditText etCode;
    /**
     * 发送验证码
     */
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;
    /**
     * 加载提示
     */
    @Bind(R.id.status_view)
    StatusView mStatusView;

    /**
     * 发送验证码 计时器
     */
    private MyTimer mTimer;

    /**
     * Read once in initVar; both code requests send it and firstLoad displays it.
     */
    private String mobileOld;

    /**
     * Trimmed code text captured by checkParams; requestVerifyMobile sends whatever the last check
     * stored.
     */
    private String mVerifyCode;

    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.btn_verify_mobile, R.id.btn_get_code})
    public void onClick(View v) {
        // Each of the three bound ids maps to one action; the verify button only sends a request
        // once checkParams accepts the input.
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_get_code:
                requestSendCode();
                break;
            case R.id.btn_verify_mobile:
                if (checkParams()) {
                    requestVerifyMobile();
                }
                break;
            default:
                break;
        }
    }

    public static void startAct(final Context context) {
        Intent intent = new Intent(context, AccountPhoneVerifyAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.user_activity_account_phone_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run before firstLoad, which reads mobileOld and sends the first code
        // request as soon as the screen opens.
        initVar();
        initEvent();
        initView();
        firstLoad();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks stop touching the button once the screen is
        // destroyed.
        releaseCount();
        super.onDestroy();
    }

    private void initVar() {
        //获得当前的旧手机号码
        mobileOld = UserAccountManager.getInstance().getMobile();
    }

    private void initView() {
        tvTitle.setText(getTitle());
        //分隔线不显示
        mDividerOfTitlebar.setVisibility(View.GONE);
    }

    private void initEvent() {
    }


    /**
     * 显示请求失败提示
     */
    private void showErrorView(String errMsg) {
        // An empty message shows the default error with a retry that reruns firstLoad, and
        // firstLoad's onError passes "" to reach this branch. Any other message is shown with a
        // null listener, so that error has no retry.
        if (TextUtils.isEmpty(errMsg)) {
            mStatusView.showError(new StatusView.Button.OnClickListener() {
                @Override
                public void onClick() {
                    firstLoad();
                }
            });
        } else {
            mStatusView.showError(errMsg, null);
        }
    }

    /**
     * 开始计时
     */
    private void startCount() {
        // A running countdown is finished first, which re-enables and relabels the button, and is
        // then cancelled before the new one replaces it.
        if (mTimer != null) {
            mTimer.onFinish();
            mTimer.cancel();
        }
        // 60000 ms in total with a 1000 ms tick gives a one-minute lockout on resending.
        mTimer = new MyTimer(60000, 1000);
        mTimer.start();

        if (btnGetCode != null) {
            btnGetCode.setEnabled(false);
        }
    }

    /**
     * 释放资源
     */
    private void releaseCount() {
        if (mTimer != null) {
            // onFinish is called directly because CountDownTimer.cancel does not invoke it. mTimer
            // is not cleared, so a later call repeats these steps on the same timer.
            mTimer.onFinish();
            mTimer.cancel();
        }
    }

    /**
     * 检测数据是否正确
     */
    private boolean checkParams() {
        boolean flag = false;

        //验证码
        mVerifyCode = etCode.getText().toString().trim();
        // Only emptiness is checked: input of only spaces trims to "" and is rejected, while any
        // non-empty code goes to the server to be checked.
        if (TextUtils.isEmpty(mVerifyCode)) {
            showToast("请输入短信验证码~");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 获取数据
     */
    private void firstLoad() {
        //检测数据是否填充完毕
        if (TextUtils.isEmpty(mobileOld)) {
            showErrorView("手机号码为空，发送验证码短信失败~");
            return;
        }

        mStatusView.showLoading();

        // Requests a code for mobileOld with second argument 0, the same call requestSendCode
        // makes; applySchedulers is applied before the subscriber receives the result.
        App.getInstance().getKuaiGeApi().getChangePhoneAuthCode(RequestParameter.getChangePhoneAuthCode(mobileOld, 0))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo baseResutInfo) {
                        mStatusView.hide();
                        tvMobileOld.setText(mobileOld);
                        startCount();
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        showErrorView(resultInfo.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorView("");
                    }
                });
    }

    /**
     * 请求发送验证码
     */
    private void requestSendCode() {
        //显示等待提示
        showWaitDialog();

        // Resend path: it makes the same request as firstLoad, but progress uses the wait dialog
        // and a failure is shown as a toast rather than in mStatusView.
        App.getInstance().getKuaiGeApi().getChangePhoneAuthCode(RequestParameter.getChangePhoneAuthCode(mobileOld, 0))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo resultInfo) {
                        //隐藏等待提示
                        dismissWaitDialog();
                        mStatusView.hide();

                        startCount();
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        //隐藏等待提示
                        dismissWaitDialog();
                        mStatusView.hide();
                        showToast(resultInfo.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //隐藏等待提示
                        dismissWaitDialog();
                        mStatusView.hide();
                    }
                });
    }

    /**
     * 请求 验证短信验证码
     */
    private void requestVerifyMobile() {
        //显示等待提示
        showWaitDialog();

        App.getInstance().getKuaiGeApi().verifyAuthCode(RequestParameter.verifyAuthCode(mVerifyCode))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo resultInfo) {
                        //隐藏等待提示
                        dismissWaitDialog();
                        // A successful check is the only route to the change screen.
                        jumpToChangePhone();
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        //隐藏等待提示
                        dismissWaitDialog();
                        showToast(resultInfo.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //隐藏等待提示
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 界面跳转-变更手机号码
     */
    private void jumpToChangePhone() {
        // Releasing the countdown also re-enables the resend button. This activity is not
        // finished, so it stays in the back stack under the change screen.
        releaseCount();
        AccountPhoneChangeAct.startAct(this);
    }

    /**
     * 重新发送验证码 倒计时器
     */
    class MyTimer extends CountDownTimer {

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: 45500 ms gives 45, which is formatted into the resend
            // label.
            int timeLeft = (int) (millisUntilFinished / 1000L);
            // The final tick under one second yields 0 and is skipped, so the label never shows 0.
            // The null check covers a field cleared by unbind.
            if (btnGetCode != null && timeLeft > 0) {

                String text = String.format("重新发送(%1$d)", timeLeft);
                btnGetCode.setText(text);
            }
        }

        @Override
        public void onFinish() {
            // Runs when the minute ends and is also called directly by startCount and
            // releaseCount; each time it restores the button to enabled with the plain resend
            // label.
            if (btnGetCode != null) {
                btnGetCode.setEnabled(true);
                btnGetCode.setText("重新发送");
            }
        }
    }
}
