package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Plain TextView used for the label/value rows of the detail screens and the fake main tabs.
 */
public class HandyTextView extends TextView {

    public HandyTextView(Context context) {
        super(context);
    }

    public HandyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows text, or def when text is null or empty (EarningsDetailAct: "无" for a missing value).
     */
    public void setText(String text, String def) {
        setText(TextUtils.isEmpty(text) ? def : text);
    }
}
