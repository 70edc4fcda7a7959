// Stand-in for MPAndroidChart v3's LineChart: each data set as a line through its points, with x-axis labels below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    void drawData(Canvas canvas, LineData data, RectF area) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxY < minY) return;
        // No y axes or grid lines are drawn in this stub, whereas the library's LineChart shows
        // left and right y axes with grid lines by default.
        float labelSpace = dp(16), spanX = Math.max(maxX - minX, 1f), spanY = Math.max(maxY - minY, 1f);
        float bottom = area.bottom - labelSpace;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = area.left + (e.getX() - minX) / spanX * area.width();
                float y = bottom - (e.getY() - minY) / spanY * (bottom - area.top);
                if (i == 0) line.moveTo(x, y);
                else line.lineTo(x, y);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(0));
                canvas.drawCircle(x, y, dp(3), paint);
                if (s == 0) {
                    paint.setColor(Color.GRAY);
                    paint.setTextSize(dp(10));
                    paint.setTextAlign(Paint.Align.CENTER);
                    String label = xAxis.getValueFormatter() != null
                            ? xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis) : String.valueOf(e.getX());
                    // Labels sit under the plot, one per point of the first set. The library puts
                    // the x axis on top by default and spaces its labels by granularity, not by
                    // entry.
                    canvas.drawText(label, x, area.bottom, paint);
                }
                if (data.isDrawValuesEnabled()) drawValueText(canvas, data.formatValue(e.getY(), e, s), x, y - dp(5));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1.5f));
            paint.setColor(set.getColor(0));
            canvas.drawPath(line, paint);
        }
    }
}
