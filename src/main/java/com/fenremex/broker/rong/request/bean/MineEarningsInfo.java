/*
 * Wraps earnings figures. The nested Data holds the current balance and the accumulated total as
 * doubles, with no relation enforced between them.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 我的收益
 */
public class MineEarningsInfo extends BaseResutInfo {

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
         * Doubles carry binary rounding, so format these to two decimals for display rather than
         * printing raw values.
         */
        private double balance; // 余额
        private double totalEarning; // 累计收益

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getTotalEarning() {
            return totalEarning;
        }

        public void setTotalEarning(double totalEarning) {
            this.totalEarning = totalEarning;
        }
    }
}
