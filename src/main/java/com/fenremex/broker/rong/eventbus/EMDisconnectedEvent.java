package com.fenremex.broker.rong.eventbus;

/**
 * 环信连接断开事件
 */
public class EMDisconnectedEvent {
}
