/*
 * Response wrapper whose getData returns a single boxed Long. The value is null until set.
 */
package com.fenremex.broker.rong.request.bean;

public class SimpleOrderInfo extends BaseResutInfo {
    private Long data;

    @Override
    public Long getData() {
        return data;
    }

    public void setData(Long data) {
        this.data = data;
    }
}
