/*
 * Wraps one price-inquiry detail. The nested DataEntity names the project, building and unit, and
 * carries the area, total price, unit price and inquiry time, all as strings.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 查房(询价)详情
 */
public class HouseQueryDetailInfo extends BaseResutInfo {

    /**
     * Overrides getData from BaseResutInfo with the concrete DataEntity type, so callers need no
     * cast.
     */
    private DataEntity data;

    @Override
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Every field is a String, including area and prices, so numeric formatting and arithmetic are
     * left to callers, and a missing value is simply null.
     */
    public static class DataEntity {

        private String projectName; // 楼盘
        private String buildingName; // 楼栋
        private String houseName; // 房号
        private String buildArea; // 建筑面积
        /**
         * Total price and unit price are independent fields; nothing here checks that they agree
         * with the area.
         */
        private String totalPrice; // 总价
        private String unitPrice; // 单价
        /**
         * Already a display string; no date type or parsing exists here.
         */
        private String createtimestr; // 询价时间

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getCreatetimestr() {
            return createtimestr;
        }

        public void setCreatetimestr(String createtimestr) {
            this.createtimestr = createtimestr;
        }
    }
}
