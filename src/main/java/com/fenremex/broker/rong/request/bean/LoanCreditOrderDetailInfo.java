/*
 * Response wrapper for a loan credit order's detail. getData returns a static nested Data object
 * that holds the order, house, mortgage, loan and applicant fields as flat values. Every accessor
 * stores or returns its field unchanged, with no validation and no conversion between fields.
 */
package com.fenremex.broker.rong.request.bean;

public class LoanCreditOrderDetailInfo extends BaseResutInfo {
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance. All numeric fields are
     * primitives that default to 0, so an unset flag or amount cannot be told apart from a real
     * zero. The String fields default to null.
     */
    public static class Data {
        private String orderNo;
        /**
         * Stored as an int rather than a boolean. The code gives no meaning to particular values,
         * so any int is accepted.
         */
        private int hasHouse;
        private String houseName;
        private String houseAddress;
        private double houseArea;
        private int isForeclosure;
        /**
         * The money and area figures are plain doubles with no currency, unit or rounding handling
         * here. No relation among them is enforced, such as one amount not exceeding another.
         */
        private double mortgagePrice;
        private double bankDebit;
        private double dealPrice;
        /**
         * Both times are raw longs; nothing here converts or formats them, and nothing keeps
         * lastUpdateTime at or after createTime.
         */
        private long createTime;
        private long lastUpdateTime;
        /**
         * closed, status and isFinished are independent ints. Setting one does not change the
         * others, so callers must keep them consistent.
         */
        private int closed;
        private int status;
        private int isFinished;
        private double loanAmount;
        /**
         * Held as text, unlike loanAmount, so it cannot be used in arithmetic until it is parsed.
         */
        private String loanPeriod;
        private String payroll;
        private int shenHu;
        private int sheBao;
        /**
         * The bank's id and name are stored separately and are not kept in step; setOldDebitBankId
         * leaves oldDebitBank as it was.
         */
        private int oldDebitBankId;
        private String oldDebitBank;
        private int isCompany;
        /**
         * progress and progressName are separate fields, so updating one leaves the other
         * unchanged.
         */
        private int progress;
        private String device;
        /**
         * estateState, estateMobile and estateName are likewise independent; none is derived from
         * another.
         */
        private int estateState;
        private String progressName;
        private String estateMobile;
        private String estateName;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Returns the raw int; callers that compare it to a value decide what that value means.
         */
        public int getHasHouse() {
            return hasHouse;
        }

        public void setHasHouse(int hasHouse) {
            this.hasHouse = hasHouse;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public double getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(double houseArea) {
            this.houseArea = houseArea;
        }

        public int getIsForeclosure() {
            return isForeclosure;
        }

        public void setIsForeclosure(int isForeclosure) {
            this.isForeclosure = isForeclosure;
        }

        public double getMortgagePrice() {
            return mortgagePrice;
        }

        public void setMortgagePrice(double mortgagePrice) {
            this.mortgagePrice = mortgagePrice;
        }

        public double getBankDebit() {
            return bankDebit;
        }

        public void setBankDebit(double bankDebit) {
            this.bankDebit = bankDebit;
        }

        public double getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(double dealPrice) {
            this.dealPrice = dealPrice;
        }

        public int getIsCompany() {
            return isCompany;
        }

        public void setIsCompany(int isCompany) {
            this.isCompany = isCompany;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public int getClosed() {
            return closed;
        }

        public void setClosed(int closed) {
            this.closed = closed;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsFinished() {
            return isFinished;
        }

        public void setIsFinished(int isFinished) {
            this.isFinished = isFinished;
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

        public String getPayroll() {
            return payroll;
        }

        public void setPayroll(String payroll) {
            this.payroll = payroll;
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

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public int getEstateState() {
            return estateState;
        }

        public void setEstateState(int estateState) {
            this.estateState = estateState;
        }

        public String getProgressName() {
            return progressName;
        }

        public void setProgressName(String progressName) {
            this.progressName = progressName;
        }

        public String getEstateMobile() {
            return estateMobile;
        }

        public void setEstateMobile(String estateMobile) {
            this.estateMobile = estateMobile;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }
    }
}
