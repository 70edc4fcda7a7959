/*
 * Describes one item a customer fills in for a product: customer, product and item ids, name,
 * hint, whether it is required, the chosen option and the list of PretrialOption choices. It can
 * be built empty and filled through setters, or moved through a Parcel. When it goes through a
 * Parcel, writeToParcel and the protected constructor must handle the fields in the same order.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 预算信息
 */

public class PretrialText implements Parcelable {
    private long custId;//客户ID
    private long productId;//产品ID
    private long textId;//项目ID
    private String textName;//项目名称
    private String textHint;//填写提示
    private boolean required;
    private String selectedOptValue;//已选中的选项
    /**
     * A boxed Long, so it can be null, unlike the primitive ids above; the Parcel code keeps that
     * null distinct from any number.
     */
    private Long selectedOptId;
    private String textOptionIds;
    private ArrayList<PretrialOption> options;


    public long getCustId() {
        return custId;
    }

    public void setCustId(long custId) {
        this.custId = custId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getTextId() {
        return textId;
    }

    public void setTextId(long textId) {
        this.textId = textId;
    }

    public String getTextName() {
        return textName;
    }

    public void setTextName(String textName) {
        this.textName = textName;
    }

    public String getTextHint() {
        return textHint;
    }

    public void setTextHint(String textHint) {
        this.textHint = textHint;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getSelectedOptValue() {
        return selectedOptValue;
    }

    public void setSelectedOptValue(String selectedOptValue) {
        this.selectedOptValue = selectedOptValue;
    }

    public Long getSelectedOptId() {
        return selectedOptId;
    }

    public void setSelectedOptId(Long selectedOptId) {
        this.selectedOptId = selectedOptId;
    }

    public String getTextOptionIds() {
        return textOptionIds;
    }

    public void setTextOptionIds(String textOptionIds) {
        this.textOptionIds = textOptionIds;
    }

    public ArrayList<PretrialOption> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<PretrialOption> options) {
        this.options = options;
    }
    public PretrialText(){

    }
    /**
     * Mirrors writeToParcel field for field. The Long field needs extra handling because a Parcel
     * has no null slot for a long.
     */
    protected PretrialText(Parcel in) {
        custId = in.readLong();
        productId = in.readLong();
        textId = in.readLong();
        textName = in.readString();
        textHint = in.readString();
        required = in.readByte() != 0;
        selectedOptValue = in.readString();
        // A leading presence byte decides whether a long follows. A 0 means the writer had null
        // and wrote no long, so reading one here would consume the bytes of textOptionIds.
        if (in.readByte() == 0) {
            selectedOptId = null;
        } else {
            selectedOptId = in.readLong();
        }
        textOptionIds = in.readString();
        // Rebuilds each element with PretrialOption.CREATOR; a null list written by writeTypedList
        // comes back as null rather than empty.
        options = in.createTypedArrayList(PretrialOption.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(custId);
        dest.writeLong(productId);
        dest.writeLong(textId);
        dest.writeString(textName);
        dest.writeString(textHint);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeString(selectedOptValue);
        // Writes 0 alone for null, or 1 followed by the value; for example, selectedOptId 42
        // becomes byte 1 then long 42. Unboxing without this check would throw on null.
        if (selectedOptId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(selectedOptId);
        }
        dest.writeString(textOptionIds);
        dest.writeTypedList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PretrialText> CREATOR = new Creator<PretrialText>() {
        @Override
        public PretrialText createFromParcel(Parcel in) {
            return new PretrialText(in);
        }

        @Override
        public PretrialText[] newArray(int size) {
            return new PretrialText[size];
        }
    };
    
}
