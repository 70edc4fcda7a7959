/*
 * Parses scanned text into a URL, then splits its query into a decoded name-to-value map,
 * returning null or an empty map instead of throwing.
 */
package com.fenremex.broker.rong.function.business.personal.qrcode;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 扫码结果（邀请链接）的解析：文本转 URL，取查询参数
 */
public class ParamUtil {

    /**
     * @return 扫到的文本不是链接时为 null
     */
    public static URL parseToURL(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Trimming drops spaces or line breaks around the scanned text; anything java.net.URL
            // rejects yields null.
            return new URL(text.trim());
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * 查询参数（已解码）；url 为 null 或无参数时为空表
     */
    public static Map<String, String> splitQuery(URL url) {
        // LinkedHashMap keeps the query order; a repeated name keeps its last value.
        Map<String, String> params = new LinkedHashMap<>();
        if (url == null || url.getQuery() == null) {
            return params;
        }
        for (String pair : url.getQuery().split("&")) {
            int idx = pair.indexOf('=');
            // Pairs with no '=' or an empty name, such as "flag" or "=x", are skipped.
            if (idx <= 0) {
                continue;
            }
            try {
                // Only the first '=' splits, so "a=b=c" maps a to "b=c"; a pair with bad percent
                // escapes is dropped on its own.
                params.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            }
        }
        return params;
    }
}
