/*
 * Drives the code-based login screen by forwarding code and login requests to FastLoginModel and
 * relaying the outcomes to the view. Code replies, countdown ticks, the login result and failures
 * all come in as callbacks and go straight to the view, while the returned UserInfo is kept here
 * for getUserInfo.
 */
package com.fenremex.broker.rong.mvp.presenter.login;

import com.fenremex.broker.rong.mvp.contract.login.IFastLogin;
import com.fenremex.broker.rong.mvp.model.login.FastLoginModel;
import com.fenremex.broker.rong.request.bean.UserInfo;

public class FastLoginPresenter implements IFastLogin.presenter {

    /**
     * Null until dataBack is called; each call replaces the previous value.
     */
    private UserInfo userInfo;
    private IFastLogin.view view;
    private FastLoginModel fastLoginModel;

    public FastLoginPresenter(IFastLogin.view view) {
        this.view = view;
        fastLoginModel = new FastLoginModel(this);
    }

    @Override
    public void RequestCodeEvent(String args) {
        fastLoginModel.codeRequest(args);
    }

    @Override
    public void backResponseCodeEvent(String message) {
        view.codeBackEvent(message);
    }

    @Override
    public void countDownComplete() {
        // Re-enables the button and shows zero, so the view ends on a cleared countdown instead of
        // the last tick.
        view.btnStatusReturn(true);
        view.countDowning(0L);
    }

    @Override
    public void counting(long counting) {
        view.countDowning(counting);
    }

    @Override
    public void obtainParam(String phone, String code) {
        fastLoginModel.loginRequest(phone, code);
    }

    @Override
    public void backResponse(boolean flag) {
        view.jumpNext(flag);
    }

    @Override
    public void dataBack(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void transfer() {

    }

    @Override
    public void getFaildResponse(Throwable message) {
        view.faildResponse(message);
    }

    @Override
    public Object getFunc(Object object) {
        return view.call(object);
    }
}
