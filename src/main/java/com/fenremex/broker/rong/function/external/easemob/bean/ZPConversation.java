/*
 * Models one row of the message-center list, tagged by a Type value. The display fields (nickName,
 * avatar, label, latestMessage, timestamp, unread) are filled by whoever builds the list.
 * conversation and systemNotify can carry the chat SDK conversation or the system notice behind a
 * row. Nothing in this class ties either of them to a particular Type, so any of them may be null.
 */
package com.fenremex.broker.rong.function.external.easemob.bean;

import com.hyphenate.chat.EMConversation;
import com.fenremex.broker.rong.request.bean.SystemNotify;

/**
 * 消息中心的一行：客服、我的好友、系统通知或聊天会话
 */
public class ZPConversation {

    public enum Type {
        SERVICE, // 在线客服
        FRIENDS, // 我的好友
        NOTIFY,  // 系统通知
        CHAT     // 单聊、群聊
    }

    /**
     * There is no default kind: this is null until setType is called, so a switch over it needs a
     * value first.
     */
    private Type type;
    private String nickName;
    private String avatar;
    private String label;
    private String latestMessage;
    private long timestamp;
    /**
     * Starts at 0 and is never derived here; the count shown is whatever the builder sets.
     */
    private int unread;
    /**
     * This is an SDK object reference and not a copy, so reading from it sees the live
     * conversation state.
     */
    private EMConversation conversation;
    private SystemNotify systemNotify;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(String latestMessage) {
        this.latestMessage = latestMessage;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    public SystemNotify getSystemNotify() {
        return systemNotify;
    }

    public void setSystemNotify(SystemNotify systemNotify) {
        this.systemNotify = systemNotify;
    }
}
