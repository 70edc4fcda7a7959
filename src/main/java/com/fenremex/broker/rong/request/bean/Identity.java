/*
 * Holds a customer's identity card data, contact mobile and card image links, and makes them
 * Parcelable so they can travel between Android components. writeToParcel and the Parcel
 * constructor serialize the ten fields by position, so both must list them in the same order and
 * with the same types.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户身份证信息
 */
public class Identity implements Parcelable {

    /**
     * Fields appear in the same order in which they are parceled, which keeps the read and write
     * sequences easy to compare.
     */
    private String name; // 姓名
    private String idCardNo; // 身份证号
    private String mobile; // 手机号
    private String idCardFrontImg; // 身份证正面照链接
    private String idCardVersonImg; // 身份证反面照链接
    private String address; // 住址
    private int age; // 年龄
    private String nation; // 民族
    private String institution; // 签发机关
    private String validity; // 有效期限

    public Identity() {
    }

    /**
     * Reconstructs an instance by reading values in the order writeToParcel wrote them. A new
     * field must be added at the same position in both methods.
     */
    protected Identity(Parcel in) {
        this.name = in.readString();
        this.idCardNo = in.readString();
        this.mobile = in.readString();
        this.idCardFrontImg = in.readString();
        this.idCardVersonImg = in.readString();
        this.address = in.readString();
        // age is the only int in the sequence. Reading this slot with anything other than readInt
        // would misalign nation, institution and validity.
        this.age = in.readInt();
        this.nation = in.readString();
        this.institution = in.readString();
        this.validity = in.readString();
    }

    /**
     * Parcel strings may be null, so unset fields round-trip as null rather than failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.idCardNo);
        dest.writeString(this.mobile);
        dest.writeString(this.idCardFrontImg);
        dest.writeString(this.idCardVersonImg);
        dest.writeString(this.address);
        dest.writeInt(this.age);
        dest.writeString(this.nation);
        dest.writeString(this.institution);
        dest.writeString(this.validity);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this field by the name CREATOR to unparcel single instances and arrays.
     */
    public static final Creator<Identity> CREATOR = new Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel in) {
            return new Identity(in);
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCardFrontImg() {
        return idCardFrontImg;
    }

    public void setIdCardFrontImg(String idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    public String getIdCardVersonImg() {
        return idCardVersonImg;
    }

    public void setIdCardVersonImg(String idCardVersonImg) {
        this.idCardVersonImg = idCardVersonImg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
