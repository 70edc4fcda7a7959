/*
 * Typed response holder whose payload is a list of WithdrawRecord; getData returns it exactly as
 * set, or null if it was never set.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class WithdrawRecordInfo extends BaseResutInfo {

    private List<WithdrawRecord> data;

    @Override
    public List<WithdrawRecord> getData() {
        return data;
    }

    public void setData(List<WithdrawRecord> data) {
        this.data = data;
    }
}
