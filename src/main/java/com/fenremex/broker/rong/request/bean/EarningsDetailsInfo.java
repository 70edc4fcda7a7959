/*
 * Wraps one EarningsDetails as the response payload. getData overrides the base type's method with
 * that narrower type and returns null until setData runs.
 */
package com.fenremex.broker.rong.request.bean;

/**
 *
 * 收益详情
 */
public class EarningsDetailsInfo extends BaseResutInfo {

    private EarningsDetails data;

    @Override
    public EarningsDetails getData() {
        return data;
    }

    public void setData(EarningsDetails data) {
        this.data = data;
    }
}
