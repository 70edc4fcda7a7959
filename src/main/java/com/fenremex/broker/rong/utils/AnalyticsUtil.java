/*
 * Builds an analytics event that records the user's role and a path made of the titles of the
 * activities on the app's activity stack, logs that path, and hands the event to JAnalyticsUtils.
 * One shared instance comes from getInstance and is created on the first call.
 */
package com.fenremex.broker.rong.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fenremex.broker.rong.function.addition.AppManager;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.external.janalytics.JAnalyticsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsUtil {

    private static AnalyticsUtil mInstance;

    private AnalyticsUtil() {

    }

    public static AnalyticsUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AnalyticsUtil();
        }
        return mInstance;
    }

    /**
     * 获取activity 进入的路径
     *
     * @return 用户进入活动路径
     */
    public String getEnterPath() {

        // Each kept title is followed by a slash, so titles "Home" and "Orders" give
        // "Home/Orders/". Null activities and empty titles are skipped, and an empty stack gives
        // an empty string.
        StringBuilder strBuilder = new StringBuilder();
        List<Activity> activityList = AppManager.getAppManager().getActivityStack();
        for (Activity activity : activityList) {
            if (activity == null || TextUtils.isEmpty(activity.getTitle())) {
                continue;
            }
            strBuilder.append(activity.getTitle());
            strBuilder.append("/");
        }
        return strBuilder.toString();
    }

    /**
     * 事件统计
     *
     * @param context 事件上下文
     * @param eventId 事件id
     */
    public void analyticCount(Context context, String eventId, String appendStr) {
        Map<String, String> map = new HashMap<>();
        String roleString = RoleHelper.getRoleString();
        map.put("identity", roleString);
        // appendStr is concatenated as is, so a null value adds the text "null" to the path.
        map.put("path", getEnterPath() + appendStr);
        ZPLog.getInstance().error("用户访问路径:" + getEnterPath() + appendStr);
        JAnalyticsUtils.onCountEvent(context, eventId, map);
    }
}
