/*
 * Loads home screen data. RequestData fetches the agent card and the carousel adverts, each
 * through App's schedulers and the isFunc1Success filter, and passes the results to the presenter.
 * daily fetches the daily bulletin in the same way when it is called. When the agent card arrives,
 * its cover is copied into the UserInfo saved as JSON under "userInfo" at login, and the account
 * is stored again through UserAccountManager.
 */
package com.fenremex.broker.rong.mvp.model.main;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.sys.ObtainSysInfo;
import com.fenremex.broker.rong.mvp.contract.main.IHome;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.AgentCardInfo;
import com.fenremex.broker.rong.request.bean.CarouselAdvertInfo;
import com.fenremex.broker.rong.request.bean.EverydayBulletinInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.SPUtil;

public class HomeModel implements IHome.model {

    private IHome.presenter presenter;

    public HomeModel(IHome.presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void RequestData() {
        // The two requests run independently, so their presenter callbacks may come in either
        // order.
        personal();
        ad();
    }

    @Override
    public void personal() {
        try {
            App.getInstance().getKuaiGeApi()
                    .getAgentCard(RequestParameter.getAgentCard(ParamsUtil.getDeviceId(), ParamsUtil.getUidRsa()))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<AgentCardInfo>() {
                        @Override
                        protected void onMyNext(AgentCardInfo agentCardInfo) {
                            presenter.personalData(agentCardInfo);
                            // Parses the copy saved under "userInfo" at login. Only
                            // UserAccountManager receives the updated cover, and the "userInfo"
                            // JSON itself is not rewritten here.
                            UserInfo userInfo = JSON.parseObject((String) SPUtil.get("userInfo", ""), UserInfo.class);
                            userInfo.getData().setCover(agentCardInfo.getData().getCover());
                            UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void daily() {
        try {
            // Follows the same pattern as personal, but uses the bulletin endpoint and sends the
            // result to presenter.dailyData.
            App.getInstance().getKuaiGeApi()
                    .getEverydayBulletin(RequestParameter.getEverydayBulletin(ParamsUtil.getDeviceId(), ParamsUtil.getUidRsa()))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<EverydayBulletinInfo>() {
                        @Override
                        protected void onMyNext(EverydayBulletinInfo everydayBulletinInfo) {
                            presenter.dailyData(everydayBulletinInfo);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void ad() {
        try {
            // Runs in its own try block, so a failure while gathering the device id, encrypted uid
            // or version is printed and the advert request below still runs.
            Log.d("123", ParamsUtil.getDeviceId() + " " + ParamsUtil.getUidRsa() + " " + ObtainSysInfo.getVersion(App.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Unlike the other home requests, the carousel request takes no device or user
            // parameters.
            App.getInstance().getKuaiGeApi().getCarouselAdvert(RequestParameter.getCarouselAdvert())
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<CarouselAdvertInfo>() {

                        @Override
                        protected void onMyNext(CarouselAdvertInfo carouselAdvertInfo) {
                            presenter.adData(carouselAdvertInfo);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
