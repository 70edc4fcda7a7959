/*
 * Wraps a Data object of filter choices, returned by getData, which overrides BaseResutInfo's
 * getData with that type. Data holds the lists of filter options: loan agencies, agency types,
 * product tags, rebate types, the isWithHold options, refund ways and product types.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 筛选产品条件
 */

public class ProductConditionInfo extends BaseResutInfo {
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing ProductConditionInfo. Five of its
     * seven lists share the TypeBean element type and are told apart only by the field they sit
     * in, so mixing up two setters still compiles.
     */
    public static class Data {
        private List<LoanAgency> loanAgencies;
        private List<TypeBean> loanAgencyTypes;
        private List<Tag> productTags;
        private List<TypeBean> rebateTypes;
        /**
         * Despite its name, this is a list of TypeBean options, not a boolean flag.
         */
        private List<TypeBean> isWithHold;
        private List<TypeBean> refundWays;
        private List<TypeBean> productTypes;

        public List<LoanAgency> getLoanAgencies() {
            return loanAgencies;
        }

        public void setLoanAgencies(List<LoanAgency> loanAgencies) {
            this.loanAgencies = loanAgencies;
        }

        public List<TypeBean> getLoanAgencyTypes() {
            return loanAgencyTypes;
        }

        public void setLoanAgencyTypes(List<TypeBean> loanAgencyTypes) {
            this.loanAgencyTypes = loanAgencyTypes;
        }

        public List<Tag> getProductTags() {
            return productTags;
        }

        public void setProductTags(List<Tag> productTags) {
            this.productTags = productTags;
        }

        public List<TypeBean> getRebateTypes() {
            return rebateTypes;
        }

        public void setRebateTypes(List<TypeBean> rebateTypes) {
            this.rebateTypes = rebateTypes;
        }

        public List<TypeBean> getIsWithHold() {
            return isWithHold;
        }

        public void setIsWithHold(List<TypeBean> isWithHold) {
            this.isWithHold = isWithHold;
        }

        public List<TypeBean> getRefundWays() {
            return refundWays;
        }

        public void setRefundWays(List<TypeBean> refundWays) {
            this.refundWays = refundWays;
        }

        public List<TypeBean> getProductTypes() {
            return productTypes;
        }

        public void setProductTypes(List<TypeBean> productTypes) {
            this.productTypes = productTypes;
        }
    }


}
