/*
 * Holds no fields; its refresh method does nothing, so only the type matters.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 佣金流水刷新信息
 */

public class CommissionListRefresh {
    public CommissionListRefresh() {
    }
    public void refresh(){

    }

}
