/*
 * Wraps the team order detail response. getData narrows the base type to Data, which gathers the
 * agent, the expected earnings, three order slots and a progress list. Agent, ExpectEarning, Order
 * and Progress appear here only as field types.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 团队订单详情
 */
public class TeamOrderDetailInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so it is built without an outer TeamOrderDetailInfo.
     */
    public static class Data {

        private Agent agent; // 经纪人
        private List<ExpectEarning> expectEarnings; // 预期收益
        /**
         * creditOrder, pledgeOrder and carOrder share the Order type. Any slot left unset stays
         * null, so callers should check each one before use rather than assume one is filled.
         */
        private Order creditOrder; // 信贷订单
        private Order pledgeOrder; // 房抵订单
        private Order carOrder; // 车抵订单
        private List<Progress> progress; // 进度

        public Agent getAgent() {
            return agent;
        }

        public void setAgent(Agent agent) {
            this.agent = agent;
        }

        public List<ExpectEarning> getExpectEarnings() {
            return expectEarnings;
        }

        public void setExpectEarnings(List<ExpectEarning> expectEarnings) {
            this.expectEarnings = expectEarnings;
        }

        public Order getCreditOrder() {
            return creditOrder;
        }

        public void setCreditOrder(Order creditOrder) {
            this.creditOrder = creditOrder;
        }

        public Order getPledgeOrder() {
            return pledgeOrder;
        }

        public void setPledgeOrder(Order pledgeOrder) {
            this.pledgeOrder = pledgeOrder;
        }

        public Order getCarOrder() {
            return carOrder;
        }

        public void setCarOrder(Order carOrder) {
            this.carOrder = carOrder;
        }

        public List<Progress> getProgress() {
            return progress;
        }

        public void setProgress(List<Progress> progress) {
            this.progress = progress;
        }
    }
}
