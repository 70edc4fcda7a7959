/*
 * Drives SMS-code login. codeRequest asks the server to send a code to the encrypted phone number
 * and, on success, starts a 60-second resend countdown whose ticks and end are reported to the
 * presenter. loginRequest sends the number and code. A response that passes isFunc1Success is
 * stored, passed to the presenter and persisted by saveStatus, and it ends the countdown early.
 * saveStatus depends on userInfo having been set by that login callback.
 */
package com.fenremex.broker.rong.mvp.model.login;

import android.os.CountDownTimer;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.mvp.contract.login.IFastLogin;
import com.fenremex.broker.rong.net.AsyncTask;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.RSADefault;
import com.fenremex.broker.rong.utils.SPUtil;

public class FastLoginModel implements IFastLogin.model {

    private IFastLogin.presenter presenter;
    private UserInfo userInfo;
    /**
     * A single timer is reused across sends, and each start() runs it again from the full 60
     * seconds.
     */
    private MyCount resendCountDown;

    public FastLoginModel(IFastLogin.presenter presenter) {
        this.presenter = presenter;
        // 60000 ms in total with a 1000 ms interval, so onTick reports the remaining milliseconds
        // counting down from near 60000 in steps of about 1000.
        resendCountDown = new MyCount(60000, 1000);
    }

    @Override
    public void loginRequest(String num, String code) {
        App.getInstance().getKuaiGeApi().FastLogin(RequestParameter.FastLogin(num, code))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(presenter))
                .subscribe(new MySubscriber<UserInfo>() {
                    @Override
                    protected void onMyNext(UserInfo userInfo) {
                        // Stored before saveStatus runs, because saveStatus reads this field.
                        FastLoginModel.this.userInfo = userInfo;
                        presenter.dataBack(userInfo);
                        saveStatus();
                        // Calling onFinish directly tells the presenter the countdown is complete,
                        // and cancel then stops the timer so no later tick or real finish follows.
                        resendCountDown.onFinish();
                        resendCountDown.cancel();
                    }
                });
    }

    /**
     * 倒计时
     * 最小单位 : 毫秒
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            presenter.countDownComplete();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            presenter.counting(millisUntilFinished);
        }
    }


    @Override
    public void codeRequest(final String num) {
        AsyncTask<Void, Void, BaseResutInfo> task = new AsyncTask<Void, Void, BaseResutInfo>() {

            @Override
            protected BaseResutInfo doInBackgroundSafely(Void... params) throws Exception {
                // Runs in the background task, and only the phone number is RSA-encrypted here.
                return RequestParameter.sendFastLoginSMS(RSADefault.encrypt(num));
            }

            @Override
            protected void onPostExecuteSafely(BaseResutInfo baseResutInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(baseResutInfo, e);
                // There are three outcomes. A success code starts the countdown and reports
                // "发送成功", other codes pass the server's msg through, and a null result reports
                // "网络错误!".
                if (baseResutInfo != null) {
                    if (ResultCode.isSuccess(baseResutInfo.code)) {
                        countDown();
                        presenter.backResponseCodeEvent("发送成功");
                    } else {
                        presenter.backResponseCodeEvent(baseResutInfo.msg);
                    }
                } else {
                    presenter.backResponseCodeEvent("网络错误!");
                }
            }
        }.execute();
    }

    @Override
    public void saveStatus() {
        // Remembers the last phone number, then stores the account, marks the user logged in and
        // saves the channel view version through UserAccountManager. It also keeps a JSON copy
        // under "userInfo", which HomeModel later parses back.
        SPUtil.put("LAST_USER", userInfo.getData().getMobile());
        UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
        UserAccountManager.getInstance().setLoginng(true);
        UserAccountManager.getInstance().doSaveChannelViewVersion(userInfo);
        Log.d("456", JSON.toJSONString(userInfo));
        SPUtil.put("userInfo", JSON.toJSONString(userInfo));
        presenter.backResponse(true);
    }

    private void countDown() {
        resendCountDown.start();
    }
}
