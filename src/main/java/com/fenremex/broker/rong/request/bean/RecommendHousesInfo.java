/*
 * Response wrapper whose getData narrows BaseResutInfo's result to a list of
 * PurchaseHouseDatasInfo.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class RecommendHousesInfo extends BaseResutInfo{
    /**
     * Has package-private access, so classes in this package can read or write it directly without
     * the setter.
     */
    List<PurchaseHouseDatasInfo> data;

    @Override
    public List<PurchaseHouseDatasInfo> getData() {
        return data;
    }

    public void setData(List<PurchaseHouseDatasInfo> data) {
        this.data = data;
    }
}
