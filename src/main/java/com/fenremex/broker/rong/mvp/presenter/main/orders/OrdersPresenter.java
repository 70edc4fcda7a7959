/*
 * Handles the order count summary. requestAppointOrder passes the region name to OrdersModel,
 * which is built with this presenter and answers through requestBack. The answer is kept in
 * agentAllOrderCountInfo, logged, and the view is told through backCountData. Failures and getFunc
 * go straight to the view.
 */
package com.fenremex.broker.rong.mvp.presenter.main.orders;

import android.util.Log;

import com.fenremex.broker.rong.mvp.contract.main.orders.IOrders;
import com.fenremex.broker.rong.mvp.model.main.orders.OrdersModel;
import com.fenremex.broker.rong.request.bean.AgentAllOrderCountInfo;

public class OrdersPresenter implements IOrders.presenter {

    private OrdersModel ordersModel;
    private IOrders.view view;
    private AgentAllOrderCountInfo agentAllOrderCountInfo;

    public OrdersPresenter(IOrders.view view) {
        this.view = view;
        ordersModel = new OrdersModel(this);
    }

    public AgentAllOrderCountInfo getAgentAllOrderCountInfo() {
        return agentAllOrderCountInfo;
    }

    @Override
    public void requestAppointOrder(String regionName) {
        ordersModel.requestAppointOrder(regionName);
    }

    @Override
    public void requestBack(AgentAllOrderCountInfo agentAllOrderCountInfo) {
        this.agentAllOrderCountInfo = agentAllOrderCountInfo;
        // Calls getData() on the result, so a null answer or null data throws here and
        // backCountData is never reached.
        Log.d("789", "agentAllOrderCountInfo"+this.agentAllOrderCountInfo.getData().getPending());
        view.backCountData();
    }

    @Override
    public void transfer() {

    }

    @Override
    public void getFaildResponse(Throwable e) {
        view.faildResponse(e);
    }

    @Override
    public Object getFunc(Object jsonObject) {
        return view.call(jsonObject);
    }
}
