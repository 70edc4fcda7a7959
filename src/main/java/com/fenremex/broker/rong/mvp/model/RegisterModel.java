/*
 * Handles self-registration, registering on another user's behalf and requesting an SMS
 * verification code, with a 60-second resend countdown. Passwords, the phone number for the code
 * request and the current user's uid are encrypted with RSADefault before they are sent. Network
 * results reach the presenter through backResponse and backResponseCodeEvent. The countdown
 * reports through counting and countDownComplete.
 */
package com.fenremex.broker.rong.mvp.model;

import android.os.CountDownTimer;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.mvp.contract.IRegister;
import com.fenremex.broker.rong.net.AsyncTask;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.HelpRegisterInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.RSADefault;

public class RegisterModel implements IRegister.model{

    private IRegister.presenter presenter;
    /**
     * One timer is reused for every code request; it is created in the constructor so countDown
     * and countStop never see null.
     */
    private MyCount resendCountDown;
    public RegisterModel(IRegister.presenter presenter) {
        this.presenter = presenter;
        // 60000 ms with 1000 ms ticks: the presenter receives the remaining milliseconds about
        // once a second, then countDownComplete after a minute.
        resendCountDown = new MyCount( 60000, 1000);
    }



    @Override
    public void regRequest(String phoneNum, String phoneCode, String phonePw) {
        try {
            // Only responses that pass isFunc1Success reach onMyNext, which is why the success
            // flag is passed as true.
            App.getInstance().getKuaiGeApi().Register(
                    RequestParameter.Register(phoneNum, RSADefault.encrypt(phonePw), phoneCode))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<BaseResutInfo>(presenter) {
                @Override
                protected void onMyNext(BaseResutInfo baseResutInfo) {
                    presenter.backResponse(baseResutInfo.code,baseResutInfo.msg,true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void helpRegRequest(String name, String phoneNum, String phoneCode, String phonePw) {
        try {
            // Needs a signed-in account, because the current account's uid from UserAccountManager
            // is encrypted and sent along with the new user's name, phone, code and password.
            App.getInstance().getKuaiGeApi().HelpRegister(
                    RequestParameter.HelpRegister(name, phoneNum, RSADefault.encrypt(phonePw), phoneCode, RSADefault.encrypt(UserAccountManager.getInstance().getData().getUid())))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<HelpRegisterInfo>(presenter) {
                        @Override
                        protected void onMyNext(HelpRegisterInfo helpRegisterInfo) {
                            presenter.backResponse(helpRegisterInfo.code,helpRegisterInfo.msg,true);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void countDown() {
        resendCountDown.start();
    }

    @Override
    public void codeRequest(final String phoneNum) {
        // Runs the SMS request off the main thread through the project's AsyncTask, then handles
        // the result in onPostExecuteSafely.
        AsyncTask<Void,Void, BaseResutInfo> baseResutInfoTask=new AsyncTask<Void, Void, BaseResutInfo>() {
            @Override
            protected BaseResutInfo doInBackgroundSafely(Void... params) throws Exception {
                return RequestParameter.helpSendFastSms(RSADefault.encrypt(phoneNum));
            }

            @Override
            protected void onPostExecuteSafely(BaseResutInfo baseResutInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(baseResutInfo, e);
                // A null result is reported as a network error, and a non-success code forwards
                // the server message. Only success starts the resend countdown, so a failed send
                // can be retried at once.
                if(baseResutInfo!=null){
                    if(ResultCode.isSuccess(baseResutInfo.code)){
                        countDown();
                        presenter.backResponseCodeEvent("发送成功");
                    }else {
                        presenter.backResponseCodeEvent(baseResutInfo.msg);
                    }
                }else {
                    presenter.backResponseCodeEvent("网络错误!");
                }
            }
        }.execute();
    }

    @Override
    public void countStop() {
        // Calling onFinish by hand after cancel makes the presenter get countDownComplete
        // immediately, since a cancelled CountDownTimer does not call it itself.
        resendCountDown.cancel();
        resendCountDown.onFinish();
    }


    private class MyCount extends CountDownTimer
    {
        public MyCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            presenter.countDownComplete();
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            presenter.counting(millisUntilFinished);
        }
    }

}
