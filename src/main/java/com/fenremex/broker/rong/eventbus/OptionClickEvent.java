/*
 * Bundles the tapped TextView, a list of Option and a position, all set once in the constructor
 * with no setters. The view and the list are kept by reference, so receivers get the same objects
 * the sender passed. Nothing checks the position against the list size.
 */
package com.fenremex.broker.rong.eventbus;

import android.widget.TextView;

import com.fenremex.broker.rong.request.bean.Option;

import java.util.List;

/**
 * 用于产品库筛选页面在设置筛选条件时的EventBus
 */

public class OptionClickEvent {

    private TextView textView;
    private List<Option> options;
    private int position;

    public OptionClickEvent(TextView tv, List<Option> options, int position) {
        this.textView = tv;
        this.options = options;
        this.position = position;
    }

    public TextView getTextView() {
        return textView;
    }

    public List<Option> getOptions() {
        return options;
    }

    public int getPosition() {
        return position;
    }
}
