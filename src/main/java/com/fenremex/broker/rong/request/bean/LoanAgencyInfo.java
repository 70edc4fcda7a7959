/*
 * Response wrapper whose payload, Data, holds two separate LoanAgency lists, datas and hots.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class LoanAgencyInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer LoanAgencyInfo. Both lists stay
     * null until their setters run and are returned exactly as stored.
     */
    public static class Data {
        private List<LoanAgency> datas;
        private List<LoanAgency> hots;

        public List<LoanAgency> getDatas() {
            return datas;
        }

        public void setDatas(List<LoanAgency> datas) {
            this.datas = datas;
        }

        public List<LoanAgency> getHots() {
            return hots;
        }

        public void setHots(List<LoanAgency> hots) {
            this.hots = hots;
        }
    }
}
