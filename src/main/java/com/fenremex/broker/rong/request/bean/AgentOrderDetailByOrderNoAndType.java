/*
 * Carries the reply to an order-detail lookup: the inherited code and msg fields plus a list of
 * Data entries, each bundling up to four order records of different shapes and a list of
 * ProgressOrder items. The classes here only store values through getters and setters; no method
 * computes, checks or links anything, so whoever fills the object decides which parts exist.
 * getData narrows the base Object return to List<Data>, letting callers read typed entries without
 * a cast. Parts never set stay null, and primitive fields stay 0.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseResutInfo so the status fields code and msg sit beside data. This class and its
 * nested types rely on the implicit public no-argument constructors, so any filler creates them
 * empty and then calls setters.
 */
public class AgentOrderDetailByOrderNoAndType extends BaseResutInfo {

    /**
     * Null until setData runs; the setter keeps the list reference it is given, so later changes
     * to that list are visible through getData.
     */
    private List<Data> data;

    /**
     * Covariant override: through a BaseResutInfo reference the result is typed Object and needs a
     * cast to List<Data>, while through this class it is already typed.
     */
    @Override
    public List<Data> getData() {
        return data;
    }

    /**
     * Passing null is allowed and makes getData return null again.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One entry of the reply. Its four record fields and the progress list are independent: none
     * is required, any may be null, and nothing checks that their orderNo values agree.
     */
    public static class Data {
        /**
         * Each field shares its spelling with its nested class; in a type position the name
         * resolves to the class, in an expression to the field, so both readings compile side by
         * side.
         */
        private orderCreditDto orderCreditDto;
        private orderPledgeDto orderPledgeDto;
        private orderMortgageDto orderMortgageDto;
        private redeemDto redeemDto;
        /**
         * Declared as ArrayList rather than List, so the setter accepts only an ArrayList; a
         * caller or mapper holding another List implementation must copy it into one first.
         */
        private ArrayList<ProgressOrder> progressOrderList;

        public orderPledgeDto getOrderPledgeDto() {
            return orderPledgeDto;
        }

        public void setOrderPledgeDto(orderPledgeDto orderPledgeDto) {
            this.orderPledgeDto = orderPledgeDto;
        }

        public orderMortgageDto getOrderMortgageDto() {
            return orderMortgageDto;
        }

        public void setOrderMortgageDto(orderMortgageDto orderMortgageDto) {
            this.orderMortgageDto = orderMortgageDto;
        }

        public redeemDto getRedeemDto() {
            return redeemDto;
        }

        public void setRedeemDto(redeemDto redeemDto) {
            this.redeemDto = redeemDto;
        }

        public ArrayList<ProgressOrder> getProgressOrderList() {
            return progressOrderList;
        }

        /**
         * Stores the given list itself, so this Data entry and the caller share it.
         */
        public void setProgressOrderList(ArrayList<ProgressOrder> progressOrderList) {
            this.progressOrderList = progressOrderList;
        }

        /**
         * The fully qualified return type names the same nested orderCreditDto class that the
         * field uses; the longer form behaves exactly like the simple names in the sibling
         * accessors.
         */
        public com.fenremex.broker.rong.request.bean.AgentOrderDetailByOrderNoAndType.Data.orderCreditDto getOrderCreditDto() {
            return orderCreditDto;
        }

        public void setOrderCreditDto(com.fenremex.broker.rong.request.bean.AgentOrderDetailByOrderNoAndType.Data.orderCreditDto orderCreditDto) {
            this.orderCreditDto = orderCreditDto;
        }

        /**
         * Record type differing from orderMortgageDto and redeemDto in three ways: closed is a
         * String, isFinished is a long, and it has an extra mortgagePrice. Code moving values
         * between these records must convert those fields rather than assign them directly.
         */
        public static class orderPledgeDto {
            /**
             * String here but int in the sibling records, so it can be null and must be compared
             * with equals rather than ==.
             */
            private String closed;
            private String createTimeStr;
            private String houseName;
            private int id;
            /**
             * long here but int in the sibling records; assigning it to one of them needs an
             * explicit narrowing cast, which silently drops the high bits of values beyond the int
             * range.
             */
            private long isFinished;
            /**
             * A double; when never set it reads 0.0, indistinguishable from an amount that really
             * is zero.
             */
            private double loanAmount;
            private String loanPeriod;
            private String loanProduct;
            /**
             * Present only in this record type; the other three record types have no counterpart.
             */
            private double mortgagePrice;
            private String orderNo;
            /**
             * progress and progressName are stored separately and nothing here keeps them
             * consistent; a setter call on one leaves the other unchanged.
             */
            private int progress;
            private String progressName;
            private int status;
            private String uid;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public double getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(double loanAmount) {
                this.loanAmount = loanAmount;
            }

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getLoanProduct() {
                return loanProduct;
            }

            public void setLoanProduct(String loanProduct) {
                this.loanProduct = loanProduct;
            }

            public String getLoanPeriod() {
                return loanPeriod;
            }

            public void setLoanPeriod(String loanPeriod) {
                this.loanPeriod = loanPeriod;
            }

            /**
             * Returns long, unlike the int getIsFinished of the sibling records, so shared
             * handling code cannot use one int-typed path for all of them.
             */
            public long getIsFinished() {
                return isFinished;
            }

            public void setIsFinished(long isFinished) {
                this.isFinished = isFinished;
            }

            /**
             * Returns String, whereas getClosed in the other three records returns int.
             */
            public String getClosed() {
                return closed;
            }

            public void setClosed(String closed) {
                this.closed = closed;
            }

            public String getProgressName() {
                return progressName;
            }

