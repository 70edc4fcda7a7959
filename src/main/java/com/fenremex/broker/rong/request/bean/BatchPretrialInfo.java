/*
 * Subclass of BaseResutInfo that narrows getData to a nested Data gathering a batch pretrial form:
 * a list of LoanProduct entries, one Identity, and separate lists of PretrialText and
 * PretrialVision items. The setters store the references they are given without copying, so later
 * changes to those lists show through the getters. Each of the four fields is null until its
 * setter runs.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 批量预审表单
 */
public class BatchPretrialInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private List<LoanProduct> products; // 产品
        private Identity identityInfo; // 客户身份
        private List<PretrialText> texts; // 文本项
        private List<PretrialVision> visions; // 影像项

        public List<LoanProduct> getProducts() {
            return products;
        }

        public void setProducts(List<LoanProduct> products) {
            this.products = products;
        }

        public Identity getIdentityInfo() {
            return identityInfo;
        }

        public void setIdentityInfo(Identity identityInfo) {
            this.identityInfo = identityInfo;
        }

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
    }
}
