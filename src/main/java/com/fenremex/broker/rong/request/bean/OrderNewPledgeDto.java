/*
 * Carries one order's full detail in a single flat object. This covers agent and channel-manager
 * contacts, review images and forms, two rebate labels, progress and state, debt figures, the
 * borrower's identity, house and credit records, the nested loan product, and the rebate and
 * red-pack settings. The class has no logic beyond paired get and set methods, so whatever fills
 * it decides every value, and nothing here checks ranges or how the fields relate. Unlike
 * OrderForm it does not implement Parcelable.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.ArrayList;

/**
 * There is no equals or hashCode override, so two instances holding the same values compare
 * unequal and hash by identity.
 */
public class OrderNewPledgeDto {
    /**
     * 当前结点标识
     */
    private String currentNode;
    /**
     * 经纪人名称
     */
    private String agentName;
    /**
     * 经纪人手机号
     */
    private String agentMobile;
    /**
     * 经纪人环信账号
     */
    private String agentEaseMobAccount;

    /**
     * 经纪人头像
     */
    private String agentCover;

    /**
     * 渠道经理
     */
    private ChannelManager channel;

    /**
     * 是否被预览查看
     */
    private boolean preview;

    /**
     * 额外图片文件
     */
    private ArrayList<ReviewInfo> reviewInfoImgs;

    /**
     * 额外信息表
     */
    private ArrayList<ReviewInfo> reviewInfoForms;

    /**
     * 新的标签返点
     */
    private Integer nloanRebate;

    /**
     * 新的标签文字
     */
    private String nlevelName;

    /**
     * 标签返点
     */
    private Integer loanRebate;
    /**
     * 标签文字
     */
    private String levelName;

    /**
     * 订单流水号
     */
    private String orderNo;
    private String nickName;
    /**
     * productId is boxed, so it is null until set and getProductId returns that null; unboxing it
     * into an int then throws NullPointerException. The same holds for progress, state,
     * loanAmount, withHoldLimit, rebate, rebateType and the two loan rebate fields.
     */
    private Integer productId;
    private String productName;
    /**
     * 进度
     */
    private Integer progress;
    /**
     * 进度名称
     */
    private String progressName;
    /**
     * 该进度是否有流水
     */
    private boolean hasProgress;
    /**
     * 该进度是否有表单
     */
    private boolean hasForm;

    /**
     * 状态
     */
    private Integer state;
    /**
     * 备注
     */
    private String remark;

    /**
     * 负债天数
     */
    private int debtDays;

    /**
     * 银行负债
     */
    private double bankDebit;

    /**
     * 银行id
     */
    private int debitBankId;

    /**
     * 创建时间
     */
    private String createTimeStr;
    /**
     * isForeclosure is an Integer rather than a boolean, so it can hold null or any integer;
     * nothing here gives particular values a meaning.
     */
    private Integer isForeclosure;
    /**
     * 借款期限
     */
    private String loanPeriod;
    /**
     * 借款金额
     */
    private Double loanAmount;
    /**
     * 身份证
     */
    private Identity identity;
    /**
     * 房屋信息
     */
    private House house;
    /**
     * credits is stored as the concrete ArrayList, like the two review lists. getCredits returns
     * that same list, so adding to or removing from what it returns changes this object.
     */
    private ArrayList<Credit> credits;
    /**
     * 嵌套产品信息
     */
    private LoanProduct product;
    /**
     * 是否返点预扣
     */
    private boolean withHold;

    /**
     * 返点预扣限制
     */
    private Double withHoldLimit;
    /**
     * 返点税费类型
     */
    private Integer rebateType;
    /**
     * 返点
     */
    private Double rebate;
    /**
     * 红包总个数
     */
    private int redPacks;
    /**
     * 红包范围
     */
    private String redPackScope;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public Integer getIsForeclosure() {
        return isForeclosure;
    }

    public void setIsForeclosure(Integer isForeclosure) {
        this.isForeclosure = isForeclosure;
    }

    /**
     * bankDebit, debtDays and debitBankId are primitives, so an unset value reads as 0 or 0.0 and
     * cannot be told apart from a real zero.
     */
    public double getBankDebit() {
        return bankDebit;
    }

    public void setBankDebit(double bankDebit) {
        this.bankDebit = bankDebit;
    }

    public int getDebitBankId() {
        return debitBankId;
    }

