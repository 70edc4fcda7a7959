/*
 * Declares the home screen contracts: the presenter requests carousel ads, the daily bulletin and
 * the agent card, receives each one as its own bean, and the view shows each through a matching
 * method.
 */
package com.fenremex.broker.rong.mvp.contract.main;

import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.mvp.contract.base.BaseView;
import com.fenremex.broker.rong.request.bean.AgentCardInfo;
import com.fenremex.broker.rong.request.bean.CarouselAdvertInfo;
import com.fenremex.broker.rong.request.bean.EverydayBulletinInfo;

/**
 * desc: 首页接口管理
 */
public interface IHome {

    interface view extends BaseView {

        void showAdImage(CarouselAdvertInfo entity);

        void showDailyInfo(EverydayBulletinInfo entity);

        void showTitleInfo(AgentCardInfo entity);

        void request();
    }

    /**
     * The model has only RequestData and personal, with no daily call, while the presenter has
     * three request methods.
     */
    interface model {
        void RequestData();

        void personal();
    }

    interface presenter extends BasePresenter {

        void RequestData();

        void adData(CarouselAdvertInfo entity);

        void RequestDaily();

        void dailyData(EverydayBulletinInfo entity);

        void personalData(AgentCardInfo entity);

        void RequestPersonal();
    }
}
