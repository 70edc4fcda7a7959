/*
 * Holds one question of an order form, with its answer and option data, and passes it between
 * Android components as a Parcel. writeToParcel and the Parcel constructor handle fourteen fields
 * in one fixed order, and the platform calls CREATOR to rebuild an instance from that layout.
 * equals and hashCode both cover all fifteen fields, including the two lists, so two forms compare
 * by value rather than by identity.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderForm implements Parcelable {
    private long reviewInfoId;
    /**
     * 问题名称
     */
    private String name;
    /**
     * 输入提示
     */
    private String hint;
    /**
     * 是否必填
     */
    private boolean required;
    /**
     * 输入要点
     */
    private String crux;
    /**
     * 问题类型
     */
    private String type;
    /**
     * 字数限制
     */
    private int limitSize;
    /**
     * 输入方式
     */
    private String typing;
    /**
     * 问题答案
     */
    private String content;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 选项名称
     */
    private String optionName;
    /**
     * 选项id
     */
    private long optionId;
    private long productId;
    /**
     * optionIds is not part of the parcel: writeToParcel never writes it and the Parcel
     * constructor never sets it, so an instance rebuilt through CREATOR has it null.
     */
    private List<Long> optionIds;
    /**
     * 选项集合
     */
    private List<Option> options;

    /**
     * Parcel values carry no names, so the reads must follow the exact order that writeToParcel
     * writes in. Swapping or inserting one read shifts every later field; for example, reading
     * productId first would swap it with reviewInfoId.
     */
    protected OrderForm(Parcel in) {
        reviewInfoId = in.readLong();
        productId = in.readLong();
        name = in.readString();
        hint = in.readString();
        // required travels as a single byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        required = in.readByte() != 0;
        crux = in.readString();
        type = in.readString();
        limitSize = in.readInt();
        typing = in.readString();
        content = in.readString();
        orderNo = in.readString();
        optionName = in.readString();
        optionId = in.readLong();
        // Each Option is rebuilt through Option.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        options = in.createTypedArrayList(Option.CREATOR);
    }

    /**
     * Builds an empty form that the setters then fill; until then every field is null, zero or
     * false.
     */
    public OrderForm() {
    }

    /**
     * Parcelable requires this public static CREATOR. createFromParcel hands off to the Parcel
     * constructor, and newArray returns a typed array of the requested size with null slots.
     */
    public static final Creator<OrderForm> CREATOR = new Creator<OrderForm>() {
        @Override
        public OrderForm createFromParcel(Parcel in) {
            return new OrderForm(in);
        }

        @Override
        public OrderForm[] newArray(int size) {
            return new OrderForm[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back, so a new field has
        // to go in at the same position in both methods.
        dest.writeLong(reviewInfoId);
        dest.writeLong(productId);
        dest.writeString(name);
        dest.writeString(hint);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeString(crux);
        dest.writeString(type);
        dest.writeInt(limitSize);
        dest.writeString(typing);
        dest.writeString(content);
        dest.writeString(orderNo);
        dest.writeString(optionName);
        dest.writeLong(optionId);
        // Each Option is written with its own writeToParcel, so Option's CREATOR must read back
        // that same layout.
        dest.writeTypedList(options);
    }

    public long getReviewInfoId() {
        return reviewInfoId;
    }

    public void setReviewInfoId(long reviewInfoId) {
        this.reviewInfoId = reviewInfoId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getCrux() {
        return crux;
    }

    public void setCrux(String crux) {
        this.crux = crux;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLimitSize() {
        return limitSize;
    }

    public void setLimitSize(int limitSize) {
        this.limitSize = limitSize;
    }

    public String getTyping() {
        return typing;
    }

    public void setTyping(String typing) {
        this.typing = typing;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public long getOptionId() {
        return optionId;
    }

    public void setOptionId(long optionId) {
        this.optionId = optionId;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public List<Long> getOptionIds() {
        return optionIds;
    }

    public void setOptionIds(List<Long> optionIds) {
        this.optionIds = optionIds;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test lets a subclass instance equal an OrderForm. A null argument fails
        // instanceof and falls through to false.
        if (this == o) return true;
        if (o instanceof OrderForm) {
            OrderForm orderForm = (OrderForm) o;
            // The primitive fields are compared first with ==. Each reference field is then
            // compared null-safely: two nulls are equal, and a null against a value is not. The
            // two lists use List.equals, which compares them element by element in order.
            return getReviewInfoId() == orderForm.getReviewInfoId() &&
                    getProductId() == orderForm.getProductId() &&
                    isRequired() == orderForm.isRequired() &&
                    getLimitSize() == orderForm.getLimitSize() &&
                    getOptionId() == orderForm.getOptionId() &&
                    (getName() != null ? getName().equals(orderForm.getName()) : orderForm.getName() == null) &&
                    (getHint() != null ? getHint().equals(orderForm.getHint()) : orderForm.getHint() == null) &&
                    (getCrux() != null ? getCrux().equals(orderForm.getCrux()) : orderForm.getCrux() == null) &&
                    (getType() != null ? getType().equals(orderForm.getType()) : orderForm.getType() == null) &&
                    (getTyping() != null ? getTyping().equals(orderForm.getTyping()) : orderForm.getTyping() == null) &&
                    (getContent() != null ? getContent().equals(orderForm.getContent()) : orderForm.getContent() == null) &&
                    (getOrderNo() != null ? getOrderNo().equals(orderForm.getOrderNo()) : orderForm.getOrderNo() == null) &&
                    (getOptionName() != null ? getOptionName().equals(orderForm.getOptionName()) : orderForm.getOptionName() == null) &&
                    (getOptions() != null ? getOptions().equals(orderForm.getOptions()) : orderForm.getOptions() == null) &&
                    (getOptionIds() != null ? getOptionIds().equals(orderForm.getOptionIds()) : orderForm.getOptionIds() == null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR-ing its high 32 bits into its low 32; for
        // example, 4294967298 (0x100000002) XOR 1 gives 0x100000003, which casts to 3. Each later
        // step multiplies by 31 and adds the next field, with null fields adding 0, so equal forms
        // hash alike.
        int result = (int) (getReviewInfoId() ^ (getReviewInfoId() >>> 32));
        result = 31 * result + (int) (getProductId() ^ (getProductId() >>> 32));
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
        result = 31 * result + (isRequired() ? 1 : 0);
        result = 31 * result + (getCrux() != null ? getCrux().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + getLimitSize();
        result = 31 * result + (getTyping() != null ? getTyping().hashCode() : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
        result = 31 * result + (getOptionName() != null ? getOptionName().hashCode() : 0);
        result = 31 * result + (int) (getOptionId() ^ (getOptionId() >>> 32));
        result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
        result = 31 * result + (getOptionIds() != null ? getOptionIds().hashCode() : 0);
        return result;
    }
}
