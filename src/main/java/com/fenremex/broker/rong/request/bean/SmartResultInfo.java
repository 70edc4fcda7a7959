/*
 * Wraps a smart-selection result. getData overrides the base accessor with the narrower Data type,
 * which holds a hint text and the list of matching LoanProduct items.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 智选筛选出的产品
 */
public class SmartResultInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so it is built without an outer instance; products stays null until set.
     */
    public static class Data {

        private String hint; // 提示
        private List<LoanProduct> products; // 产品

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public List<LoanProduct> getProducts() {
            return products;
        }

        public void setProducts(List<LoanProduct> products) {
            this.products = products;
        }
    }
}
