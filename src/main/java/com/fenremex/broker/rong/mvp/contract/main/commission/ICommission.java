/*
 * Declares the commission list contracts: the view builds and counts its menu, the model takes a
 * CommissionRequestParameters, and the presenter receives and returns a
 * UserPublishHouseEntrustInfo.
 */
package com.fenremex.broker.rong.mvp.contract.main.commission;

import com.fenremex.broker.rong.function.business.main.fragment.commission.addition.CommissionRequestParameters;
import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.mvp.contract.base.BaseView;
import com.fenremex.broker.rong.request.bean.UserPublishHouseEntrustInfo;

/**
 * desc: Commission接口管理
 */

public interface ICommission {

    interface view extends BaseView {

        void addDataToMenu();

        void menuCount();

        void request(String requestTimeStart);
    }

    interface model {

        void request(CommissionRequestParameters parameters);
    }

    interface presenter extends BasePresenter {

        /**
         * getResponse returns the same bean type that response receives.
         */
        UserPublishHouseEntrustInfo getResponse();

        void response(UserPublishHouseEntrustInfo data);

        /**
         * Takes no arguments, unlike the view's request(String requestTimeStart).
         */
        void request();

    }
}
