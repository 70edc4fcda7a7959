/*
 * Fetches an OCR access token with the client-credentials grant. The no-argument getAuth uses the
 * built-in key pair. The two-argument form sends the given pair as query parameters and reads
 * access_token from the JSON reply.
 */
package com.fenremex.broker.rong.function.external.baiduocr.util;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.net.HttpUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 获取百度AI开放平台的access_token（client_credentials）
 */
public class AuthService {
    private static final String AUTH_HOST = "https://aip.baidubce.com/oauth/2.0/token";
    // 应用的 API Key / Secret Key
    private static final String API_KEY = "ocr-api-key";
    private static final String SECRET_KEY = "ocr-secret-key";

    /**
     * @return access_token；失败返回 null
     */
    public static String getAuth() {
        return getAuth(API_KEY, SECRET_KEY);
    }

    public static String getAuth(String apiKey, String secretKey) {
        String url = AUTH_HOST + "?grant_type=client_credentials&client_id=" + apiKey + "&client_secret=" + secretKey;
        try {
            // execute blocks until the reply arrives, so this must not run on the main thread.
            Response response = HttpUtils.getClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                return null;
            }
            JSONObject json = JSONObject.parseObject(response.body().string());
            // A non-2xx status, an unparsable body or a missing access_token key all end in null,
            // so callers must check for null.
            return json == null ? null : json.getString("access_token");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
