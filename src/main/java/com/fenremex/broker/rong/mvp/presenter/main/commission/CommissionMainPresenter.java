/*
 * Requests per-kind counts through CommissionMainModel and caches the latest result. response
 * stores the info before notifying the view, because the view receives no data in that call and
 * must read it back through getResponse.
 */
package com.fenremex.broker.rong.mvp.presenter.main.commission;

import android.util.Log;

import com.fenremex.broker.rong.mvp.contract.main.commission.ICommissionMain;
import com.fenremex.broker.rong.mvp.model.main.commission.CommissionMainModel;
import com.fenremex.broker.rong.request.bean.UserPublishHouseEntrustKindCountInfo;

public class CommissionMainPresenter implements ICommissionMain.presenter {

    private ICommissionMain.view view;
    private CommissionMainModel commissionMainModel;

    /**
     * Null until the first response arrives; each later response overwrites it.
     */
    private UserPublishHouseEntrustKindCountInfo userPublishHouseEntrustKindCountInfo;

    public CommissionMainPresenter(ICommissionMain.view view) {
        this.view = view;
        this.commissionMainModel = new CommissionMainModel(this);
    }

    @Override
    public void request(String version, String keyWord) {
        // Version and keyword pass through unchanged; the model builds and sends the request.
        this.commissionMainModel.request(version, keyWord);
    }

    @Override
    public void response(UserPublishHouseEntrustKindCountInfo info) {
        Log.d("TAG123", "response");
        this.userPublishHouseEntrustKindCountInfo = info;
        this.view.response();
    }

    @Override
    public UserPublishHouseEntrustKindCountInfo getResponse() {
        return userPublishHouseEntrustKindCountInfo;
    }

    @Override
    public void transfer() {

    }

    @Override
    public void getFaildResponse(Throwable e) {

    }

    @Override
    public Object getFunc(Object o) {
        return null;
    }
}
