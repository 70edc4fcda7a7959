/*
 * Bean for one transfer-price query record: the owner and property details, plus the fees, taxes
 * and resulting transfer price. Amounts are doubles and codes are ints, so any field absent from
 * the payload reads as 0 rather than null.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 过户价查询记录
 */
public class TransferPriceDetailInfo {

    private String id; // 记录编号
    /**
     * Only the value 1 has a documented meaning; other values are stored and returned unchanged.
     */
    private int type; // 1 已核税
    private int status; // 0 查询中, 1 成功, 2 失败
    private String obligee; // 权利人
    private String identityNo; // 身份证号
    private String unitName; // 单位名称
    private String estateNo; // 房产证号
    private String estateType; // 房产类型
    private int residenceType; // 住宅类型
    /**
     * The fee and tax amounts from here on are plain doubles, so a missing value cannot be told
     * apart from a real zero.
     */
    private double regFees; // 登记费
    private double tranFees; // 交易手续费
    private double deedTax; // 契税
    private double incomeTax; // 个税(核定)
    private double incomeTaxHs; // 个税(核实)
    private double landTax; // 增值税
    /**
     * Kept as a String, unlike the other amounts, because it can hold a range such as "a~b"; split
     * on "~" before any arithmetic, e.g. "3000~4500" gives a low of 3000 and a high of 4500.
     */
    private String tax; // 税费合计(可为区间 a~b)
    private double applique; // 贴花
    private double transferPrice; // 过户价
    /**
     * Preformatted time text; it is stored and returned as given, with no parsing into a date
     * here.
     */
    private String createTimeStr; // 时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Because the field is a primitive int, a record whose status was never set reads 0, which is
     * the in-progress code.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getObligee() {
        return obligee;
    }

    public void setObligee(String obligee) {
        this.obligee = obligee;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getEstateNo() {
        return estateNo;
    }

    public void setEstateNo(String estateNo) {
        this.estateNo = estateNo;
    }

    public String getEstateType() {
        return estateType;
    }

    public void setEstateType(String estateType) {
        this.estateType = estateType;
    }

    public int getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(int residenceType) {
        this.residenceType = residenceType;
    }

    public double getRegFees() {
        return regFees;
    }

    public void setRegFees(double regFees) {
        this.regFees = regFees;
    }

    public double getTranFees() {
        return tranFees;
    }

    public void setTranFees(double tranFees) {
        this.tranFees = tranFees;
    }

    public double getDeedTax() {
        return deedTax;
    }

    public void setDeedTax(double deedTax) {
        this.deedTax = deedTax;
    }

    public double getIncomeTax() {
        return incomeTax;
    }

    public void setIncomeTax(double incomeTax) {
        this.incomeTax = incomeTax;
    }

    public double getIncomeTaxHs() {
        return incomeTaxHs;
    }

    public void setIncomeTaxHs(double incomeTaxHs) {
        this.incomeTaxHs = incomeTaxHs;
    }

    public double getLandTax() {
        return landTax;
    }

    public void setLandTax(double landTax) {
        this.landTax = landTax;
    }

    /**
     * Returns the raw text, which may be a single figure or a range, so callers must not parse it
     * directly as a number.
     */
    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public double getApplique() {
        return applique;
    }

    public void setApplique(double applique) {
        this.applique = applique;
    }

    /**
     * Returns 0.0 when the payload had no transfer price, since the field is a primitive double.
     */
    public double getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(double transferPrice) {
        this.transferPrice = transferPrice;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
