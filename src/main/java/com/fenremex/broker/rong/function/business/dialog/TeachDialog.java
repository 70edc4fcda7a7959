/*
 * Shows a guide dialog that advances through imageIds on each tap on the image, and closes after
 * the last image or when skip is tapped. init must be called before show, because init is what
 * creates the dialog, finds its views and shows the first image.
 */
package com.fenremex.broker.rong.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

public class TeachDialog implements View.OnClickListener {

    private Dialog dialog;
    private Context mContext;
    private ImageView ivTeach;
    private TextView tvSkip;
    /**
     * With a single entry, the first tap on the image already takes the close branch.
     */
    private int[] imageIds = {R.mipmap.img_teach_01};
    private int currentIndex;

    public TeachDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void init() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_teach_guide);
        ivTeach = (ImageView) dialog.findViewById(R.id.iv_teach);
        tvSkip = (TextView) dialog.findViewById(R.id.tv_skip);

        ivTeach.setOnClickListener(this);
        tvSkip.setOnClickListener(this);

        ivTeach.setImageDrawable(ContextCompat.getDrawable(mContext, imageIds[0]));
        currentIndex = 0;

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        // Taps outside the dialog do not close it; only skip, a tap on the last image, or the back
        // key can.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_teach:
                // The index advances until it reaches imageIds.length - 1. A tap at that index
                // dismisses the dialog instead of advancing.
                if (currentIndex < imageIds.length - 1) {
                    currentIndex++;
                    ivTeach.setImageDrawable(ContextCompat.getDrawable(mContext, imageIds[currentIndex]));
                } else {
                    // 最后一页，点击关闭
                    dialog.dismiss();
                }
                break;
            case R.id.tv_skip:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
