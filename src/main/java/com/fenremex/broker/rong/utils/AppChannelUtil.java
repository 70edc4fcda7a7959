/*
 * Reads the product_channel value from the app's manifest meta-data and maps it to the channel
 * name sent to the server. isNeedFake then tests that name against a fixed set of three channels.
 */
package com.fenremex.broker.rong.utils;

import android.text.TextUtils;

import com.fenremex.broker.rong.App;

/**
 * 类描述：应用渠道工具类
 */
public class AppChannelUtil {
    //腾讯应用宝
    private static final String LOCAL_TENCENT = "myapp";
    private static final String LOCAL_360 = "360";
    //安智市场
    private static final String LOCAL_AN_ZHI = "anzhi";
    //OPPO
    private static final String LOCAL_OPPO = "oppo";
    private static final String LOCAL_VIVO = "vivo";
    private static final String LOCAL_ALIBABA = "alibaba";
    private static final String LOCAL_HUA_WEI = "huawei";
    private static final String LOCAL_XIAO_MI = "xiaomi";

    /**
     * These are the values returned for the matching local channel. Each currently equals its
     * local counterpart, so a recognised channel comes back unchanged.
     */
    private static final String SERVER_TENCENT = "myapp";
    private static final String SERVER_360 = "360";
    private static final String SERVER_AN_ZHI = "anzhi";
    private static final String SERVER_OPPO = "oppo";
    private static final String SERVER_VIVO = "vivo";
    private static final String SERVER_ALIBABA = "alibaba";
    private static final String SERVER_HUA_WEI = "huawei";
    private static final String SERVER_XIAO_MI = "xiaomi";

    public static String getChannelValue() {
        String channelNo = "";
        // A missing key or an unreadable package gives null here and leaves the empty string. A
        // non-String value is turned into text, so an Integer 360 becomes "360".
        Object object = AppMetaDataUtils.get(App.getInstance(), "product_channel");
        if (object != null) {
            channelNo = String.valueOf(object);
        }
        switch (channelNo) {
            case LOCAL_TENCENT:
                channelNo = SERVER_TENCENT;
                break;

            case LOCAL_360:
                channelNo = SERVER_360;
                break;

            case LOCAL_AN_ZHI:
                channelNo = SERVER_AN_ZHI;
                break;

            case LOCAL_OPPO:
                channelNo = SERVER_OPPO;
                break;

            case LOCAL_VIVO:
                channelNo = SERVER_VIVO;
                break;

            case LOCAL_ALIBABA:
                channelNo = SERVER_ALIBABA;
                break;

            case LOCAL_HUA_WEI:
                channelNo = SERVER_HUA_WEI;
                break;

            case LOCAL_XIAO_MI:
                channelNo = SERVER_XIAO_MI;
                break;

            // Unrecognised channels fall through and are returned as read.
            default:
                break;
        }
        return channelNo;
    }

    /**
     * These are compared with getChannelValue's output, so each entry must match a server-side
     * name.
     */
    private static final String[] needToFake = {"huawei", "alibaba", "xiaomi"};

    /**
     * TextUtils.equals tolerates null. "xiaomi" gives true, while "oppo" or an empty channel gives
     * false.
     */
    public static boolean isNeedFake() {
        boolean flag = false;
        String channel = getChannelValue();
        for (int i = 0; i < needToFake.length; i++) {
            if (TextUtils.equals(channel, needToFake[i])) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
