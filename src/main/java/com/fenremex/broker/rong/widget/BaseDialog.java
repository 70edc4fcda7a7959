package com.fenremex.broker.rong.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

/**
 * Centred dialog without a title bar on a transparent window. By default it shows a title, a
 * message and two buttons (button1 left, button2 right; a button shows once it is set). The wait
 * dialogs replace that content with setContentView.
 */
public class BaseDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.widget_base_dialog);
        tvTitle = findViewById(R.id.tv_base_dialog_title);
        tvMessage = findViewById(R.id.tv_base_dialog_message);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setButton1(String text, DialogInterface.OnClickListener listener) {
        setButton(R.id.tv_base_dialog_button1, text, listener, BUTTON_NEGATIVE);
    }

    public void setButton2(String text, DialogInterface.OnClickListener listener) {
        setButton(R.id.tv_base_dialog_button2, text, listener, BUTTON_POSITIVE);
    }

    private void setButton(int id, String text, final DialogInterface.OnClickListener listener, final int which) {
        TextView button = findViewById(id);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(BaseDialog.this, which);
                }
            }
        });
    }
}
