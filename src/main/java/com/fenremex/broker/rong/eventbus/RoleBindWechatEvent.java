/*
 * Carries no data; the class itself is the signal.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 父子角色绑定微信
 */

public class RoleBindWechatEvent {
    public RoleBindWechatEvent() {}
}
