// Stand-in for MPAndroidChart v3's PieDataSet (setYValueVisibleBoundary came from the project's modified copy).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Meaning unknown (not in the published library); kept as a no-op. */
    public void setYValueVisibleBoundary(float boundary) {
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float spaceDp) {
        sliceSpace = spaceDp;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** How far a touched slice moves out; slices are not selectable here. */
    public void setSelectionShift(float shiftDp) {
    }
}
