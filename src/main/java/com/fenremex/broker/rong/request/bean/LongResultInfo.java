/*
 * Wraps a response whose data is one Long, possibly null, returned through the overridden getData
 * with that narrower type.
 */
package com.fenremex.broker.rong.request.bean;

public class LongResultInfo extends BaseResutInfo {

    private Long data;

    @Override
    public Long getData() {
        return data;
    }

    public void setData(Long data) {
        this.data = data;
    }
}
