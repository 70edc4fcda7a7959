/*
 * Holds a list of EMMessage that stays null until setMessageList is called; the list is stored by
 * reference, not copied.
 */
package com.fenremex.broker.rong.eventbus;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 顶层消息提示
 * 目前用于更新未读消息数量
 */

public class EMMessageReceivedEvent {

    private List<EMMessage> mMessageList;

    public List<EMMessage> getMessageList() {
        return mMessageList;
    }

    public void setMessageList(List<EMMessage> messageList) {
        this.mMessageList = messageList;
    }
}
