/*
 * Holds a picked map point: a name, an address and a Baidu map LatLng coordinate, all set together
 * through the single constructor.
 */
package com.fenremex.broker.rong.request.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图选点
 */
public class MyPoi {

    private String name; // 名称
    private String address; // 地址
    /**
     * Public and without a setter, so it can be replaced only by direct assignment, while name and
     * address change through setters.
     */
    public LatLng location; // 坐标

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public MyPoi(String name, String address, LatLng location) {
        this.name = name;
        this.address = address;
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
