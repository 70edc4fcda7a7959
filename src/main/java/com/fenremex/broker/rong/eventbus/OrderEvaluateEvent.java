/*
 * Has no state; only its type is read.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 订单流水刷新信息
 */

public class OrderEvaluateEvent {

    public OrderEvaluateEvent() {
    }
}
