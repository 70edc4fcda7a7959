/*
 * Typed response holder whose payload is a list of DataEntity records, each a flat set of fields
 * with paired setters and getters and no logic. The fields mix doubles, ints, longs and Strings.
 * Most amount fields are doubles, but landTax and tax are Strings, so a reader must convert those
 * two before doing arithmetic with the rest. Unset numbers read as zero and unset Strings read as
 * null, so a zero amount cannot be told apart from a missing one.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class TransferPriceInfo extends BaseResutInfo {

    /**
     * setData comes before the field it writes; Java resolves instance fields regardless of where
     * they are declared.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    private List<DataEntity> data;
    /**
     * Returns the stored list itself with no copy, so changes made through the returned list reach
     * this object.
     */
    @Override
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Static nested class, so a record can be created without an enclosing TransferPriceInfo. All
     * its members are private fields behind plain accessors.
     */
    public static class DataEntity{

        /**
         * The double amounts here and below (salesTax, area, deedTax, applique, regPrice,
         * tranFees, incomeTax, transferPrice, stamp, regFees, pledgeRegFees) read 0.0 when not
         * set.
         */
        private double salesTax;
        private double area;
        private String result;
        /**
         * createTimeStr is a separate String kept next to the long createTime. Neither is derived
         * from the other here, so setting one leaves the other unchanged.
         */
        private String createTimeStr;
        /**
         * landTax is a String, unlike the double tax amounts, so it can be null where those read
         * 0.0.
         */
        private String landTax;
        private String authCode;
        private String version;
        private double deedTax;
        /**
         * tax is also a String and is independent of the numeric fields; nothing here sums them
         * into it.
         */
        private String tax;
        private double applique;
        private double regPrice;
        private String residenceTypeName;
        private String device;
        private int status;
        private String rangeName;
        /**
         * lastUpdateTime and createTime are longs; this class never converts or compares them.
         */
        private long lastUpdateTime;
        private double tranFees;
        private double incomeTax;
        private double transferPrice;
        private String estateType;
        private String obligee;
        /**
         * range is an int set separately from the String rangeName, and residenceType is set
         * separately from residenceTypeName, so nothing keeps either pair in step.
         */
        private int range;
        private double stamp;
        private int source;
        private int type;
        private String deviceId;
        private double regFees;
        private String sid;
        private long createTime;
        private String unitName;
        /**
         * pagesize and start are ordinary int fields of each record and read 0 when the payload
         * omits them.
         */
        private int pagesize;
        private int id;
        private double pledgeRegFees;
        private String estateNo;
        private int start;

        /**
         * firstHouse and onlyHouse are ints rather than booleans, so callers test them against
         * numbers.
         */
        private int firstHouse;
        private int residenceType;
        private String identityNo;
        private int onlyHouse;
        private String uid;

        /**
         * The setters only assign. None of them checks ranges, signs or null, so any value a
         * caller passes is stored as it is.
         */
        public void setSalesTax(double salesTax) {
            this.salesTax = salesTax;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setLandTax(String landTax) {
            this.landTax = landTax;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setDeedTax(double deedTax) {
            this.deedTax = deedTax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public void setApplique(double applique) {
            this.applique = applique;
        }

        public void setRegPrice(double regPrice) {
            this.regPrice = regPrice;
        }

        public void setResidenceTypeName(String residenceTypeName) {
            this.residenceTypeName = residenceTypeName;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setRangeName(String rangeName) {
            this.rangeName = rangeName;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setTranFees(double tranFees) {
            this.tranFees = tranFees;
        }

        public void setIncomeTax(double incomeTax) {
            this.incomeTax = incomeTax;
        }

        public void setTransferPrice(double transferPrice) {
            this.transferPrice = transferPrice;
        }

        public void setEstateType(String estateType) {
            this.estateType = estateType;
        }

        public void setObligee(String obligee) {
            this.obligee = obligee;
        }

        public void setRange(int range) {
            this.range = range;
        }

        public void setStamp(double stamp) {
            this.stamp = stamp;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setRegFees(double regFees) {
            this.regFees = regFees;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPledgeRegFees(double pledgeRegFees) {
            this.pledgeRegFees = pledgeRegFees;
        }

        public void setEstateNo(String estateNo) {
            this.estateNo = estateNo;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setFirstHouse(int firstHouse) {
            this.firstHouse = firstHouse;
        }

        public void setResidenceType(int residenceType) {
            this.residenceType = residenceType;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public void setOnlyHouse(int onlyHouse) {
            this.onlyHouse = onlyHouse;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * The getters return the stored values directly. A String getter returns null for a field
         * that was never set.
         */
        public double getSalesTax() {
            return salesTax;
        }

        public double getArea() {
            return area;
        }

        public String getResult() {
            return result;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        /**
         * Returns the String form, which must be parsed before it is combined with getDeedTax or
         * getIncomeTax.
         */
        public String getLandTax() {
            return landTax;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getVersion() {
            return version;
        }

        public double getDeedTax() {
            return deedTax;
        }

        public String getTax() {
            return tax;
        }

        public double getApplique() {
            return applique;
        }

        public double getRegPrice() {
            return regPrice;
        }

        public String getResidenceTypeName() {
            return residenceTypeName;
        }

        public String getDevice() {
            return device;
        }

        public int getStatus() {
            return status;
        }

        public String getRangeName() {
            return rangeName;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public double getTranFees() {
            return tranFees;
        }

        public double getIncomeTax() {
            return incomeTax;
        }

        public double getTransferPrice() {
            return transferPrice;
        }

        public String getEstateType() {
            return estateType;
        }

        public String getObligee() {
            return obligee;
        }

        public int getRange() {
            return range;
        }

        public double getStamp() {
            return stamp;
        }

        public int getSource() {
            return source;
        }

        public int getType() {
            return type;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public double getRegFees() {
            return regFees;
        }

        public String getSid() {
            return sid;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getUnitName() {
            return unitName;
        }

        public int getPagesize() {
            return pagesize;
        }

        public int getId() {
            return id;
        }

        public double getPledgeRegFees() {
            return pledgeRegFees;
        }

        public String getEstateNo() {
            return estateNo;
        }

        public int getStart() {
            return start;
        }

        public int getFirstHouse() {
            return firstHouse;
        }

        public int getResidenceType() {
            return residenceType;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public int getOnlyHouse() {
            return onlyHouse;
        }

        public String getUid() {
            return uid;
        }
    }
}
