/*
 * Groups earnings totals with a list of EarningsDetail records and a list of date strings, and
 * passes them as a Parcelable. writeToParcel writes earnings, the typed record list, the string
 * list, account and notAccount in that order. The Parcel constructor reads them back in the same
 * order and uses EarningsDetail.CREATOR to rebuild each record.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 *
 * 收益详情
 */
public class EarningsDetails implements Parcelable {

    /**
     * The three totals are stored as given. Nothing here checks them against the amounts in
     * records.
     */
    private double earnings;
    private double account;
    private double notAccount;
    private List<EarningsDetail> records;
    private List<String> dates;

    protected EarningsDetails(Parcel in) {
        earnings = in.readDouble();
        // createTypedArrayList needs the element CREATOR to rebuild records. A null list written
        // by writeTypedList comes back as null rather than as an empty list.
        records = in.createTypedArrayList(EarningsDetail.CREATOR);
        dates = in.createStringArrayList();
        account = in.readDouble();
        notAccount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(earnings);
        dest.writeTypedList(records);
        dest.writeStringList(dates);
        dest.writeDouble(account);
        dest.writeDouble(notAccount);
    }

    public static final Creator<EarningsDetails> CREATOR = new Creator<EarningsDetails>() {
        @Override
        public EarningsDetails createFromParcel(Parcel in) {
            return new EarningsDetails(in);
        }

        @Override
        public EarningsDetails[] newArray(int size) {
            return new EarningsDetails[size];
        }
    };

    public double getEarnings() {
        return earnings;
    }

    public void setEarnings(double earnings) {
        this.earnings = earnings;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<EarningsDetail> getRecords() {
        return records;
    }

    public void setRecords(List<EarningsDetail> records) {
        this.records = records;
    }

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public double getNotAccount() {
        return notAccount;
    }

    public void setNotAccount(double notAccount) {
        this.notAccount = notAccount;
    }
}
