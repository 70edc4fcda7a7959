/*
 * Response wrapper whose getData returns a single LoanProduct directly, narrowing the inherited
 * return type.
 */
package com.fenremex.broker.rong.request.bean;

public class PledgeCreditDetailInfo extends BaseResutInfo {

    private LoanProduct data;



    @Override
    public LoanProduct getData() {
        return data;
    }

    public void setData(LoanProduct data) {
        this.data = data;
    }
}
