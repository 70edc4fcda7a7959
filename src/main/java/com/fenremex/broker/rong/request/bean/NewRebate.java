/*
 * Parcelable bean for one rebate: totalEarnings, rebateEarnings and serviceFees are Strings,
 * amount, ratio, minimum and subsidy values are doubles, and rebateType and rebateUnit are int
 * codes. It is rebuilt from a Parcel by the protected constructor, which CREATOR calls. Nothing
 * here computes one value from another, such as totalRebateAmount from the rest.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewRebate implements Parcelable {

    /**
     * Kept as a String, so the text arrives as the response formats it and any arithmetic needs
     * parsing first; the same holds for rebateEarnings and serviceFees.
     */
    private String totalEarnings;/*totalEarnings	总收益（元）*/
    private String rebateEarnings;/*rebateEarnings	返点收益*/
    private double addRebateRatio;/*addRebateRatio	额外补贴率*/
    /**
     * Stored as any int; no check here limits it to the listed codes.
     */
    private int rebateType;/*rebateType	返点收益类型 1：按金额 2：按电子合同 3：按面签 5：按预审结果 100额外减免**/
    private String serviceFees;/*serviceFees	服务费收益*/
    private double amount;/*amount	金额*/
    private int rebateUnit;/*rebateUnit	返点单位*/
    private double minRebate;/*minRebate	返点下线（最小值）*/
    /**
     * addRebate and addRebateAmount are bound separately, and nothing here relates one to the
     * other.
     */
    private double addRebate;/*addRebate	额外补贴*/
    private double addRebateAmount;/*addRebateAmount	额外补贴*/
    private double totalRebateAmount;/*totalRebateAmount	总返点*/

    public NewRebate() {
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public String getRebateEarnings() {
        return rebateEarnings;
    }

    public void setRebateEarnings(String rebateEarnings) {
        this.rebateEarnings = rebateEarnings;
    }

    public double getAddRebateRatio() {
        return addRebateRatio;
    }

    public void setAddRebateRatio(double addRebateRatio) {
        this.addRebateRatio = addRebateRatio;
    }

    public int getRebateType() {
        return rebateType;
    }

    public void setRebateType(int rebateType) {
        this.rebateType = rebateType;
    }

    public String getServiceFees() {
        return serviceFees;
    }

    public void setServiceFees(String serviceFees) {
        this.serviceFees = serviceFees;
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

    public double getMinRebate() {
        return minRebate;
    }

    public void setMinRebate(double minRebate) {
        this.minRebate = minRebate;
    }

    public double getAddRebate() {
        return addRebate;
    }

    public void setAddRebate(double addRebate) {
        this.addRebate = addRebate;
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
     * Read order is String, String, double, int, String, double, int, then four doubles, mirroring
     * writeToParcel; a field inserted in one method but not the other makes every later read take
     * bytes meant for a different field.
     */
    protected NewRebate(Parcel in) {
        totalEarnings = in.readString();
        rebateEarnings = in.readString();
        addRebateRatio = in.readDouble();
        rebateType = in.readInt();
        serviceFees = in.readString();
        amount = in.readDouble();
        rebateUnit = in.readInt();
        minRebate = in.readDouble();
        addRebate = in.readDouble();
        addRebateAmount = in.readDouble();
        totalRebateAmount = in.readDouble();
    }

    /**
     * flags go unused because every field is a primitive or a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalEarnings);
        dest.writeString(rebateEarnings);
        dest.writeDouble(addRebateRatio);
        dest.writeInt(rebateType);
        dest.writeString(serviceFees);
        dest.writeDouble(amount);
        dest.writeInt(rebateUnit);
        dest.writeDouble(minRebate);
        dest.writeDouble(addRebate);
        dest.writeDouble(addRebateAmount);
        dest.writeDouble(totalRebateAmount);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name when unparcelling, so it must keep
     * this name and type.
     */
    public static final Creator<NewRebate> CREATOR = new Creator<NewRebate>() {
        @Override
        public NewRebate createFromParcel(Parcel in) {
            return new NewRebate(in);
        }

        @Override
        public NewRebate[] newArray(int size) {
            return new NewRebate[size];
        }
    };
}
