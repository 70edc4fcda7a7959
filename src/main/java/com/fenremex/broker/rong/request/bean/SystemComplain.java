/*
 * Describes one complaint reason as an id, a title and an explanation, with plain getters and
 * setters.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 投诉原因
 */
public class SystemComplain {

    /**
     * An int, so it is 0 when never set.
     */
    private int complainId; // 编号
    private String title; // 标题
    private String content; // 说明

    public int getComplainId() {
        return complainId;
    }

    public void setComplainId(int complainId) {
        this.complainId = complainId;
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
}
