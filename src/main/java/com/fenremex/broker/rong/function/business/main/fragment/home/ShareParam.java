/*
 * Plain Serializable holder for the four share values. They are filled through setters and read
 * back through getters with no checks, so any field left unset stays null.
 */
package com.fenremex.broker.rong.function.business.main.fragment.home;

import java.io.Serializable;

/**
 * What a share button shares: title (name), text, link and image. Passed between screens as an
 * Intent extra.
 */
public class ShareParam implements Serializable {
    private String name;
    /**
     * Body text of the share; it is stored exactly as given, with no trimming or length limit.
     */
    private String shareContent;
    private String shareUrl;
    private String shareImageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }
}
