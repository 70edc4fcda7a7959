/*
 * Performs password login. The password is RSA-encrypted, the request goes through App's
 * schedulers and the isFunc1Success filter, and a UserInfo that passes is kept, sent to the
 * presenter and persisted by saveStatus. saveStatus writes the same preferences and account state
 * as the SMS-code login, including the "userInfo" JSON that HomeModel reads back.
 */
package com.fenremex.broker.rong.mvp.model.login;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.mvp.contract.login.INormalLogin;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.RSADefault;
import com.fenremex.broker.rong.utils.SPUtil;

public class NormalLoginModel implements INormalLogin.model {


    private INormalLogin.presenter presenter;
    private UserInfo userInfo;

    public NormalLoginModel(INormalLogin.presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loginRequest(String num, String pw) {
        // Exceptions from encryption or from building the request are caught and printed, so the
        // presenter gets no callback in that case.
        try {
            App.getInstance().getKuaiGeApi().
                    Login(RequestParameter.Login1(num, RSADefault.encrypt(pw)))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<UserInfo>(presenter) {
                        @Override
                        protected void onMyNext(UserInfo userInfo) {
                            Log.d("1234", JSON.toJSONString(userInfo));
                            // Set before saveStatus runs, because saveStatus reads it. The
                            // presenter therefore receives backData first and backResponse(true)
                            // after it.
                            NormalLoginModel.this.userInfo = userInfo;
                            presenter.backData(userInfo);
                            saveStatus();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveStatus() {
        // Uses the same keys as the SMS-code login, so either login leaves "LAST_USER" and
        // "userInfo" in the same form.
        SPUtil.put("LAST_USER", userInfo.getData().getMobile());
        UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
        UserAccountManager.getInstance().setLoginng(true);
        UserAccountManager.getInstance().doSaveChannelViewVersion(userInfo);
        Log.d("456", JSON.toJSONString(userInfo));
        SPUtil.put("userInfo", JSON.toJSONString(userInfo));
        presenter.backResponse(true);
    }
}
