/*
 * Model behind the main screen that starts a version check, closes its dialog and refreshes the
 * signed-in user's profile from the server. The profile refresh stores the new data in
 * UserAccountManager. It posts a RoleRevokeManagerEvent on the default EventBus when the channel
 * privilege flipped. closeDialog depends on triggerCheck having run first.
 */
package com.fenremex.broker.rong.mvp.model;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.eventbus.RoleRevokeManagerEvent;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.update.version.VersionCheck;
import com.fenremex.broker.rong.mvp.contract.IMain;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;

import org.greenrobot.eventbus.EventBus;

public class MainModel implements IMain.model{
    private IMain.presenter presenter;
    private VersionCheck versionCheck;


    public MainModel(IMain.presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call builds a new VersionCheck, so closeDialog acts on the one from the latest call.
     */
    @Override
    public void triggerCheck(Activity mAct) {
        versionCheck = new VersionCheck(mAct);
        versionCheck.versionUpdate(false);
    }

    /**
     * Precondition: triggerCheck must have been called first, because versionCheck is assigned
     * only there and is null before that.
     */
    @Override
    public void closeDialog() {
        versionCheck.getCheckVersion().hideDialog();
    }

    @Override
    public void triggerUpdateUmengToken() {

    }

    @Override
    public void requestLatestPersonalInfo() {
        JSONObject jsonObject = RequestParameter.getMineInformation();
        // Only a non-null response with a success code updates local data; any other response is
        // ignored without notifying anyone.
        App.getInstance().getKuaiGeApi().getMineInformation(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new MySubscriber<UserInfo>(){
                    @Override
                    protected void onMyNext(UserInfo userInfo) {
                        if(userInfo != null && ResultCode.isSuccess(userInfo.code)){
                            // The old value must be read before refreshData so the comparison sees
                            // both states; for example, old true and new false gives true ^ false
                            // = true and posts the event.
                            boolean isManagerOld = RoleHelper.hasChannelPrivilege();
                            UserAccountManager.getInstance().refreshData(userInfo);
                            boolean isManagerNew = RoleHelper.hasChannelPrivilege();
                            // notify only when the channel privilege changed
                            if(isManagerOld^isManagerNew){
                                RoleRevokeManagerEvent roleRevokeManagerEvent = new RoleRevokeManagerEvent();
                                EventBus.getDefault().post(roleRevokeManagerEvent);
                            }
                        }
                    }

                });
    }
}
