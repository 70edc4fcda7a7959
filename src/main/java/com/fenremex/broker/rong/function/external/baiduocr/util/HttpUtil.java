/*
 * Posts an already encoded form body to an OCR endpoint, with the access token appended as a query
 * parameter. It returns the response body as a string, or throws IOException carrying the status
 * code when the server rejects the call.
 */
package com.fenremex.broker.rong.function.external.baiduocr.util;

import com.fenremex.broker.rong.net.HttpUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 百度OCR的表单请求：access_token 放在地址上，参数为已编码的表单
 */
public class HttpUtil {
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        String url = requestUrl + "?access_token=" + accessToken;
        Request request = new Request.Builder().url(url).post(RequestBody.create(FORM, params)).build();
        Response response = HttpUtils.getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            // The body is closed before throwing so the connection is released.
            response.body().close();
            throw new IOException("OCR request failed: " + response.code());
        }
        return response.body().string();
    }
}
