/*
 * Declares the commission summary contracts, where a start time and an end time go to the model
 * and the reply is a UserPublishHouseEntrustKindCountInfo.
 */
package com.fenremex.broker.rong.mvp.contract.main.commission;

import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.mvp.contract.base.BaseView;
import com.fenremex.broker.rong.request.bean.UserPublishHouseEntrustKindCountInfo;

/**
 * ComissMain接口定义
 */
public interface ICommissionMain {

    interface view extends BaseView {
        void request();

        void response();
    }

    interface model {

        void request(String requestTimeStart, String requestTimeEnd);
    }

    interface presenter extends BasePresenter {

        void response(UserPublishHouseEntrustKindCountInfo data);

        /**
         * Takes the same start and end strings as the model's request.
         */
        void request(String requestTimeStart, String requestTimeEnd);

        /**
         * Returns the same bean type that response receives, for the view to read after response.
         */
        UserPublishHouseEntrustKindCountInfo getResponse();
    }
}
