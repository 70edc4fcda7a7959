/*
 * Starts a version check from an activity. The request runs only when the network is available,
 * and only if no prompt has been recorded today or the user started the check. Each successful
 * response goes to a new CheckVersion, which decides whether to prompt. Errors show a toast only
 * for user-started checks.
 */
package com.fenremex.broker.rong.function.business.update.version;

import android.app.Activity;
import android.widget.Toast;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.GetAppVersionInfo;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.SystemUtility;

import rx.Subscriber;

public class VersionCheck {

    private CheckVersion checkVersion;
    private Activity activity;

    public VersionCheck(Activity activity) {
        this.activity = activity;
    }

    /**
     * flag marks a user-started check; it passes throttling here and becomes
     * CheckVersion.isActive.
     */
    public void versionUpdate(final boolean flag) {
        if (SystemUtility.isNetworkAvailable()) {
            // Replaces any earlier CheckVersion, so getCheckVersion returns the one from the
            // latest call that had a network connection, or null before any such call.
            checkVersion = new CheckVersion(activity, flag);
            if (checkVersion.checkToday(checkVersion.time()) || flag) {
                App.getInstance().getKuaiGeApi()
                        .getAppVersion(RequestParameter.getAppVersion())
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(App.getInstance()))
                        .subscribe(new Subscriber<GetAppVersionInfo>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (flag) {
                                    Toast.makeText(activity, "检查更新失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onNext(GetAppVersionInfo getAppVersionInfo) {
                                try {
                                    // A NullPointerException from incomplete response data is
                                    // swallowed, so no prompt appears.
                                    checkVersion.response(getAppVersionInfo);
                                } catch (NullPointerException ex) {
                                    // incomplete version data is ignored
                                }
                            }
                        });
            }
        }
    }

    public CheckVersion getCheckVersion() {
        return checkVersion;
    }
}
