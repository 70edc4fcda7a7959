/*
 * Wraps one EarningsDetail as the response payload, returned by getData in place of the base
 * type's method and null until set.
 */
package com.fenremex.broker.rong.request.bean;

/**
 *
 * 收益详情
 */
public class EarningsDetailInfo extends BaseResutInfo {

    private EarningsDetail data;

    @Override
    public EarningsDetail getData() {
        return data;
    }

    public void setData(EarningsDetail data) {
        this.data = data;
    }
}
