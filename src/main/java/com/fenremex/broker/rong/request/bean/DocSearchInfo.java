/*
 * Holds one result whose payload is a list of DataEntity records, each with a search record's
 * identifiers, device, version, paging and status fields. getData overrides the base type's method
 * and returns the list as stored. Each record's fields pass unchanged through their setters and
 * getters. Unlike the nested entities of DocSearchAddInfo, DataEntity here is not Serializable and
 * has no createTimeStr, doclist or isSearch fields.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class DocSearchInfo extends BaseResutInfo{
    /**
     * null until setData is called. An empty list and a null list stay distinct, since nothing
     * replaces one with the other.
     */
    private List<DataEntity> data;

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * getData.
     */
    public void setData(List<DataEntity> data){
        this.data = data;
    }

    @Override
    public List<DataEntity> getData(){
        return data;
    }

    /**
     * A plain holder with no validation. int fields default to 0 and String fields to null until
     * set.
     */
    public static class DataEntity{
        private String acceptTime;
        /**
         * Only the numeric createTime is held here, so any formatted time has to be built by the
         * caller.
         */
        private long createTime;
        private String device;
        private String deviceId;
        private String docItem;
        private String docNo;
        private int id;
        /**
         * pagesize and start are stored with no range check, so zero or negative values pass
         * through unchanged.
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
        public void setPagesize(int pagesize){
            this.pagesize = pagesize;
        }
        public void setId(int id){
            this.id = id;
        }
        public void setDevice(String device){
            this.device = device;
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
        public int getPagesize(){
            return pagesize;
        }
        public int getId(){
            return id;
        }
        public String getDevice(){
            return device;
        }
        public String getStatus(){
            return status;
        }
    }
}
