/*
 * Response bean for property lookups. One DataEntity shape is reused for estates, buildings and
 * rooms.
 */
package com.fenremex.broker.rong.function.business.home.bank.request;

import com.fenremex.broker.rong.request.bean.BaseResutInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘/楼栋/房号查询结果
 */
public class PropertyInfo extends BaseResutInfo {

    private List<DataEntity> data;

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Serializable, so an entry can be placed in an Intent or Bundle extra. projectId and
     * projectName name whichever level was queried, and buildArea applies to room entries.
     */
    public static class DataEntity implements Serializable {

        private String projectId; // 编号(楼盘/楼栋/房号)
        private String projectName; // 名称
        private String buildArea; // 建筑面积(房号)

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }
    }
}
