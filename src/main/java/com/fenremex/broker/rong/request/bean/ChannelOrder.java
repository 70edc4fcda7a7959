/*
 * Plain bean for a channel manager's order row, pairing the agent's name and cover with the
 * order's customer, agency, product, progress, amount, period and preformatted time. It does not
 * extend BaseResutInfo. Only loanAmount is numeric; every other field is a String that stays null
 * until set.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 渠道经理订单
 */
public class ChannelOrder {

    private String agentName; // 经纪人姓名
    private String agentCover; // 经纪人头像
    private String name; // 客户姓名
    private String loanAgencyName; // 贷款机构名称
    private String productName; // 产品名称
    private String progressName; // 进度
    /**
     * Primitive double, so it reads 0.0 when absent, and decimal amounts such as 0.1 are stored as
     * the nearest binary value, so sums may show small rounding errors.
     */
    private double loanAmount; // 贷款金额
    private String loanPeriod; // 贷款期限
    /**
     * Already formatted text with no raw timestamp kept, so ordering by time needs the string
     * parsed first.
     */
    private String createTimeStr; // 创建时间

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentCover() {
        return agentCover;
    }

    public void setAgentCover(String agentCover) {
        this.agentCover = agentCover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoanAgencyName() {
        return loanAgencyName;
    }

    public void setLoanAgencyName(String loanAgencyName) {
        this.loanAgencyName = loanAgencyName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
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
}
