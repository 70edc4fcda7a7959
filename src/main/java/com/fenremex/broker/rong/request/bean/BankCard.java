/*
 * Bank card bean that Android can pass between components as a Parcelable. writeToParcel writes
 * the seven fields in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order. A Parcel is read by position, not by name, so
 * adding, removing or reordering a field means changing both methods together, or values land in
 * the wrong fields.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行卡
 */
public class BankCard implements Parcelable {

    private long accountId; // 账户编号
    private String name; // 持卡人
    private String cardName; // 卡名称
    private String bankName; // 银行名称
    private String bankImage; // 银行图标
    private String account; // 卡号
    private String mobile; // 预留手机号

    /**
     * No-arg constructor for building a card field by field through the setters.
     */
    public BankCard() {
    }

    /**
     * Reads in exactly the write order: accountId as a long first, then the six strings from name
     * to mobile.
     */
    protected BankCard(Parcel in) {
        this.accountId = in.readLong();
        this.name = in.readString();
        this.cardName = in.readString();
        this.bankName = in.readString();
        this.bankImage = in.readString();
        this.account = in.readString();
        this.mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.accountId);
        dest.writeString(this.name);
        dest.writeString(this.cardName);
        dest.writeString(this.bankName);
        dest.writeString(this.bankImage);
        dest.writeString(this.account);
        dest.writeString(this.mobile);
    }

    /**
     * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR field that the Parcelable framework looks up to rebuild BankCard instances
     * and typed arrays.
     */
    public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel in) {
            return new BankCard(in);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankImage() {
        return bankImage;
    }

    public void setBankImage(String bankImage) {
        this.bankImage = bankImage;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
