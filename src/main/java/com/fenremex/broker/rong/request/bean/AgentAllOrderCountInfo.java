/*
 * Subclass of BaseResutInfo that narrows getData to a nested Data holding one pending order count;
 * data is null until setData runs.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 经纪人订单数
 */
public class AgentAllOrderCountInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Defaults to 0 when never set.
         */
        private int pending; // 待处理订单数

        public int getPending() {
            return pending;
        }

        public void setPending(int pending) {
            this.pending = pending;
        }
    }
}
