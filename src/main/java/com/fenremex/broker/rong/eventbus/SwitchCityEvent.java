/*
 * Mutable event carrying the newly chosen city's code and name as plain strings; both are null
 * until set and are never checked here.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 切换当前城市
 */
public class SwitchCityEvent {

    private String cityCode;
    private String cityName;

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
}
