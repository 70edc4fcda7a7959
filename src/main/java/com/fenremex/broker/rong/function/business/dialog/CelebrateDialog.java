/*
 * Builds a centered, animated dialog in the constructor, so show() can be called right away; its
 * close text dismisses it. Taps outside are ignored. Each dismissal logs a debug line and removes
 * the invitation code stored in SpManager, the same cleanup BindingDialog performs.
 */
package com.fenremex.broker.rong.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.utils.ZPLog;

public class CelebrateDialog {

    private Context mContext;
    private Dialog dialog;
    private TextView tvClose;
    private ImageView ivLevel;

    public CelebrateDialog(Context mContext) {
        this.mContext = mContext;
        init();
    }

    private void init() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_celebrate);

        ivLevel = (ImageView) dialog.findViewById(R.id.iv_level);

        tvClose = (TextView) dialog.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        // Runs for every way the dialog closes, including the back key, so the stored code is
        // cleared even when close is not tapped.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                ZPLog.getInstance().debug("窗口关闭了");
                SpManager.getInstance().removeInvitationCode();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
