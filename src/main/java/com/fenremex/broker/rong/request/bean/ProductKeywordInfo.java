/*
 * Wraps a list of suggestion strings and narrows the base class's getData return type to
 * List<String>. The list is null until set.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 产品搜索建议
 */
public class ProductKeywordInfo extends BaseResutInfo {

    private List<String> data;

    @Override
    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
