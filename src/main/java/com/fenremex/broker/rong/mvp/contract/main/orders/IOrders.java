/*
 * Contract for an orders screen. The view triggers a count request and is told when the count data
 * is back. The presenter fetches one order by its number and receives AgentAllOrderCountInfo.
 */
package com.fenremex.broker.rong.mvp.contract.main.orders;

import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.mvp.contract.base.BaseView;
import com.fenremex.broker.rong.request.bean.AgentAllOrderCountInfo;

public interface IOrders {
    interface presenter extends BasePresenter{
        void requestAppointOrder(String orderNo);
        void requestBack(AgentAllOrderCountInfo countInfo);
    }

    interface view extends BaseView{
        void countRequest();
        void backCountData();

    }

    interface model{
        void requestAppointOrder(String orderNo);
    }
}
