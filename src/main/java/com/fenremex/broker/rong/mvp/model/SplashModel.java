/*
 * Model for a splash screen that waits three seconds and then notifies the presenter through
 * countDownBack. It also returns the first splash image value when screen info is present.
 */
package com.fenremex.broker.rong.mvp.model;

import android.os.CountDownTimer;

import com.fenremex.broker.rong.mvp.contract.ISplash;
import com.fenremex.broker.rong.request.bean.SplashScreenInfo;

public class SplashModel implements ISplash.model{

    private SplashScreenInfo splashScreenInfo;

    private MyCount mMyCount;

    private ISplash.presenter presenter;

    public SplashModel(ISplash.presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void countDown() {
        // Each call creates a new 3000 ms timer with 1000 ms ticks; onFinish calls countDownBack
        // once the time is up.
        mMyCount =  new MyCount( 3000, 1000);
        mMyCount.start();
    }

    /**
     * Null while no splash screen info has been loaded into the model, which means there is no
     * server image.
     */
    @Override
    public String requeImg() {
        if (splashScreenInfo == null) {
            return null;
        }
        // Only the first entry of the data list is used.
        return splashScreenInfo.getData().get(0).getImg();
    }

    private class MyCount extends CountDownTimer
    {
        public MyCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            presenter.countDownBack();
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            if(millisUntilFinished/1000==2){
            }
        }
    }



    @Override
    public void countStop() {
        // Needs countDown to have run, since mMyCount is null before that; after cancelling,
        // countDownBack is not called.
        mMyCount.cancel();
    }
}
