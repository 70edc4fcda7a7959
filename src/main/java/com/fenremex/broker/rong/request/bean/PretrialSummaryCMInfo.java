/*
 * Wraps a list of PretrialSummaryCM rows and narrows the base class's getData return type to it.
 * The list is null until setData is called.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 渠道经理的预审列表
 */
public class PretrialSummaryCMInfo extends BaseResutInfo {

    private List<PretrialSummaryCM> data;

    @Override
    public List<PretrialSummaryCM> getData() {
        return data;
    }

    public void setData(List<PretrialSummaryCM> data) {
        this.data = data;
    }
}
