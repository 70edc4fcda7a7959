/*
 * Loads one page of the user's published house entrusts through the app's Rx API and hands each
 * accepted result to the presenter. State, start offset, page size and keyword come from the
 * caller's parameter object, and device and user identifiers come from ParamsUtil. The observable
 * runs on the app's schedulers and passes through an isFunc1Success filter built with the
 * presenter. It is then consumed by a MySubscriber that also holds the presenter. Only items that
 * pass the filter reach onMyNext.
 */
package com.fenremex.broker.rong.mvp.model.main.commission;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.business.main.fragment.commission.addition.CommissionRequestParameters;
import com.fenremex.broker.rong.mvp.contract.main.commission.ICommission;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.UserPublishHouseEntrustInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.LogUtils;

public class CommissionModel implements ICommission.model {
    private ICommission.presenter presenter;

    public CommissionModel(ICommission.presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void request(CommissionRequestParameters commissionRequestParameters) {
        LogUtils.logDeBug("123","commissionRequestParameters"+commissionRequestParameters.getState()+" "+commissionRequestParameters.getKeyWord());
        // An exception thrown while building the request or subscribing is printed here and never
        // reaches the presenter; errors raised later in the stream go to the subscriber instead.
        try {
            App.getInstance()
                    .getKuaiGeApi()
                    .getUserPublishHouseEntrust(
                            RequestParameter.getUserPublishHouseEntrust(
                                    ParamsUtil.getDeviceId(),
                                    ParamsUtil.getUidRsa(),
                                    commissionRequestParameters.getState(),
                                    commissionRequestParameters.getStart(),
                                    commissionRequestParameters.getPageSize(),
                                    commissionRequestParameters.getKeyWord()
                            )
                    )
                    .compose(App.getInstance()
                            .applySchedulers()
                    )
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<UserPublishHouseEntrustInfo>
                            (presenter) {
                        // Called only for items the filter let through; the whole bean is handed
                        // to the presenter unchanged.
                        @Override
                        protected void onMyNext(UserPublishHouseEntrustInfo bean) {
                            presenter.response(bean);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
