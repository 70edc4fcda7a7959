// Stand-in for Android-PickerView 4.x's OptionsPickerView: one to three linked wheels (the later ones follow the earlier choice).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final boolean[] cyclic;
    private final int[] selected = new int[3];
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    /**
     * This stub is built directly from a context, a listener and a three-entry cyclic array. The
     * library's constructor instead takes a PickerOptions filled in by OptionsPickerBuilder.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean[] cyclic) {
        super(context);
        this.listener = listener;
        this.cyclic = cyclic;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    @Override
    View createBody() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[index] = newVal;
                    for (int later = index + 1; later < 3; later++) selected[later] = 0;
                    fillFrom(index + 1);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    @Override
    void onShow() {
        fillFrom(0);
    }

    private void fillFrom(int first) {
        for (int i = first; i < 3; i++) {
            List<?> items = i == 0 ? options1
                    : i == 1 ? (options2 != null && selected[0] < options2.size() ? options2.get(selected[0]) : null)
                    : (options3 != null && selected[0] < options3.size() && selected[1] < options3.get(selected[0]).size()
                            ? options3.get(selected[0]).get(selected[1]) : null);
            fill(i, items);
        }
    }

    private void fill(int i, List<?> items) {
        NumberPicker wheel = wheels[i];
        int n = items == null ? 0 : items.size();
        wheel.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        selected[i] = Math.max(0, Math.min(selected[i], n - 1));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, n - 1));
        if (n > 0) {
            String[] labels = new String[n];
            for (int k = 0; k < n; k++) labels[k] = String.valueOf(items.get(k));
            wheel.setDisplayedValues(labels);
        }
        wheel.setValue(selected[i]);
        wheel.setWrapSelectorWheel(cyclic[i]);
    }

    @Override
    void onConfirm() {
        // The View argument is always null in this stub, whereas the library passes the view that
        // was clicked.
        if (options1 != null && !options1.isEmpty()) listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
    }
}
