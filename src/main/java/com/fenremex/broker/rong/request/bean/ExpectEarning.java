/*
 * Holds an expected-earnings record: a type code, a rebate value, its unit code and an earnings
 * amount, each read and written through plain accessors. earnings is stored as supplied, and
 * nothing here computes it from rebate and rebateUnit. Neither code is checked against the values
 * listed beside the fields.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 预期收益信息
 */

public class ExpectEarning {
    private int type;// 1根据产品金额比例，2单推金额
    private double rebate;
    private int rebateUnit;// 返佣单位：1%，2元，3万
    private double earnings; //预计收益

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public int getRebateUnit() {
        return rebateUnit;
    }

    public void setRebateUnit(int rebateUnit) {
        this.rebateUnit = rebateUnit;
    }

    public double getEarnings() {
        return earnings;
    }

    public void setEarnings(double earnings) {
        this.earnings = earnings;
    }
}
