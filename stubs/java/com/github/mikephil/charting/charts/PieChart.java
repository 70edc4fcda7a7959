// Stand-in for MPAndroidChart v3's PieChart: slices in proportion to their values, as a ring when the hole is on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private boolean drawHole = true, usePercentValues;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE;
    private float holeRadius = 50f, transparentCircleRadius = 55f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Labels show each value's share of the sum, in percent. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    @Override
    void drawData(Canvas canvas, PieData data, RectF area) {
        PieDataSet set = data.getDataSet();
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getValue();
        if (sum <= 0) return;
        float radius = Math.min(area.width(), area.height()) / 2, cx = area.centerX(), cy = area.centerY();
        if (radius <= 0) return;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        // Slices start at the top and stay there, and no touch is handled. The library lets a drag
        // rotate the pie and a tap highlight a slice by default.
        float angle = 270, gap = set.getEntryCount() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / sum * 360;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2, Math.max(0, sweep - gap), true, paint);
            angle += sweep;
        }
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(100);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
        }
        if (!data.isDrawValuesEnabled()) return;
        float textRadius = drawHole ? radius * (1 + holeRadius / 100) / 2 : radius * 0.6f;
        angle = 270;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / sum * 360;
            double mid = Math.toRadians(angle + sweep / 2);
            float value = usePercentValues ? entry.getValue() / sum * 100 : entry.getValue();
            // Only values are written in this stub, whereas the library also writes each entry's
            // label on its slice unless setDrawEntryLabels(false) is called.
            drawValueText(canvas, data.formatValue(value, entry, 0),
                    cx + (float) Math.cos(mid) * textRadius, cy + (float) Math.sin(mid) * textRadius);
            angle += sweep;
        }
    }
}
