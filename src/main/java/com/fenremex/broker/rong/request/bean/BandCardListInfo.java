/*
 * Subclass of BaseResutInfo whose getData returns a List of BankCard entries, null until setData
 * runs.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 我的银行卡
 */
public class BandCardListInfo extends BaseResutInfo {

    private List<BankCard> data;

    @Override
    public List<BankCard> getData() {
        return data;
    }

    public void setData(List<BankCard> data) {
        this.data = data;
    }
}
