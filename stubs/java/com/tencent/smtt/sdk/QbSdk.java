// Stand-in for Tencent TBS's QbSdk: there is no X5 core here, so init reports failure (callers fall back to the system WebView) and the file reader is unavailable.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean result);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    /** Returns -1: no reader to open the file with. */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> extraParams, ValueCallback<String> callback) {
        return -1;
    }
}
