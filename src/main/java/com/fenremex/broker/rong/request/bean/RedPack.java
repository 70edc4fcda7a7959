/*
 * Holds an amount and a rebate unit as boxed Double and Integer. Unlike primitive fields, these
 * can be null when no value was set.
 */
package com.fenremex.broker.rong.request.bean;

public class RedPack {
    private Double amount;
    private Integer rebateUnit;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getRebateUnit() {
        return rebateUnit;
    }

    public void setRebateUnit(Integer rebateUnit) {
        this.rebateUnit = rebateUnit;
    }
}