    public void setDebitBankId(int debitBankId) {
        this.debitBankId = debitBankId;
    }

    public int getDebtDays() {
        return debtDays;
    }

    public void setDebtDays(int debtDays) {
        this.debtDays = debtDays;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    /**
     * The creation time is kept as text and returned unchanged; this class does no date parsing.
     */
    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * identity, house and product are nested objects that stay null until their setters receive an
     * object.
     */
    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    public ArrayList<Credit> getCredits() {
        return credits;
    }

    public void setCredits(ArrayList<Credit> credits) {
        this.credits = credits;
    }

    public LoanProduct getProduct() {
        return product;
    }

    public void setProduct(LoanProduct product) {
        this.product = product;
    }

    /**
     * withHold is a primitive flag that reads false when unset, while the withHoldLimit beside it
     * is a boxed Double that reads null.
     */
    public boolean isWithHold() {
        return withHold;
    }

    public void setWithHold(boolean withHold) {
        this.withHold = withHold;
    }

    public Double getWithHoldLimit() {
        return withHoldLimit;
    }

    public void setWithHoldLimit(Double withHoldLimit) {
        this.withHoldLimit = withHoldLimit;
    }

    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }

    public Double getRebate() {
        return rebate;
    }

    public void setRebate(Double rebate) {
        this.rebate = rebate;
    }

    /**
     * redPacks is a plain int count that defaults to 0. redPackScope is stored as free text, and
     * this class does not parse it.
     */
    public int getRedPacks() {
        return redPacks;
    }

    public void setRedPacks(int redPacks) {
        this.redPacks = redPacks;
    }

    public String getRedPackScope() {
        return redPackScope;
    }

    public void setRedPackScope(String redPackScope) {
        this.redPackScope = redPackScope;
    }

    /**
     * loanRebate with levelName forms one label pair, and nloanRebate with nlevelName forms a
     * second. The class keeps the two pairs independent and never derives one from the other.
     */
    public Integer getLoanRebate() {
        return loanRebate;
    }

    public void setLoanRebate(Integer loanRebate) {
        this.loanRebate = loanRebate;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public Integer getNloanRebate() {
        return nloanRebate;
    }

    public void setNloanRebate(Integer nloanRebate) {
        this.nloanRebate = nloanRebate;
    }

    public String getNlevelName() {
        return nlevelName;
    }

    public void setNlevelName(String nlevelName) {
        this.nlevelName = nlevelName;
    }

    /**
     * The setters for both review lists store the list they are given without copying it, so later
     * changes the caller makes to that list show through here.
     */
    public ArrayList<ReviewInfo> getReviewInfoForms() {
        return reviewInfoForms;
    }

    public void setReviewInfoForms(ArrayList<ReviewInfo> reviewInfoForms) {
        this.reviewInfoForms = reviewInfoForms;
    }

    public ArrayList<ReviewInfo> getReviewInfoImgs() {
        return reviewInfoImgs;
    }

    public void setReviewInfoImgs(ArrayList<ReviewInfo> reviewInfoImgs) {
        this.reviewInfoImgs = reviewInfoImgs;
    }

    /**
     * preview, hasProgress and hasForm are primitive flags that read false until set.
     */
    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getAgentEaseMobAccount() {
        return agentEaseMobAccount;
    }

    public void setAgentEaseMobAccount(String agentEaseMobAccount) {
        this.agentEaseMobAccount = agentEaseMobAccount;
    }

    public String getCurrentNode() {
        return currentNode;
    }

    public void setCurrentNode(String currentNode) {
        this.currentNode = currentNode;
    }

    /**
     * getChannel returns null until setChannel stores a ChannelManager.
     */
    public ChannelManager getChannel() {
        return channel;
    }

    public void setChannel(ChannelManager channel) {
        this.channel = channel;
    }

    public String getAgentCover() {
        return agentCover;
    }

    public void setAgentCover(String agentCover) {
        this.agentCover = agentCover;
    }

    /**
     * Booleans whose names start with "has" still take the "is" prefix, giving isHasProgress and
     * isHasForm, which is the JavaBeans form for boolean properties called hasProgress and
     * hasForm.
     */
    public boolean isHasProgress() {
        return hasProgress;
    }

    public void setHasProgress(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    public boolean isHasForm() {
        return hasForm;
    }

    public void setHasForm(boolean hasForm) {
        this.hasForm = hasForm;
    }
}
