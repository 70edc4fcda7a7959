/*
 * Holds one result whose payload is a single DataEntity, returned by getData in place of the base
 * type's method. DataEntity carries a search record's identifiers, device, version, paging and
 * status fields. It also carries a list of DoclistEntity items and coupon and winner fields that
 * start with set values. Every field goes in through a public setter and comes back through a
 * matching getter, with no checks or conversions, so a value reads back exactly as it was last
 * stored. Unset fields keep Java defaults, except eggshellurl and winnerId.
 */
package com.fenremex.broker.rong.request.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The payload type is narrowed to DataEntity, so callers reach its fields without a cast. data is
 * null until setData runs, so calling a getter on getData() before then throws.
 */
public class DocSearchAddInfo extends BaseResutInfo {
    private DataEntity data;

    /**
     * Stores the reference as given, so later changes to the passed DataEntity also show through
     * getData.
     */
    public void setData(DataEntity data){
        this.data = data;
    }

    /**
     * The override returns DataEntity, a covariant narrowing of the base type's getData.
     */
    @Override
    public DataEntity getData(){
        return data;
    }

    /**
     * Serializable so the payload, nested list included, can go through Java serialization. That
     * succeeds only if the List set through setDoclist and each of its elements are serializable,
     * and DoclistEntity is declared so.
     */
    public static class DataEntity implements Serializable{
        private String acceptTime;
        /**
         * createTime is held as a long and createTimeStr as a separate string. Nothing here
         * derives one from the other, so they can disagree if set independently.
         */
        private long createTime;
        private String createTimeStr;
        private String device;
        private String deviceId;
        private String docItem;
        private String docNo;
        /**
         * Stored and returned as the same reference. It may be null if never set, and it may hold
         * duplicate entries, since nothing checks its contents.
         */
        private List<DoclistEntity> doclist;
        private int id;
        /**
         * Exposed through setIsSearch and isIsSearch, and it reads false until set.
         */
        private boolean isSearch;
        /**
         * pagesize and start are plain ints with no range check, so zero or negative values pass
         * through unchanged. Both read 0 until set.
         */
        private int pagesize;
        private String replyDate;
        private int searchId;
        private String serialNo;
        private String sid;
        private int start;
        private String status;
        private String uid;
        private String version;
        /**
         * 优惠券
         */
        private String eggshellurl = "";
        /**
         * 中奖
         */
        private int winnerId = -1;

        /**
         * winnerId starts at -1 and only setWinnerId changes it, so a reading of -1 means either
         * nothing was set or -1 was set explicitly.
         */
        public int getWinnerId() {
            return winnerId;
        }

        public void setWinnerId(int winnerId) {
            this.winnerId = winnerId;
        }

        /**
         * Returns "" rather than null until a setter runs, because the field starts as "". Calling
         * setEggshellurl(null) still makes it return null.
         */
        public String getEggshellurl() {
            return eggshellurl;
        }

        public void setEggshellurl(String eggshellurl) {
            this.eggshellurl = eggshellurl;
        }

        public void setDocItem(String docItem){
            this.docItem = docItem;
        }
        public void setReplyDate(String replyDate){
            this.replyDate = replyDate;
        }
        public void setStart(int start){
            this.start = start;
        }
        public void setAcceptTime(String acceptTime){
            this.acceptTime = acceptTime;
        }
        public void setDoclist(List<DoclistEntity> doclist){
            this.doclist = doclist;
        }
        public void setDocNo(String docNo){
            this.docNo = docNo;
        }
        public void setDeviceId(String deviceId){
            this.deviceId = deviceId;
        }
        public void setVersion(String version){
            this.version = version;
        }
        public void setSid(String sid){
            this.sid = sid;
        }
        public void setSerialNo(String serialNo){
            this.serialNo = serialNo;
        }
        public void setUid(String uid){
            this.uid = uid;
        }
        public void setSearchId(int searchId){
            this.searchId = searchId;
        }
        public void setCreateTime(long createTime){
            this.createTime = createTime;
        }
        public void setIsSearch(boolean isSearch){
            this.isSearch = isSearch;
        }
        public void setPagesize(int pagesize){
            this.pagesize = pagesize;
        }
        public void setId(int id){
            this.id = id;
        }
        public void setDevice(String device){
            this.device = device;
        }
        public void setCreateTimeStr(String createTimeStr){
            this.createTimeStr = createTimeStr;
        }
        public void setStatus(String status){
            this.status = status;
        }
        public String getDocItem(){
            return docItem;
        }
        public String getReplyDate(){
            return replyDate;
        }
        public int getStart(){
            return start;
        }
        public String getAcceptTime(){
            return acceptTime;
        }
        /**
         * Returns the stored list itself, so a caller that adds or removes items changes this
         * entity's list too.
         */
        public List<DoclistEntity> getDoclist(){
            return doclist;
        }
        public String getDocNo(){
            return docNo;
        }
        public String getDeviceId(){
            return deviceId;
        }
        public String getVersion(){
            return version;
        }
        public String getSid(){
            return sid;
        }
        public String getSerialNo(){
            return serialNo;
        }
        public String getUid(){
            return uid;
        }
        public int getSearchId(){
            return searchId;
        }
        public long getCreateTime(){
            return createTime;
        }
        public boolean isIsSearch(){
            return isSearch;
        }
        public int getPagesize(){
            return pagesize;
        }
        public int getId(){
            return id;
        }
        public String getDevice(){
            return device;
        }
        public String getCreateTimeStr(){
            return createTimeStr;
        }
        public String getStatus(){
            return status;
        }

