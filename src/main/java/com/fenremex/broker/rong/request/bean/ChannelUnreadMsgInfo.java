/*
 * Carries three unread counters in one Data object. The override narrows the base getData to
 * return Data, and it returns null until setData is called.
 */
package com.fenremex.broker.rong.request.bean;

public class ChannelUnreadMsgInfo extends BaseResutInfo {
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Each counter is a primitive int, so one that is never set reads 0 rather than null.
     */
    public static class Data {
        private int noReplys; //推荐客户协议未审核
        private int noPreReads; //预约(7种状态) 和机构预约未阅读
        private int noOrderReads; //推荐客户、普通产品单、抵押产品单、助手下单

        public int getNoReplys() {
            return noReplys;
        }

        public void setNoReplys(int noReplys) {
            this.noReplys = noReplys;
        }

        public int getNoPreReads() {
            return noPreReads;
        }

        public void setNoPreReads(int noPreReads) {
            this.noPreReads = noPreReads;
        }

        public int getNoOrderReads() {
            return noOrderReads;
        }

        public void setNoOrderReads(int noOrderReads) {
            this.noOrderReads = noOrderReads;
        }
    }
}
