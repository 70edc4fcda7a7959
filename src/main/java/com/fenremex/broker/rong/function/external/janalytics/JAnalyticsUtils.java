/*
 * Reports analytics events through JAnalyticsInterface: each method builds one count, login or
 * register event, adds the optional extra map and sends it with the given context.
 */
package com.fenremex.broker.rong.function.external.janalytics;

import android.content.Context;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;
import cn.jiguang.analytics.android.api.RegisterEvent;

import java.util.Map;

/**
 * 极光统计事件上报：计数、登录、注册。extra 可为 null。
 */
public class JAnalyticsUtils {

    /**
     * 计数事件
     */
    public static void onCountEvent(Context context, String eventId, Map<String, String> extra) {
        CountEvent event = new CountEvent(eventId);
        // A null extra map is skipped, so the event carries no extra fields.
        if (extra != null) {
            event.addExtMap(extra);
        }
        JAnalyticsInterface.onEvent(context, event);
    }

    /**
     * 登录事件，method 见 {@link JAnalyticsConstant.Login}
     */
    public static void onLoginEvent(Context context, String method, boolean success, Map<String, String> extra) {
        // method and success are passed to the event exactly as given.
        LoginEvent event = new LoginEvent(method, success);
        if (extra != null) {
            event.addExtMap(extra);
        }
        JAnalyticsInterface.onEvent(context, event);
    }

    /**
     * 注册事件，method 见 {@link JAnalyticsConstant.Register}
     */
    public static void onRegisterEvent(Context context, String method, boolean success, Map<String, String> extra) {
        // Same pattern as the login event, with a register event.
        RegisterEvent event = new RegisterEvent(method, success);
        if (extra != null) {
            event.addExtMap(extra);
        }
        JAnalyticsInterface.onEvent(context, event);
    }
}
