/*
 * Response bean whose data is a plain list of option strings, returned as-is by a typed getData
 * override.
 */
package com.fenremex.broker.rong.function.business.home.bank.request;

import com.fenremex.broker.rong.request.bean.BaseResutInfo;

import java.util.List;

/**
 * 贷款期限/成数/年限等选项
 */
public class PeriodLoanInfo extends BaseResutInfo {

    private List<String> data;

    @Override
    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
