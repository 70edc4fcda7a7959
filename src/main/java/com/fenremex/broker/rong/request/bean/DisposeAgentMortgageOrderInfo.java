/*
 * Wraps a single mortgage order record, Data, in the base response type, with getData narrowed to
 * return it. Data is a flat holder: each field has one getter and one setter that store or return
 * the value unchanged. There is no validation and no derived field. Related values such as
 * loanAmount, dealPrice and mortgagePrice are never checked against each other here.
 */
package com.fenremex.broker.rong.request.bean;

public class DisposeAgentMortgageOrderInfo extends BaseResutInfo {
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built and filled without an outer instance. Unset String fields
     * read null, and unset int and double fields read 0, which cannot be told apart from an
     * explicit 0.
     */
    public static class Data {
        /**
         * Money and area values are doubles, so sums or comparisons on them carry binary
         * floating-point rounding. For example, 0.1 + 0.2 yields 0.30000000000000004, not 0.3.
         */
        private double bankDebit;
        private String device;
        private String estateHouseNo;
        /**
         * The estate-prefixed strings are stored as given; nothing here parses them or checks
         * their format.
         */
        private String estateIdCardImg;
        private String estateIdCardNo;
        private String estateName;
        private double dealPrice;
        private String estateDepositReceiptImg;
        /**
         * Held as an int rather than a boolean, so any integer the caller sets is kept, not just 0
         * or 1.
         */
        private int isForeclosure;
        private int sheBao;
        private String houseName;
        private double loanAmount;
        private String estatePropertyHouseImg;
        /**
         * A String, unlike the numeric amounts, so no arithmetic can be done on it without parsing
         * it first.
         */
        private String loanPeriod;
        private double mortgagePrice;
        private String estateSalesContractImg;
        private String uid;
        private double houseArea;
        private String estateMobile;
        private String orderNo;
        private int shenHu;
        /**
         * A primitive int, so an absent value reads 0, the same as an explicit id of 0.
         */
        private int oldDebitBankId;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public double getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(double houseArea) {
            this.houseArea = houseArea;
        }

        public double getMortgagePrice() {
            return mortgagePrice;
        }

        public void setMortgagePrice(double mortgagePrice) {
            this.mortgagePrice = mortgagePrice;
        }

        public double getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(double dealPrice) {
            this.dealPrice = dealPrice;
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

        public int getShenHu() {
            return shenHu;
        }

        public void setShenHu(int shenHu) {
            this.shenHu = shenHu;
        }

        public int getSheBao() {
            return sheBao;
        }

        public void setSheBao(int sheBao) {
            this.sheBao = sheBao;
        }

        /**
         * Returns the raw int, so callers decide how to read values other than 0 and 1.
         */
        public int getIsForeclosure() {
            return isForeclosure;
        }

        public void setIsForeclosure(int isForeclosure) {
            this.isForeclosure = isForeclosure;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public String getEstateMobile() {
            return estateMobile;
        }

        public void setEstateMobile(String estateMobile) {
            this.estateMobile = estateMobile;
        }

        public String getEstateIdCardNo() {
            return estateIdCardNo;
        }

        public void setEstateIdCardNo(String estateIdCardNo) {
            this.estateIdCardNo = estateIdCardNo;
        }

        public String getEstateHouseNo() {
            return estateHouseNo;
        }

        public void setEstateHouseNo(String estateHouseNo) {
            this.estateHouseNo = estateHouseNo;
        }

        public String getEstateIdCardImg() {
            return estateIdCardImg;
        }

        public void setEstateIdCardImg(String estateIdCardImg) {
            this.estateIdCardImg = estateIdCardImg;
        }

        public String getEstatePropertyHouseImg() {
            return estatePropertyHouseImg;
        }

        public void setEstatePropertyHouseImg(String estatePropertyHouseImg) {
            this.estatePropertyHouseImg = estatePropertyHouseImg;
        }

        public String getEstateSalesContractImg() {
            return estateSalesContractImg;
        }

        public void setEstateSalesContractImg(String estateSalesContractImg) {
            this.estateSalesContractImg = estateSalesContractImg;
        }

        public String getEstateDepositReceiptImg() {
            return estateDepositReceiptImg;
        }

        public void setEstateDepositReceiptImg(String estateDepositReceiptImg) {
            this.estateDepositReceiptImg = estateDepositReceiptImg;
        }

        public double getBankDebit() {
            return bankDebit;
        }

        /**
         * Stored as given, so a negative value or NaN passes through without a check.
         */
        public void setBankDebit(double bankDebit) {
            this.bankDebit = bankDebit;
        }

        public int getOldDebitBankId() {
            return oldDebitBankId;
        }

        /**
         * Overwrites any earlier id; there is no history of previous values.
         */
        public void setOldDebitBankId(int oldDebitBankId) {
            this.oldDebitBankId = oldDebitBankId;
        }
    }
}