        /**
         * Mirrors most DataEntity fields, but doclist here is a String rather than a list, and
         * there are no coupon or winner fields. Being Serializable lets it sit inside DataEntity's
         * serialized list.
         */
        public static class DoclistEntity implements Serializable{
            private String acceptTime;
            private long createTime;
            private String createTimeStr;
            private String device;
            private String deviceId;
            private String docItem;
            private String docNo;
            /**
             * A plain String, so the nesting stops at this level and no further entities hang
             * below a DoclistEntity.
             */
            private String doclist;
            private int id;
            private boolean isSearch;
            private int pagesize;
            private String replyDate;
            private int searchId;
            private String serialNo;
            private String sid;
            private int start;
            private String status;
            private String uid;
            private String version;
            public void setDocItem(String docItem){
                this.docItem = docItem;
            }
            public void setReplyDate(String replyDate){
                this.replyDate = replyDate;
            }
            public void setStart(int start){
                this.start = start;
            }
            public void setAcceptTime(String acceptTime){
                this.acceptTime = acceptTime;
            }
            public void setDoclist(String doclist){
                this.doclist = doclist;
            }
            public void setDocNo(String docNo){
                this.docNo = docNo;
            }
            public void setDeviceId(String deviceId){
                this.deviceId = deviceId;
            }
            public void setVersion(String version){
                this.version = version;
            }
            public void setSid(String sid){
                this.sid = sid;
            }
            public void setSerialNo(String serialNo){
                this.serialNo = serialNo;
            }
            public void setUid(String uid){
                this.uid = uid;
            }
            public void setSearchId(int searchId){
                this.searchId = searchId;
            }
            public void setCreateTime(long createTime){
                this.createTime = createTime;
            }
            public void setIsSearch(boolean isSearch){
                this.isSearch = isSearch;
            }
            public void setPagesize(int pagesize){
                this.pagesize = pagesize;
            }
            public void setId(int id){
                this.id = id;
            }
            public void setDevice(String device){
                this.device = device;
            }
            public void setCreateTimeStr(String createTimeStr){
                this.createTimeStr = createTimeStr;
            }
            public void setStatus(String status){
                this.status = status;
            }
            public String getDocItem(){
                return docItem;
            }
            public String getReplyDate(){
                return replyDate;
            }
            public int getStart(){
                return start;
            }
            public String getAcceptTime(){
                return acceptTime;
            }
            public String getDoclist(){
                return doclist;
            }
            public String getDocNo(){
                return docNo;
            }
            public String getDeviceId(){
                return deviceId;
            }
            public String getVersion(){
                return version;
            }
            public String getSid(){
                return sid;
            }
            public String getSerialNo(){
                return serialNo;
            }
            public String getUid(){
                return uid;
            }
            public int getSearchId(){
                return searchId;
            }
            public long getCreateTime(){
                return createTime;
            }
            /**
             * Reads false until setIsSearch(true) runs, the same as in DataEntity.
             */
            public boolean isIsSearch(){
                return isSearch;
            }
            public int getPagesize(){
                return pagesize;
            }
            public int getId(){
                return id;
            }
            public String getDevice(){
                return device;
            }
            public String getCreateTimeStr(){
                return createTimeStr;
            }
            public String getStatus(){
                return status;
            }
        }
    }
}
