/*
 * Wraps one page of pretrial summaries: counts of expired, pending and processed items, plus the
 * list of PretrialSummary entries. They are held in a nested Data type, which narrows the base
 * class's getData return type.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 我的预审(分页)
 */
public class PretrialSummaryInfo extends BaseResutInfo {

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
         * The three counts are primitive ints that default to 0 and are stored apart from datas.
         * Nothing here checks them against the length of the list.
         */
        private int expires; // 已过期
        private int pendings; // 待回复
        private int processeds; // 已处理
        private List<PretrialSummary> datas; // 预审

        public int getExpires() {
            return expires;
        }

        public void setExpires(int expires) {
            this.expires = expires;
        }

        public int getPendings() {
            return pendings;
        }

        public void setPendings(int pendings) {
            this.pendings = pendings;
        }

        public int getProcesseds() {
            return processeds;
        }

        public void setProcesseds(int processeds) {
            this.processeds = processeds;
        }

        public List<PretrialSummary> getDatas() {
            return datas;
        }

        public void setDatas(List<PretrialSummary> datas) {
            this.datas = datas;
        }
    }
}
