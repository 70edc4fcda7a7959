/*
 * Wraps a page of Order4 entries together with a separate unread count, both held in the nested
 * Data.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 渠道经理订单(分页)
 */
public class OrderCMInfo extends BaseResutInfo {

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
         * This count is independent of datas and is not derived from its size.
         */
        private int count; // 待签约未读数
        private List<Order4> datas; // 订单

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<Order4> getDatas() {
            return datas;
        }

        public void setDatas(List<Order4> datas) {
            this.datas = datas;
        }
    }
}
