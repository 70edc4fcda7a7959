/*
 * Wraps a Data object of tag choices, returned by getData, which overrides BaseResutInfo's getData
 * with that type: amount tags, trait tags and product types.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 产品标签
 */

public class ProductTagInfo  extends BaseResutInfo {
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing ProductTagInfo. amounts and traits
     * share the Tag element type while productTypes uses TypeBean, so the two Tag lists are kept
     * apart only by field name, and each stays null until set.
     */
    public  static class Data{
        /**
         * tagId : 19
         * tagType : 5
         * tagName : 金额
         * tags : 40万以下,40-100万,...
         * 贷款额
         */

        private List<Tag> amounts;
        /**
         * tagId : 16
         * tagType : 8
         * tagName : 特色
         */

        private List<Tag> traits;
        /**
         * productTypeId : 4
         * productTypeName : APP-贷
         * 产品分类
         */

        private List<TypeBean> productTypes;

        public List<Tag> getAmounts() {
            return amounts;
        }

        public void setAmounts(List<Tag> amounts) {
            this.amounts = amounts;
        }

        public List<Tag> getTraits() {
            return traits;
        }

        public void setTraits(List<Tag> traits) {
            this.traits = traits;
        }

        public List<TypeBean> getProductTypes() {
            return productTypes;
        }

        public void setProductTypes(List<TypeBean> productTypes) {
            this.productTypes = productTypes;
        }

    }
}
