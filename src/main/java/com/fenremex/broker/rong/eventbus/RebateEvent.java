/*
 * Holds no fields; receivers react to the type only.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 佣金返点信息
 */

public class RebateEvent {
    public RebateEvent(){

    }


}
