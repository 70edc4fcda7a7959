/*
 * Response bean listing rooms, each a DataEntity holding its id, room label and floor area as
 * strings.
 */
package com.fenremex.broker.rong.function.business.home.bank.request;

import com.fenremex.broker.rong.request.bean.BaseResutInfo;

import java.util.List;

/**
 * 房号列表
 */
public class RoomInfo extends BaseResutInfo {

    private List<DataEntity> data;

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Unlike PropertyInfo's entry, this class is not Serializable, so it cannot be put into an
     * Intent extra as it is.
     */
    public static class DataEntity {

        private String houseId; // 编号
        private String houseName; // 房号
        /**
         * The area is kept as text, so numeric use needs parsing.
         */
        private String buildArea; // 建筑面积

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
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
    }
}
