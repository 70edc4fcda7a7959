/*
 * Data holder for one rate tier of a product: the lower bound of the period, the rate, the cost
 * rate, a one-time charge, and the charge's unit.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 产品分期利率档
 */
public class ProductRate {

    /**
     * As a lower bound, a tier with period 12 covers terms of 12 and above. Nothing here chooses
     * between tiers.
     */
    private int period; // 期限下限
    private double rate; // 利率
    private double cost; // 费率
    private double charge; // 一次性手续费
    /**
     * An int code with no mapping here, so the charge value alone does not tell which unit it is
     * in.
     */
    private int chargeUnit; // 手续费单位

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public int getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(int chargeUnit) {
        this.chargeUnit = chargeUnit;
    }
}
