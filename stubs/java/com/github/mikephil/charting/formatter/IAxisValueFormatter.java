// Stand-in for MPAndroidChart v3's IAxisValueFormatter: the label for a value on an axis.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
