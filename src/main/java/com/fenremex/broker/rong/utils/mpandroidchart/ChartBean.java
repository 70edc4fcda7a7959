/*
 * Immutable chart point pairing an x-axis label with a value; LineChartUtils uses list order, not
 * valX, for position.
 */
package com.fenremex.broker.rong.utils.mpandroidchart;

/**
 * 折线图的一个点：valX 为横轴标签（如日期），valY 为数值
 */
public class ChartBean {

    private final String valX;
    private final float valY;

    public ChartBean(String valX, float valY) {
        this.valX = valX;
        this.valY = valY;
    }

    public String getValX() {
        return valX;
    }

    public float getValY() {
        return valY;
    }
}
