/*
 * Wraps the Tencent X5 (TBS) SDK: initSdk starts the X5 environment and logs whether core and view
 * setup finished, and openLocalFile hands a local file to the SDK's file reader with fixed extra
 * parameters. Both methods are static and the class keeps no state.
 */
package com.fenremex.broker.rong.function.external.tbs;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.fenremex.broker.rong.utils.ZPLog;

import java.util.HashMap;

public class QbSdkHelper {

    public static void initSdk(Context ctx) {
        // The callback only logs, and the result is not stored, so nothing in this class can later
        // tell whether X5 loaded.
        QbSdk.initX5Environment(ctx, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                ZPLog.getInstance().debug("Tencent X5's core initialize finished.");
            }

            @Override
            public void onViewInitFinished(boolean result) {
                if (result) {
                    ZPLog.getInstance().debug("Tencent X5's view initialize finished.");
                    //x5內核初始化完成
                } else {
                    ZPLog.getInstance().debug("Tencent X5's view initialize failure.");
                }
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }
        });
    }


    /**
     * 调用内置QQ浏览器打开本地文件。
     *
     * @param filePath 文件路径
     */
    public static void openLocalFile(Context mContext, String filePath) {
        // A null or empty path stops here with a log line, before the SDK is called.
        if(TextUtils.isEmpty(filePath)) {
            ZPLog.getInstance().debug("openLocalFile: filePath is null");
            return;
        }

        // The value returned through the callback is only logged.
        QbSdk.openFileReader(mContext, filePath, getExtraParams(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                ZPLog.getInstance().debug("TBS -->>  " + value);
            }
        });
    }

    /**
     * A new map is built on each call, so separate opens never share one parameter map.
     */
    private static HashMap<String, String> getExtraParams() {
        //需要配置local参数为true
        HashMap<String, String> params = new HashMap<>();
        params.put("local", "true");
        params.put("style", "0");
        return params;
    }
}
