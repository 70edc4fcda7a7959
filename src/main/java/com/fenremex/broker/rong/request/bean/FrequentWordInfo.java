/*
 * Carries a list of FrequnetWord items as the payload, returned by getData as stored and null
 * until set.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class FrequentWordInfo extends BaseResutInfo {
    /**
     * Package-private, so same-package code can read or replace it without going through the
     * accessors.
     */
    List<FrequnetWord> data;

    @Override
    public List<FrequnetWord> getData() {
        return data;
    }

    public void setData(List<FrequnetWord> data) {
        this.data = data;
    }
}
