/*
 * Response wrapper whose getData narrows BaseResutInfo's result to a DataBean. The DataBean holds
 * a product count, grouped product tags and two LoanProduct lists.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class SearchLoanConditionInfo extends BaseResutInfo {

    private DataBean data;

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class. Each DataBean keeps a reference to an enclosing
     * SearchLoanConditionInfo and can only be created through one.
     */
    public class DataBean {
        private int productCount;
        /**
         * A list of lists, so tags arrive grouped. Each inner list is one group of Tag values.
         */
        private List<List<Tag>> productTags;
        private List<LoanProduct> featuredProducts;
        private List<LoanProduct> favoriteProducts;

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public List<List<Tag>> getProductTags() {
            return productTags;
        }

        public void setProductTags(List<List<Tag>> productTags) {
            this.productTags = productTags;
        }

        public List<LoanProduct> getFeaturedProducts() {
            return featuredProducts;
        }

        public void setFeaturedProducts(List<LoanProduct> featuredProducts) {
            this.featuredProducts = featuredProducts;
        }

        public List<LoanProduct> getFavoriteProducts() {
            return favoriteProducts;
        }

        public void setFavoriteProducts(List<LoanProduct> favoriteProducts) {
            this.favoriteProducts = favoriteProducts;
        }
    }
}
