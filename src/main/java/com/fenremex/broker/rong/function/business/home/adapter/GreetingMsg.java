/*
 * Immutable home-page ticker item; type selects greeting or notice, msg holds the shown text.
 */
package com.fenremex.broker.rong.function.business.home.adapter;

/**
 * 首页滚动消息：type 0 问候语，1 公告
 */
public class GreetingMsg {
    private int type;
    private String msg;

    public GreetingMsg(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
