/*
 * Response wrapper that narrows getData to a String payload, which stays null when absent.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 只关心 code/msg 的接口返回；data 若有则为字符串。
 */
public class NodeResult extends BaseResutInfo {

    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
