/*
 * Carries a pretrial result. getData narrows the superclass's return type to the nested Data. Data
 * bundles the Pretrial record, identity and product objects, lists of replies, texts and vision
 * items, a product award and a deprecated rebate. All members are stored fields with getters and
 * setters and no validation, so an unset field reads as null.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 预审结果信息
 */

public class PretrialInfo extends BaseResutInfo {

    private Data data;

    /**
     * Covariant override of the superclass's getData, so callers need no cast; it is null until
     * setData runs.
     */
    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared static, so a Data can be created without an enclosing PretrialInfo.
     */
    public static class Data {

        /**
         * 预审信息
         */
        private Pretrial pretrialInfo;
        /**
         * 身份证信息
         */
        private Identity identityInfo;
        /**
         * 产品信息
         */
        private LoanProduct productInfo;
        /**
         * 预审回复
         */
        private List<PretrialReply> replies;
        /**
         * 其他信息
         */
        private List<PretrialText> texts;
        /**
         * 视觉要素
         */
        private List<PretrialVision> visions;
        /**
         * 返点信息
         */
        @Deprecated
        private Rebate rebate;
        /**
         * 产品奖励
         */
        private PredictAward productAward;

        public List<PretrialText> getTexts() {
            return texts;
        }

        public void setTexts(List<PretrialText> texts) {
            this.texts = texts;
        }

        public List<PretrialVision> getVisions() {
            return visions;
        }

        public void setVisions(List<PretrialVision> visions) {
            this.visions = visions;
        }

        public Identity getIdentityInfo() {
            return identityInfo;
        }

        public void setIdentityInfo(Identity identityInfo) {
            this.identityInfo = identityInfo;
        }

        public Pretrial getPretrialInfo() {
            return pretrialInfo;
        }

        public void setPretrialInfo(Pretrial pretrialInfo) {
            this.pretrialInfo = pretrialInfo;
        }

        public LoanProduct getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(LoanProduct productInfo) {
            this.productInfo = productInfo;
        }

        /**
         * Returns the stored list itself, which may be null or empty; callers should check before
         * iterating.
         */
        public List<PretrialReply> getReplies() {
            return replies;
        }

        public void setReplies(List<PretrialReply> replies) {
            this.replies = replies;
        }

        /**
         * Deprecated accessor for rebate. The setter below has no deprecation mark but writes the
         * same field.
         */
        @Deprecated
        public Rebate getRebate() {
            return rebate;
        }

        public void setRebate(Rebate rebate) {
            this.rebate = rebate;
        }

        /**
         * Returns the stored award object, which is null unless set.
         */
        public PredictAward getProductAward() {
            return productAward;
        }

        public void setProductAward(PredictAward productAward) {
            this.productAward = productAward;
        }
    }

}