            public void setProgressName(String progressName) {
                this.progressName = progressName;
            }

            public double getMortgagePrice() {
                return mortgagePrice;
            }

            public void setMortgagePrice(double mortgagePrice) {
                this.mortgagePrice = mortgagePrice;
            }
        }

        /**
         * Same thirteen fields with the same types as redeemDto, with closed and isFinished as
         * int; it shares no supertype with the other records, so common handling must be written
         * per class.
         */
        public static class orderMortgageDto {
            /**
             * int flag; reads 0 when never set, so an unset value looks the same as a stored 0.
             */
            private int closed;
            private String createTimeStr;
            private String houseName;
            private int id;
            private int isFinished;
            private double loanAmount;
            private String loanPeriod;
            private String loanProduct;
            private String orderNo;
            private int progress;
            private String progressName;
            private int status;
            private String uid;

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getLoanProduct() {
                return loanProduct;
            }

            public void setLoanProduct(String loanProduct) {
                this.loanProduct = loanProduct;
            }

            public int getIsFinished() {
                return isFinished;
            }

            public void setIsFinished(int isFinished) {
                this.isFinished = isFinished;
            }

            public int getClosed() {
                return closed;
            }

            public void setClosed(int closed) {
                this.closed = closed;
            }

            public String getProgressName() {
                return progressName;
            }

            public void setProgressName(String progressName) {
                this.progressName = progressName;
            }
        }

        /**
         * Field-for-field twin of orderMortgageDto, so values can be copied by pairing each getter
         * with the matching setter; it is a separate class, so neither can be passed where the
         * other is expected.
         */
        public static class redeemDto {
            private int closed;
            private String createTimeStr;
            private String houseName;
            private int id;
            private int isFinished;
            private double loanAmount;
            private String loanPeriod;
            private String loanProduct;
            private String orderNo;
            private int progress;
            private String progressName;
            private int status;
            private String uid;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public double getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(double loanAmount) {
                this.loanAmount = loanAmount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getLoanPeriod() {
                return loanPeriod;
            }

            public void setLoanPeriod(String loanPeriod) {
                this.loanPeriod = loanPeriod;
            }

            public String getProgressName() {
                return progressName;
            }

            public void setProgressName(String progressName) {
                this.progressName = progressName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public String getHouseName() {
                return houseName;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

            public String getLoanProduct() {
                return loanProduct;
            }

            public void setLoanProduct(String loanProduct) {
                this.loanProduct = loanProduct;
            }

            public int getIsFinished() {
                return isFinished;
            }

            public void setIsFinished(int isFinished) {
                this.isFinished = isFinished;
            }

            public int getClosed() {
                return closed;
            }

            public void setClosed(int closed) {
                this.closed = closed;
            }
        }

        /**
         * Record with its own shape: it lacks id, uid, houseName, status and loanProduct, and adds
         * bankDebit, estateState, hasHouse, isCompany, isForeclosure, payroll, sheBao and shenHu.
         * It shares only loanAmount, loanPeriod, orderNo, progress, progressName, createTimeStr,
         * closed and isFinished by name with the others.
         */
        public static class orderCreditDto {
            /**
             * A double kept apart from loanAmount; nothing here derives one from the other.
             */
            private double bankDebit;
            private int closed;
            private String createTimeStr;
            private int estateState;
            /**
             * hasHouse, isCompany and isForeclosure are ints, not booleans; this class attaches no
             * meaning to any value, and each reads 0 when never set.
             */
            private int hasHouse;
            private int isCompany;
            private int isFinished;
            private int isForeclosure;
            private double loanAmount;
            private String loanPeriod;
            private String orderNo;
            /**
             * Unlike the neighbouring int attributes, payroll is a String, so an absent value
             * shows as null rather than 0.
             */
            private String payroll;
            private int progress;
            private String progressName;
            private int sheBao;
            private int shenHu;

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public int getHasHouse() {
                return hasHouse;
            }

            public void setHasHouse(int hasHouse) {
                this.hasHouse = hasHouse;
            }

            public double getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(double loanAmount) {
                this.loanAmount = loanAmount;
            }

            public String getPayroll() {
                return payroll;
            }

            public void setPayroll(String payroll) {
                this.payroll = payroll;
            }

            public int getSheBao() {
                return sheBao;
            }

            public void setSheBao(int sheBao) {
                this.sheBao = sheBao;
            }

            public String getLoanPeriod() {
                return loanPeriod;
            }

            public void setLoanPeriod(String loanPeriod) {
                this.loanPeriod = loanPeriod;
            }

            public String getProgressName() {
                return progressName;
            }

            public void setProgressName(String progressName) {
                this.progressName = progressName;
            }

            public int getIsCompany() {
                return isCompany;
            }

            public void setIsCompany(int isCompany) {
                this.isCompany = isCompany;
            }

            public double getBankDebit() {
                return bankDebit;
            }

            public void setBankDebit(double bankDebit) {
                this.bankDebit = bankDebit;
            }

            public int getIsForeclosure() {
                return isForeclosure;
            }

            public void setIsForeclosure(int isForeclosure) {
                this.isForeclosure = isForeclosure;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getEstateState() {
                return estateState;
            }

            public void setEstateState(int estateState) {
                this.estateState = estateState;
            }

            public int getIsFinished() {
                return isFinished;
            }

            public void setIsFinished(int isFinished) {
                this.isFinished = isFinished;
            }

            public int getClosed() {
                return closed;
            }

            public void setClosed(int closed) {
                this.closed = closed;
            }

            public int getShenHu() {
                return shenHu;
            }

            public void setShenHu(int shenHu) {
                this.shenHu = shenHu;
            }
        }
    }
}
