/*
 * Wraps an order-list response and narrows the base getData to List<ChannelOrder>, which stays
 * null until setData is called.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 渠道经理工作台-顶部tab列表-订单列表
 */
public class ChannelOrderInfo extends BaseResutInfo {
    private List<ChannelOrder> data;

    @Override
    public List<ChannelOrder> getData() {
        return data;
    }

    public void setData(List<ChannelOrder> data) {
        this.data = data;
    }
}
