/*
 * Declares the splash contracts: the model supplies an image string and a countdown, and the view
 * asks for permissions, shows a local image or a server Banner, and moves on.
 */
package com.fenremex.broker.rong.mvp.contract;

import com.fenremex.broker.rong.request.bean.Banner;

/**
 * desc: Splash接口定义
 */
public interface ISplash {

    interface view {
        void permissions();

        void jumpNext();

        void showLocalImg();

        void showServerImg(Banner entity);
    }

    interface presenter {
        String imgBack();

        void countDown();

        void stopCount();

        void countDownBack();
    }

    interface model {
        String requeImg();

        void countDown();

        void countStop();
    }
}
