/*
 * Response wrapper whose data payload is a list of favorited LoanProduct entries, narrowing the
 * return type of getData.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 收藏的产品
 */
public class FavoriteProductInfo extends BaseResutInfo {

    private List<LoanProduct> data;

    @Override
    public List<LoanProduct> getData() {
        return data;
    }

    public void setData(List<LoanProduct> data) {
        this.data = data;
    }
}
