/*
 * Pairs a MatchRecord with its own productIds string, separate from the productIds inside that
 * MatchRecord. Nothing here keeps the two in step.
 */
package com.fenremex.broker.rong.request.bean;

public class MatchRecordDetail {
    private MatchRecord matchRecord;//报告
    private String productIds;

    public MatchRecord getMatchRecord() {
        return matchRecord;
    }

    public void setMatchRecord(MatchRecord matchRecord) {
        this.matchRecord = matchRecord;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }
}
