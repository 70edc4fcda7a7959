/*
 * City bean pairing a numeric region code with its display name.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 城市
 */
public class ZPCity {

    /**
     * Stored as int, so any leading zeros in a code are not kept.
     */
    private int regionCode; // 城市编码
    private String regionName; // 城市名称

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
