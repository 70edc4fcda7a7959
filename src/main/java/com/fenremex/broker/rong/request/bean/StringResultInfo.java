/*
 * Wraps a response whose data is a single string, narrowing the base getData return type to
 * String.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * data 为字符串的接口返回
 */
public class StringResultInfo extends BaseResutInfo {

    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
