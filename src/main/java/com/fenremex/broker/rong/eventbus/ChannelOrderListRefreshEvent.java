/*
 * Has no fields; receivers act on its type only.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 刷新订单列表界面
 */

public class ChannelOrderListRefreshEvent {
    public ChannelOrderListRefreshEvent() {}
}
