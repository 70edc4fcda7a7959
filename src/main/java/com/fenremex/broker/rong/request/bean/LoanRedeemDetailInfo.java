/*
 * Wraps a detail response whose nested Data carries only an order number string.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 赎楼订单详情
 */
public class LoanRedeemDetailInfo extends BaseResutInfo {

    /**
     * Null until set, so callers reaching getData().getOrderNo() need a null check.
     */
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String orderNo; // 订单号

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
