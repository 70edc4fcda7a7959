/*
 * Connects the home screen to HomeModel. Each Request method starts one model load, and the
 * matching callback hands its result straight to the view: personal data to the title, daily data
 * to the bulletin and ad data to the ad images.
 */
package com.fenremex.broker.rong.mvp.presenter.main;

import com.fenremex.broker.rong.mvp.contract.main.IHome;
import com.fenremex.broker.rong.mvp.model.main.HomeModel;
import com.fenremex.broker.rong.request.bean.AgentCardInfo;
import com.fenremex.broker.rong.request.bean.CarouselAdvertInfo;
import com.fenremex.broker.rong.request.bean.EverydayBulletinInfo;

public class HomePresenter implements IHome.presenter {

    private IHome.view view;
    private HomeModel homeModel;

    public HomePresenter(IHome.view view) {
        this.view = view;
        // The model gets this presenter so it can call back into personalData, dailyData and
        // adData.
        this.homeModel = new HomeModel(this);
    }

    @Override
    public void RequestData() {
        homeModel.RequestData();
    }

    @Override
    public void RequestPersonal() {
        homeModel.personal();
    }

    @Override
    public void RequestDaily() {
        homeModel.daily();
    }

    @Override
    public void personalData(AgentCardInfo agentCardInfo) {
        view.showTitleInfo(agentCardInfo);
    }

    @Override
    public void dailyData(EverydayBulletinInfo dailyInfo) {
        view.showDailyInfo(dailyInfo);
    }

    @Override
    public void adData(CarouselAdvertInfo adInfo) {
        view.showAdImage(adInfo);
    }

    @Override
    public void transfer() {

    }

    @Override
    public void getFaildResponse(Throwable e) {
        // Failures are forwarded unchanged to the view.
        view.faildResponse(e);
    }

    @Override
    public Object getFunc(Object o) {
        return view.call(o);
    }


}
