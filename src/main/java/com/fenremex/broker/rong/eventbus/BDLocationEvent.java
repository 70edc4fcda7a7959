/*
 * Event object that carries the city code and name resolved from a Baidu location lookup, together
 * with the BDLocation it came from, each filled through its setter.
 */
package com.fenremex.broker.rong.eventbus;

import com.baidu.location.BDLocation;

/**
 * 百度定位得到城市
 */
public class BDLocationEvent {

    private String cityCode;
    private String cityName;
    private BDLocation location;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLocation(BDLocation location) {
        this.location = location;
    }
}
