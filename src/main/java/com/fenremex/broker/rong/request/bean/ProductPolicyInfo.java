/*
 * Wraps one Data object describing a product's lending policy, returned by getData, which
 * overrides BaseResutInfo's getData with that type. Data holds ids, a release number and update
 * text, and amount and period bounds. It also holds several values kept as strings (minPermilStr,
 * permilStr, minChargeStr, chargeStr, refundWayStr), fee amounts, a penal sum, a rate description,
 * a creation time, a list of ProductRate entries and a list of Policy entries. Every member is a
 * plain field with a getter and a setter; nothing is computed or validated here.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 产品政策信息
 */

public class ProductPolicyInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared as an inner, non-static class, unlike the other Data classes in this package, so
     * every instance holds a reference to an enclosing ProductPolicyInfo. It can only be created
     * from one, as outer.new Data(); code without an outer instance cannot call its implicit
     * constructor.
     */
    public class Data {


        /**
         * elementId : 6
         * productId : 2
         * policyId : 11
         * releaseNo : v1-201809311536
         * updateContent : 测试更新记录
         * amount : 7
         * amountgt : 8
         * amountlt : 9
         * minPermilStr : 10
         * permilStr : 11
         * minChargeStr : 12
         * chargeStr : 13
         * refundWayStr : 14
         * loanDay : 15
         * periodgt : 16
         * periodlt : 17
         * period : 18
         * expense : 19
         * oneTime : 20
         * oneTimeType : 21
         * penalSum : 22
         * euriborDesc : 测试动态利率
         * createTimeStr : 测试测试
         * rates : [{"rateEuribor":3,"rateFloat":4,"rateType":5,"rateIndex":1,"rateStr":"10%"}]
         * 放款政策
         */

        private List<Policy> policies;
        /**
         * The three ids are primitive longs, so a missing id reads as 0.
         */
        private long elementId;
        private long productId;
        private long policyId;
        private String releaseNo;
        private String updateContent;
        /**
         * The three amount fields are doubles that default to 0.0 when unset, so an unset bound
         * cannot be told apart from a real zero.
         */
        private double amount;
        private double amountgt;
        private double amountlt;
        /**
         * These values are kept as strings rather than numbers, so they need parsing before any
         * calculation and stay null when absent.
         */
        private String minPermilStr;
        private String permilStr;
        private String minChargeStr;
        private String chargeStr;
        private String refundWayStr;
        /**
         * loanDay and the period fields mix types: loanDay, periodgt and periodlt are ints that
         * default to 0, while period is a String that defaults to null.
         */
        private int loanDay;
        private int periodgt;
        private int periodlt;
        private String period;
        /**
         * expense, oneTime and penalSum are doubles defaulting to 0.0; oneTimeType is a separate
         * int, and this class does not relate it to oneTime.
         */
        private double expense;
        private double oneTime;
        private int oneTimeType;
        private double penalSum;
        private String euriborDesc;
        private String createTimeStr;

        /**
         * The list is stored as given and not copied, so changes made through the reference
         * returned by getRates show up in this object.
         */
        private List<ProductRate> rates;


        public long getElementId() {
            return elementId;
        }

        public void setElementId(long elementId) {
            this.elementId = elementId;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public long getPolicyId() {
            return policyId;
        }

        public void setPolicyId(long policyId) {
            this.policyId = policyId;
        }

        public String getReleaseNo() {
            return releaseNo;
        }

        public void setReleaseNo(String releaseNo) {
            this.releaseNo = releaseNo;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAmountgt() {
            return amountgt;
        }

        public void setAmountgt(double amountgt) {
            this.amountgt = amountgt;
        }

        public double getAmountlt() {
            return amountlt;
        }

        public void setAmountlt(double amountlt) {
            this.amountlt = amountlt;
        }

        public String getRefundWayStr() {
            return refundWayStr;
        }

        public void setRefundWayStr(String refundWayStr) {
            this.refundWayStr = refundWayStr;
        }

        public int getLoanDay() {
            return loanDay;
        }

        public void setLoanDay(int loanDay) {
            this.loanDay = loanDay;
        }

        public int getPeriodgt() {
            return periodgt;
        }

        public void setPeriodgt(int periodgt) {
            this.periodgt = periodgt;
        }

        public int getPeriodlt() {
            return periodlt;
        }

        public void setPeriodlt(int periodlt) {
            this.periodlt = periodlt;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public double getExpense() {
            return expense;
        }

        public void setExpense(double expense) {
            this.expense = expense;
        }

        public double getOneTime() {
            return oneTime;
        }

        public void setOneTime(double oneTime) {
            this.oneTime = oneTime;
        }

        public int getOneTimeType() {
            return oneTimeType;
        }

        public void setOneTimeType(int oneTimeType) {
            this.oneTimeType = oneTimeType;
        }

        public double getPenalSum() {
            return penalSum;
        }

        public void setPenalSum(double penalSum) {
            this.penalSum = penalSum;
        }

        public String getEuriborDesc() {
            return euriborDesc;
        }

        public void setEuriborDesc(String euriborDesc) {
            this.euriborDesc = euriborDesc;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public List<ProductRate> getRates() {
            return rates;
        }

        public void setRates(List<ProductRate> rates) {
            this.rates = rates;
        }


        /**
         * Returns the stored list itself, so callers that add or remove entries change this Data.
         */
        public List<Policy> getPolicies() {
            return policies;
        }

        public void setPolicies(List<Policy> policies) {
            this.policies = policies;
        }


        public String getMinPermilStr() {
            return minPermilStr;
        }

        public void setMinPermilStr(String minPermilStr) {
            this.minPermilStr = minPermilStr;
        }

        public String getPermilStr() {
            return permilStr;
        }

        public void setPermilStr(String permilStr) {
            this.permilStr = permilStr;
        }

        public String getMinChargeStr() {
            return minChargeStr;
        }

        public void setMinChargeStr(String minChargeStr) {
            this.minChargeStr = minChargeStr;
        }

        public String getChargeStr() {
            return chargeStr;
        }

        public void setChargeStr(String chargeStr) {
            this.chargeStr = chargeStr;
        }
    }
}
