/*
 * Response whose data payload is a ProcessingOrder, carried beside the code inherited from
 * BaseResutInfo.
 */
package com.fenremex.broker.rong.request.bean;

public class AffirmLoanInfo extends BaseResutInfo {
    private ProcessingOrder data;

    public ProcessingOrder getData() {
        return data;
    }

    public void setData(ProcessingOrder data) {
        this.data = data;
    }

}
