/*
 * Declares the name-and-password login contracts: the model sends the login and saves status, and
 * the presenter takes the fields and gets back a success flag and a UserInfo.
 */
package com.fenremex.broker.rong.mvp.contract.login;

import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.mvp.contract.base.BaseView;
import com.fenremex.broker.rong.request.bean.UserInfo;

/**
 * desc: 普通登录接口管理
 */
public interface INormalLogin {

    interface view extends BaseView {

        void jumpNext(boolean check);

        void inputChange();

        void clickLogin();
    }

    interface model {

        void loginRequest(String name, String pass);

        void saveStatus();
    }

    interface presenter extends BasePresenter {

        void obtainParam(String name, String pass);

        void backResponse(boolean b);

        void backData(UserInfo data);
    }
}
