/*
 * Wraps an Integer response payload; getData narrows the inherited accessor to Integer and returns
 * null until set.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 通过此类接收一些value类型的接口数据
 */
public class IntegerResultInfo extends BaseResutInfo {

    private Integer data;

    @Override
    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }

}
