/*
 * Subclass of BaseResutInfo that narrows getData to a nested Data holding only a total count.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 经纪人房源(分页)
 */
public class AgentHousesInfo extends BaseResutInfo {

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
         * Held as a String, not a number, so any numeric use needs parsing, and a null or
         * non-numeric value fails at that step.
         */
        private String count; // 总数(字符串)

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
