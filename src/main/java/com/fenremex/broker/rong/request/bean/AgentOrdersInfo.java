/*
 * Subclass of BaseResutInfo whose payload is a list of rows rather than one object. getData is
 * overridden to return List<Data>, and each Data row holds customer name, product, agency, amount,
 * period, type and a preformatted creation time. The list field is null until setData runs, so an
 * unset result yields null, not an empty list.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 经纪人订单列表
 */
public class AgentOrdersInfo extends BaseResutInfo {

    private List<Data> data;

    @Override
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String name; // 客户姓名
        private String productName; // 产品名称
        private String loanAgencyName; // 贷款机构名称
        /**
         * A double, so fractional amounts are kept, but decimals such as 0.1 are stored as the
         * nearest binary value, and sums may show small rounding errors.
         */
        private double loanAmount; // 贷款金额
        private String loanPeriod; // 贷款期限
        /**
         * Primitive int, so an absent value reads as 0.
         */
        private int orderType; // 订单类型
        /**
         * Preformatted text; no raw timestamp is kept here for sorting or reformatting.
         */
        private String createTimeStr; // 创建时间

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getLoanAgencyName() {
            return loanAgencyName;
        }

        public void setLoanAgencyName(String loanAgencyName) {
            this.loanAgencyName = loanAgencyName;
        }

        public double getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(double loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getLoanPeriod() {
            return loanPeriod;
        }

        public void setLoanPeriod(String loanPeriod) {
            this.loanPeriod = loanPeriod;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}
