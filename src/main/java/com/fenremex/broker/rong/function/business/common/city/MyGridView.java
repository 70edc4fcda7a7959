package com.fenremex.broker.rong.function.business.common.city;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The city rows' full-height grid: the same view as widget.MyGridView, under the name the city
 * adapter imports.
 */
public class MyGridView extends com.fenremex.broker.rong.widget.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
