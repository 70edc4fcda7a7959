/*
 * Relays the main screen's actions to a MainModel that it creates with itself as the callback
 * target. These are the version check, the Umeng token update, closing the version dialog and
 * refreshing personal info. Each method is a single forwarding call.
 */
package com.fenremex.broker.rong.mvp.presenter;

import android.app.Activity;

import com.fenremex.broker.rong.mvp.contract.IMain;
import com.fenremex.broker.rong.mvp.model.MainModel;

public class MainPresenter implements IMain.presenter {
    private IMain.view view;
    private MainModel mainModel;

    public MainPresenter(IMain.view view) {
        this.view = view;
        // Passing this lets the model report results back through the IMain.presenter interface.
        mainModel = new MainModel(this);
    }

    @Override
    public void checkVersion(Activity mAct) {
        mainModel.triggerCheck(mAct);
    }

    @Override
    public void updateUmengToken() {
        mainModel.triggerUpdateUmengToken();
    }

    @Override
    public void closeCheckVersionDialog() {
        mainModel.closeDialog();
    }

    @Override
    public void getLatestPersonalInfo() {
        mainModel.requestLatestPersonalInfo();
    }

}
