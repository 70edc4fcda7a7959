/*
 * No state; receivers act on the type only.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * NewBrokerManagerActivity，微信朋友圈上传好图片后，刷新列表。
 */

public class TeamMemberMarkEvent {
    public TeamMemberMarkEvent() {
    }
}
