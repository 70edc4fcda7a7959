/*
 * Team statistics response whose getData narrows the base result's data to an empty nested Data
 * type.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 团队统计
 */
public class TeamStatisticsInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
    }
}
