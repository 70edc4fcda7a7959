/*
 * Sends error reports to the server, each tagged with a short device description built from
 * android.os.Build. feedback builds the request body through RequestParameter and subscribes on
 * the app's schedulers; the reply and any error are both ignored, so a failed report leaves no
 * trace for the caller.
 */
package com.fenremex.broker.rong.function.addition;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.request.RequestParameter;

public class FeedbackManager {

    private static FeedbackManager sInstance;
    public static final String EASE_MOB = "环信";

    public static FeedbackManager instance() {
        if (sInstance == null) {
            synchronized (FeedbackManager.class) {
                if (sInstance == null) {
                    sInstance = new FeedbackManager();
                }
            }
        }
        return sInstance;
    }

    private FeedbackManager() {
    }

    /**
     * 上报错误日志，附带设备系统信息
     *
     * @param error      错误原因
     * @param error_type 反馈异常的类型
     */
    public void feedback(String error, String error_type) {
        JSONObject param = RequestParameter.addErrorLog(error, error_type, getOperatingSystemInfo());
        App.getInstance().getKuaiGeApi().addErrorLog(param).compose(App.getInstance().applySchedulers()).subscribe(result -> {
        }, throwable -> {
        });
    }

    /**
     * Produces text like 设备型号 : <model>,  系统版本号 : <release>,  SDK版本号 : <sdk int>, with a comma and
     * two spaces between the parts.
     */
    private String getOperatingSystemInfo() {
        StringBuffer sbf = new StringBuffer();
        sbf.append("设备型号 : ").append(android.os.Build.MODEL);
        sbf.append(",  ");
        sbf.append("系统版本号 : ").append(Build.VERSION.RELEASE);
        sbf.append(",  ");
        sbf.append("SDK版本号 : ").append(Build.VERSION.SDK_INT);
        return sbf.toString();
    }
}
