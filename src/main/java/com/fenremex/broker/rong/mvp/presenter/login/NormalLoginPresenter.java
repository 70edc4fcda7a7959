/*
 * Sends the phone and code from the login screen to NormalLoginModel and relays the outcome.
 * backResponse tells the view whether to move on, and backData keeps the UserInfo for getUserInfo.
 */
package com.fenremex.broker.rong.mvp.presenter.login;

import com.fenremex.broker.rong.mvp.contract.login.INormalLogin;
import com.fenremex.broker.rong.mvp.model.login.NormalLoginModel;
import com.fenremex.broker.rong.request.bean.UserInfo;

public class NormalLoginPresenter implements INormalLogin.presenter {

    /**
     * Null until backData runs; each call overwrites it.
     */
    private UserInfo userInfo;
    private INormalLogin.view view;
    private NormalLoginModel normalLoginModel;

    public NormalLoginPresenter(INormalLogin.view view) {
        this.view = view;
        normalLoginModel = new NormalLoginModel(this);
    }

    @Override
    public void obtainParam(String phone, String code) {
        normalLoginModel.loginRequest(phone, code);
    }

    @Override
    public void backResponse(boolean flag) {
        view.jumpNext(flag);
    }

    @Override
    public void backData(UserInfo userInfo) {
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
