// Stand-in for MPAndroidChart v3's XAxis: the labels under a line chart's points.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
