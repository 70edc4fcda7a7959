/*
 * Declares the main screen's presenter, model and view contracts; each presenter call has a model
 * call of the same shape, such as checkVersion and triggerCheck, which both take the Activity.
 */
package com.fenremex.broker.rong.mvp.contract;

import android.app.Activity;

/**
 * Main接口定义
 */

public interface IMain {

    interface presenter {

        void updateUmengToken();

        void getLatestPersonalInfo();

        void checkVersion(Activity activity);

        void closeCheckVersionDialog();
    }

    interface model {

        void triggerUpdateUmengToken();

        void requestLatestPersonalInfo();

        void triggerCheck(Activity activity);

        void closeDialog();
    }

    interface view {

        void requestToShow(int type);

        void closeCheckVersionDialog();

    }
}
