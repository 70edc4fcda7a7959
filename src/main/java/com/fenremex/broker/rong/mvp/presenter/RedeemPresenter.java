/*
 * Forwards a redeem-house application to RedeemModel and caches the parsed reply for the view.
 * response stores the reply first and then calls view.responseBack, and the view reads the stored
 * reply through dataBack. Failures and getFunc are delegated to the view unchanged.
 */
package com.fenremex.broker.rong.mvp.presenter;

import android.util.Log;

import com.fenremex.broker.rong.mvp.contract.IRedeem;
import com.fenremex.broker.rong.mvp.model.RedeemModel;
import com.fenremex.broker.rong.request.bean.ApplyAgentRedeemHouseOrderInfo;

public class RedeemPresenter implements IRedeem.presenter {
    private IRedeem.view view;
    private RedeemModel redeemModel;

    public RedeemPresenter(IRedeem.view view) {
        this.view = view;
        redeemModel = new RedeemModel(this);
    }

    @Override
    public void request(String loanPeriod, String name, String mobile, double loanAmount, int type, String houseName, double dealPrice) {
        redeemModel.request(loanPeriod, name, mobile, loanAmount, type, houseName, dealPrice);
    }

    /**
     * Null until the first response arrives, so dataBack returns null before that.
     */
    private ApplyAgentRedeemHouseOrderInfo applyAgentRedeemHouseOrderInfo;
    private int type = 0;

    @Override
    public void response(ApplyAgentRedeemHouseOrderInfo applyAgentRedeemHouseOrderInfo) {
        Log.d("response", "2");
        // Stored before notifying the view, so a dataBack call made from inside responseBack sees
        // the new reply.
        this.applyAgentRedeemHouseOrderInfo = applyAgentRedeemHouseOrderInfo;
        view.responseBack();
    }

    @Override
    public void transfer() {

    }

    @Override
    public void getFaildResponse(Throwable e) {
        view.faildResponse(e);
    }

    @Override
    public Object getFunc(Object t) {
        // The result is whatever view.call returns for t; the presenter adds no logic.
        return view.call(t);
    }

    @Override
    public ApplyAgentRedeemHouseOrderInfo dataBack() {
        return applyAgentRedeemHouseOrderInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
