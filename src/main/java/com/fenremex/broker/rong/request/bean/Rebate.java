/*
 * Holds an amount, a rebate unit and type, and four further double values. It can be built empty
 * and filled with setters, or rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the seven fields in the same sequence, because a Parcel is read by
 * position.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Rebate implements Parcelable {
    private double amount;
    private int rebateUnit;
    private int rebateType;
    private double addRebate;
    private double minRebate;
    private double addRebateAmount;
    private double totalRebateAmount;

    /**
     * Until a setter runs, every numeric field reads as zero.
     */
    public Rebate() {
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getRebateUnit() {
        return rebateUnit;
    }

    public void setRebateUnit(int rebateUnit) {
        this.rebateUnit = rebateUnit;
    }

    public int getRebateType() {
        return rebateType;
    }

    public void setRebateType(int rebateType) {
        this.rebateType = rebateType;
    }

    public double getAddRebate() {
        return addRebate;
    }

    public void setAddRebate(double addRebate) {
        this.addRebate = addRebate;
    }

    public double getMinRebate() {
        return minRebate;
    }

    public void setMinRebate(double minRebate) {
        this.minRebate = minRebate;
    }

    public double getAddRebateAmount() {
        return addRebateAmount;
    }

    public void setAddRebateAmount(double addRebateAmount) {
        this.addRebateAmount = addRebateAmount;
    }

    public double getTotalRebateAmount() {
        return totalRebateAmount;
    }

    public void setTotalRebateAmount(double totalRebateAmount) {
        this.totalRebateAmount = totalRebateAmount;
    }

    /**
     * Reads a double, two ints, then four doubles, matching writeToParcel. Reordering either
     * method alone would shift values into the wrong fields, for example minRebate would receive
     * addRebateAmount's value.
     */
    protected Rebate(Parcel in) {
        amount = in.readDouble();
        rebateUnit = in.readInt();
        rebateType = in.readInt();
        addRebate = in.readDouble();
        minRebate = in.readDouble();
        addRebateAmount = in.readDouble();
        totalRebateAmount = in.readDouble();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a primitive, so no null handling is needed here.
        dest.writeDouble(amount);
        dest.writeInt(rebateUnit);
        dest.writeInt(rebateType);
        dest.writeDouble(addRebate);
        dest.writeDouble(minRebate);
        dest.writeDouble(addRebateAmount);
        dest.writeDouble(totalRebateAmount);
    }

    /**
     * The Parcelable framework uses this to rebuild instances and to create arrays of Rebate.
     */
    public static final Creator<Rebate> CREATOR = new Creator<Rebate>() {
        @Override
        public Rebate createFromParcel(Parcel in) {
            return new Rebate(in);
        }

        @Override
        public Rebate[] newArray(int size) {
            return new Rebate[size];
        }
    };
}
