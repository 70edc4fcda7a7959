/*
 * Carries no data; receipt of the type is the signal.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 环信连接成功事件
 */

public class EMConnectedEvent {

    public EMConnectedEvent() {}
}
