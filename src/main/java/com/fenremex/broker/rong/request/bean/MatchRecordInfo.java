/*
 * Response wrapper whose payload is a list of MatchRecord entries, exposed through a narrower,
 * overridden getData.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 智选记录
 */
public class MatchRecordInfo extends BaseResutInfo {

    private List<MatchRecord> data;

    @Override
    public List<MatchRecord> getData() {
        return data;
    }

    public void setData(List<MatchRecord> data) {
        this.data = data;
    }
}
