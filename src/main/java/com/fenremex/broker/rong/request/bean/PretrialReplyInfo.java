/*
 * Wraps a reply response. getData narrows the superclass's return type to Data, which holds the
 * Pretrial record, its Identity, and lists of replies and flows. Each is a stored field with a
 * getter and setter and no checks.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 预审回复信息
 */

public class PretrialReplyInfo extends BaseResutInfo {

    private Data data;

    /**
     * Covariant override of the superclass's getData; returns null until setData runs.
     */
    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        private Pretrial pretrial;

        private Identity identity;

        private List<PretrialReply> replies;

        private List<PretrialFlow> flows;

        public Identity getIdentity() {
            return identity;
        }

        public void setIdentity(Identity identity) {
            this.identity = identity;
        }

        public Pretrial getPretrial() {
            return pretrial;
        }

        public void setPretrial(Pretrial pretrial) {
            this.pretrial = pretrial;
        }

        public List<PretrialFlow> getFlows() {
            return flows;
        }

        public void setFlows(List<PretrialFlow> flows) {
            this.flows = flows;
        }

        /**
         * Returns the stored list itself, not a copy, which may be null.
         */
        public List<PretrialReply> getReplies() {
            return replies;
        }

        public void setReplies(List<PretrialReply> replies) {
            this.replies = replies;
        }
    }

}
