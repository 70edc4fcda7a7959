package com.fenremex.broker.rong.function.external.easemob.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * 解析通知扩展信息（em_apns_ext）：{"action": "...", "data": "{...}"}，data 本身是 JSON 字符串
 */
public class EMExtParser {

    /**
     * The "action" of the payload, or "" when the payload is empty, not JSON or has no action.
     */
    public static String getNotifyAction(String ext) {
        JSONObject payload = parse(ext);
        if (payload == null || TextUtils.isEmpty(payload.getString("action"))) {
            return "";
        }
        return payload.getString("action");
    }

    /**
     * The payload's "data" decoded as the given bean, or null when there is no data or it does not
     * parse.
     */
    public static <T> T getNotifyData(String ext, Class<T> clazz) {
        JSONObject payload = parse(ext);
        if (payload == null) {
            return null;
        }
        String data = payload.getString("data");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return JSONObject.parseObject(data, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static JSONObject parse(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            return JSONObject.parseObject(ext);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
