/*
 * Logging singleton over android.util.Log. Debug and info messages pass only when the build flag
 * LOG_DEBUG is true, and errors always pass; the one-argument forms use the tag "ZPLog".
 */
package com.fenremex.broker.rong.utils;

import android.util.Log;

import com.fenremex.broker.rong.BuildConfig;

/**
 * 应用日志：debug/info 只在 BuildConfig.LOG_DEBUG 打开时输出，error 总是输出
 */
public class ZPLog {

    private static final String TAG = "ZPLog";

    private static ZPLog instance;

    private ZPLog() {
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls share one
     * object.
     */
    public static synchronized ZPLog getInstance() {
        if (instance == null) {
            instance = new ZPLog();
        }
        return instance;
    }

    public void debug(String msg) {
        debug(TAG, msg);
    }

    public void debug(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public void info(String msg) {
        info(TAG, msg);
    }

    public void info(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public void error(String msg) {
        error(TAG, msg);
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
