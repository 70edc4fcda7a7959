/*
 * Response wrapper for partner figures. Its Data holds an agent count, a loan amount and a
 * statistics block typed as PartnerStatisticsInfo.Data, so both responses share one statistics
 * shape.
 */
package com.fenremex.broker.rong.request.bean;

public class PartnerInfo extends  BaseResutInfo {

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
         * agents and loanAmount are primitives and read 0 when unset, while statistics stays null
         * until set.
         */
        private int agents;
        private double loanAmount;

        private PartnerStatisticsInfo.Data statistics;


        public int getAgents() {
            return agents;
        }

        public void setAgents(int agents) {
            this.agents = agents;
        }

        public double getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(double loanAmount) {
            this.loanAmount = loanAmount;
        }

        public PartnerStatisticsInfo.Data getStatistics() {
            return statistics;
        }

        public void setStatistics(PartnerStatisticsInfo.Data statistics) {
            this.statistics = statistics;
        }
    }
}
