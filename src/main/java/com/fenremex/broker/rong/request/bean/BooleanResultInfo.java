/*
 * Subclass of BaseResutInfo with a boxed Boolean payload, so getData may return null besides true
 * or false.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * data 为布尔值的接口返回
 */
public class BooleanResultInfo extends BaseResutInfo {

    private Boolean data;

    @Override
    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
