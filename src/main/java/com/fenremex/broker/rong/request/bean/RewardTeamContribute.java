/*
 * Represents one team member's contribution row for a reward task and lets Android pass it between
 * components through a Parcel. writeToParcel and the Parcel constructor must move the five fields
 * in the same order, because a Parcel holds no field names. CREATOR is the hook Android uses to
 * rebuild instances.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 奖励任务的团队贡献
 */
public class RewardTeamContribute implements Parcelable {

    private String agentName; // 成员
    private String productName; // 产品
    /**
     * Moved with writeDouble and readDouble, so in the parcel it sits between the two name strings
     * and the period string.
     */
    private double loanAmount; // 金额
    private String loanPeriod; // 期限
    private String createTimeStr; // 时间

    public RewardTeamContribute() {
    }

    /**
     * Reads agentName, productName, loanAmount, loanPeriod and createTimeStr in that order. A new
     * field must go in at the same position here and in writeToParcel, or every later read picks
     * up the wrong bytes.
     */
    protected RewardTeamContribute(Parcel in) {
        this.agentName = in.readString();
        this.productName = in.readString();
        this.loanAmount = in.readDouble();
        this.loanPeriod = in.readString();
        this.createTimeStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentName);
        dest.writeString(this.productName);
        dest.writeDouble(this.loanAmount);
        dest.writeString(this.loanPeriod);
        dest.writeString(this.createTimeStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RewardTeamContribute> CREATOR = new Creator<RewardTeamContribute>() {
        @Override
        public RewardTeamContribute createFromParcel(Parcel in) {
            return new RewardTeamContribute(in);
        }

        @Override
        public RewardTeamContribute[] newArray(int size) {
            return new RewardTeamContribute[size];
        }
    };

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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
