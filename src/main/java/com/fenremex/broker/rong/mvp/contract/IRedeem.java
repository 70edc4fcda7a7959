/*
 * Declares the redeem-order contracts, where the view starts a request and finishes on
 * responseBack.
 */
package com.fenremex.broker.rong.mvp.contract;

import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.mvp.contract.base.BaseView;
import com.fenremex.broker.rong.request.bean.ApplyAgentRedeemHouseOrderInfo;

public interface IRedeem {

    interface model {
        /**
         * Takes the agent id, customer name, customer phone, budget, house id, source and area in
         * the same order as the presenter's request.
         */
        void request(String agentId, String customName, String customPhone, double budgetFund, int houseId, String source, double area);
    }

    interface view extends BaseView {
        void request();

        void responseBack();


    }

    interface presenter extends BasePresenter {
        void request(String agentId, String customName, String customPhone, double budgetFund, int houseId, String source, double area);

        /**
         * response receives the reply, and dataBack returns that same bean type, so the view can
         * read the result after responseBack.
         */
        void response(ApplyAgentRedeemHouseOrderInfo data);

        ApplyAgentRedeemHouseOrderInfo dataBack();


    }
}
