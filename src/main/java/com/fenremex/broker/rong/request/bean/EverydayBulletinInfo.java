/*
 * Carries daily statistics as a Data payload of six int counters, paired as totals and today's
 * values. getData returns the Data object as stored, and each counter reads back exactly what its
 * setter stored.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 经纪人每日统计 详情
 */

public class EverydayBulletinInfo extends BaseResutInfo {

    /**
     * null until setData is called, so a call such as getData().getPublishCount() on an unset
     * response throws.
     */
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Counters read 0 when never set. Nothing checks that a today value stays at or below its
     * total, so a caller cannot assume, for example, that publishToday <= publishCount.
     */
    public static class Data {
        private int publishCount;//总发布数
        private int publishToday;//今日发布
        private int houseCount;//总查档数
        private int houseToday;//今日查档数
        private int orderCount;//总订单数
        private int orderToday;//今日创建订单数

        public int getPublishCount() {
            return publishCount;
        }

        public void setPublishCount(int publishCount) {
            this.publishCount = publishCount;
        }

        public int getPublishToday() {
            return publishToday;
        }

        public void setPublishToday(int publishToday) {
            this.publishToday = publishToday;
        }

        public int getHouseCount() {
            return houseCount;
        }

        public void setHouseCount(int houseCount) {
            this.houseCount = houseCount;
        }

        public int getHouseToday() {
            return houseToday;
        }

        public void setHouseToday(int houseToday) {
            this.houseToday = houseToday;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getOrderToday() {
            return orderToday;
        }

        public void setOrderToday(int orderToday) {
            this.orderToday = orderToday;
        }
    }
}
