/*
 * Holds a list of ProcessingOrder items, returned by getData, which overrides BaseResutInfo's
 * getData with that narrower type.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 未完成订单
 */

public class ProcessingOrderInfo extends BaseResutInfo {

    private List<ProcessingOrder> data;

    @Override
    public List<ProcessingOrder> getData() {
        return data;
    }

    public void setData(List<ProcessingOrder> data) {
        this.data = data;
    }

}
