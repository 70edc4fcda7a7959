/*
 * Holds a list of EUser records as its data, overriding getData from BaseResutInfo so it returns
 * that typed list; the list is null until setData runs.
 */
package com.fenremex.broker.rong.function.external.easemob.bean;

import com.fenremex.broker.rong.request.bean.BaseResutInfo;

import java.util.List;

/**
 * @Class: EUserInfo
 * @Description: 环信用户列表参数
 */
public class EUserInfo extends BaseResutInfo {
    private List<EUser> data;

    @Override
    public List<EUser> getData() {
        return data;
    }

    public void setData(List<EUser> data) {
        this.data = data;
    }
}
