/*
 * Holds no state; posting it is the entire message.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 控制页面布局变化的事件
 */

public class ChannelViewToggleEvent {
    public ChannelViewToggleEvent() {}
}
