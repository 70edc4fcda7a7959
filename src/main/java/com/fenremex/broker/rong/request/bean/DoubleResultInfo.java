/*
 * Carries a single numeric payload, boxed to Double by setData and null until setData is called.
 */
package com.fenremex.broker.rong.request.bean;

public class DoubleResultInfo extends BaseResutInfo {

    private Double data;

    @Override
    public Double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
