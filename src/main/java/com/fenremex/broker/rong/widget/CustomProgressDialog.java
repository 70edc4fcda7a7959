package com.fenremex.broker.rong.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

/**
 * Spinner with a tip line, shown while a photo is being processed. It cannot be cancelled by the
 * user; the screen hides it when the work ends.
 */
public class CustomProgressDialog extends Dialog {

    private TextView tvTip;

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.widget_custom_progress_dialog);
        setCancelable(false);
        tvTip = findViewById(R.id.tv_progress_tip);
    }

    public void setTip(String tip) {
        tvTip.setText(tip);
    }
}
