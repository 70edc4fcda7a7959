// Stand-in for MPAndroidChart v3's IValueFormatter: turns an entry's value into its label (no ViewPortHandler argument here).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
