/*
 * Immutable pair of a city's display name and its pinyin string, both fixed at construction.
 */
package com.fenremex.broker.rong.function.business.common.city;

/**
 * 城市：名称和拼音
 */
public class City {
    private String name;
    private String pinyi;

    public City(String name, String pinyi) {
        this.name = name;
        this.pinyi = pinyi;
    }

    public String getName() {
        return name;
    }

    public String getPinyi() {
        return pinyi;
    }
}
