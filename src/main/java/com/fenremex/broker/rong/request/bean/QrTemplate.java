/*
 * Holds three strings for an invitation poster template: a thumbnail, the poster image link and
 * the template link, each stored and returned unchanged.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 邀请海报模板
 */
public class QrTemplate {

    private String thumb; // 缩略图
    private String link; // 海报图链接
    private String url; // 模板链接

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
