/*
 * Holds one colleague's profile record and makes it Parcelable, so it can be passed between
 * Android components. writeToParcel flattens every field into a Parcel, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in exactly the same order. The two
 * sequences must stay in step, because a Parcel carries no field names and any shift makes every
 * later read take the wrong bytes. The Integer sex is the one boxed field that needs an explicit
 * presence marker.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 管理[同事]描述：同一渠道经理的同事的信息表
 */

public class ChannelManager implements Parcelable {
    private String name;  //名字
    private String mobile;  //电话
    private String cover;  //头像
    private String easeMobUserName; //环信用户名
    private String easeMobPassWord; //环信密码
    private String identityIntro;  //身份简介
    private String serviceContent; //服务内容
    private boolean rest;  //是否休假
    private String intro;  //个人简介
    private String backDrop;  //背景图片
    private Integer sex;  //性别
    private double satisficing;  //满意度
    private boolean inproc; //是否离职

    public ChannelManager() {
    }

    protected ChannelManager(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        cover = in.readString();
        easeMobUserName = in.readString();
        easeMobPassWord = in.readString();
        identityIntro = in.readString();
        serviceContent = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        rest = in.readByte() != 0;
        intro = in.readString();
        backDrop = in.readString();
        // This is the presence byte written by writeToParcel. A 0 means sex was null and no int
        // follows, so no readInt is done; otherwise the int comes next. For example, sex=2 is
        // written as byte 1 followed by int 2.
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        satisficing = in.readDouble();
        inproc = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(cover);
        dest.writeString(easeMobUserName);
        dest.writeString(easeMobPassWord);
        dest.writeString(identityIntro);
        dest.writeString(serviceContent);
        // Written as 1 or 0 to match the readByte() != 0 test in the constructor.
        dest.writeByte((byte) (rest ? 1 : 0));
        dest.writeString(intro);
        dest.writeString(backDrop);
        // The leading byte lets the reader restore null. Passing sex straight to writeInt would
        // auto-unbox it and throw NullPointerException when it is null.
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        dest.writeDouble(satisficing);
        dest.writeByte((byte) (inproc ? 1 : 0));
    }

    /**
     * The Android Parcelable contract looks up this public static field by name to rebuild
     * instances and arrays of them.
     */
    public static final Creator<ChannelManager> CREATOR = new Creator<ChannelManager>() {
        @Override
        public ChannelManager createFromParcel(Parcel in) {
            return new ChannelManager(in);
        }

        @Override
        public ChannelManager[] newArray(int size) {
            return new ChannelManager[size];
        }
    };

    /**
     * Returns 0 because the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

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

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    public String getEaseMobPassWord() {
        return easeMobPassWord;
    }

    public void setEaseMobPassWord(String easeMobPassWord) {
        this.easeMobPassWord = easeMobPassWord;
    }

    public String getIdentityIntro() {
        return identityIntro;
    }

    public void setIdentityIntro(String identityIntro) {
        this.identityIntro = identityIntro;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public boolean isRest() {
        return rest;
    }

    public void setRest(boolean rest) {
        this.rest = rest;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBackDrop() {
        return backDrop;
    }

    public void setBackDrop(String backDrop) {
        this.backDrop = backDrop;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * Accepts null, which writeToParcel handles through its presence byte.
     */
    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public double getSatisficing() {
        return satisficing;
    }

    public void setSatisficing(double satisficing) {
        this.satisficing = satisficing;
    }

    public boolean isInproc() {
        return inproc;
    }

    public void setInproc(boolean inproc) {
        this.inproc = inproc;
    }
}
