/*
 * Wraps a list of income records. Each nested Data entry carries a type name, title, description,
 * amount, time string and an integer status.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 收入记录
 */
public class IncomeInfo extends BaseResutInfo {

    /**
     * Null until something sets it, so callers that iterate it should check first.
     */
    private List<Data> data;

    @Override
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String typeName; // 类型名称
        private String title; // 标题
        private String describe; // 描述
        /**
         * A double, so amounts carry binary floating-point rounding; format them before display.
         */
        private double loanAmount; // 贷款金额
        /**
         * The time arrives as preformatted text, so no date ordering can rely on this class.
         */
        private String createTimeStr; // 时间
        /**
         * Only 1 has a stated meaning; other values are stored as given, with no range check.
         */
        private int status; // 1 已到账

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public double getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(double loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
