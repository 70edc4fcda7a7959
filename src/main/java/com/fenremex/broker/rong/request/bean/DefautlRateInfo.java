/*
 * Wraps one DataEntity of rate values in the base response type, with getData narrowed to return
 * it directly. DataEntity implements Serializable and holds only doubles and Strings, so a whole
 * instance can be written with standard Java serialization.
 */
package com.fenremex.broker.rong.request.bean;

import java.io.Serializable;

public class DefautlRateInfo extends BaseResutInfo {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public DataEntity getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the shape of the class. Adding or
     * changing fields makes copies serialized earlier fail to deserialize.
     */
    public static class DataEntity implements Serializable {

        private double sd;
        private String year;
        private double gjj;
        private String percentage;
        private String rateContent;/**商业基准利率，公积金基准利率描述*/

        public double getSd() {
            return sd;
        }

        public void setSd(double sd) {
            this.sd = sd;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setGjj(double gjj) {
            this.gjj = gjj;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public void setRateContent(String rateContent) {
            this.rateContent = rateContent;
        }

        public String getYear() {
            return year;
        }

        public double getGjj() {
            return gjj;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getRateContent() {
            return rateContent;
        }
    }
}
