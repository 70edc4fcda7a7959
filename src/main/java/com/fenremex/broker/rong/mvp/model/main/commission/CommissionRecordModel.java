/*
 * Sends three kinds of write request for the current user and tells the presenter when one
 * succeeds. They go through the API calls processedUserHouseEntrust, backoutOrder and
 * addAgentUserTrail. Each method builds its parameters with RequestParameter from device and user
 * identifiers from ParamsUtil plus its own arguments. It then runs the call on the app's
 * schedulers, keeps only responses that isFunc1Success accepts, and subscribes with MySubscriber.
 * All three report success identically, through presenter.responseBack with no payload, so the
 * callback alone does not say which action finished.
 */
package com.fenremex.broker.rong.mvp.model.main.commission;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.mvp.contract.main.commission.IComissRecord;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;

public class CommissionRecordModel implements IComissRecord.model {
    private IComissRecord.presenter presenter;
    public  CommissionRecordModel(IComissRecord.presenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void commit(int publishId, String record) {
        try {
            App.getInstance()
                    .getKuaiGeApi()
                    .processedUserHouseEntrust(
                            RequestParameter.processedUserHouseEntrust(
                                    ParamsUtil.getDeviceId(),
                                    ParamsUtil.getUidRsa(),
                                    publishId,
                                    record
                            )
                    )
                    .compose(App.getInstance()
                            .applySchedulers()
                    )
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<BaseResutInfo>
                            (presenter) {
                        @Override
                        protected void onMyNext(BaseResutInfo bean) {
                            presenter.responseBack();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void repealOrder(String orderNo, int orderType, String backout) {
        try {
            App.getInstance()
                    .getKuaiGeApi()
                    .backoutOrder(
                            RequestParameter.backoutOrder(
                                    ParamsUtil.getDeviceId(),
                                    ParamsUtil.getUidRsa(),
                                    orderNo,
                                    orderType,
                                    backout
                            )
                    )
                    .compose(App.getInstance()
                            .applySchedulers()
                    )
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<BaseResutInfo>
                            (presenter) {
                        @Override
                        protected void onMyNext(BaseResutInfo bean) {
                            presenter.responseBack();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void followUp(String userUid, String record) {
        try {
            App.getInstance()
                    .getKuaiGeApi()
                    .addAgentUserTrail(
                            RequestParameter.addAgentUserTrail(
                                    ParamsUtil.getDeviceId(),
                                    ParamsUtil.getUidRsa(),
                                    userUid,
                                    record
                            )
                    )
                    .compose(App.getInstance()
                            .applySchedulers()
                    )
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<BaseResutInfo>
                            (presenter) {
                        @Override
                        protected void onMyNext(BaseResutInfo bean) {
                            presenter.responseBack();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
