/*
 * Runs a forgot-password screen in which three text watchers keep the isPhone, isCode and isPwd
 * flags and check the next view only while all three hold. Tapping the send-code view sends the
 * encrypted mobile number in the background. On success it starts a 60-second MyCount that
 * disables that view and counts down on its label until the idle label returns. Tapping next while
 * checked runs Forget, which validates the fields, submits them in the background and finishes the
 * activity on success, and onDestroy cancels any running countdown.
 */
package com.fenremex.broker.rong.function.business.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.net.AsyncTask;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.utils.RSADefault;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

//忘记密码
public class ForgetActivity extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView tvTitle;

    @Bind(R.id.v_divider)
    View vDividerBelowTitleBar;

    @Bind(R.id.ed_forget_phone)
    ClearEditText mEdPhone;

    @Bind(R.id.ed_forget_code)
    EditText mEdCode;

    @Bind(R.id.tv_forget_sendcode)
    TextView mTvSendcode;

    @Bind(R.id.ed_forget_pwd)
    ClearEditText mEdPwd;

    @Bind(R.id.bt_forget_next)
    CheckedTextView mBtNext;

    /**
     * Set by the watchers on the phone, code and password fields respectively; the next view is
     * checked only while all three are true.
     */
    private boolean isPhone;
    private boolean isCode;
    private boolean isPwd;
    /**
     * Created anew on each successful send-code request.
     */
    private MyCount resendCountDown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to mTvSendcode after the activity is gone; null
        // means no send has succeeded yet.
        if(resendCountDown!=null){
            resendCountDown.cancel();
        }
        super.onDestroy();
    }


    public void initView(){
        tvTitle.setText("忘记密码");
        vDividerBelowTitleBar.setVisibility(View.GONE);
        //设置监听
        mEdPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters enables the send-code view unless a countdown is running.
                // The characters themselves are not checked.
                if(s.length()!=0&&s.length()==11){
                    mTvSendcode.setEnabled(mTvSendcode.getText().toString().equals("获取验证码"));
                    isPhone = true;
                }else {
                    mTvSendcode.setEnabled(false);
                    isPhone = false;
                }
                if(isCode&&isPhone&&isPwd){
                    mBtNext.setChecked(true);
                }else{
                    mBtNext.setChecked(false);
                }
            }
        });

        mEdPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty password clears isPwd; whitespace still counts as filled here.
                if(s.length()>0){
                    isPwd = true;
                }else{
                    isPwd =false;
                }
                if(isCode&&isPhone&&isPwd){
                    // Once all three fields are filled, the send-code view is enabled only if its
                    // label is the idle text, that is, no countdown is running.
                    mTvSendcode.setEnabled(mTvSendcode.getText().toString().equals("获取验证码"));
                    mBtNext.setChecked(true);
                }else{
                    mBtNext.setChecked(false);
                }
            }
        });

        mEdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>0){
                    isCode = true;
                }else{
                    isCode = false;
                }
                if(isCode&&isPhone&&isPwd){
                    mTvSendcode.setEnabled(mTvSendcode.getText().toString().equals("获取验证码"));
                    mBtNext.setChecked(true);
                }else{
                    mBtNext.setChecked(false);
                }

            }
        });

    }


    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.bt_forget_next, R.id.tv_forget_sendcode})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.bt_forget_next:
                // An unchecked next view ignores the tap, so Forget runs only while code and
                // password are non-empty and the phone has 11 characters.
                if(mBtNext.isChecked()){
                    Forget();
                }
                break;
            case R.id.tv_forget_sendcode:
                SendCode();
                break;
        }
    }


    /**
     * 获取验证码
     */
    public void SendCode(){
        final String mobile = mEdPhone.getText().toString().trim();
        AsyncTask<Void, Void, BaseResutInfo> task = new AsyncTask<Void, Void, BaseResutInfo>() {
            @Override
            protected BaseResutInfo doInBackgroundSafely(Void... params) throws Exception {
                // Only the mobile number is sent, passed through RSADefault.encrypt first.
                return RequestParameter.sendForgetPwdSMS(RSADefault.encrypt(mobile));
            }

            @Override
            protected void onPostExecuteSafely(BaseResutInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                // A null result gets the generic error toast; e is not shown to the user.
                if(result!=null){
                    if(ResultCode.isSuccess(result.code)){
                        // 60000 ms with a 1000 ms interval gives about 60 ticks, each relabelling
                        // the view, before onFinish re-enables it.
                        resendCountDown = new MyCount(60000,1000);
                        resendCountDown.start();
                        mTvSendcode.setEnabled(false);
                        showToast("发送成功");
                    }else if("ACCOUNT_REGISTERED".equals(result.code)){
                        showToast("您的号码已经注册啦");
                    }else {
                        showToast(result.msg);
                    }
                }else{
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }


    /**
     * 忘记密码
     */
    public void Forget(){
        final String mobile = mEdPhone.getText().toString().trim();
        final String pwd = mEdPwd.getText().toString().trim();
        final String code = mEdCode.getText().toString().trim();
        // Checks run in this order and stop at the first failure: mobile, code, password, then
        // password length. Text is trimmed first, so a password of only spaces passes the
        // watcher's non-empty test but fails here. A password of "abc12" has 5 characters, so it
        // shows the length toast and sends no request.
        if(TextUtils.isEmpty(mobile)){
            showToast("请输入电话号码");
        }else if(TextUtils.isEmpty(code)){
            showToast("请输入验证码");
        }else if(TextUtils.isEmpty(pwd)){
            showToast("请输入密码");
        }else if(pwd.length()<6){
            showToast("密码长度至少六位");
        }else {
            showWaitDialog();
            AsyncTask<Void, Void, BaseResutInfo> task = new AsyncTask<Void, Void, BaseResutInfo>() {
                @Override
                protected BaseResutInfo doInBackgroundSafely(Void... params) throws Exception {
                    return RequestParameter.Forget(mobile,pwd,code);
                }

                @Override
                protected void onPostExecuteSafely(BaseResutInfo result, Exception e) throws Exception {
                    super.onPostExecuteSafely(result, e);
                    // Dismissed before the result is checked, so the wait dialog closes on
                    // success, failure and null result alike.
                    dismissWaitDialog();
                    if(result!=null){
                        if(ResultCode.isSuccess(result.code)){
                            showToast(result.msg);
                            // Finishing only on success leaves the user on this screen to correct
                            // the fields after a failure.
                            finish();
                        }else {
                            showToast(result.msg);
                        }
                    }else{
                        showToast(getString(R.string.toast_err));
                    }
                }
            }.execute();
        }
    }


    private class MyCount extends CountDownTimer{
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTvSendcode.setEnabled(true);
            // The watchers compare the label to this exact text to tell whether a countdown is
            // running, so the two must match.
            mTvSendcode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: with 42500 ms left, the label reads 42s后重新获取.
            mTvSendcode.setText(millisUntilFinished/1000+"s后重新获取");
        }
    }
}
