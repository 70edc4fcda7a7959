/*
 * A shared holder of order detail objects and an int type that tells which kind of edit is in
 * progress. getInstance creates one instance on first use and returns it from then on, while the
 * public constructor still allows separate instances that do not share this state. Values change
 * only through the setters or the public type field, so data set for an earlier order stays
 * visible until a caller overwrites it or sets it to null.
 */
package com.fenremex.broker.rong.function.business.property.mortgage.classify;

import com.fenremex.broker.rong.request.bean.AgentMortgageOrderDetailInfo;
import com.fenremex.broker.rong.request.bean.AgentPledgeOrderDetailInfo;
import com.fenremex.broker.rong.request.bean.LoanCreditOrderDetailInfo;
import com.fenremex.broker.rong.request.bean.LoanRedeemDetailInfo;

/**
 * 编辑单子而需要填充数据用到此类
 */
public class UpDate {
    private AgentMortgageOrderDetailInfo agentMortgageOrderDetailInfo;
    private AgentPledgeOrderDetailInfo agentPledgeOrderDetailInfo;
    private LoanRedeemDetailInfo loanRedeemDetailInfo;
    private LoanCreditOrderDetailInfo loanCreditOrderDetailInfo;
    /**
     * The field is public and also has a getter and setter, so it can change through either route;
     * a new instance starts at 0, which matches neither TYPE_1 nor TYPE_2.
     */
    public int type;

    /**
     * The two named values for type; they are not final, so any code can reassign them.
     */
    public static int TYPE_1=1;
    public static int TYPE_2=2;

    private  static UpDate upDate;
/**
 * This is the only shared instance; objects made with new UpDate() keep their own fields apart
 * from it.
 */
public static UpDate getInstance(){
    if(upDate ==null){
        upDate = new UpDate();
    }
    return upDate;
}
    public UpDate(){

    }
    public AgentMortgageOrderDetailInfo getAgentMortgageOrderDetailInfo() {
        return agentMortgageOrderDetailInfo;
    }

    public void setAgentMortgageOrderDetailInfo(AgentMortgageOrderDetailInfo agentMortgageOrderDetailInfo) {
        this.agentMortgageOrderDetailInfo = agentMortgageOrderDetailInfo;
    }

    public AgentPledgeOrderDetailInfo getAgentPledgeOrderDetailInfo() {
        return agentPledgeOrderDetailInfo;
    }

    public void setAgentPledgeOrderDetailInfo(AgentPledgeOrderDetailInfo agentPledgeOrderDetailInfo) {
        this.agentPledgeOrderDetailInfo = agentPledgeOrderDetailInfo;
    }

    public LoanRedeemDetailInfo getLoanRedeemDetailInfo() {
        return loanRedeemDetailInfo;
    }

    public void setLoanRedeemDetailInfo(LoanRedeemDetailInfo loanRedeemDetailInfo) {
        this.loanRedeemDetailInfo = loanRedeemDetailInfo;
    }
    public LoanCreditOrderDetailInfo getLoanCreditOrderDetailInfo() {
        return loanCreditOrderDetailInfo;
    }

    public void setLoanCreditOrderDetailInfo(LoanCreditOrderDetailInfo loanCreditOrderDetailInfo) {
        this.loanCreditOrderDetailInfo = loanCreditOrderDetailInfo;
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
