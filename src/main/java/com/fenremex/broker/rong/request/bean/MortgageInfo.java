/*
 * Response wrapper for a product list: DataBean carries a count and a list of Product entries, and
 * getData narrows the inherited payload to DataBean. Product is a flat holder of descriptive text,
 * identifiers and rate settings, all exposed through getters and setters with no logic between
 * them. Its rate fields come in three parallel groups, prefixed f, s and c, each with the same six
 * members: rate, rate type, deal rate, deal rate type, ratio and lowest rate. MortgageDetailInfo
 * reuses Product for a single item, so any field change here affects both responses.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 房产抵押列表接口
 */

public class MortgageInfo extends BaseResutInfo {

    /**
     * Null when the response has no data key; getData then returns null.
     */
    private DataBean data;

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so the JSON binder can create it without an enclosing MortgageInfo
     * instance.
     */
    public static class DataBean {

        /**
         * Bound on its own from the response; nothing here keeps it equal to products.size(), so
         * treat it only as the value the server reported.
         */
        private int count;
        /**
         * Null when the key is absent from the response, which differs from an empty list; check
         * before iterating.
         */
        private List<Product> products;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<Product> getProducts() {
            return products;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        /**
         * Field order here does not matter to JSON binding, which matches by name; any key missing
         * from a response leaves its field at 0, 0.0 or null.
         */
        public static class Product {
            /**
             * productId : 208
             * agencyId : 1
             * loanDay : 8
             * productName : 北京房抵
             * productFeature : 111
             * productDesc : 房产证
             * applyCondition : 一手车
             * requiredInfo : 2015-2016的车
             * refundExplain : 非核心企业
             * productType : 1
             */
            /**
             * standardRate : 0.111
             * applyCondition : <p>asdfsadf</p>
             * cdealRate : 1
             * cdealRateType : 1
             * crate : 2222
             * crateType : 1
             * cratio : 22
             * fdealRate : 1
             * fdealRateType : 1
             * flowestRate : 2
             * frate : 11
             * frateType : 1
             * fratio : 11
             * loanDay : 1
             * refundExplain : string
             * requiredInfo : <p>string</p>
             * sdealRate : 1
             * sdealRateType : 1
             * slowestRate : 1
             */

            private String productDesc;
            private String refundExplain;
            private double fdealRate;
            private String productFeature;
            /**
             * Only the codes 1 and 2 are named in the note beside it; the field accepts any int
             * and no check here rejects other values.
             */
            private int productType;//1：房抵 2:企业信用贷
            private int loanDay;
            private int crateType;
            private String requiredInfo;
            /**
             * Lowest-rate member of the c group; the sample blocks list flowestRate and
             * slowestRate but not this key, so a response without it leaves 0.0.
             */
            private double clowestRate;
            private double frate;
            /**
             * Declared long although the sample value 208 fits in an int, so identifiers beyond
             * the int range still bind.
             */
            private long productId;
            /**
             * Not in either sample block; stays null when the response omits it.
             */
            private String agencyIcon;
            private double fratio;
            private double slowestRate;
            private String productName;
            private double crate;
            private int fdealRateType;
            private int frateType;
            private int sdealRateType;
            private double srate;
            private int cdealRateType;
            private double standardRate;
            private double cratio;
            private double flowestRate;
            private int srateType;
            private double cdealRate;
            private double sdealRate;
            private double sratio;
            /**
             * Typed as Object, so the binding library picks the runtime class for whatever value
             * arrives (the sample shows a number); callers must check the type before casting,
             * since that class can differ between JSON libraries.
             */
            private Object agencyId;
            /**
             * The second sample shows HTML paragraph markup in this field and in requiredInfo, so
             * display code should expect markup rather than plain text.
             */
            private String applyCondition;

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * Returns the raw Object as bound; no conversion to a number happens here.
             */
            public Object getAgencyId() {
                return agencyId;
            }

            public void setAgencyId(Object agencyId) {
                this.agencyId = agencyId;
            }

            public int getLoanDay() {
                return loanDay;
            }

            public void setLoanDay(int loanDay) {
                this.loanDay = loanDay;
            }

            public String getProductFeature() {
                return productFeature;
            }

            public void setProductFeature(String productFeature) {
                this.productFeature = productFeature;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            /**
             * Accessors for the f group start here and are followed by the s and c groups in the
             * same order: rate, rate type, deal rate, deal rate type, ratio.
             */
            public double getFrate() {
                return frate;
            }

            public void setFrate(double frate) {
                this.frate = frate;
            }

            public int getFrateType() {
                return frateType;
            }

            public void setFrateType(int frateType) {
                this.frateType = frateType;
            }

            public double getFdealRate() {
                return fdealRate;
            }

            public void setFdealRate(double fdealRate) {
                this.fdealRate = fdealRate;
            }

            public int getFdealRateType() {
                return fdealRateType;
            }

            public void setFdealRateType(int fdealRateType) {
                this.fdealRateType = fdealRateType;
            }

            public double getFratio() {
                return fratio;
            }

            public void setFratio(double fratio) {
                this.fratio = fratio;
            }

            public double getSrate() {
                return srate;
            }

            public void setSrate(double srate) {
                this.srate = srate;
            }

            public int getSrateType() {
                return srateType;
            }

            public void setSrateType(int srateType) {
                this.srateType = srateType;
            }

            public double getSdealRate() {
                return sdealRate;
            }

            public void setSdealRate(double sdealRate) {
                this.sdealRate = sdealRate;
            }

            public int getSdealRateType() {
                return sdealRateType;
            }

            public void setSdealRateType(int sdealRateType) {
                this.sdealRateType = sdealRateType;
            }

            public double getSratio() {
                return sratio;
            }

            public void setSratio(double sratio) {
                this.sratio = sratio;
            }

            public double getCrate() {
                return crate;
            }

            public void setCrate(double crate) {
                this.crate = crate;
            }

            public int getCrateType() {
                return crateType;
            }

            public void setCrateType(int crateType) {
                this.crateType = crateType;
            }

            public double getCdealRate() {
                return cdealRate;
            }

            public void setCdealRate(double cdealRate) {
                this.cdealRate = cdealRate;
            }

            public int getCdealRateType() {
                return cdealRateType;
            }

            public void setCdealRateType(int cdealRateType) {
                this.cdealRateType = cdealRateType;
            }

            public double getCratio() {
                return cratio;
            }

            public void setCratio(double cratio) {
                this.cratio = cratio;
            }

            public String getApplyCondition() {
                return applyCondition;
            }

            public void setApplyCondition(String applyCondition) {
                this.applyCondition = applyCondition;
            }

            public String getRequiredInfo() {
                return requiredInfo;
            }

            public void setRequiredInfo(String requiredInfo) {
                this.requiredInfo = requiredInfo;
            }

            public String getRefundExplain() {
                return refundExplain;
            }

            public void setRefundExplain(String refundExplain) {
                this.refundExplain = refundExplain;
            }

            public String getAgencyIcon() {
                return agencyIcon;
            }

            public void setAgencyIcon(String agencyIcon) {
                this.agencyIcon = agencyIcon;
            }

            /**
             * The three lowest-rate accessors are grouped here, apart from their groups' other
             * members.
             */
            public double getFlowestRate() {
                return flowestRate;
            }

            public void setFlowestRate(double flowestRate) {
                this.flowestRate = flowestRate;
            }

            public double getSlowestRate() {
                return slowestRate;
            }

            public void setSlowestRate(double slowestRate) {
                this.slowestRate = slowestRate;
            }

            public double getClowestRate() {
                return clowestRate;
            }

            public void setClowestRate(double clowestRate) {
                this.clowestRate = clowestRate;
            }

            /**
             * Belongs to none of the f, s or c groups; the sample value 0.111 shows it holds
             * decimal values.
             */
            public double getStandardRate() {
                return standardRate;
            }

            public void setStandardRate(double standardRate) {
                this.standardRate = standardRate;
            }
        }
    }
}
