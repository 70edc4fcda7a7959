/*
 * Holds one agent's profile and passes it between components as a Parcelable. writeToParcel writes
 * nine strings and two booleans in a fixed order, and the Parcel constructor reads them back in
 * exactly that order through CREATOR. The getters and setters only read and write the fields.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 经纪人信息
 */
public class Agent implements Parcelable {

    private String name; // 姓名
    private String mobile; // 手机号
    private String cover; // 头像
    private String levelNo; // 等级编号
    private String levelName; // 等级名称
    private String workNo; // 工号
    private String bizGrade; // 部门
    private String inviter; // 邀请人
    private boolean directly; // 直属成员
    private boolean partner; // 合伙人
    private String easeMobUserName; // 环信用户名

    /**
     * Leaves every string null and both flags false.
     */
    public Agent() {
    }

    /**
     * Reads must follow writeToParcel's order field by field; adding, removing or reordering a
     * field on one side only shifts every later value into the wrong field.
     */
    protected Agent(Parcel in) {
        this.name = in.readString();
        this.mobile = in.readString();
        this.cover = in.readString();
        this.levelNo = in.readString();
        this.levelName = in.readString();
        this.workNo = in.readString();
        this.bizGrade = in.readString();
        this.inviter = in.readString();
        // Booleans travel as one byte each, and any non-zero byte reads as true.
        this.directly = in.readByte() != 0;
        this.partner = in.readByte() != 0;
        this.easeMobUserName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.cover);
        dest.writeString(this.levelNo);
        dest.writeString(this.levelName);
        dest.writeString(this.workNo);
        dest.writeString(this.bizGrade);
        dest.writeString(this.inviter);
        // Writes 1 for true and 0 for false, matching the != 0 test in the Parcel constructor.
        dest.writeByte(this.directly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.partner ? (byte) 1 : (byte) 0);
        // easeMobUserName is written last, after the two flag bytes, and is read last too.
        dest.writeString(this.easeMobUserName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild an Agent from a Parcel; createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Creator<Agent> CREATOR = new Creator<Agent>() {
        @Override
        public Agent createFromParcel(Parcel in) {
            return new Agent(in);
        }

        @Override
        public Agent[] newArray(int size) {
            // Gives an array of nulls of the requested size, as Parcelable array reading expects.
            return new Agent[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(String levelNo) {
        this.levelNo = levelNo;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getBizGrade() {
        return bizGrade;
    }

    public void setBizGrade(String bizGrade) {
        this.bizGrade = bizGrade;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public boolean isDirectly() {
        return directly;
    }

    public void setDirectly(boolean directly) {
        this.directly = directly;
    }

    public boolean isPartner() {
        return partner;
    }

    public void setPartner(boolean partner) {
        this.partner = partner;
    }

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }
}
