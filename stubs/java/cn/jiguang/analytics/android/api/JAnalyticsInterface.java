// Stand-in for JiGuang's JAnalyticsInterface: analytics are not collected or sent.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAnalyticsReportPeriod(int seconds) {
    }

    public static void onPageStart(Context context, String page) {
    }

    public static void onPageEnd(Context context, String page) {
    }

    /**
     * Drops the event here, where JiGuang's library records it.
     */
    public static void onEvent(Context context, Event event) {
    }
}
