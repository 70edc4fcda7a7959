/*
 * Summarizes team performance: totals for loan amount, orders, pretrials and new members, a trend
 * series of DatasBean points, and a ranking of TablesBean rows. Values are only stored and
 * returned, and no total is recomputed from the series or the ranking.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 团队报表
 */
public class TeamReport {

    private double loanAmount; // 放款总额
    private int orders; // 订单数
    private int pretrials; // 预审数
    private int newlys; // 新增成员
    private List<DatasBean> datas; // 走势
    private List<TablesBean> tables; // 排行

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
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

    public int getNewlys() {
        return newlys;
    }

    public void setNewlys(int newlys) {
        this.newlys = newlys;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public List<TablesBean> getTables() {
        return tables;
    }

    public void setTables(List<TablesBean> tables) {
        this.tables = tables;
    }

    public static class DatasBean {

        /**
         * In zero-padded yyyy-MM-dd form, text order matches date order, so the series can be
         * sorted by plain string comparison.
         */
        private String date; // 日期 yyyy-MM-dd
        private int count; // 数量

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class TablesBean {

        /**
         * Kept beside agentName, so ranking rows can be matched to a member by id rather than by
         * name.
         */
        private String agentUid; // 成员编号
        private String agentName; // 成员
        /**
         * Unlike DatasBean.count this is a String, so arithmetic needs Integer.parseInt, which
         * throws NumberFormatException on non-numeric text.
         */
        private String count; // 数量

        public String getAgentUid() {
            return agentUid;
        }

        public void setAgentUid(String agentUid) {
            this.agentUid = agentUid;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
