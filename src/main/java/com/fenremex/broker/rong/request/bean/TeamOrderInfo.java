/*
 * Wraps a team order list response, narrowing the base getData type to a list of TeamOrder rows.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 团队订单列表
 */
public class TeamOrderInfo extends BaseResutInfo {

    private List<TeamOrder> data;

    @Override
    public List<TeamOrder> getData() {
        return data;
    }

    public void setData(List<TeamOrder> data) {
        this.data = data;
    }
}
