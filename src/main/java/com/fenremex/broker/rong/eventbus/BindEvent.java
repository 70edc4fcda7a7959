/*
 * Holds no fields; receivers react to the event type alone.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 用于登陆界面销毁MainActivity
 */

public class BindEvent {

    public BindEvent() {
    }
}
