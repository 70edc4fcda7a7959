/*
 * Plain bean for one circle post with an id, title, cover image and creation time; it does not
 * extend BaseResutInfo and has no behaviour beyond accessors.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 经纪人圈发言
 */
public class AgentCircle {

    private long id; // 编号
    private String title; // 标题
    private String cover; // 封面图
    /**
     * A long, so millisecond counts above the int limit of 2147483647 ms, about 24.8 days, still
     * fit.
     */
    private long createTime; // 发布时间(ms)

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
