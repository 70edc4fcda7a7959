/*
 * Contract for a paged order list that can be searched by keyword, split into view, presenter and
 * model roles. The presenter holds the paging state (page, status, previous page count, keyword),
 * starts fetches through requestOrders and receives the results through listRequestBack.
 */
package com.fenremex.broker.rong.mvp.contract.main.orders;

import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.mvp.contract.base.BaseView;
import com.fenremex.broker.rong.request.bean.AgentOrdersInfo;

public interface IOrderList{
    interface view extends BaseView{
        void addListData();
        void requestData(String keyWord);
    }

    interface presenter extends BasePresenter{
        void listRequestBack(AgentOrdersInfo ordersInfo);
        int getPage();
        int getStatus();
        void addPage();
        int getPrePageCount();
        void setPrePageCount(int prePageCount);
        void initPage();
        void requestOrders(int status,String keyWord);
        String getKeyWord();
    }

    interface model{
        void requestOrders();

    }
}
