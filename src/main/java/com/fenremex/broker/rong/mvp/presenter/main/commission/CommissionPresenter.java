/*
 * Runs a commission list request with a parameters object that this presenter owns and exposes.
 * Callers fill that object through getCommissionRequestParameters and then call request, which
 * hands the same object to CommissionModel. When response arrives, the info is stored and the view
 * is told to add it to its menu, reading it back through getUserPublishHouseEntrustInfo.
 */
package com.fenremex.broker.rong.mvp.presenter.main.commission;

import com.fenremex.broker.rong.function.business.main.fragment.commission.addition.CommissionRequestParameters;
import com.fenremex.broker.rong.mvp.contract.main.commission.ICommission;
import com.fenremex.broker.rong.mvp.model.main.commission.CommissionModel;
import com.fenremex.broker.rong.request.bean.UserPublishHouseEntrustInfo;

public class CommissionPresenter implements ICommission.presenter {

    private ICommission.view view;
    private CommissionModel commissionModel;
    /**
     * Created once and reused, so values set on it persist across requests until they are changed.
     */
    private CommissionRequestParameters commissionRequestParameters;
    private UserPublishHouseEntrustInfo userPublishHouseEntrustInfo;

    public CommissionPresenter(ICommission.view view) {
        this.view = view;
        this.commissionModel = new CommissionModel(this);
        commissionRequestParameters = new CommissionRequestParameters();
    }

    public CommissionRequestParameters getCommissionRequestParameters() {
        return commissionRequestParameters;
    }

    public UserPublishHouseEntrustInfo getUserPublishHouseEntrustInfo() {
        return userPublishHouseEntrustInfo;
    }

    @Override
    public void request() {
        // Sends whatever values the shared parameters hold at the time of the call.
        this.commissionModel.request(this.commissionRequestParameters);
    }

    @Override
    public void response(UserPublishHouseEntrustInfo userPublishHouseEntrustInfo) {
        // Stored first so that addDataToMenu can read it through getUserPublishHouseEntrustInfo.
        this.userPublishHouseEntrustInfo = userPublishHouseEntrustInfo;
        this.view.addDataToMenu();
    }

    @Override
    public UserPublishHouseEntrustInfo getResponse() {
        return null;
    }

    @Override
    public void transfer() {

    }

    @Override
    public void getFaildResponse(Throwable e) {
        this.view.faildResponse(e);
    }

    @Override
    public Object getFunc(Object o) {
        return view.call(o);
    }
}
