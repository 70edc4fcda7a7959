/*
 * Carries the fields read from both sides of an ID card as plain strings in a bean with getters
 * and setters. Front-side and back-side fields share one object, and any field never set stays
 * null.
 */
package com.fenremex.broker.rong.function.external.baiduocr.bean;

/**
 * 身份证识别结果：正面（姓名、性别、民族、出生、住址、号码）与反面（签发机关、签发日期、失效日期）
 */
public class IDCardResult {

    private String name;
    private String gender;
    private String nation;
    /**
     * Dates are kept as unparsed strings, so their format is whatever the setter was given.
     */
    private String birthday;
    private String address;
    /**
     * Held as a String, which keeps leading zeros and a trailing letter that a numeric type would
     * lose.
     */
    private String idCardNumber;
    private String issueOrgan;
    private String signDate;
    private String expire;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getIssueOrgan() {
        return issueOrgan;
    }

    public void setIssueOrgan(String issueOrgan) {
        this.issueOrgan = issueOrgan;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }
}
