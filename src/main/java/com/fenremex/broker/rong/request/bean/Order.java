/*
 * Holds the data of one loan order as a mutable bean with a getter and setter per field, and
 * implements Parcelable so an Order can be written into an Android Parcel and rebuilt from it.
 * writeToParcel flattens the fields into the Parcel in a fixed sequence, and the protected
 * Order(Parcel) constructor reads them back in that same sequence, so the two must change
 * together. CREATOR is the entry point the platform calls to rebuild an Order or to allocate an
 * array of them. Nested beans travel as their own Parcelables, and the nullable Boolean and Double
 * fields carry an extra marker byte so that null survives.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The order in which fields are declared here does not define the parcel layout. Only the sequence
 * in writeToParcel and Order(Parcel) does, and that sequence differs from this list: it starts
 * with productId rather than enable.
 */
public class Order implements Parcelable {

    private boolean        enable;
    private String         houseName;
    private double         houseArea;
    /**
     * The -1 holds only for objects made with the no-arg constructor. The Parcel constructor
     * overwrites it with whatever int was written, and setIsForeclosure accepts any int without
     * checking it.
     */
    private int            isForeclosure = -1; //是否处于法拍状态，-1: 默认
    private double         bankDebit;
    private int            debitBankId;
    private String         debitBankName;
    private int            debitDays;
    private House          house;
    private int            rebateUnit;
    private int            partnerRebateUnit;
    private Archive        archive;
    private double            loanAmount;
    private int               productId;
    private String            productName;
    private String            orderNo;
    private String            uid;
    private String            agentUid;
    private String            agencyId;
    private String            loanPeriod;
    private String            remark;
    private int               state;
    private int               progress;
    private int               isFinish;
    private String            createTimeStr;
    private String            nickName;
    /**
     * May be null. It is parcelled as a typed list and rebuilt as an ArrayList by
     * createTypedArrayList.
     */
    private List<Credit>      credits;
    private Identity          identity;
    private LoanProduct       product;
    private boolean           credit;
    private boolean           pepeal;
    /**
     * Boxed so that an unset value is distinct from true and false. The parcel code keeps all
     * three states with a 0, 1 or 2 byte.
     */
    private Boolean           withHold;
    /**
     * Nullable like withHold. A null limit is not the same as a limit of 0.0, and it comes back as
     * null after parcelling.
     */
    private Double            withHoldLimit;
    private String            pretrialNo;
    private double            succeedAmount;
    private int               progressId;
    private String            progressName;
    private String            progressHint;
    private int               rebateType;
    private double            redPack;
    private String            redPackScope;
    private double            rebate;
    private boolean           hasEvaluate;
    private String            progressRemark;
    private Agent             agent;
    private String            pendProgressName;
    private ChannelManager    channel;
    private String            nextProgressName;
    //如果是贷款  贷款金额    如果是垫款 评估价格
    private double            predictAmount;
    //经过面签后确定的贷款金额
    private double            interviewAmount;
    /**
     * May be null. It is parcelled as a string list and rebuilt as an ArrayList.
     */
    private List<String>      provePics;
    /**
     * Although deprecated, newRebate is still written and read in the parcel. Removing it means
     * deleting the write and the read at the same position in both methods.
     */
    @Deprecated
    private NewRebate         newRebate;
    private OrderAward newAward;
    /**
     * Independent of the int isFinish. Each is parcelled separately, and nothing here keeps the
     * two in step.
     */
    private boolean           finish;

