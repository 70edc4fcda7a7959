/*
 * Wraps a list of price-inquiry records for selection lists. Each DataEntity carries the server
 * fields plus a local isCheck flag.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 询价记录
 */
public class InquirRecordInfo extends BaseResutInfo {

    private List<DataEntity> data;

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Mirrors most of HouseQueryDetailInfo.DataEntity, but adds an id and a selection flag and
     * leaves out the unit price.
     */
    public static class DataEntity {

        /**
         * The only numeric identifier in the entry; the other descriptive fields are display
         * strings.
         */
        private int id; // 询价编号
        private String projectName; // 楼盘
        private String buildingName; // 楼栋
        private String houseName; // 房号
        /**
         * Area and total price are strings, so any numeric sorting or summing must parse them
         * first.
         */
        private String buildArea; // 建筑面积
        private String totalPrice; // 总价
        private String createtimestr; // 询价时间
        /**
         * Local selection state that defaults to false, so every entry starts unchecked until
         * setIsCheck(true) is called.
         */
        private boolean isCheck; // 本地: 是否选中

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getCreatetimestr() {
            return createtimestr;
        }

        public void setCreatetimestr(String createtimestr) {
            this.createtimestr = createtimestr;
        }

        /**
         * Returns the local selection flag, which changes only through setIsCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
