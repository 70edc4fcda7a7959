/*
 * Carries nothing; receivers respond to the type alone.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 原CPL(核保专员)回复审批单
 */

public class PretrialReplyCMEvent {
    public PretrialReplyCMEvent() {
    }
}
