/*
 * Immutable event for one bottom-bar badge: tab index, count and display mode are fixed in the
 * constructor, so each badge change posts a new instance.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 主界面底部栏 pos 位置的角标：count 大于 0 时显示，enableNumber 为 true 显示数字，否则显示小红点
 */
public class BottomBarCountEvent {

    /**
     * Tab index in the bottom bar whose badge this event targets.
     */
    private final int pos;
    private final int count;
    private final boolean enableNumber;

    public BottomBarCountEvent(int pos, int count, boolean enableNumber) {
        this.pos = pos;
        this.count = count;
        this.enableNumber = enableNumber;
    }

    public int getPos() {
        return pos;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnableNumber() {
        return enableNumber;
    }
}
