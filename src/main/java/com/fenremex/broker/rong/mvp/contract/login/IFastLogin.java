/*
 * Declares the code-based login contracts: the model requests a code, logs in with the phone and
 * code and saves status, and the presenter relays countdown ticks, the returned UserInfo and
 * success flags to the view.
 */
package com.fenremex.broker.rong.mvp.contract.login;

import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.mvp.contract.base.BaseView;
import com.fenremex.broker.rong.request.bean.UserInfo;

/**
 * desc: 快速登录接口管理
 */
public interface IFastLogin {

    interface view extends BaseView {

        void countDowning(long second);

        void jumpNext(boolean check);

        void btnStatusReturn(boolean b);

        void inputChange();

        void clickCode();

        void clickLogin();

        void codeBackEvent(String str);
    }

    interface model {

        void loginRequest(String telphone, String authCode);

        void saveStatus();

        /**
         * Lines up with the presenter's RequestCodeEvent, whose reply comes back through
         * backResponseCodeEvent and the view's codeBackEvent.
         */
        void codeRequest(String tel);
    }

    interface presenter extends BasePresenter {

        void obtainParam(String telphone, String authCode);

        void backResponse(boolean b);

        void counting(long second);

        void countDownComplete();

        /**
         * dataBack receives the UserInfo from login, while backResponse carries only the success
         * flag.
         */
        void dataBack(UserInfo data);

        void RequestCodeEvent(String tel);

        void backResponseCodeEvent(String msg);
    }
}
