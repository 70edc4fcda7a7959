/*
 * Response wrapper whose getData narrows BaseResutInfo's result to a DataEntity holding two double
 * values.
 */
package com.fenremex.broker.rong.request.bean;

public class RatesInfo extends BaseResutInfo {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested holder, so it can be created without a RatesInfo. Fields left unset read as
     * 0.0.
     */
    public static class DataEntity {
        private double gjj;
        private double sd;

        public double getGjj() {
            return gjj;
        }

        public void setGjj(double gjj) {
            this.gjj = gjj;
        }

        public void setSd(double sd) {
            this.sd = sd;
        }

        public double getSd() {
            return sd;
        }
    }
}
