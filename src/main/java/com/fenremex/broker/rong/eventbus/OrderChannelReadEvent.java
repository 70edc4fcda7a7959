/*
 * No fields; the event type alone carries the meaning.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 渠道订单 未读，已读
 */

public class OrderChannelReadEvent {
    public OrderChannelReadEvent() {}
}
