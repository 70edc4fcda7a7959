/*
 * Turns page-supplied paths into full URLs and splits off a JSON payload appended after "&ext=".
 * getUrlFromPath keeps the part before the marker, getExtraJson returns the decoded part after it,
 * and getExtraMap parses that JSON into a fixed three-key map.
 */
package com.fenremex.broker.rong.function.business.web.util;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * description : H5传递的海报的数据处理
 */
public class PosterUtils
{
    public static final String KEY_MENU_NAME = "menuName";

    public static final String KEY_MENU_ACTION = "menuAction";

    public static final String KEY_MENU_URL = "menuUrl";

    private static final String DEFAULT_URL = "http://agent.sample.example/";

    /**
     * 根据传递的路径获取网址的统一长格式地址
     *
     * @param path url路径长地址
     * @return 实际访问地址
     */
    public static String handleUrl(String path)
    {
        return TextUtils.isEmpty(path) ? "" : !(
                path.indexOf("http://") == 0 ||
                path.indexOf("https://") == 0) ? TextUtils.concat(DEFAULT_URL, path.indexOf("/") == 0 ? path.substring(1) : path).toString() : TextUtils.concat(path).toString();
    }

    /**
     * 根据H5传递路径获取网址的统一长格式地址
     *
     * @param preUrl 包含&ext=的json字符串路径
     * @return 实际访问地址 不含 &ext= 后面的json
     */
    public static String getUrlFromPath(String preUrl)
    {
        if (TextUtils.isEmpty(preUrl)) return "";

        // Only the first "&ext=" counts; for "page?id=1&ext=%7B%7D" the URL is built from
        // "page?id=1".
        int index = preUrl.indexOf("&ext=");

        if (index == -1) return handleUrl(preUrl);

        return handleUrl(preUrl.substring(0, index));
    }

    /**
     * 根据H5传递路径获取 &ext=后面的字符串（已经decode处理了 中文和特殊字符）
     *
     * @param preUrl 包含&ext=的json字符串路径
     * @return json字符串
     */
    public static String getExtraJson(String preUrl)
    {
        if (TextUtils.isEmpty(preUrl)) return "";

        int index = preUrl.indexOf("&ext=");

        if (index == -1) return "";

        String json = preUrl.substring(index + "&ext=".length());

        return Uri.decode(json);
    }

    /**
     * 获取 url中传递的Map
     *
     * @param preUrl 包含&ext=的json字符串路径
     * @return {@link #KEY_MENU_NAME} {@link #KEY_MENU_ACTION} {@link #KEY_MENU_URL}
     */
    public static Map<String, String> getExtraMap(String preUrl)
    {
        String json = getExtraJson(preUrl);

        if (TextUtils.isEmpty(json)) return null;

        // Malformed JSON is not caught here, so whatever parseObject throws reaches the caller.
        JSONObject extra = JSONObject.parseObject(json);

        if (extra == null) return null;

        HashMap<String, String> params = new HashMap<>();

        // The map always has these three keys; a key absent from the JSON maps to null.
        params.put(KEY_MENU_ACTION, extra.getString(KEY_MENU_ACTION));

        params.put(KEY_MENU_NAME, extra.getString(KEY_MENU_NAME));

        params.put(KEY_MENU_URL, extra.getString(KEY_MENU_URL));

        return params;
    }
}
