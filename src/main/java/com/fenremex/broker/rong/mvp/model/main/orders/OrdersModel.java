/*
 * Fetches the agent's order counts for a keyword and hands the result to the presenter through
 * requestBack. Parameters are the device id and uid from ParamsUtil plus the keyword. The call
 * runs on the app's schedulers, is filtered by isFunc1Success with the presenter, and is consumed
 * by MySubscriber. An exception thrown while the chain is set up is printed and not passed to the
 * presenter.
 */
package com.fenremex.broker.rong.mvp.model.main.orders;

import android.util.Log;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.mvp.contract.main.orders.IOrders;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.AgentAllOrderCountInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;

public class OrdersModel implements IOrders.model{
    private IOrders.presenter presenter;
    public OrdersModel(IOrders.presenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void requestAppointOrder(String keyWord ) {
        try {
            App.getInstance()
                    .getKuaiGeApi()
                    .getAgentAllOrderCount(
                            RequestParameter.getAgentAllOrderCount(
                                    ParamsUtil.getDeviceId(),
                                    ParamsUtil.getUidRsa(),
                                    keyWord
                            )
                    )
                    .compose(App.getInstance()
                            .applySchedulers()
                    )
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<AgentAllOrderCountInfo>
                            (presenter) {
                        @Override
                        protected void onMyNext(AgentAllOrderCountInfo agentAllOrderCountInfo) {
                            // The log line dereferences getData(), so this path expects the
                            // accepted response to carry data; requestBack runs only after it.
                            Log.d("789"  ,agentAllOrderCountInfo.getData().getPending()+"");
                            presenter.requestBack(agentAllOrderCountInfo);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
