/*
 * Holds a progress step's name and icon as two strings with plain getters and setters; it has no
 * Parcel support and does not extend BaseResutInfo.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 产品进度
 */

public class ProductProgress {

    /**
     * progressName : 新用户注册
     */

    private String progressName;
    private String progressIcon;

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public String getProgressIcon() {
        return progressIcon;
    }

    public void setProgressIcon(String progressIcon) {
        this.progressIcon = progressIcon;
    }
}
