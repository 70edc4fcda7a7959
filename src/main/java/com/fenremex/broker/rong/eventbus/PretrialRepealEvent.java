/*
 * Has no fields; the event's type is all it conveys.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 审批管理，银行预审核回复信息
 */

public class PretrialRepealEvent {
    public PretrialRepealEvent() {
    }
}
