/*
 * Carries no data; refresh has an empty body.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 刷新房贷订单详情界面事件
 */
public class OrderDetailRefresh {

    public OrderDetailRefresh() {
    }

    public void refresh() {
    }

}
