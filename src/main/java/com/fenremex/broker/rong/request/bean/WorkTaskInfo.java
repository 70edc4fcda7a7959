/*
 * Response envelope whose getData override narrows the base result's data to a list of WorkTask
 * entries.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 各节点状态查询json
 */

public class WorkTaskInfo extends BaseResutInfo {

    private List<WorkTask> data;

    @Override
    public List<WorkTask> getData() {
        return data;
    }

    public void setData(List<WorkTask> data) {
        this.data = data;
    }
}
