/*
 * Carries a list of building name and id pairs as the data of a BaseResutInfo result, filled
 * through setters and read back through the overridden getData.
 */
package com.fenremex.broker.rong.function.business.home.bank.request;

import com.fenremex.broker.rong.request.bean.BaseResutInfo;

import java.io.Serializable;
import java.util.List;

public class BuildingInfo extends BaseResutInfo {

    /**
     * Null until setData is called; the list reference is stored as given.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Both strings are unchecked and stay null if never set.
     */
    public static class DataEntity implements Serializable{

        private String buildingName;
        private String buildingId;

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getBuildingId() {
            return buildingId;
        }
    }
}