    /**
     * Leaves every field at its Java default of 0, false or null, except isForeclosure, which
     * starts at -1.
     */
    public Order() {
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAgentUid() {
        return agentUid;
    }

    public void setAgentUid(String agentUid) {
        this.agentUid = agentUid;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Returns the int isFinish field, not the boolean finish exposed by isFinish().
     */
    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<Credit> getCredits() {
        return credits;
    }

    public void setCredits(List<Credit> credits) {
        this.credits = credits;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public LoanProduct getProduct() {
        return product;
    }

    public void setProduct(LoanProduct product) {
        this.product = product;
    }

    public boolean isCredit() {
        return credit;
    }

    public void setCredit(boolean credit) {
        this.credit = credit;
    }

    public boolean isPepeal() {
        return pepeal;
    }

    public void setPepeal(boolean pepeal) {
        this.pepeal = pepeal;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public double getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(double houseArea) {
        this.houseArea = houseArea;
    }

    public int getIsForeclosure() {
        return isForeclosure;
    }

    public void setIsForeclosure(int isForeclosure) {
        this.isForeclosure = isForeclosure;
    }

    public double getBankDebit() {
        return bankDebit;
    }

    public void setBankDebit(double bankDebit) {
        this.bankDebit = bankDebit;
    }

    public int getDebitBankId() {
        return debitBankId;
    }

    public void setDebitBankId(int debitBankId) {
        this.debitBankId = debitBankId;
    }

    public String getDebitBankName() {
        return debitBankName;
    }

    public void setDebitBankName(String debitBankName) {
        this.debitBankName = debitBankName;
    }

    public int getDebitDays() {
        return debitDays;
    }

    public void setDebitDays(int debitDays) {
        this.debitDays = debitDays;
    }

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    public int getRebateUnit() {
        return rebateUnit;
    }

    public void setRebateUnit(int rebateUnit) {
        this.rebateUnit = rebateUnit;
    }

    public int getPartnerRebateUnit() {
        return partnerRebateUnit;
    }

    public void setPartnerRebateUnit(int partnerRebateUnit) {
        this.partnerRebateUnit = partnerRebateUnit;
    }

    public Archive getArchive() {
        return archive;
    }

    public void setArchive(Archive archive) {
        this.archive = archive;
    }

    public ChannelManager getChannel() {
        return channel;
    }

    public void setChannel(ChannelManager channel) {
        this.channel = channel;
    }

    /**
     * Returns the boxed Boolean. A caller that assigns it to a primitive boolean gets a
     * NullPointerException when the flag was never set.
     */
    public Boolean isWithHold() {
        return withHold;
    }

    public void setWithHold(Boolean withHold) {
        this.withHold = withHold;
    }

    /**
     * May return null, and auto-unboxing into a double throws in that case.
     */
    public Double getWithHoldLimit() {
        return withHoldLimit;
    }

    public void setWithHoldLimit(Double withHoldLimit) {
        this.withHoldLimit = withHoldLimit;
    }

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }

    public double getSucceedAmount() { return succeedAmount; }

    public void setSucceedAmount(double succeedAmount) { this.succeedAmount = succeedAmount; }

    public int getProgressId() {
        return progressId;
    }

    public void setProgressId(int progressId) {
        this.progressId = progressId;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public String getPendProgressName() {
        return pendProgressName;
    }

    public void setPendProgressName(String pendProgressName) {
        this.pendProgressName = pendProgressName;
    }

    public String getProgressHint() {
        return progressHint;
    }

    public void setProgressHint(String progressHint) {
        this.progressHint = progressHint;
    }

    public int getRebateType() {
        return rebateType;
    }

    public void setRebateType(int rebateType) {
        this.rebateType = rebateType;
    }

    public double getRedPack() {
        return redPack;
    }

    public void setRedPack(double redPack) {
        this.redPack = redPack;
    }

    public String getRedPackScope() {
        return redPackScope;
    }

    public void setRedPackScope(String redPackScope) {
        this.redPackScope = redPackScope;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public boolean isHasEvaluate() {
        return hasEvaluate;
    }

    public void setHasEvaluate(boolean hasEvaluate) {
        this.hasEvaluate = hasEvaluate;
    }

    public String getProgressRemark() {
        return progressRemark;
    }

    public void setProgressRemark(String progressRemark) {
        this.progressRemark = progressRemark;
    }

    public Agent getAgent() {
        return agent;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    public String getNextProgressName() {
        return nextProgressName;
    }

    public void setNextProgressName(String nextProgressName) {
        this.nextProgressName = nextProgressName;
    }

    public double getPredictAmount() {
        return predictAmount;
    }

    public void setPredictAmount(double predictAmount) {
        this.predictAmount = predictAmount;
    }

    public double getInterviewAmount() {
        return interviewAmount;
    }

    public void setInterviewAmount(double interviewAmount) {
        this.interviewAmount = interviewAmount;
    }

    public List<String> getProvePics() {
        return provePics;
    }

    public void setProvePics(List<String> provePics) {
        this.provePics = provePics;
    }

    @Deprecated
    public NewRebate getNewRebate() {
        return newRebate;
    }

    /**
     * Unlike the field and its getter, this setter is not marked deprecated, so writes through it
     * raise no compiler warning.
     */
    public void setNewRebate(NewRebate newRebate) {
        this.newRebate = newRebate;
    }

    public OrderAward getNewAward() {
        return newAward;
    }

    public void setNewAward(OrderAward newAward) {
        this.newAward = newAward;
    }

    /**
     * Despite the similar name, this reads the boolean finish, which is separate from the int
     * returned by getIsFinish.
     */
    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    /**
     * Returning 0 tells the platform that no file descriptors are among the parcelled fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field it covers in a fixed sequence that Order(Parcel) reads back one for one.
     * Adding, removing or moving a write without the same change in the constructor shifts all
     * later values. Primitive booleans become one byte each, 1 for true and 0 for false, and
     * nested beans go through writeParcelable with the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.orderNo);
        dest.writeString(this.uid);
        dest.writeString(this.agentUid);
        dest.writeString(this.agencyId);
        dest.writeDouble(this.loanAmount);
        dest.writeString(this.loanPeriod);
        dest.writeString(this.remark);
        dest.writeInt(this.state);
        dest.writeInt(this.progress);
        dest.writeInt(this.isFinish);
        dest.writeString(this.createTimeStr);
        dest.writeString(this.nickName);
        // writeTypedList stores a count and then each Credit without its class name. A null list
        // is stored as count -1 and comes back as null.
        dest.writeTypedList(this.credits);
        // writeParcelable records the class name before the object, so the reader can recreate the
        // concrete type. A null reference is recorded as a null name.
        dest.writeParcelable(this.identity, flags);
        dest.writeParcelable(this.product, flags);
        dest.writeByte((byte) (this.credit ? 1 : 0));
        dest.writeByte((byte) (this.pepeal ? 1 : 0));
        dest.writeByte((byte) (this.enable ? 1 : 0));
        dest.writeString(this.houseName);
        dest.writeDouble(this.houseArea);
        dest.writeInt(this.isForeclosure);
        dest.writeDouble(this.bankDebit);
        dest.writeInt(this.debitBankId);
        dest.writeString(this.debitBankName);
        dest.writeInt(this.debitDays);
        dest.writeParcelable(this.house, flags);
        dest.writeInt(this.rebateUnit);
        dest.writeInt(this.partnerRebateUnit);
        dest.writeParcelable(this.channel, flags);
        // Three-state byte: 0 for null, 1 for true, 2 for false. For example, Boolean.FALSE writes
        // 2, and the reader turns any value other than 0 or 1 into false.
        dest.writeByte((byte) (this.withHold == null ? 0 : this.withHold ? 1 : 2));
        // A presence byte goes first so that null can be told apart from 0.0. A null limit writes
        // only the byte 0, while 12.5 writes 1 followed by 12.5.
        if (this.withHoldLimit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.withHoldLimit);
        }
        dest.writeString(this.pretrialNo);
        dest.writeDouble(this.succeedAmount);
        dest.writeInt(this.progressId);
        dest.writeString(this.progressName);
        dest.writeString(this.progressHint);
        dest.writeInt(this.rebateType);
        dest.writeDouble(this.redPack);
        dest.writeString(this.redPackScope);
        dest.writeDouble(this.rebate);
        dest.writeByte((byte) (this.hasEvaluate ? 1 : 0));
        dest.writeString(this.progressRemark);
        dest.writeParcelable(this.agent, flags);
        dest.writeString(this.nextProgressName);
        dest.writeString(this.pendProgressName);
        dest.writeDouble(this.predictAmount);
        dest.writeDouble(this.interviewAmount);
        // A null list is written as length -1 and read back as null by createStringArrayList.
        dest.writeStringList(this.provePics);
        dest.writeParcelable(this.newRebate, flags);
        dest.writeParcelable(this.newAward, flags);
        // This is the last write, so a field added after it must be read after the finish byte in
        // Order(Parcel).
        dest.writeByte((byte) (this.finish ? 1 : 0));
    }

    /**
     * Rebuilds an Order by reading values in exactly the sequence writeToParcel wrote them. Each
     * read must match the type of the write at the same position, because a Parcel carries no
     * field names and a mismatch misreads everything after it.
     */
    protected Order(Parcel in) {
        this.productId = in.readInt();
        this.productName = in.readString();
        this.orderNo = in.readString();
        this.uid = in.readString();
        this.agentUid = in.readString();
        this.agencyId = in.readString();
        this.loanAmount = in.readDouble();
        this.loanPeriod = in.readString();
        this.remark = in.readString();
        this.state = in.readInt();
        this.progress = in.readInt();
        this.isFinish = in.readInt();
        this.createTimeStr = in.readString();
        this.nickName = in.readString();
        // Credit.CREATOR is needed because writeTypedList stored no class names, so each element
        // is built through it.
        this.credits = in.createTypedArrayList(Credit.CREATOR);
        // The expected type's class loader lets the platform load the class name stored by
        // writeParcelable. A null written there is read back as null.
        this.identity = in.readParcelable(Identity.class.getClassLoader());
        this.product = in.readParcelable(LoanProduct.class.getClassLoader());
        // Any nonzero byte becomes true, matching the 1 or 0 written for each primitive boolean.
        this.credit = in.readByte() != 0;
        this.pepeal = in.readByte() != 0;
        this.enable = in.readByte() != 0;
        this.houseName = in.readString();
        this.houseArea = in.readDouble();
        this.isForeclosure = in.readInt();
        this.bankDebit = in.readDouble();
        this.debitBankId = in.readInt();
        this.debitBankName = in.readString();
        this.debitDays = in.readInt();
        this.house = in.readParcelable(House.class.getClassLoader());
        this.rebateUnit = in.readInt();
        this.partnerRebateUnit = in.readInt();
        this.channel = in.readParcelable(ChannelManager.class.getClassLoader());
        // A byte of 0 becomes null, 1 becomes true, and any other byte, such as the 2 written for
        // false, becomes false.
        byte tmpWithHold = in.readByte();
        this.withHold = tmpWithHold == 0 ? null : tmpWithHold == 1;
        // Reads the presence byte first and reads a double only when that byte is nonzero,
        // mirroring the writer's conditional write.
        if (in.readByte() == 0) {
            this.withHoldLimit = null;
        } else {
            this.withHoldLimit = in.readDouble();
        }
        this.pretrialNo = in.readString();
        this.succeedAmount = in.readDouble();
        this.progressId = in.readInt();
        this.progressName = in.readString();
        this.progressHint = in.readString();
        this.rebateType = in.readInt();
        this.redPack = in.readDouble();
        this.redPackScope = in.readString();
        this.rebate = in.readDouble();
        this.hasEvaluate = in.readByte() != 0;
        this.progressRemark = in.readString();
        this.agent = in.readParcelable(Agent.class.getClassLoader());
        this.nextProgressName = in.readString();
        this.pendProgressName = in.readString();
        this.predictAmount = in.readDouble();
        this.interviewAmount = in.readDouble();
        this.provePics = in.createStringArrayList();
        this.newRebate = in.readParcelable(NewRebate.class.getClassLoader());
        this.newAward = in.readParcelable(OrderAward.class.getClassLoader());
        this.finish = in.readByte() != 0;
    }

    /**
     * The platform finds this field by name to rebuild Orders. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size whose slots are all
     * null.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {return new Order(source);}

        @Override
        public Order[] newArray(int size) {return new Order[size];}
    };
}
