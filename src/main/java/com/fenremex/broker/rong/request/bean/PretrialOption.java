/*
 * Describes one selectable option and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same seven fields in the same order. First
 * comes a presence byte plus long for the nullable optionId, then textId, optionName, optionValue,
 * visionId, optionPicUrl and selectedValue. The remaining methods each read or replace a single
 * field.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预审指定选项对象
 */

public class PretrialOption implements Parcelable {

    /**
     * 选项编号
     */
    private Long optionId;

    /**
     * 题目编号
     */
    private long textId;

    /**
     * 选项名称
     */
    private String optionName;

    /**
     * 选项值
     */
    private String optionValue;

    /**
     * 视觉编号
     */
    private long visionId;

    /**
     * 选项图片
     */
    private String optionPicUrl;

    /**
     * 已选值
     */
    private String selectedValue;

    /**
     * Leaves optionId and the strings null and the two ids 0.
     */
    public PretrialOption() {
    }

    /**
     * Reads in the order writeToParcel writes. optionId consumes its presence byte first, so a 0
     * yields null and the next read is textId, not a leftover long.
     */
    protected PretrialOption(Parcel in) {
        if (in.readByte() == 0) {
            optionId = null;
        } else {
            optionId = in.readLong();
        }
        textId = in.readLong();
        optionName = in.readString();
        optionValue = in.readString();
        visionId = in.readLong();
        optionPicUrl = in.readString();
        selectedValue = in.readString();
    }

    /**
     * optionId is a boxed Long that may be null, so it is preceded by byte 0 (null, nothing
     * follows) or byte 1 followed by the long. For example, optionId 42 writes 1 then 42, while
     * null writes only 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (optionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(optionId);
        }
        // The remaining fields follow with no markers. writeString already encodes null strings,
        // and textId and visionId are primitives that cannot be null.
        dest.writeLong(textId);
        dest.writeString(optionName);
        dest.writeString(optionValue);
        dest.writeLong(visionId);
        dest.writeString(optionPicUrl);
        dest.writeString(selectedValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<PretrialOption> CREATOR = new Creator<PretrialOption>() {
        @Override
        public PretrialOption createFromParcel(Parcel in) {
            return new PretrialOption(in);
        }

        @Override
        public PretrialOption[] newArray(int size) {
            return new PretrialOption[size];
        }
    };

    /**
     * May return null; unbox only after a null check, or a NullPointerException follows.
     */
    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public long getTextId() {
        return textId;
    }

    public void setTextId(long textId) {
        this.textId = textId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public long getVisionId() {
        return visionId;
    }

    public void setVisionId(long visionId) {
        this.visionId = visionId;
    }

    public String getOptionPicUrl() {
        return optionPicUrl;
    }

    public void setOptionPicUrl(String optionPicUrl) {
        this.optionPicUrl = optionPicUrl;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
}
