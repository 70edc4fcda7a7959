/*
 * Response wrapper whose data holds two lists of EUser accounts, channel managers and partners,
 * returned through a covariant getData.
 */
package com.fenremex.broker.rong.request.bean;

import com.fenremex.broker.rong.function.external.easemob.bean.EUser;

import java.util.List;

public class OrderShareListInfo extends BaseResutInfo {
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is an inner class, not a static one, so each instance belongs to an enclosing
     * OrderShareListInfo; creating one directly takes an outer instance, as in outer.new Data().
     */
    public class Data{
        /**
         * 渠道经理列表
         */
        private List<EUser> channelManagers;
        /**
         * 合伙人列表
         */
        private List<EUser> partners;

        public List<EUser> getChannelManagers() {
            return channelManagers;
        }

        public void setChannelManagers(List<EUser> channelManagers) {
            this.channelManagers = channelManagers;
        }

        public List<EUser> getPartners() {
            return partners;
        }

        public void setPartners(List<EUser> partners) {
            this.partners = partners;
        }
    }
}
