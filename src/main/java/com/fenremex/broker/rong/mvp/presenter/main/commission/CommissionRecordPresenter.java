/*
 * Forwards three record actions to CommissionRecordModel: committing a description for a publish
 * id, cancelling an order, and following up with a user. All three report success through the
 * single responseBack callback, so the view gets the same signal whichever action finished.
 * Failures go to faildResponse.
 */
package com.fenremex.broker.rong.mvp.presenter.main.commission;

import com.fenremex.broker.rong.mvp.contract.main.commission.IComissRecord;
import com.fenremex.broker.rong.mvp.model.main.commission.CommissionRecordModel;

public class CommissionRecordPresenter implements IComissRecord.presenter{

    private IComissRecord.view view;
    private CommissionRecordModel commissionRecordModel;

    public CommissionRecordPresenter(IComissRecord.view view){
        this.view = view;
        this.commissionRecordModel = new CommissionRecordModel(this);
    }



    @Override
    public void commit(int publishId, String entrustDesc) {
        this.commissionRecordModel.commit(publishId,entrustDesc);
    }

    @Override
    public void repealOrder(String orderNo, int orderType, String backout) {
        // Arguments are passed to the model in the same order they arrive.
        this.commissionRecordModel.repealOrder(orderNo,orderType,backout);
    }

    @Override
    public void followUp(String userUid, String entrustDesc) {
        this.commissionRecordModel.followUp(userUid,entrustDesc);
    }

    @Override
    public void responseBack() {
        // Shared completion signal for commit, repealOrder and followUp.
        this.view.responseBack();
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
        return this.view.call(o);
    }
}
