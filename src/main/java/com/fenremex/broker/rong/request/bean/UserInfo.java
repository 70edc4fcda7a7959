/*
 * Typed response holder for a user profile. Its Data payload implements Parcelable, so it can be
 * written into an Android Parcel and rebuilt from one. writeToParcel writes every field in a fixed
 * order, and the Parcel constructor reads the fields back in that same order; CREATOR links the
 * two for the platform. The order is the only contract because there are no field tags: adding,
 * removing or reordering a field in one method but not the other shifts every later read and
 * yields wrong values. Apart from that, Data is a plain set of fields with setters and getters.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo extends BaseResutInfo {

    /**
     * Payload slot. It stays null until setData runs.
     */
    private Data data;

    /**
     * Overrides the base accessor with the narrower Data type, so callers need no cast.
     */
    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Static nested class, so it can be built and unparcelled without a surrounding UserInfo.
     */
    public static class Data implements Parcelable {

        /**
         * Fields are declared in the same order in which they are written and read below. Keeping
         * that match makes it easy to check that the two methods agree.
         */
        private int id;
        private String userName;
        private String trueName;
        private String deviceId;
        private String mobile;
        private int agencyId;
        private int storeId;
        private String uid;
        private int identity;
        private String intro;
        private String cover;
        private String invitationCode;
        private int status;
        private String easeMobUserName;
        private String easeMobPassWord;
        private String bankCardName;
        private String bankCardAccount;
        private String bankCardCertId;
        private String masterName;
        private String agencyName;
        private String partnerName;
        private String partnerMobile;
        private int verify;
        private String enterpriseName;
        private String enterpriseRegistNo;
        private String enterpriseLegalName;
        private String enterpriseLegalCertId;

        private String levelName;
        /**
         * nextLevelPer is the only double; it is written with writeDouble and read with
         * readDouble.
         */
        private double nextLevelPer;
        private String levelNo;
        /**
         * servicer is a nested Parcelable object rather than a primitive or a String, so it goes
         * through the parcelable write and read calls.
         */
        private EaseMobAccount servicer;
        /**
         * isPay is an int, not a boolean, so it travels as an int like the other codes.
         */
        private int isPay;
        /**
         * The boolean fields rest, initial, setPwd and iage are each stored in the parcel as a
         * single byte.
         */
        private boolean rest;
        private boolean initial;
        private int authStatus;
        private String openId;
        private boolean setPwd;
        private String workNo;
        private boolean iage;
        private int role;
        private String roleName;
        private int grade;
        private String gradeName;
        private String bizGrade;

        /**
         * The no-arg constructor leaves every field at its default (0, false or null), for code
         * that builds a Data and fills it through setters.
         */
        public Data() {
        }

        /**
         * Rebuilds a Data from a Parcel by reading each field in exactly the order writeToParcel
         * wrote them. Parcel values carry no names, so a read that falls out of step with the
         * writes picks up the bytes of a different field. The constructor is protected, so outside
         * code goes through CREATOR.
         */
        protected Data(Parcel in) {
            id = in.readInt();
            userName = in.readString();
            trueName = in.readString();
            deviceId = in.readString();
            mobile = in.readString();
            agencyId = in.readInt();
            storeId = in.readInt();
            uid = in.readString();
            identity = in.readInt();
            intro = in.readString();
            cover = in.readString();
            invitationCode = in.readString();
            status = in.readInt();
            easeMobUserName = in.readString();
            easeMobPassWord = in.readString();
            bankCardName = in.readString();
            bankCardAccount = in.readString();
            bankCardCertId = in.readString();
            masterName = in.readString();
            agencyName = in.readString();
            partnerName = in.readString();
            partnerMobile = in.readString();
            verify = in.readInt();
            enterpriseName = in.readString();
            enterpriseRegistNo = in.readString();
            enterpriseLegalName = in.readString();
            enterpriseLegalCertId = in.readString();
            levelName = in.readString();
            nextLevelPer = in.readDouble();
            levelNo = in.readString();
            // Passes the class loader of the servicer type so the Parcel can create that class
            // when reading it back.
            servicer = in.readParcelable(EaseMobAccount.class.getClassLoader());
            isPay = in.readInt();
            // A byte reads back as true when it is non-zero. For example, rest set to true is
            // written as byte 1, and 1 != 0 gives true again; false is written as 0 and reads back
            // as false.
            rest = in.readByte() != 0;
            initial = in.readByte() != 0;
            authStatus = in.readInt();
            openId = in.readString();
            setPwd = in.readByte() != 0;
            workNo = in.readString();
            iage = in.readByte() != 0;
            role = in.readInt();
            roleName = in.readString();
            grade = in.readInt();
            gradeName = in.readString();
            bizGrade = in.readString();
        }

        /**
         * Returns 0, declaring that the flattened data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each field in declaration order. flags is used only for the nested servicer
         * write.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(id);
            parcel.writeString(userName);
            parcel.writeString(trueName);
            parcel.writeString(deviceId);
            parcel.writeString(mobile);
            parcel.writeInt(agencyId);
            parcel.writeInt(storeId);
            parcel.writeString(uid);
            parcel.writeInt(identity);
            parcel.writeString(intro);
            parcel.writeString(cover);
            parcel.writeString(invitationCode);
            parcel.writeInt(status);
            parcel.writeString(easeMobUserName);
            parcel.writeString(easeMobPassWord);
            parcel.writeString(bankCardName);
            parcel.writeString(bankCardAccount);
            parcel.writeString(bankCardCertId);
            parcel.writeString(masterName);
            parcel.writeString(agencyName);
            parcel.writeString(partnerName);
            parcel.writeString(partnerMobile);
            parcel.writeInt(verify);
            parcel.writeString(enterpriseName);
            parcel.writeString(enterpriseRegistNo);
            parcel.writeString(enterpriseLegalName);
            parcel.writeString(enterpriseLegalCertId);
            parcel.writeString(levelName);
            parcel.writeDouble(nextLevelPer);
            parcel.writeString(levelNo);
            // flags is forwarded so the nested object is written under the same write conditions
            // as this one.
            parcel.writeParcelable(servicer, flags);
            parcel.writeInt(isPay);
            // Each boolean goes out as one byte, 1 for true and 0 for false, matching the != 0
            // checks in the Parcel constructor.
            parcel.writeByte((byte) (rest ? 1 : 0));
            parcel.writeByte((byte) (initial ? 1 : 0));
            parcel.writeInt(authStatus);
            parcel.writeString(openId);
            parcel.writeByte((byte) (setPwd ? 1 : 0));
            parcel.writeString(workNo);
            parcel.writeByte((byte) (iage ? 1 : 0));
            parcel.writeInt(role);
            parcel.writeString(roleName);
            parcel.writeInt(grade);
            parcel.writeString(gradeName);
            parcel.writeString(bizGrade);
        }

        /**
         * The platform looks up this static field, which must be named CREATOR, to turn parcel
         * data back into Data objects.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, so the read order is defined in one place
                // only.
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                // Returns an array of the requested size with every slot null, for unparcelling
                // arrays of Data.
                return new Data[size];
            }
        };

        /**
         * The accessors below only read and write fields and never touch a parcel, so changing a
         * value after writeToParcel does not change what was already written.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(int agencyId) {
            this.agencyId = agencyId;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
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

        public String getBankCardName() {
            return bankCardName;
        }

        public void setBankCardName(String bankCardName) {
            this.bankCardName = bankCardName;
        }

        public String getBankCardAccount() {
            return bankCardAccount;
        }

        public void setBankCardAccount(String bankCardAccount) {
            this.bankCardAccount = bankCardAccount;
        }

        public String getBankCardCertId() {
            return bankCardCertId;
        }

        public void setBankCardCertId(String bankCardCertId) {
            this.bankCardCertId = bankCardCertId;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public void setAgencyName(String agencyName) {
            this.agencyName = agencyName;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getPartnerMobile() {
            return partnerMobile;
        }

        public void setPartnerMobile(String partnerMobile) {
            this.partnerMobile = partnerMobile;
        }

        public int getVerify() {
            return verify;
        }

        public void setVerify(int verify) {
            this.verify = verify;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getEnterpriseRegistNo() {
            return enterpriseRegistNo;
        }

        public void setEnterpriseRegistNo(String enterpriseRegistNo) {
            this.enterpriseRegistNo = enterpriseRegistNo;
        }

        public String getEnterpriseLegalName() {
            return enterpriseLegalName;
        }

        public void setEnterpriseLegalName(String enterpriseLegalName) {
            this.enterpriseLegalName = enterpriseLegalName;
        }

        public String getEnterpriseLegalCertId() {
            return enterpriseLegalCertId;
        }

        public void setEnterpriseLegalCertId(String enterpriseLegalCertId) {
            this.enterpriseLegalCertId = enterpriseLegalCertId;
        }

        public String getLevelName() {
            return levelName;
        }

        /**
         * Together with setNextLevelPer, this setter returns this, so the two calls can be
         * chained, e.g. data.setLevelName(name).setNextLevelPer(0.5). Every other setter returns
         * void and ends a chain.
         */
        public Data setLevelName(String levelName) {
            this.levelName = levelName;
            return this;
        }

        public double getNextLevelPer() {
            return nextLevelPer;
        }

        /**
         * Also returns this. The value is stored as given, with no range check.
         */
        public Data setNextLevelPer(double nextLevelPer) {
            this.nextLevelPer = nextLevelPer;
            return this;
        }

        public String getLevelNo() {
            return levelNo;
        }

        public void setLevelNo(String levelNo) {
            this.levelNo = levelNo;
        }

        /**
         * Returns the nested object itself, so edits made through it change this Data.
         */
        public EaseMobAccount getServicer() {
            return servicer;
        }

        public void setServicer(EaseMobAccount servicer) {
            this.servicer = servicer;
        }

        /**
         * isPay is an int, so this getter returns a number, not a flag.
         */
        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public boolean isRest() {
            return rest;
        }

        public void setRest(boolean rest) {
            this.rest = rest;
        }

        public boolean isInitial() {
            return initial;
        }

        public void setInitial(boolean initial) {
            this.initial = initial;
        }

        /**
         * isSetPwd and setSetPwd follow the is/set naming for the boolean field setPwd, which is
         * why the setter name repeats "set".
         */
        public boolean isSetPwd() {
            return setPwd;
        }

        public void setSetPwd(boolean setPwd) {
            this.setPwd = setPwd;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getWorkNo() {
            return workNo;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }

        public boolean isIage() {
            return iage;
        }

        public void setIage(boolean iage) {
            this.iage = iage;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getBizGrade() {
            return bizGrade;
        }

        public void setBizGrade(String bizGrade) {
            this.bizGrade = bizGrade;
        }

    }
}
