/*
 * Carries a single Integer payload as the response's data; it stays null until setData stores an
 * int.
 */
package com.fenremex.broker.rong.request.bean;

public class HouseQueryInfo extends BaseResutInfo {

    private Integer data;

    @Override
    public Integer getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

}
