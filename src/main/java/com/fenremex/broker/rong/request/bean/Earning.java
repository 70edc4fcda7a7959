/*
 * Holds four money amounts for an account summary and moves them between components as a
 * Parcelable. writeToParcel writes balance, predictEarning, totalEarning and withDrawalAmount as
 * doubles in that order. The Parcel constructor reads them back in the same order, which keeps
 * each value in its own field.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的收益
 */
public class Earning implements Parcelable {

    private double balance;
    /**
     * 预计收益
     */
    private double predictEarning;
    /**
     * 累计收益
     */
    private double totalEarning;
    /**
     * 已提现
     */
    private double withDrawalAmount;
    /**
     * The only declared constructor, so an instance comes from CREATOR, a subclass, same-package
     * code or reflection. The four reads must stay in the order writeToParcel uses, or values land
     * in the wrong fields.
     */
    protected Earning(Parcel in) {
        balance = in.readDouble();
        predictEarning = in.readDouble();
        totalEarning = in.readDouble();
        withDrawalAmount = in.readDouble();
    }

    /**
     * Used by Parcel to rebuild instances. newArray returns an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<Earning> CREATOR = new Creator<Earning>() {
        @Override
        public Earning createFromParcel(Parcel in) {
            return new Earning(in);
        }

        @Override
        public Earning[] newArray(int size) {
            return new Earning[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(balance);
        dest.writeDouble(predictEarning);
        dest.writeDouble(totalEarning);
        dest.writeDouble(withDrawalAmount);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getPredictEarning() {
        return predictEarning;
    }

    public void setPredictEarning(double predictEarning) {
        this.predictEarning = predictEarning;
    }

    public double getTotalEarning() {
        return totalEarning;
    }

    public void setTotalEarning(double totalEarning) {
        this.totalEarning = totalEarning;
    }

    public double getWithDrawalAmount() {
        return withDrawalAmount;
    }

    public void setWithDrawalAmount(double withDrawalAmount) {
        this.withDrawalAmount = withDrawalAmount;
    }
}
