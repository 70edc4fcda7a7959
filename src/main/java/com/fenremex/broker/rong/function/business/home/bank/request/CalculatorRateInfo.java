/*
 * Carries one DataEntity as the data of a BaseResutInfo result: a list of rate strings plus three
 * numeric values, filled through setters and read back through getters, with getData overriding
 * the base accessor.
 */
package com.fenremex.broker.rong.function.business.home.bank.request;

import com.fenremex.broker.rong.request.bean.BaseResutInfo;

import java.util.List;

public class CalculatorRateInfo extends BaseResutInfo {
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public DataEntity getData() {
        return data;
    }

    /**
     * Unlike BuildingInfo.DataEntity, this holder does not implement Serializable.
     */
    public static class DataEntity {

        private double sd;
        /**
         * The rates are strings, so a caller must parse them before any arithmetic; the list
         * reference is stored and returned as is.
         */
        private List<String> rates;
        /**
         * Primitive fields read as 0 when never set, so an absent value cannot be told apart from
         * a real 0.
         */
        private int defRateIndex;
        private int defYear;

        public void setSd(double sd) {
            this.sd = sd;
        }

        public void setRates(List<String> rates) {
            this.rates = rates;
        }

        public void setDefRateIndex(int defRateIndex) {
            this.defRateIndex = defRateIndex;
        }

        public void setDefYear(int defYear) {
            this.defYear = defYear;
        }

        public double getSd() {
            return sd;
        }

        public List<String> getRates() {
            return rates;
        }

        public int getDefRateIndex() {
            return defRateIndex;
        }

        public int getDefYear() {
            return defYear;
        }
    }
}
