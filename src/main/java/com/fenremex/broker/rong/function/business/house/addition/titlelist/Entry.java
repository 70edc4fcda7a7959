/*
 * Plain holder for one titled list row; both fields start null and change only through the
 * setters.
 */
package com.fenremex.broker.rong.function.business.house.addition.titlelist;

/**
 * 带标题列表的一行：标题和内容
 */
public class Entry {
    private String title;
    private String content;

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
