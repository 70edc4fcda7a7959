/*
 * Has no fields; its type alone tells receivers what happened.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 账户设置页面，撤销管理员
 */

public class RoleRevokeManagerEvent {
    public RoleRevokeManagerEvent() {}
}
