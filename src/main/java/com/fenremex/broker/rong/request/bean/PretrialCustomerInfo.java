/*
 * Wraps a list of PretrialCustomer entries and narrows the superclass's getData so callers get
 * that list type directly.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 客户信息
 */

public class PretrialCustomerInfo extends BaseResutInfo {

    private List<PretrialCustomer> data;

    @Override
    public List<PretrialCustomer> getData() {
        return data;
    }

    public void setData(List<PretrialCustomer> data) {
        this.data = data;
    }
}
