/*
 * Wraps a response whose data is a single MatchRecord, returned through getData with that narrower
 * type, or null when unset.
 */
package com.fenremex.broker.rong.request.bean;

public class MatchRecordDetailInfo extends BaseResutInfo {

    private MatchRecord data;
    @Override
    public MatchRecord getData() {
        return data;
    }

    public void setData(MatchRecord data) {
        this.data = data;
    }
}
