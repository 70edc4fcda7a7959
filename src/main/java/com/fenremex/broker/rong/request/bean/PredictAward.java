/*
 * Holds a predicted award as two value-and-unit pairs, a rebate and a business rebate, and parcels
 * them for passing between Android components. The four fields go through writeToParcel and the
 * Parcel constructor in one fixed order.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PredictAward implements Parcelable {
    /**
     * Each unit int is stored and parcelled next to its double, and this class never converts
     * between units.
     */
    private double rebate;
    private int rebateUnit;
    private double bizRebate;
    private int bizRebateUnit;

    public PredictAward() {
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public int getRebateUnit() {
        return rebateUnit;
    }

    public void setRebateUnit(int rebateUnit) {
        this.rebateUnit = rebateUnit;
    }

    public double getBizRebate() {
        return bizRebate;
    }

    public void setBizRebate(double bizRebate) {
        this.bizRebate = bizRebate;
    }

    public int getBizRebateUnit() {
        return bizRebateUnit;
    }

    public void setBizRebateUnit(int bizRebateUnit) {
        this.bizRebateUnit = bizRebateUnit;
    }

    /**
     * The read order is double, int, double, int, as in writeToParcel. Reading an int where a
     * double was written would shift every value after it.
     */
    protected PredictAward(Parcel in) {
        rebate = in.readDouble();
        rebateUnit = in.readInt();
        bizRebate = in.readDouble();
        bizRebateUnit = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(rebate);
        dest.writeInt(rebateUnit);
        dest.writeDouble(bizRebate);
        dest.writeInt(bizRebateUnit);
    }

    public static final Creator<PredictAward> CREATOR = new Creator<PredictAward>() {
        @Override
        public PredictAward createFromParcel(Parcel in) {
            return new PredictAward(in);
        }

        @Override
        public PredictAward[] newArray(int size) {
            return new PredictAward[size];
        }
    };
}
