/*
 * Carries one paged response: a list of DataEntity records plus two counters for the whole
 * response, myAllCount and count. The class overrides the base getData with a List<DataEntity>
 * return type, so callers holding a ChaDangInfo get typed records without a cast. DataEntity is a
 * flat holder of values for one record. Nothing in it validates, converts or links fields, so
 * createTime and createTimeStr, for instance, are stored side by side and can disagree if they are
 * set separately.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class ChaDangInfo extends BaseResutInfo {

    private int myAllCount;
    /**
     * Null until setData is called, so code that iterates getData must check for null as well as
     * for an empty list.
     */
    private List<DataEntity> data;
    private int count;

    public void setMyAllCount(int myAllCount) {
        this.myAllCount = myAllCount;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMyAllCount() {
        return myAllCount;
    }

    /**
     * A covariant override: the narrower return type compiles only because List<DataEntity> is a
     * subtype of the type the base method declares.
     */
    @Override
    public List<DataEntity> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    /**
     * Static nested, so instances are created without an enclosing ChaDangInfo. Each field is
     * exposed through one plain getter and setter with no checks.
     */
    public static class DataEntity {
        private long createTime;
        private String message;
        private int type;
        private int start;
        private String id;
        private int status;
        private String uid;
        private String device;
        private String sid;
        private String estateNo;
        private String createTimeStr;
        private String identityNo;
        /**
         * A primitive boolean, so it reads false until setIsCheck(true) is called.
         */
        private boolean isCheck;
        private String deviceId;
        private int time;
        private int pagesize;
        private String location;
        private String obligee;
        private int propertyStatus;
        /**
         * Starts as an empty string rather than null, so getEggshellurl returns "" for a record
         * where it was never set. A later setEggshellurl(null) still stores null.
         */
        private String eggshellurl="";
        /**
         * Defaults to -1 rather than 0, so a record whose winnerId was never set reads -1 and can
         * be told apart from one explicitly set to 0.
         */
        private int winnerId=-1;

        public int getWinnerId() {
            return winnerId;
        }

        public void setWinnerId(int winnerId) {
            this.winnerId = winnerId;
        }

        public String getEggshellurl() {
            return eggshellurl;
        }

        public void setEggshellurl(String eggshellurl) {
            this.eggshellurl = eggshellurl;
        }

        /**
         * The getter is isCheck() while the setter is setIsCheck(). Bean-style tools derive
         * different property names from these two, so rename them only together and update every
         * caller.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean check) {
            isCheck = check;
        }

        public void setObligee(String obligee) {
            this.obligee = obligee;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setEstateNo(String estateNo) {
            this.estateNo = estateNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setPropertyStatus(int propertyStatus) {
            this.propertyStatus = propertyStatus;
        }

        /**
         * The raw numeric time is kept as a long. Setting it leaves createTimeStr untouched.
         */
        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getObligee() {
            return obligee;
        }

        public int getStart() {
            return start;
        }

        public int getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getSid() {
            return sid;
        }

        public String getEstateNo() {
            return estateNo;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public String getUid() {
            return uid;
        }

        public int getPropertyStatus() {
            return propertyStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getPagesize() {
            return pagesize;
        }

        public String getLocation() {
            return location;
        }

        public String getId() {
            return id;
        }

        public int getTime() {
            return time;
        }

        public String getDevice() {
            return device;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public int getStatus() {
            return status;
        }
    }

}
