/*
 * Builds MPAndroidChart line data from ChartBean lists. init installs an x-axis formatter that
 * reads the labels field, and setData refills that field along with the chart's data. Both must
 * therefore be called on the same instance, with init done before the chart draws its axis.
 */
package com.fenremex.broker.rong.utils.mpandroidchart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：点按顺序排在横轴上，横轴标签为各点的 valX
 */
public class LineChartUtils {

    /** 折线与点的颜色 */
    private static final int LINE_COLOR = 0xFF7195F3;

    /** 当前数据的横轴标签，下标即点的 x */
    private final List<String> labels = new ArrayList<>();

    /**
     * 设置横轴标签取自 setData 给出的 valX
     */
    public void init(LineChart chart) {
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values can fall between points, so they are rounded: 2.4 shows label 2, and
                // values outside the list show no label.
                int index = Math.round(value);
                return index >= 0 && index < labels.size() ? labels.get(index) : "";
            }
        });
    }

    public void setData(LineChart chart, List<ChartBean> beans) {
        labels.clear();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            labels.add(beans.get(i).getValX());
            // Each point's x is its list index, so points are evenly spaced whatever their labels
            // say.
            entries.add(new Entry(i, beans.get(i).getValY()));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(LINE_COLOR);
        LineData data = new LineData(dataSet);
        data.setValueTextColor(LINE_COLOR);
        chart.setData(data);
    }
}
