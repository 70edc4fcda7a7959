/*
 * Subclass of BaseResutInfo whose payload is a list of appointment records. Each DataEntity
 * carries the returned identifiers, date, type, house name, area, status and time slot, plus one
 * isCheck flag that holds local selection state rather than returned data. getData is overridden
 * to return the list, which is null until setData runs. Dates and slots are plain strings, so
 * nothing here validates or orders them.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 预约记录
 */
public class AppointRecordInfo extends BaseResutInfo {

    private List<DataEntity> data;

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String id; // 记录编号
        private String bookingCode; // 预约码
        private String bookingDate; // 办理日期
        private String bookingType; // 业务事项
        private String houseName; // 房产名称
        private String registrationAreaOid; // 登记点
        /**
         * Primitive, so a missing status reads as 0 and cannot be told apart from an explicit 0.
         */
        private int status; // 状态
        private String workTimeSolt; // 时段
        /**
         * Defaults to false, so a newly filled record starts unselected until setIsCheck(true) is
         * called.
         */
        private boolean isCheck; // 本地: 是否选中

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBookingCode() {
            return bookingCode;
        }

        public void setBookingCode(String bookingCode) {
            this.bookingCode = bookingCode;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public void setBookingDate(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public String getBookingType() {
            return bookingType;
        }

        public void setBookingType(String bookingType) {
            this.bookingType = bookingType;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getRegistrationAreaOid() {
            return registrationAreaOid;
        }

        public void setRegistrationAreaOid(String registrationAreaOid) {
            this.registrationAreaOid = registrationAreaOid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getWorkTimeSolt() {
            return workTimeSolt;
        }

        public void setWorkTimeSolt(String workTimeSolt) {
            this.workTimeSolt = workTimeSolt;
        }

        /**
         * The getter and setter use the IsCheck form, so the bean property name matches the field
         * name isCheck.
         */
        public boolean getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
