/*
 * A single shared holder for the answers to a mortgage form. getInstance creates one empty holder
 * on first use and returns that same object afterwards. setDataHoldMortgage can swap it for
 * another holder or clear it. The fields are text values, int answers and four lists of image
 * strings, all reachable through plain getters and setters. Because the setters and getters pass
 * references straight through, any caller that changes a list it got from here also changes what
 * every other reader sees.
 */
package com.fenremex.broker.rong.function.business.property.mortgage.classify;

import java.util.ArrayList;

/**
 * 空壳类,用于持有一些数据，多活动公用
 *
 */
public class DataHoldMortgage {
   /**
    * The shared instance behind getInstance; it stays null until getInstance or
    * setDataHoldMortgage assigns it, and it lasts as long as the class stays loaded.
    */
   private static DataHoldMortgage dataHoldMortgage;
    private String  houseNmae;//	楼盘名
   private String   houseArea;//建筑面积
   private String	mortgagePrice;//抵押价格
    private String	dealPrice;//成交价格
   private String	loanAmount;//贷款金额
    private String	loanPeriod;//贷款期限
   /**
    * The int answers start at 0 and never hold an unset marker, so a value of 0 cannot be told
    * apart from a question that was never answered.
    */
   private int	shenHu;//申贷行是否为抵押人有产权的中国银行
    private int	sheBao;//是否在当地连续12月社保或十二月内五次公积金
   private int	isForeclosure;//所持房产中是否有不合适办理赎楼的房产
    private String	estateName;//抵押人姓名
   private String	estateMobile;//抵押人手机号
    private String	estateIdCardNo;//抵押人身份证
   private String	estateHouseNo;
    private String	bankDebit;//原银行负债
   private int oldDebitBankId;//原银行负债id

    /**
     * The four lists start as null and stay null until their setters run, so readers must expect
     * null and not only an empty list.
     */
    private ArrayList<String> subscriptionImgsVisitList;// 认购书
    private ArrayList<String> contractImgsVisitList;// 上家购房合同/产权证及面签单
    private ArrayList<String> IdImgsVisitList;// 抵押人身份证
    private ArrayList<String> houseImgsVisitList;// 房产证

    public String getHouseNmae() {
        return houseNmae;
    }

    public void setHouseNmae(String houseNmae) {
        this.houseNmae = houseNmae;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getMortgagePrice() {
        return mortgagePrice;
    }

    public void setMortgagePrice(String mortgagePrice) {
        this.mortgagePrice = mortgagePrice;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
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

    public String getBankDebit() {
        return bankDebit;
    }

    public void setBankDebit(String bankDebit) {
        this.bankDebit = bankDebit;
    }

    public int getOldDebitBankId() {
        return oldDebitBankId;
    }

    public void setOldDebitBankId(int oldDebitBankId) {
        this.oldDebitBankId = oldDebitBankId;
    }

    public DataHoldMortgage() {

    }

    /**
     * Unlike getInstance, this never creates a holder, so it returns null before the first
     * getInstance or setDataHoldMortgage call, or after one is set to null.
     */
    public static DataHoldMortgage getDataHoldMortgage(){
        return dataHoldMortgage;
    }
    /**
     * Passing null clears the shared holder, and the next getInstance then builds a fresh holder
     * with every field empty.
     */
    public static void setDataHoldMortgage(DataHoldMortgage dataHold){
        dataHoldMortgage=dataHold;
    }

    public ArrayList<String> getSubscriptionImgsVisitList() {
        return subscriptionImgsVisitList;
    }

    public void setSubscriptionImgsVisitList(ArrayList<String> subscriptionImgsVisitList) {
        this.subscriptionImgsVisitList = subscriptionImgsVisitList;
    }

    public ArrayList<String> getContractImgsVisitList() {
        return contractImgsVisitList;
    }

    public void setContractImgsVisitList(ArrayList<String> contractImgsVisitList) {
        this.contractImgsVisitList = contractImgsVisitList;
    }

    public ArrayList<String> getIdImgsVisitList() {
        return IdImgsVisitList;
    }

    /**
     * The field name starts with a capital I, so it differs in case from the parameter, and the
     * assignment needs no this prefix.
     */
    public void setIdImgsVisitList(ArrayList<String> idImgsVisitList) {
        IdImgsVisitList = idImgsVisitList;
    }

    public ArrayList<String> getHouseImgsVisitList() {
        return houseImgsVisitList;
    }

    public void setHouseImgsVisitList(ArrayList<String> houseImgsVisitList) {
        this.houseImgsVisitList = houseImgsVisitList;
    }

    /**
     * The first call builds an empty holder; later calls return that same object until
     * setDataHoldMortgage replaces it.
     */
    public static DataHoldMortgage getInstance() {
        if (dataHoldMortgage == null) {
            dataHoldMortgage = new DataHoldMortgage();
        }
        return dataHoldMortgage;
    }
}
