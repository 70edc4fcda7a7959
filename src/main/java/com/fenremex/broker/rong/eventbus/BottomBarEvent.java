/*
 * Mutable event holding the bottom-bar tab index to select; set it before posting.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 切换主界面底部栏选中的页签
 */
public class BottomBarEvent {

    private int tabPosition;

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
