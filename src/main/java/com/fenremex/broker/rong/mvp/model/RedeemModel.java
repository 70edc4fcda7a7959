/*
 * Submits a house-redeem order to the server, choosing one of three endpoints from the order state
 * held in the UpDate singleton. With stored detail info and type TYPE_2 it calls
 * disposeAgentRedeemHouseOrder. With stored info of any other type it calls
 * modificationAgentRedeemHouseOrder, and with none it applies for a new order. Each path filters
 * responses through isFunc1Success and passes the surviving result to presenter.response.
 */
package com.fenremex.broker.rong.mvp.model;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.business.property.mortgage.classify.UpDate;
import com.fenremex.broker.rong.mvp.contract.IRedeem;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.ApplyAgentRedeemHouseOrderInfo;
import com.fenremex.broker.rong.request.bean.LoanRedeemDetailInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;

public class RedeemModel implements IRedeem.model{

    private IRedeem.presenter presenter;

    /**
     * Snapshot of the order being edited, read again from UpDate on every request; null selects
     * the apply branch.
     */
    private LoanRedeemDetailInfo loanRedeemDetailInfo;

    public RedeemModel(IRedeem.presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void request(String loanPeriod, String buyername, String buyerphone, double loanAmount,int bankType, String property_address,double total_amount) {

        loanRedeemDetailInfo = UpDate.getInstance().getLoanRedeemDetailInfo();//请求的时候判断是否修改
        //请求网络
        if(loanRedeemDetailInfo != null && UpDate.getInstance().getType() == UpDate.TYPE_2 ){
            // Both edit paths send the stored order's number, and getData() must be non-null here;
            // the apply path at the end builds its parameters without one.
            String orderNo=loanRedeemDetailInfo.getData().getOrderNo();
            try {
                // Sends the same modification parameters as the next branch but to the dispose
                // endpoint; the TYPE_2 check must come first or such orders would fall into the
                // plain modification branch.
                App.getInstance().getKuaiGeApi().disposeAgentRedeemHouseOrder(
                        RequestParameter.modificationAgentRedeemHouseOrder(ParamsUtil.getDeviceId(), ParamsUtil.getUidRsa(), loanPeriod, buyername,
                                buyerphone, loanAmount,bankType,orderNo, property_address, total_amount))
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(presenter))
                        .subscribe(new MySubscriber<ApplyAgentRedeemHouseOrderInfo>(presenter) {
                            @Override
                            protected void onMyNext(ApplyAgentRedeemHouseOrderInfo applyAgentRedeemHouseOrderInfo) {
                                Log.d("agentOrdersInfo1", JSON.toJSONString(applyAgentRedeemHouseOrderInfo));
                                presenter.response(applyAgentRedeemHouseOrderInfo);
                                // Clearing the stored detail info after success makes the next
                                // request take the apply branch, unless new order info is stored
                                // in UpDate again.
                                UpDate.getInstance().setLoanRedeemDetailInfo(null);
                            }
                        });
            } catch (Exception e) {
                // Exceptions thrown synchronously while building or subscribing are only printed,
                // so the presenter gets no callback for them.
                e.printStackTrace();
            }
        }else if(loanRedeemDetailInfo != null){
            String orderNo=loanRedeemDetailInfo.getData().getOrderNo();
            try {
                // Reached when detail info exists and the type is anything other than TYPE_2.
                App.getInstance().getKuaiGeApi().modificationAgentRedeemHouseOrder(
                        RequestParameter.modificationAgentRedeemHouseOrder(ParamsUtil.getDeviceId(), ParamsUtil.getUidRsa(), loanPeriod, buyername,
                                buyerphone, loanAmount,bankType,orderNo, property_address, total_amount))
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(presenter))
                        .subscribe(new MySubscriber<ApplyAgentRedeemHouseOrderInfo>(presenter) {
                            @Override
                            protected void onMyNext(ApplyAgentRedeemHouseOrderInfo applyAgentRedeemHouseOrderInfo) {
                                Log.d("agentOrdersInfo2", JSON.toJSONString(applyAgentRedeemHouseOrderInfo));
                                presenter.response(applyAgentRedeemHouseOrderInfo);
                                // As in the dispose path, the stored info is cleared only after a
                                // response passes the filter; otherwise it stays, so a retry still
                                // targets the same order number.
                                UpDate.getInstance().setLoanRedeemDetailInfo(null);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                // No stored order: a new order is applied for without an order number, and UpDate
                // is left untouched after the response.
                App.getInstance().getKuaiGeApi().applyAgentRedeemHouseOrder(
                        RequestParameter.applyAgentRedeemHouseOrder(ParamsUtil.getDeviceId(), ParamsUtil.getUidRsa(), loanPeriod, buyername,
                                buyerphone, loanAmount,bankType, property_address, total_amount))
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(presenter))
                        .subscribe(new MySubscriber<ApplyAgentRedeemHouseOrderInfo>(presenter) {
                            @Override
                            protected void onMyNext(ApplyAgentRedeemHouseOrderInfo applyAgentRedeemHouseOrderInfo) {
                                Log.d("response","1");
                                presenter.response(applyAgentRedeemHouseOrderInfo);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
