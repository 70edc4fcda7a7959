/*
 * Response bean for one mortgage order's detail: the inherited result code plus a Data object.
 * Data holds the order number, property and price figures, loan terms, review and status flags,
 * borrower identity and image fields, existing debt and follow-up progress. Every field has a
 * plain getter and setter with no checks, so whatever a caller or deserializer supplies is kept as
 * is.
 */
package com.fenremex.broker.rong.request.bean;

public class AgentMortgageOrderDetailInfo extends BaseResutInfo {

    /**
     * Covariant override returning the nested Data type, so callers need no cast. It is null until
     * setData is called or a value is filled in.
     */
    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    private Data data;

    /**
     * Unset fields keep Java defaults: strings are null, amounts and areas 0.0, and ints 0. For
     * shenHu and sheBao, 0 is neither documented value, but for isForeclosure 0 already means no,
     * so there a missing flag looks the same as a no.
     */
    public static class Data {
        /** 订单编号 **/
        private String orderNo;
        /** 房产位置、小区名称 **/
        private String houseName;
        /** 房屋面积 **/
        private double houseArea;
        /** 抵押价格 **/
        private double mortgagePrice;
        /** 成交价格 */
        private double dealPrice;
        /** 贷款金额 **/
        private double loanAmount;
        /** 贷款期限 **/
        private String loanPeriod;
        /** 审核信息
         *         (1、通过 2、不通过)**/
        private int shenHu;
        /** 是否社保 (1、是 2、否) **/
        private int sheBao;
        /** 是否断供 (0、否 1、是) **/
        private int isForeclosure;
        /** 借款人姓名 **/
        private String estateName;
        /** 借款人手机号 **/
        private String estateMobile;
        /** 身份证号 **/
        private String estateIdCardNo;
        /** 借款人房产证号 **/
        private String estateHouseNo;
        /** 借款人身份证照片 **/
        private String estateIdCardImg;
        /** 借款人房产证照片 **/
        private String estatePropertyHouseImg;
        /** 借款人合同照片 **/
        private String estateSalesContractImg;
        /** 借款人定金收据照片 **/
        private String estateDepositReceiptImg;
        /** 负债金额 **/
        private double bankDebit;
        /** 负债银行ID **/
        private int oldDebitBankId;
        /** 负债银行 **/
        private String oldDebitBank;
        /**
         * No value range is given for progress; like the other ints it starts at 0.
         */
        private int progress; // 跟进进度

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        /**
         * mortgagePrice, dealPrice and loanAmount are separate doubles with no unit stated and no
         * relation enforced, so a loanAmount above dealPrice is accepted.
         */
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

        /**
         * The loan period is kept as text rather than a number, so any unit or format stays as
         * supplied.
         */
        public String getLoanPeriod() {
            return loanPeriod;
        }

        public void setLoanPeriod(String loanPeriod) {
            this.loanPeriod = loanPeriod;
        }

        /**
         * Returns the raw int; nothing here limits it to 1 or 2.
         */
        public int getShenHu() {
            return shenHu;
        }

        public void setShenHu(int shenHu) {
            this.shenHu = shenHu;
        }

        /**
         * Uses 1 for yes and 2 for no, while isForeclosure uses 1 for yes and 0 for no. A check
         * written for one encoding misreads the other.
         */
        public int getSheBao() {
            return sheBao;
        }

        public void setSheBao(int sheBao) {
            this.sheBao = sheBao;
        }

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

        /**
         * The debt amount. oldDebitBankId and oldDebitBank give the debt bank by id and by name,
         * and the setters do not keep the two in step.
         */
        public double getBankDebit() {
            return bankDebit;
        }

        public void setBankDebit(double bankDebit) {
            this.bankDebit = bankDebit;
        }

        public int getOldDebitBankId() {
            return oldDebitBankId;
        }

        public void setOldDebitBankId(int oldDebitBankId) {
            this.oldDebitBankId = oldDebitBankId;
        }

        public String getOldDebitBank() {
            return oldDebitBank;
        }

        public void setOldDebitBank(String oldDebitBank) {
            this.oldDebitBank = oldDebitBank;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

    }
}
