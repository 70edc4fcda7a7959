/*
 * Subclass of BaseResutInfo whose payload is a bare String; getData returns it directly and is
 * null until setData runs.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 赎楼/按揭订单提交结果: data 是订单号
 */
public class ApplyAgentRedeemHouseOrderInfo extends BaseResutInfo {

    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
