/*
 * Builds one shared Retrofit instance whose base URL comes from the server system property or a
 * built-in default, and hands out RetrofitRequest proxies from it. createKuaigeService calls init
 * on first use, so an explicit init call is only needed to rebuild after the property changes.
 */
package com.fenremex.broker.rong.request.retrofit;

import com.fenremex.broker.rong.net.HttpUtils;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * 建立 Retrofit（Gson 解析、RxJava Observable）并创建接口 RetrofitRequest。
 * 请求经 HttpUtils 的 OkHttpClient 发出：系统属性 broker.server 设置后都发往该服务器；
 * 相对路径的接口以它（未设置时以代码里的主机）为根。
 */
public class RetrofitInit {

    private static final String DEFAULT_BASE_URL = "https://agent.broker.example/";

    private static Retrofit retrofit;

    public static void init() {
        String server = System.getProperty(HttpUtils.SERVER_PROPERTY);
        String baseUrl = server == null || server.isEmpty() ? DEFAULT_BASE_URL : server;
        // Relative endpoint paths resolve against the base URL, so a base without a trailing slash
        // would lose its last path segment.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HttpUtils.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static RetrofitRequest createKuaigeService() {
        if (retrofit == null) {
            init();
        }
        return retrofit.create(RetrofitRequest.class);
    }
}
