/*
 * Holds a list of ProductInformation items, returned by getData, which overrides BaseResutInfo's
 * getData with that list type.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 产品信息
 */

public class ProductInformationInfo extends BaseResutInfo {
    private List<ProductInformation> data;

    @Override
    public List<ProductInformation> getData() {
        return data;
    }

    public void setData(List<ProductInformation> data) {
        this.data = data;
    }
}
