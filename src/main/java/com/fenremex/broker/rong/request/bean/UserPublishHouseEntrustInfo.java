/*
 * Paged response of user house entrusts: getData narrows the base result's data to Data, which
 * pairs a total count with one page of Datas rows. Each row is a flat record of the entrusting
 * user, the entrust type and state, the residential community, and its create and finish times.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 用户委托(分页)
 */
public class UserPublishHouseEntrustInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Carried separately from datas, so it need not equal datas.size(); use it for totals and
         * paging, and the list length for what this page holds.
         */
        private int count; // 总数
        private List<Datas> datas; // 委托

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the list as held; it stays null until set, so check before iterating.
         */
        public List<Datas> getDatas() {
            return datas;
        }

        public void setDatas(List<Datas> datas) {
            this.datas = datas;
        }

        public static class Datas {

            private String publishId; // 编号
            private String name; // 姓名
            private String mobile; // 手机号
            /**
             * The numeric code and its text typeName arrive as separate fields and are not checked
             * against each other here.
             */
            private int type; // 0/1 委托类型
            private String typeName; // 类型名
            /**
             * Only 0 is documented; since the field is a primitive int, a row with no state also
             * reads 0, the pending code.
             */
            private int state; // 0 待处理
            private String uptownName; // 小区
            private String createTimeStr; // 委托时间
            private String updateTimeStr; // 完成时间

            public String getPublishId() {
                return publishId;
            }

            public void setPublishId(String publishId) {
                this.publishId = publishId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getUptownName() {
                return uptownName;
            }

            public void setUptownName(String uptownName) {
                this.uptownName = uptownName;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            /**
             * Returns null when no completion time was set.
             */
            public String getUpdateTimeStr() {
                return updateTimeStr;
            }

            public void setUpdateTimeStr(String updateTimeStr) {
                this.updateTimeStr = updateTimeStr;
            }
        }
    }
}
