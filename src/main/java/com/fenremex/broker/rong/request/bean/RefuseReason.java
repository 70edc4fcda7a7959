/*
 * Describes one refusal or cancellation reason as a numeric id with a title and an explanation,
 * all stored and returned unchanged.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 拒绝/撤销原因
 */
public class RefuseReason {

    /**
     * An int, so an id that was never set reads as 0.
     */
    private int reasonId; // 原因编号
    private String title; // 标题
    private String msg; // 说明

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
