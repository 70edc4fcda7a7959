/*
 * Drives the splash screen: it starts and stops the model's countdown, turns the countdown
 * finishing into view.jumpNext, and returns the splash image string from the model.
 */
package com.fenremex.broker.rong.mvp.presenter;

import com.fenremex.broker.rong.mvp.contract.ISplash;
import com.fenremex.broker.rong.mvp.model.SplashModel;

public class SplashPresenter implements ISplash.presenter {
    private ISplash.view view;
    private SplashModel model;

    public SplashPresenter(ISplash.view view) {
        this.view = view;
        model = new SplashModel(this);
    }


    @Override
    public void countDown() {
        model.countDown();
    }

    @Override
    public void countDownBack() {
        view.jumpNext();
    }

    @Override
    public String imgBack() {
        // Returns the model's value directly and synchronously, with no caching here.
        return model.requeImg();
    }

    @Override
    public void stopCount() {
        model.countStop();
    }
}
