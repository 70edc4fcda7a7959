/*
 * Data holder for one product news item: an id, a title, a cover image, a time string, and two
 * flags for pinned and exclusive. Every method only reads or writes one field.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 产品资讯
 */
public class ProductInformation {

    private long id; // 编号
    private String title; // 标题
    private String headImg; // 封面
    private String createTimeStr; // 时间
    /**
     * Both flags are primitive booleans that default to false, so an item is neither pinned nor
     * exclusive unless set. Their accessors are isTop and isInproc.
     */
    private boolean top; // 置顶
    private boolean inproc; // 独享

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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isInproc() {
        return inproc;
    }

    public void setInproc(boolean inproc) {
        this.inproc = inproc;
    }
}
