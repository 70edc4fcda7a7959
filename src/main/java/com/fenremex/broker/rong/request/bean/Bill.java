/*
 * A plain bean with agent name, loan amount and period, two rebate amounts and a rebate value,
 * status and type names, and time stamps kept as strings. It does not extend BaseResutInfo and has
 * no behaviour beyond its getters and setters, so no rebate is computed from the loan amount here.
 */
package com.fenremex.broker.rong.request.bean;

public class Bill {
    private String agentName;
    /**
     * Amounts are doubles and read 0.0 when never set.
     */
    private double loanAmount;
    private String loanPeriod;
    private double agentRebateAmount;
    private double partnerRebateAmount;
    /**
     * parnterRebate is its own field, separate from partnerRebateAmount; the accessors keep the
     * same spelling, and nothing ties the two values together.
     */
    private double parnterRebate;
    private String stateName;
    /**
     * completeTimeStr and settlementTimeStr stay as text; no parsing or ordering check between
     * them happens here.
     */
    private String completeTimeStr;
    /**
     * orderNo and serialNo are separate strings; nothing here checks either for uniqueness.
     */
    private String orderNo;
    private String settlementTimeStr;
    private String serialNo;
    private String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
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

    public double getAgentRebateAmount() {
        return agentRebateAmount;
    }

    public void setAgentRebateAmount(double agentRebateAmount) {
        this.agentRebateAmount = agentRebateAmount;
    }

    public double getPartnerRebateAmount() {
        return partnerRebateAmount;
    }

    public void setPartnerRebateAmount(double partnerRebateAmount) {
        this.partnerRebateAmount = partnerRebateAmount;
    }

    public double getParnterRebate() {
        return parnterRebate;
    }

    public void setParnterRebate(double parnterRebate) {
        this.parnterRebate = parnterRebate;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCompleteTimeStr() {
        return completeTimeStr;
    }

    public void setCompleteTimeStr(String completeTimeStr) {
        this.completeTimeStr = completeTimeStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSettlementTimeStr() {
        return settlementTimeStr;
    }

    public void setSettlementTimeStr(String settlementTimeStr) {
        this.settlementTimeStr = settlementTimeStr;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
