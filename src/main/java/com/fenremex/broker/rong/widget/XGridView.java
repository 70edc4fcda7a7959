package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-height grid of the product home (tags and recommended products), as MyGridView.
 */
public class XGridView extends MyGridView {

    public XGridView(Context context) {
        super(context);
    }

    public XGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
