package com.fenremex.broker.rong.utils;

import android.util.Log;

/**
 *
 * The type Log utils.包装Android自带的Log
 *
 */
public class LogUtils {

    /** Send a VERBOSE log message. */
    public static void logVerbose(String tag, String msg) {
            // Every method passes straight to android.util.Log with no level filter, so all levels
            // are written in every build.
            Log.v(tag, msg);
    }

    /** Send a VERBOSE log message. */
    public static void logVerbose(String tag, String msg, Throwable tr) {
            Log.v(tag, msg, tr);
    }

    /** Send a DEBUG log message. */
    public static void logDeBug(String tag, String msg) {
            Log.d(tag, msg);
    }

    /** Send a DEBUG log message . */
    public static void logDeBug(String tag, String msg, Throwable tr) {
            Log.d(tag, msg, tr);
    }

    /** Send an INFO log message. */
    public static void logInfo(String tag, String msg) {
            Log.i(tag, msg);
    }

    /** Send a INFO log message . */
    public static void logInfo(String tag, String msg, Throwable tr) {
            Log.i(tag, msg, tr);
    }

    /** Send a WARN log message. */
    public static void logWarn(String tag, String msg) {
            Log.w(tag, msg);
    }

    /** Send a WARN log message . */
    public static void logWarn(String tag, String msg, Throwable tr) {
            Log.w(tag, msg, tr);
    }

    /** Send an ERROR log message. */
    public static void logError(String tag, String msg) {
            Log.e(tag, msg);
    }

    /** Send an ERROR log message .*/
    public static void logError(String tag, String msg, Throwable tr) {
            Log.e(tag, msg, tr);
    }

    /** Send an WTF log message. */
    public static void logWtf(String tag, String msg) {
            // Log.wtf may end the process, depending on system settings.
            Log.wtf(tag, msg);
    }

    /** Send an WTF log message . */
    public static void logWtf(String tag, String msg, Throwable tr) {
            Log.wtf(tag, msg, tr);
    }
}
