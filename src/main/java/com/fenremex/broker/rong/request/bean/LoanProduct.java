/*
 * Holds one loan product's data as a bean with a getter and setter per field, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes every field in one fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. Primitives and strings go straight into the parcel. Nested Parcelable beans and lists
 * use the typed Parcel calls. Four lists of beans that are not Parcelable travel as fastjson JSON
 * text, and the nullable archiveWay is preceded by a presence byte.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names and accessors decide the JSON keys when fastjson or Gson map this bean, since both
 * libraries are imported and used on isNew. rebateUnit and partnerRebateUnit are initialised to 1,
 * not 0. Every other field starts at zero, false or null until it is set.
 */
public class LoanProduct implements Parcelable {
    //产品IDlong
    private long productId;
    //产品名称String
    private String productName;
    //产品描述String
    private String productDesc;
    //金额double产品额度
    private double amount;
    //金额double叠加金额额度
    private double amountgt;
    //金额double叠加金额额度
    private double amountlt;
    //还款方式int
    private int refundWay;
    //放款天数int
    private int loanDay;
    //期数int叠加期数
    private int periodgt;
    //期数int叠加期数
    private int periodlt;
    //期数int逐个累加
    private int perioddf;
    //期数String
    private String period;
    //服务费double服务费
    private double expense;
    //利率double利率
    private double rate;
    //产品新利率List<ProductRate>
    private List<ProductRate> newRates;
    //一次性收费double一次性收费金额
    private double oneTime;
    //返佣比例double返佣比例个人
    private double rebate;
    //返佣文字String
    private String rebateStr;
    //返佣比例double返佣比例合伙人
    @Deprecated
    private double partnerRebate;
    //一次性费用类型int
    private int oneTimeType;
    //产品类型int
    private int productType;
    //中介IDint
    private int agencyId;
    //中介名称String
    private String agencyName;
    //放款机构名称String
    @Deprecated
    private String loanAgencyName;
    //标签String
    private String label;
    //是否热门boolean
    private boolean isHot;
    //是否新产品boolean
    @Deprecated
    @JSONField(name = "isNew")//for fastjson
    @SerializedName("isNew")//for Gson
    private boolean isNew;
    //是否推荐boolean
    @Deprecated
    private boolean isRecommend;
    //是否要报单boolean
    private boolean isEnable;
    //还款方式名称String
    private String refundWayName;
    //放款机构图标String
    private String loanAgencyIcon;
    //申请条件String
    private String applyCondition;
    //Euribor描述返佣最低点String
    private String euriborDesc;
    //返佣描述String
    @Deprecated
    private String rebateDesc;
    //产品需要资料String
    private String requiredInfo;
    //返佣单位int
    private int rebateUnit = 1;
    //合伙人返佣单位int
    @Deprecated
    private int partnerRebateUnit = 1;
    //创建时间String
    private String createTime;
    //更新时间String
    private String updateTime;
    //中介是否收藏boolean
    private boolean favorite;
    //放款方式: 房产抵押 消费方式:抵押档案Integer
    private Integer archiveWay;
    //产品可选贷款年限List<Integer>
    private List<Integer> periods;
    //新标签List<Tag>
    private List<Tag> newLabels;
    //产品渠道经理List<ChannelManager>
    private ArrayList<ChannelManager> channelManagers;
    //新返佣ProductAward
    private ProductAward newAward;
    //返佣奖励金PredictAward
    private PredictAward productAward;
    //政策List<Policy>
    private List<Policy> policies;
    //是否代扣boolean
    private boolean withHold;
    //代扣额度double
    private double withHoldLimit;
    //代扣说明String
    private String withHoldAdvise;
    //代扣提示String
    private String withHoldHint;
    //新模式返佣NewRebate
    @Deprecated
    private NewRebate newRebate;
    //房产信息:房屋名称 String
    @Deprecated
    private String houseName;
    //房产信息:房子面积 String
    @Deprecated
    private String houseArea;
    //多媒体附件List<ProductMedia>
    private List<ProductMedia> medias;
    //代扣费率String
    private String withholdRate;
    //产品进度List<ProductProgress>
    private List<ProductProgress> progress;
    //产品信息List<ProductInformation>
    private List<ProductInformation> informations;
    //政策任务统计List<TaskReward>
    private List<TaskReward> taskRewards;
    //产品发行数据List<IssueInfo.DataBean>
    private List<IssueInfo.DataBean> issueDtos;

    /**
     * Written out because declaring the Parcel constructor removes Java's implicit no-arg
     * constructor. A bean made here has only default values, apart from the two rebate units at 1.
     */
    public LoanProduct() {
    }

