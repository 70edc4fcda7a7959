/*
 * Runs blocking OkHttp calls for form posts and file downloads on one shared, lazily built client.
 * Every request through that client passes SERVER_INTERCEPTOR, which reads the broker.server
 * system property on each call, so changing the property redirects later requests without
 * rebuilding the client. Failures are logged and reported as null or false rather than thrown.
 */
package com.fenremex.broker.rong.net;

import android.util.Log;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 同步的 HTTP 请求（在后台线程调用）。
 * 系统属性 broker.server（如 http://127.0.0.1:8080/）设置后，所有请求的 scheme、host、port 都改为该服务器。
 */
public class HttpUtils {

    public static final String SERVER_PROPERTY = "broker.server";

    private static OkHttpClient client;

    /**
     * 把请求的 scheme、host、port 改为 broker.server 指定的服务器；未设置时原样发出。
     */
    public static final Interceptor SERVER_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            // An unset, empty or unparsable property leaves the request unchanged, since
            // HttpUrl.parse returns null for a string it cannot read.
            HttpUrl to = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
            if (to != null) {
                // Only the scheme, host and port are swapped, while path and query stay. A
                // property without a port gets the scheme's default, such as 80 for http.
                HttpUrl url = request.httpUrl().newBuilder()
                        .scheme(to.scheme()).host(to.host()).port(to.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    };

    /**
     * Synchronized so two threads cannot both build a client; the interceptor is added only at
     * creation, so it runs once per request.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
            client.setConnectTimeout(IHttpConstants.TIMEOUT_IN_MILLIONS, TimeUnit.MILLISECONDS);
            client.setReadTimeout(IHttpConstants.READ_TIMEOUT, TimeUnit.MILLISECONDS);
            client.interceptors().add(SERVER_INTERCEPTOR);
        }
        return client;
    }

    /**
     * 表单 POST（UTF-8），返回响应内容；失败返回 null。空值参数不发送。
     */
    public static String doPost(String url, Map<String, Object> params) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are dropped and the others go through String.valueOf, so an Integer
                // 3 is sent as "3".
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try {
            Response response = getClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                Log.e("HttpUtils", "网络请求错误:" + response.code() + "," + response.message());
                // Closing the unread body releases the connection before null is returned.
                response.body().close();
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            Log.e("HttpUtils", url + " : " + ResultCode.handleException(e), e);
            return null;
        }
    }

    /**
     * 代客户查询：userUid 为客户的 uid。
     */
    public static String doPost(String url, Map<String, Object> params, String userUid) {
        if (userUid != null) {
            // The key is put into the caller's own map, which still holds it after the call.
            params.put("userUid", userUid);
        }
        return doPost(url, params);
    }

    /**
     * 下载到 path，边下载边回调进度；成功返回 true。
     */
    public static boolean download(String url, String path, DownloadProgressListener listener) {
        try {
            Response response = getClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                return false;
            }
            // contentLength is -1 when the server sends no length, and that value is what the
            // listener receives as total.
            long total = response.body().contentLength();
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // Called after every read with the running byte count, which is at most 8192
                    // bytes past the previous call's count.
                    if (listener != null) {
                        listener.onDownload(done, total);
                    }
                }
            } finally {
                // Both streams close even when a read or write throws; the IOException then
                // reaches the catch below and false is returned.
                out.close();
                in.close();
            }
            return true;
        } catch (IOException e) {
            Log.e("HttpUtils", url + " : " + ResultCode.handleException(e), e);
            return false;
        }
    }
}
