/*
 * Has no data; the class itself is the whole signal.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 资料修改操作，提交后发送该event
 * 视情况刷新页面内容
 */

public class CertifyEvent {
    public CertifyEvent() {
    }
}
