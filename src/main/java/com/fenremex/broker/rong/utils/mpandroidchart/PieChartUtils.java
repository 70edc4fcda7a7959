/*
 * Resets a pie chart to no data and sets whether values show as percentages.
 */
package com.fenremex.broker.rong.utils.mpandroidchart;

import com.github.mikephil.charting.charts.PieChart;

/**
 * 饼图的初始设置（空数据，标签是否显示为百分比）；调用方随后设置圆环与数据
 */
public class PieChartUtils {

    public void init(PieChart chart, boolean usePercentValues) {
        chart.setUsePercentValues(usePercentValues);
        chart.setData(null);
    }
}
