/*
 * Unchecked exception for a failed API result, keeping the returned code, message and raw data
 * text.
 */
package com.fenremex.broker.rong.request.rxandroid;

/**
 * 接口返回失败码时抛出，携带返回的 code、msg 和 data。
 */
public class ResultException extends RuntimeException {

    private String code;
    private String msg;
    private String data;

    public ResultException(String code, String msg, String data) {
        // Passing msg to super makes getMessage return the same text as getMsg.
        super(msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
