/*
 * Bean carrying the verification-code image link used when querying a transfer price.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 过户价验证码
 */
public class TransferPriceAuthCodeInfo {

    private String url; // 验证码图片链接

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
