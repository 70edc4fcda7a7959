/*
 * Generic subclass of BaseResutInfo: getData returns the type argument T, so one class serves any
 * payload shape.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 通用返回 {code, msg, data: T}
 */
public class BaseDataRequestInfo<T> extends BaseResutInfo {

    private T data;

    @Override
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
