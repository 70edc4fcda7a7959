/*
 * Carries the detail view of one pretrial. The outer object extends BaseResutInfo and exposes a
 * nested Data through a getData override with a narrower return type. Data groups the Pretrial
 * record with identity, product, agent and income objects, one channel and one reply, and a hint
 * string. It also holds lists of channels, extra texts, vision items, messages, flows, smart
 * matches and expected earnings. Every member is a stored field with a getter and setter; nothing
 * is validated, copied or derived, so each field stays null until set.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 预审详细信息
 */

public class PretrialDetailInfo extends BaseResutInfo {

    private Data data;

    /**
     * Overrides the superclass's getData with return type Data, so callers need no cast. Returns
     * null until setData runs.
     */
    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared static, so a Data can be created without an enclosing PretrialDetailInfo.
     */
    public static class Data {

        private Pretrial pretrial;

        private Identity identity;

        private LoanProduct product;

        private List<ChannelManager> channels;

        private List<ExtInfo> texts;

        private List<PretrialVision> visions;

        private List<PretrialMessage> msgs;

        private List<PretrialFlow> flows;

        private ChannelManager channel;

        private PretrialReply reply;

        private String hint;

        private List<SmartMatch> matchs;

        private List<ExpectEarning> expectEarnings;

        private Agent agent;

        private Income income;

        /**
         * Returns the stored list itself, not a copy, so changes made through it are visible in
         * this Data; it may be null.
         */
        public List<ExtInfo> getTexts() {
            return texts;
        }

        public void setTexts(List<ExtInfo> texts) {
            this.texts = texts;
        }

        public LoanProduct getProduct() {
            return product;
        }

        public void setProduct(LoanProduct product) {
            this.product = product;
        }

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

        public List<PretrialVision> getVisions() {
            return visions;
        }

        public void setVisions(List<PretrialVision> visions) {
            this.visions = visions;
        }

        public List<PretrialFlow> getFlows() {
            return flows;
        }

        public void setFlows(List<PretrialFlow> flows) {
            this.flows = flows;
        }

        public List<PretrialMessage> getMsgs() {
            return msgs;
        }

        public void setMsgs(List<PretrialMessage> msgs) {
            this.msgs = msgs;
        }

        /**
         * channel is a single ChannelManager, held apart from the channels list; setting one does
         * not touch the other.
         */
        public ChannelManager getChannel() {
            return channel;
        }

        public void setChannel(ChannelManager channel) {
            this.channel = channel;
        }

        public List<ChannelManager> getChannels() {
            return channels;
        }

        public void setChannels(List<ChannelManager> channels) {
            this.channels = channels;
        }

        /**
         * Holds a single reply, whereas PretrialInfo.Data and PretrialReplyInfo.Data hold lists of
         * replies.
         */
        public PretrialReply getReply() {
            return reply;
        }

        public void setReply(PretrialReply reply) {
            this.reply = reply;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public List<SmartMatch> getMatchs() {
            return matchs;
        }

        public void setMatchs(List<SmartMatch> matchs) {
            this.matchs = matchs;
        }

        public Agent getAgent() {
            return agent;
        }

        public void setAgent(Agent agent) {
            this.agent = agent;
        }

        public Income getIncome() {
            return income;
        }

        public void setIncome(Income income) {
            this.income = income;
        }

        public List<ExpectEarning> getExpectEarnings() {
            return expectEarnings;
        }

        public void setExpectEarnings(List<ExpectEarning> expectEarnings) {
            this.expectEarnings = expectEarnings;
        }
    }
}
