/*
 * Response wrapper whose data binds to MortgageInfo.DataBean.Product, so detail and list replies
 * share one product field set.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 房产抵押产品详情接口
 */

public class MortgageDetailInfo extends BaseResutInfo {
    private MortgageInfo.DataBean.Product data;

    @Override
    public MortgageInfo.DataBean.Product getData() {
        return data;
    }

    public void setData(MortgageInfo.DataBean.Product data) {
        this.data = data;
    }
}
