/*
 * Mutable event carrying the server's result code and message for a forced logout; both stay null
 * until their setters run.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 登录失效（会话过期、在其他设备登录等）需要退出登录；code、msg 为服务端返回的结果码与提示
 */
public class LoginOutEvent {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
