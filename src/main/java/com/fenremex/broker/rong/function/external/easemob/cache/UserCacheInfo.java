/*
 * Maps the local profile cache to an ORMLite table with one row per chat account. Rows are keyed
 * by a generated integer id, and the account name is kept unique. UserCacheManager finds rows by
 * userName and writes them with createOrUpdate, which decides between insert and update by the id.
 * A row read from the table therefore keeps its id and is updated in place.
 */
package com.fenremex.broker.rong.function.external.easemob.cache;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 环信用户资料缓存：环信账号对应的昵称、头像、机构，以及是否馆长、能否聊天
 */
@DatabaseTable(tableName = "UserCacheInfo")
public class UserCacheInfo {

    /**
     * The database assigns this on insert. It stays 0 on a new object until that object is first
     * saved.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The column is unique, so inserting a second row for the same account fails at the database.
     * For that reason save reuses the existing row instead of building a new one.
     */
    @DatabaseField(columnName = "userName", unique = true)
    private String userName; // 环信账号
    @DatabaseField(columnName = "nickName")
    private String nickName; // 昵称
    @DatabaseField(columnName = "avatarUrl")
    private String avatarUrl; // 头像
    @DatabaseField(columnName = "agencyName")
    private String agencyName; // 机构名称
    @DatabaseField(columnName = "channel")
    private boolean channel; // 是否馆长
    @DatabaseField(columnName = "canChat")
    private boolean canChat; // 是否可以聊天

    public int getId() {
        return id;
    }

    /**
     * Changing the id makes createOrUpdate target a different row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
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
