/*
 * Plain bean for an advert with image, link and title strings; it does no parsing, so a
 * comma-separated img or url comes back as one raw string.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 广告/闪屏: img 与 url 可能是逗号分隔的列表
 */
public class Banner {

    private String img; // 图片链接
    private String url; // 跳转链接
    private String name; // 标题

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
