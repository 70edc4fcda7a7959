/*
 * Response wrapper, marked @Deprecated so the compiler warns at each use, whose Data holds a team
 * head count, a loan total and a nested statistics object.
 */
package com.fenremex.broker.rong.request.bean;

@Deprecated
public class MyTeamHomeInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int agents;/*团队人数*/
        private double loanAmount;/*放款总额*/


        /**
         * Reuses MyTeamStatisticsInfo's nested Data type, so that class's field names decide which
         * keys bind here; null when the key is absent.
         */
        private MyTeamStatisticsInfo.Data statistics;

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

        public MyTeamStatisticsInfo.Data getStatistics() {
            return statistics;
        }

        public void setStatistics(MyTeamStatisticsInfo.Data statistics) {
            this.statistics = statistics;
        }
    }
}
