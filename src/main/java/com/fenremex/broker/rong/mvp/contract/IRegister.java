/*
 * Declares the sign-up contracts: the model sends code and sign-up requests and runs a countdown,
 * the presenter relays results and ticks, and the view enables the code button and moves on with
 * the phone and password.
 */
package com.fenremex.broker.rong.mvp.contract;

import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.mvp.contract.base.BaseView;

/**
 * desc: 注册流程接口管理
 */
public interface IRegister  {

    interface model {
        void regRequest(String phone, String authCode, String password);

        /**
         * Same arguments as regRequest, plus an introduceName.
         */
        void helpRegRequest(String phone, String authCode, String password, String introduceName);

        void codeRequest(String phone);

        /**
         * countDown and countStop line up with the presenter's counting and countDownComplete,
         * which the view follows through countDowning.
         */
        void countDown();

        void countStop();
    }

    interface view extends BaseView {
        void changeCodeBtnStatus(boolean b);

        void countDowning(long second);

        void obrainCodeRequstBack(String msg);

        void jumpNext(String phone, String password);

        void inputChange();

        void clickCode();

        void clickReg();
    }

    interface presenter extends BasePresenter {
        void RequestCodeEvent(String phone);

        void backResponseCodeEvent(String msg);

        void obtainParam(String phone, String authCode, String password);

        void obtainHelpParam(String phone, String authCode, String password, String introduceName);

        /**
         * Carries the phone and password along with the outcome, matching the view's
         * jumpNext(phone, password).
         */
        void backResponse(String phone, String password, boolean isSuccess);

        void counting(long second);

        void countDownComplete();
    }
}
