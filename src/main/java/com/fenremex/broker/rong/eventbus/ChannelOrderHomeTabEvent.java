/*
 * Carries one int position, fixed at construction and read through getPosition; nothing checks its
 * range.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 渠道订单界面的订单首页布局刷新事件
 */

public class ChannelOrderHomeTabEvent {

    private int position;

    public ChannelOrderHomeTabEvent(int position){
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
