/*
 * Holds no fields; receivers act on the type alone.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 个人单订单数量
 */

public class OrderSummaryCountEvent {

    public OrderSummaryCountEvent() {
    }

}
