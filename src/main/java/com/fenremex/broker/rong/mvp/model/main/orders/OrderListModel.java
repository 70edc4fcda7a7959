/*
 * Requests one page of the agent's orders and returns it to the presenter through listRequestBack.
 * requestOrders takes no arguments: status, keyword, page number and page size are read from the
 * presenter at call time. The presenter must therefore hold the wanted values before this method
 * runs. Scheduling, filtering with isFunc1Success and subscribing with MySubscriber work as in the
 * other models here.
 */
package com.fenremex.broker.rong.mvp.model.main.orders;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.mvp.contract.main.orders.IOrderList;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.AgentOrdersInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.LogUtils;

public class OrderListModel implements IOrderList.model {
    private IOrderList.presenter presenter;
    public OrderListModel(IOrderList.presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void requestOrders() {
        // The presenter's status and keyword getters are called here for the log and called again
        // below when the parameters are built.
        LogUtils.logDeBug("123","getStatus"+presenter.getStatus()+"  "+presenter.getKeyWord());
        try {
            App.getInstance()
                    .getKuaiGeApi()
                    .getAgentOrders(
                            RequestParameter.getAgentOrders(
                                    ParamsUtil.getDeviceId(),
                                    ParamsUtil.getUidRsa(),
                                    presenter.getStatus(),
                                    presenter.getKeyWord(),
                                    presenter.getPage(),
                                    presenter.getPrePageCount()
                            )
                    )
                    .compose(App.getInstance()
                            .applySchedulers()
                    )
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<AgentOrdersInfo>
                            (presenter) {
                        @Override
                        protected void onMyNext(AgentOrdersInfo agentOrdersInfo) {
                            // Passes the whole page bean back; any merging with earlier pages is
                            // left to the presenter.
                            presenter.listRequestBack(agentOrdersInfo);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
