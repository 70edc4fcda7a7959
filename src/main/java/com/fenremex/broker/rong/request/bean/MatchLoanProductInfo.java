/*
 * Wraps a matching result: a count, plus the matched product ids packed into one comma-separated
 * string.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 智选匹配结果
 */
public class MatchLoanProductInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private int count; // 匹配产品数
        /**
         * Split on commas to get the ids; for example, "12,34" gives two. The string and count are
         * stored separately and are not checked against each other.
         */
        private String productIds; // 产品编号(逗号分隔)

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getProductIds() {
            return productIds;
        }

        public void setProductIds(String productIds) {
            this.productIds = productIds;
        }
    }
}
