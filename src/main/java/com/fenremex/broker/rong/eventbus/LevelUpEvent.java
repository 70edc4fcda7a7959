/*
 * Holds no state; receivers key on the type alone.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 升级成功后，解锁某些功能
 */

public class LevelUpEvent {
    public LevelUpEvent() {
    }
}
