/*
 * Wraps a paged team pretrial response. getData narrows the base type to Data, which pairs a total
 * count with TeamPretrial rows.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 团队预审(分页)
 */
public class TeamPretrialInfo extends BaseResutInfo {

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
         * Separate from datas, so a caller can compare the rows it has loaded with this total, for
         * example 20 loaded of 45, to tell whether more pages remain.
         */
        private int count; // 总数
        private List<TeamPretrial> datas; // 预审

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<TeamPretrial> getDatas() {
            return datas;
        }

        public void setDatas(List<TeamPretrial> datas) {
            this.datas = datas;
        }
    }
}
