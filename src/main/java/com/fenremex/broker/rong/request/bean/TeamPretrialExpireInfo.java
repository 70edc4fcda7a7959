package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * Response wrapper whose payload is a list of TeamPretrial.
 */
public class TeamPretrialExpireInfo extends BaseResutInfo {
    private List<TeamPretrial> data;

    @Override
    public List<TeamPretrial> getData() {
        return data;
    }

    public void setData(List<TeamPretrial> data) {
        this.data = data;
    }
}
