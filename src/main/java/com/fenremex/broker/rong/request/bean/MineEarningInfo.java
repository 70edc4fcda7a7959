/*
 * Response wrapper whose getData override narrows BaseResutInfo's payload to MineEarning.
 */
package com.fenremex.broker.rong.request.bean;

public class MineEarningInfo extends BaseResutInfo {

    private MineEarning data;

    @Override
    public MineEarning getData() {
        return data;
    }

    public void setData(MineEarning data) {
        this.data = data;
    }
}
