/*
 * Holds one user's chat profile as the server returns it: the chat account name, display name,
 * avatar, agency and two flags. UserCacheManager.update copies every field of each EUser into a
 * cached UserCacheInfo row, so any new field added here is not cached unless save is extended as
 * well.
 */
package com.fenremex.broker.rong.function.external.easemob.bean;

/**
 * 环信用户资料（群成员、好友、可分享的馆长和合伙人）
 */
public class EUser {
    private String easeMobUserName; // 环信用户名
    private String name; // 姓名
    private String cover; // 头像
    private String agencyName; // 所属机构
    /**
     * Like canChat, this stays false when never set, because that is the Java default for boolean
     * fields.
     */
    private boolean channel; // 是否馆长
    private boolean canChat; // 是否可以聊天

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public boolean isChannel() {
        return channel;
    }

    public void setChannel(boolean channel) {
        this.channel = channel;
    }

    public boolean isCanChat() {
        return canChat;
    }

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }
}
