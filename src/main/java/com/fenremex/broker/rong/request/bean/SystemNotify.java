/*
 * Models a system notification that is also an ORMLite row in tb_system_notify. Each
 * @DatabaseField maps a field to a column, and the implicit no-argument constructor lets ORMLite
 * create instances when it reads rows. Each row carries its owning account, so queries can keep
 * one account's notifications apart from another's. unreadCount has no annotation, so it lives
 * only in memory and gets a value only through setUnreadCount.
 */
package com.fenremex.broker.rong.request.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 系统通知(也缓存在本地表 tb_system_notify)
 */
@DatabaseTable(tableName="tb_system_notify")
public class SystemNotify {

    /**
     * generatedId=true makes the database assign the key on insert. New objects leave it at 0, and
     * ORMLite writes the assigned value back into the field.
     */
    @DatabaseField(generatedId=true)
    private int id; // 本地主键
    @DatabaseField(columnName="account")
    private String account; // 所属账号
    @DatabaseField(columnName="notify_id")
    private int notifyId; // 通知类别
    @DatabaseField(columnName="notify_title")
    private String notifyTitle; // 类别名称
    @DatabaseField(columnName="notify_logo")
    private String notifyLogo; // 类别图标
    @DatabaseField(columnName="title")
    private String title; // 标题
    @DatabaseField(columnName="content")
    private String content; // 内容
    @DatabaseField(columnName="cover")
    private String cover; // 图片
    @DatabaseField(columnName="link")
    private String link; // 链接
    /**
     * Held as raw text; any JSON parsing happens outside this class.
     */
    @DatabaseField(columnName="ext")
    private String ext; // 扩展(JSON)
    /**
     * Nothing here limits the value to 0 and 1; setRead stores any int.
     */
    @DatabaseField(columnName="read")
    private int read; // 0 未读, 1 已读
    /**
     * Stored as a long column, and the class does not fix its unit.
     */
    @DatabaseField(columnName="timestamp")
    private long timeStamp; // 时间戳
    private int unreadCount; // 未读数(不入库)

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getNotifyLogo() {
        return notifyLogo;
    }

    public void setNotifyLogo(String notifyLogo) {
        this.notifyLogo = notifyLogo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
