/*
 * Holds the parsed result of a team summary response: the inherited response base plus a Data
 * payload that pairs a statistics block, reusing the nested Data type of TeamStatisticsInfo, with
 * a flat Summary of totals. The objects are plain mutable holders with no logic. Whatever fills
 * them sets Data through setData and its two parts through their setters, and readers go through
 * getData and then getSummarize or getStatistics. Nothing is checked or computed, so any part that
 * is not filled stays null and any Summary number stays zero.
 */
package com.fenremex.broker.rong.request.bean;

public class TeamSummaryInfo extends BaseResutInfo {

    /**
     * Payload slot. It stays null until setData runs, so getData can return null.
     */
    private Data data;

    /**
     * Overrides the base class accessor with the narrower Data return type, so callers get the
     * typed payload without a cast.
     */
    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Every field here is a primitive, so a value the producer never set reads as 0, not null.
     * loanAmount is the one double and the rest are ints.
     */
    public static class Summary {
        private int teams;
        private int officials;
        private int medals;
        private int practices;
        private double loanAmount;
        private int loans;
        private int orders;
        private int pretrials;
        private int newAgents;


        /**
         * teamOrders and teamPretrials are kept apart from orders and pretrials and have their own
         * accessors, so the two pairs can hold different values.
         */
        private int teamOrders;
        private int teamPretrials;

        public int getTeams() {
            return teams;
        }

        public void setTeams(int teams) {
            this.teams = teams;
        }

        public int getOfficials() {
            return officials;
        }

        public void setOfficials(int officials) {
            this.officials = officials;
        }

        public int getMedals() {
            return medals;
        }

        public void setMedals(int medals) {
            this.medals = medals;
        }

        public int getPractices() {
            return practices;
        }

        public void setPractices(int practices) {
            this.practices = practices;
        }

        public double getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(double loanAmount) {
            this.loanAmount = loanAmount;
        }

        public int getLoans() {
            return loans;
        }

        public void setLoans(int loans) {
            this.loans = loans;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public int getPretrials() {
            return pretrials;
        }

        public void setPretrials(int pretrials) {
            this.pretrials = pretrials;
        }

        public int getNewAgents() {
            return newAgents;
        }

        public void setNewAgents(int newAgents) {
            this.newAgents = newAgents;
        }

        public int getTeamPretrials() {
            return teamPretrials;
        }

        public void setTeamPretrials(int teamPretrials) {
            this.teamPretrials = teamPretrials;
        }

        public int getTeamOrders() {
            return teamOrders;
        }

        public void setTeamOrders(int teamOrders) {
            this.teamOrders = teamOrders;
        }
    }

    /**
     * statistics is typed as TeamStatisticsInfo.Data, so a change to that class also changes what
     * this payload carries.
     */
    public static class Data {
        private TeamStatisticsInfo.Data statistics;
        /**
         * The accessors take their name from the field, summarize, not from the Summary type.
         */
        private Summary summarize;

        public Summary getSummarize() {
            return summarize;
        }

        public void setSummarize(Summary summarize) {
            this.summarize = summarize;
        }

        public TeamStatisticsInfo.Data getStatistics() {
            return statistics;
        }

        public void setStatistics(TeamStatisticsInfo.Data statistics) {
            this.statistics = statistics;
        }
    }
}
