/*
 * Shared HTTP settings: one reconnection, timeouts of 20 * 1000 = 20000 ms, GET and POST method
 * names, UTF-8 and a form-encoded content type.
 */
package com.fenremex.broker.rong.net;

public interface IHttpConstants {

    int RECONNECTION_COUNT = 1;// 重新连接次数
    int TIMEOUT_IN_MILLIONS = 20 * 1000;
    public static final String GET_METHOD = "GET";
    public static final String POST_METHOD = "POST";
    int READ_TIMEOUT = 20 * 1000;//超时时间
    String CHART_SET = "UTF-8";
    String CONTENT_TYPE = "application/x-www-form-urlencoded";
}
