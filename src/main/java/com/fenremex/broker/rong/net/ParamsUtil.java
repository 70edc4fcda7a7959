/*
 * Assembles the shared parameter maps for API calls. The device id is resolved once and cached for
 * the process, while the uid is looked up and encrypted afresh on every call. getCommonParams4
 * builds on getCommonParams and adds the version.
 */
package com.fenremex.broker.rong.net;

import android.provider.Settings;
import android.text.TextUtils;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.addition.AppProperty;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.utils.RSADefault;
import com.fenremex.broker.rong.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 接口公共参数：device=android、deviceId、uid（RSA 加密，已登录时）、version（getCommonParams4）
 */
public class ParamsUtil {

    private static final String SP_DEVICE_ID = "SP_DEVICE_ID";

    private static String deviceId;

    /**
     * device、deviceId，已登录时加 uid；登录前的接口自己加 version
     */
    public static Map<String, Object> getCommonParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("device", "android");
        map.put("deviceId", getDeviceId());
        String uid = getUidRsa();
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        return map;
    }

    /**
     * device、deviceId、uid（RSA）、version
     */
    public static Map<String, Object> getCommonParams4() {
        Map<String, Object> map = getCommonParams();
        // Unlike getCommonParams, uid is put even when empty, so a logged-out caller sends uid as
        // an empty string.
        map.put("uid", getUidRsa());
        map.put("version", AppProperty.getVersion());
        return map;
    }

    /**
     * 设备号：ANDROID_ID，取不到时生成一个并保存，以后不变
     */
    public static synchronized String getDeviceId() {
        // Synchronized so concurrent first calls agree on one cached value.
        if (deviceId == null) {
            String id = Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            // When ANDROID_ID is empty, an id saved through SPUtil is used. Only when none is
            // saved is a random UUID made, stripped of its dashes to 32 hex characters and saved,
            // so later launches reuse it.
            if (TextUtils.isEmpty(id)) {
                id = (String) SPUtil.get(SP_DEVICE_ID, "");
                if (TextUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    SPUtil.put(SP_DEVICE_ID, id);
                }
            }
            deviceId = id;
        }
        return deviceId;
    }

    /**
     * 当前用户 uid 的 RSA 密文；未登录时为 ""
     */
    public static String getUidRsa() {
        UserInfo.Data data = UserAccountManager.getInstance().getData();
        if (data == null || TextUtils.isEmpty(data.getUid())) {
            return "";
        }
        try {
            // Any encryption failure yields "", the same as for a logged-out user.
            return RSADefault.encrypt(data.getUid());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
