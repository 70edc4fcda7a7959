/*
 * Drives the order list screen. requestOrders records the status filter and keyword, then starts
 * the model. The model is built with this presenter and is called with no arguments, so the
 * status, keyword, page number and page size it may need are kept here behind getters. The model
 * answers through listRequestBack, which keeps the result and tells the view to add list data.
 * Errors and the getFunc conversion go straight to the view.
 */
package com.fenremex.broker.rong.mvp.presenter.main.orders;

import com.fenremex.broker.rong.mvp.contract.main.orders.IOrderList;
import com.fenremex.broker.rong.mvp.model.main.orders.OrderListModel;
import com.fenremex.broker.rong.request.bean.AgentOrdersInfo;

public class OrderListPresenter implements IOrderList.presenter {

    private IOrderList.view view;
    private OrderListModel orderListModel;
    private int status;
    private String keyWord;
    /**
     * Current page number, counted from 1. addPage adds one and initPage resets it to 1.
     */
    private int count = 1;
    /**
     * Page size, which stays 100 unless setPrePageCount changes it.
     */
    private int pageCount = 100;
    private AgentOrdersInfo agentOrdersInfo;

    public OrderListPresenter(IOrderList.view view) {
        this.view = view;
        orderListModel = new OrderListModel(this);
    }

    @Override
    public void requestOrders(int status, String keyWord) {
        // Both filters are saved before the model starts, because the model call carries no
        // arguments.
        this.status = status;
        this.keyWord = keyWord;
        orderListModel.requestOrders();
    }

    public AgentOrdersInfo getAgentOrdersInfo() {
        return agentOrdersInfo;
    }

    @Override
    public void listRequestBack(AgentOrdersInfo agentOrdersInfo) {
        // Stored before the view is notified, so a getAgentOrdersInfo call made during addListData
        // already sees the new result.
        this.agentOrdersInfo = agentOrdersInfo;
        view.addListData();
    }

    @Override
    public void addPage() {
        count++;
    }

    @Override
    public int getPage() {
        return count;
    }

    @Override
    public void initPage() {
        count = 1;
    }

    @Override
    public int getPrePageCount() {
        return pageCount;
    }

    @Override
    public void setPrePageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getKeyWord() {
        return keyWord;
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
        return  view.call(jsonObject);
    }
}