    /**
     * Rebuilds a bean from a parcel produced by writeToParcel, reading each value in exactly the
     * order it was written. A Parcel stores no field names, so one read out of place shifts every
     * later value and gives wrong data or a read failure. Protected so that CREATOR and subclasses
     * are the callers.
     */
    protected LoanProduct(Parcel in) {
        productId = in.readLong();
        productName = in.readString();
        productDesc = in.readString();
        amount = in.readDouble();
        amountgt = in.readDouble();
        amountlt = in.readDouble();
        refundWay = in.readInt();
        loanDay = in.readInt();
        periodgt = in.readInt();
        periodlt = in.readInt();
        perioddf = in.readInt();
        period = in.readString();
        expense = in.readDouble();
        rate = in.readDouble();
        oneTime = in.readDouble();
        rebate = in.readDouble();
        rebateStr = in.readString();
        partnerRebate = in.readDouble();
        oneTimeType = in.readInt();
        productType = in.readInt();
        agencyId = in.readInt();
        agencyName = in.readString();
        loanAgencyName = in.readString();
        label = in.readString();
        // Each boolean is one byte, 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        isHot = in.readByte() != 0;
        isNew = in.readByte() != 0;
        isRecommend = in.readByte() != 0;
        isEnable = in.readByte() != 0;
        refundWayName = in.readString();
        loanAgencyIcon = in.readString();
        applyCondition = in.readString();
        euriborDesc = in.readString();
        rebateDesc = in.readString();
        requiredInfo = in.readString();
        // The parcel value replaces the initializer's 1, so a copy keeps whatever unit the source
        // held, including 0.
        rebateUnit = in.readInt();
        partnerRebateUnit = in.readInt();
        createTime = in.readString();
        updateTime = in.readString();
        favorite = in.readByte() != 0;
        // archiveWay may be null, so a marker byte comes first: 0 means null and no int follows, 1
        // means the next int is the value. For example, null is read from the single byte 0, while
        // 3 is read from byte 1 followed by int 3.
        if (in.readByte() == 0) {
            archiveWay = null;
        } else {
            archiveWay = in.readInt();
        }
        // Each typed list comes back as a new ArrayList whose elements are built by that type's
        // CREATOR. A list written as null reads back as null, and an empty list reads back empty.
        newLabels = in.createTypedArrayList(Tag.CREATOR);
        channelManagers = in.createTypedArrayList(ChannelManager.CREATOR);
        // A nested bean is read with its class's loader so that Parcel can find the concrete class
        // whose name was written before it. A null written by writeParcelable reads back as null.
        newAward = in.readParcelable(ProductAward.class.getClassLoader());
        policies = in.createTypedArrayList(Policy.CREATOR);
        withHold = in.readByte() != 0;
        withHoldLimit = in.readDouble();
        withHoldAdvise = in.readString();
        withHoldHint = in.readString();
        // newRebate is deprecated but still keeps its slot between withHoldHint and houseName, so
        // dropping it means removing this read and its matching write together.
        newRebate = in.readParcelable(NewRebate.class.getClassLoader());
        houseName = in.readString();
        houseArea = in.readString();
        medias = in.createTypedArrayList(ProductMedia.CREATOR);
        withholdRate = in.readString();
        taskRewards = in.createTypedArrayList(TaskReward.CREATOR);
        // The read position follows writeToParcel, not the order the fields are declared in.
        // newRates is declared next to rate, yet it is read here, after taskRewards, as JSON text
        // parsed by fastjson.
        newRates = JSON.parseArray(in.readString(), ProductRate.class);
        // Reads the Integer list stored by writeList as a new ArrayList, or null when null was
        // written.
        periods = in.readArrayList(Integer.class.getClassLoader());
        productAward = in.readParcelable(PredictAward.class.getClassLoader());
        // The last three reads are JSON text in written order: progress, then informations, then
        // issueDtos.
        progress = JSON.parseArray(in.readString(), ProductProgress.class);
        informations = JSON.parseArray(in.readString(), ProductInformation.class);
        issueDtos = JSON.parseArray(in.readString(), IssueInfo.DataBean.class);
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmountgt() {
        return amountgt;
    }

    public void setAmountgt(double amountgt) {
        this.amountgt = amountgt;
    }

    public double getAmountlt() {
        return amountlt;
    }

    public void setAmountlt(double amountlt) {
        this.amountlt = amountlt;
    }

    public int getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(int refundWay) {
        this.refundWay = refundWay;
    }

    public int getLoanDay() {
        return loanDay;
    }

    public void setLoanDay(int loanDay) {
        this.loanDay = loanDay;
    }

    public int getPeriodgt() {
        return periodgt;
    }

    public void setPeriodgt(int periodgt) {
        this.periodgt = periodgt;
    }

    public int getPeriodlt() {
        return periodlt;
    }

    public void setPeriodlt(int periodlt) {
        this.periodlt = periodlt;
    }

    public int getPerioddf() {
        return perioddf;
    }

    public void setPerioddf(int perioddf) {
        this.perioddf = perioddf;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public double getExpense() {
        return expense;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean. After a
     * parcel round trip it is the list that fastjson built.
     */
    public List<ProductRate> getNewRates() {
        return newRates;
    }

    public void setNewRates(List<ProductRate> newRates) {
        this.newRates = newRates;
    }

    public double getOneTime() {
        return oneTime;
    }

    public void setOneTime(double oneTime) {
        this.oneTime = oneTime;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public String getRebateStr() {
        return rebateStr;
    }

    public void setRebateStr(String rebateStr) {
        this.rebateStr = rebateStr;
    }

    /**
     * partnerRebate is deprecated but still written and read at its own place in the parcel, right
     * after rebateStr.
     */
    public double getPartnerRebate() {
        return partnerRebate;
    }

    public void setPartnerRebate(double partnerRebate) {
        this.partnerRebate = partnerRebate;
    }

    public int getOneTimeType() {
        return oneTimeType;
    }

    public void setOneTimeType(int oneTimeType) {
        this.oneTimeType = oneTimeType;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getLoanAgencyName() {
        return loanAgencyName;
    }

    public void setLoanAgencyName(String loanAgencyName) {
        this.loanAgencyName = loanAgencyName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    /**
     * Both fastjson and Gson are pinned to the key isNew for this field. Without that, fastjson
     * would name the property after these accessors rather than after the field.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getRefundWayName() {
        return refundWayName;
    }

    public void setRefundWayName(String refundWayName) {
        this.refundWayName = refundWayName;
    }

    public String getLoanAgencyIcon() {
        return loanAgencyIcon;
    }

    public void setLoanAgencyIcon(String loanAgencyIcon) {
        this.loanAgencyIcon = loanAgencyIcon;
    }

    public String getApplyCondition() {
        return applyCondition;
    }

    public void setApplyCondition(String applyCondition) {
        this.applyCondition = applyCondition;
    }

    public String getEuriborDesc() {
        return euriborDesc;
    }

    public void setEuriborDesc(String euriborDesc) {
        this.euriborDesc = euriborDesc;
    }

    public String getRebateDesc() {
        return rebateDesc;
    }

    public void setRebateDesc(String rebateDesc) {
        this.rebateDesc = rebateDesc;
    }

    public String getRequiredInfo() {
        return requiredInfo;
    }

    public void setRequiredInfo(String requiredInfo) {
        this.requiredInfo = requiredInfo;
    }

    /**
     * Returns 1 on a bean that was never set or parcelled. A parcel copy returns whatever the
     * source held.
     */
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

    public List<IssueInfo.DataBean> getIssueDtos() {
        return issueDtos;
    }

    public void setIssueDtos(List<IssueInfo.DataBean> issueDtos) {
        this.issueDtos = issueDtos;
    }

    public List<ProductProgress> getProgress() {
        return progress;
    }

    public void setProgress(List<ProductProgress> progress) {
        this.progress = progress;
    }

    public List<ProductInformation> getInformations() {
        return informations;
    }

    public void setInformations(List<ProductInformation> informations) {
        this.informations = informations;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * May return null, unlike the int fields, so code that unboxes it to int must check first.
     */
    public Integer getArchiveWay() {
        return archiveWay;
    }

    public void setArchiveWay(Integer archiveWay) {
        this.archiveWay = archiveWay;
    }

    /**
     * After a parcel round trip this is the ArrayList returned by readArrayList, or null.
     */
    public List<Integer> getPeriods() {
        return periods;
    }

    public void setPeriods(List<Integer> periods) {
        this.periods = periods;
    }

    public List<Tag> getNewLabels() {
        return newLabels;
    }

    public void setNewLabels(List<Tag> newLabels) {
        this.newLabels = newLabels;
    }

    /**
     * Typed as ArrayList rather than List, which matches what createTypedArrayList returns in the
     * Parcel constructor.
     */
    public ArrayList<ChannelManager> getChannelManagers() {
        return channelManagers;
    }

    public void setChannelManagers(ArrayList<ChannelManager> channelManagers) {
        this.channelManagers = channelManagers;
    }

    public ProductAward getNewAward() {
        return newAward;
    }

    public void setNewAward(ProductAward newAward) {
        this.newAward = newAward;
    }

    public PredictAward getProductAward() {
        return productAward;
    }

    public void setProductAward(PredictAward productAward) {
        this.productAward = productAward;
    }

    public List<Policy> getPolicies() {
        return policies;
    }

    public void setPolicies(List<Policy> policies) {
        this.policies = policies;
    }

    public boolean isWithHold() {
        return withHold;
    }

    public void setWithHold(boolean withHold) {
        this.withHold = withHold;
    }

    public double getWithHoldLimit() {
        return withHoldLimit;
    }

    public void setWithHoldLimit(double withHoldLimit) {
        this.withHoldLimit = withHoldLimit;
    }

    public String getWithHoldAdvise() {
        return withHoldAdvise;
    }

    public void setWithHoldAdvise(String withHoldAdvise) {
        this.withHoldAdvise = withHoldAdvise;
    }

    public String getWithHoldHint() {
        return withHoldHint;
    }

    public void setWithHoldHint(String withHoldHint) {
        this.withHoldHint = withHoldHint;
    }

    @Deprecated
    public NewRebate getNewRebate() {
        return newRebate;
    }

    public void setNewRebate(NewRebate newRebate) {
        this.newRebate = newRebate;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public List<ProductMedia> getMedias() {
        return medias;
    }

    public void setMedias(List<ProductMedia> medias) {
        this.medias = medias;
    }

    public String getWithholdRate() {
        return withholdRate;
    }

    public void setWithholdRate(String withholdRate) {
        this.withholdRate = withholdRate;
    }

    public List<TaskReward> getTaskRewards() {
        return taskRewards;
    }

    public void setTaskRewards(List<TaskReward> taskRewards) {
        this.taskRewards = taskRewards;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productId);
        dest.writeString(productName);
        dest.writeString(productDesc);
        dest.writeDouble(amount);
        dest.writeDouble(amountgt);
        dest.writeDouble(amountlt);
        dest.writeInt(refundWay);
        dest.writeInt(loanDay);
        dest.writeInt(periodgt);
        dest.writeInt(periodlt);
        dest.writeInt(perioddf);
        dest.writeString(period);
        dest.writeDouble(expense);
        dest.writeDouble(rate);
        dest.writeDouble(oneTime);
        dest.writeDouble(rebate);
        dest.writeString(rebateStr);
        dest.writeDouble(partnerRebate);
        dest.writeInt(oneTimeType);
        dest.writeInt(productType);
        dest.writeInt(agencyId);
        dest.writeString(agencyName);
        dest.writeString(loanAgencyName);
        dest.writeString(label);
        dest.writeByte((byte) (isHot ? 1 : 0));
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeByte((byte) (isRecommend ? 1 : 0));
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeString(refundWayName);
        dest.writeString(loanAgencyIcon);
        dest.writeString(applyCondition);
        dest.writeString(euriborDesc);
        dest.writeString(rebateDesc);
        dest.writeString(requiredInfo);
        dest.writeInt(rebateUnit);
        dest.writeInt(partnerRebateUnit);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeByte((byte) (favorite ? 1 : 0));
        // Writing the Integer directly would throw on unboxing null, so the marker byte both
        // avoids that and tells the reader whether an int follows.
        if (archiveWay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(archiveWay);
        }
        // writeTypedList writes a count, or -1 for a null list, then each element through its own
        // writeToParcel. createTypedArrayList undoes exactly this.
        dest.writeTypedList(newLabels);
        dest.writeTypedList(channelManagers);
        // writeParcelable stores the concrete class name ahead of the bean, which lets the reader
        // find the right CREATOR.
        dest.writeParcelable(newAward, flags);
        dest.writeTypedList(policies);
        dest.writeByte((byte) (withHold ? 1 : 0));
        dest.writeDouble(withHoldLimit);
        dest.writeString(withHoldAdvise);
        dest.writeString(withHoldHint);
        dest.writeParcelable(newRebate, flags);
        dest.writeString(houseName);
        dest.writeString(houseArea);
        dest.writeTypedList(medias);
        dest.writeString(withholdRate);
        dest.writeTypedList(taskRewards);
        // The rate, progress, information and issue beans are not Parcelable, so each of those
        // lists travels as its JSON text; a null list writes "null" and reads back null.
        dest.writeString(JSON.toJSONString(newRates));
        // writeList tags each Integer with its type. It must stay paired with readArrayList at the
        // same position in the constructor.
        dest.writeList(periods);
        dest.writeParcelable(productAward, flags);
        dest.writeString(JSON.toJSONString(progress));
        dest.writeString(JSON.toJSONString(informations));
        dest.writeString(JSON.toJSONString(issueDtos));
    }

    /**
     * Android looks up this public static CREATOR field to rebuild beans from a parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * given size with every slot null.
     */
    public static final Creator<LoanProduct> CREATOR = new Creator<LoanProduct>() {
        @Override
        public LoanProduct createFromParcel(Parcel in) {
            return new LoanProduct(in);
        }

        @Override
        public LoanProduct[] newArray(int size) {
            return new LoanProduct[size];
        }
    };
}
