/*
 * Wraps a Data object, returned by getData, which overrides BaseResutInfo's getData with that
 * type.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 产品基本信息
 */

public class ProductBasicInfo extends BaseResutInfo {
    private Data data;


    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing ProductBasicInfo; it groups a loan
     * rebate, a Rebate and a LoanProduct brief.
     */
    public static class Data {
        /**
         * A boxed Double, so an absent value is null rather than 0.0, and unboxing it directly
         * would throw.
         */
        private Double loanRebate;
        private Rebate rebate;
        private LoanProduct productBrief;

        public Double getLoanRebate() {
            return loanRebate;
        }

        public void setLoanRebate(Double loanRebate) {
            this.loanRebate = loanRebate;
        }

        public Rebate getRebate() {
            return rebate;
        }

        public void setRebate(Rebate rebate) {
            this.rebate = rebate;
        }

        public LoanProduct getProductBrief() {
            return productBrief;
        }

        public void setProductBrief(LoanProduct productBrief) {
            this.productBrief = productBrief;
        }
    }
}
