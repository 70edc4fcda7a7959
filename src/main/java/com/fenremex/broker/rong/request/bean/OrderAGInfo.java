/*
 * Wraps a response whose data is a list of Order4 summaries, overriding getData to return that
 * list typed as List<Order4>.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class OrderAGInfo extends BaseResutInfo {
    private List<Order4> data;

    @Override
    public List<Order4> getData() {
        return data;
    }

    public void setData(List<Order4> data) {
        this.data = data;
    }
}
