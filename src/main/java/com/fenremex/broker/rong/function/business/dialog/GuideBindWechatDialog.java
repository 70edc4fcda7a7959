/*
 * Shows a guide dialog whose prompt text, taken from the layout, is recolored where a fixed phrase
 * first appears. The dialog is built in the constructor. One button opens WechatSettingAct and
 * then closes the dialog; the other only closes it. Taps outside are ignored, and show() and
 * dismiss() check that the dialog exists.
 */
package com.fenremex.broker.rong.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.WechatSettingAct;

/**
 * 指南页面的 dialog
 */

public class GuideBindWechatDialog {

    private Context mContext;
    private Dialog dialog;
    private ConstraintLayout clParent;
    private TextView promptGuide;
    private CheckedTextView btnClose,btnCheckGuide;

    public GuideBindWechatDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_guide_bind_wechat);

        clParent = (ConstraintLayout) dialog.findViewById(R.id.cl_parent);
        promptGuide = (TextView) dialog.findViewById(R.id.prompt_guide);
        // The text comes from the layout, so the phrase is colored only if that text contains it.
        String content = promptGuide.getText().toString().trim();
        SpannableString spannableString = getHighlightString(content, "融经纪人");
        promptGuide.setText(spannableString);

        btnCheckGuide = (CheckedTextView) dialog.findViewById(R.id.btn_check_guide);
        btnClose = (CheckedTextView) dialog.findViewById(R.id.btn_close);
        btnCheckGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToCheckGuideHtml();
                dialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void jumpToCheckGuideHtml() {
        WechatSettingAct.startAct(mContext);
    }

    /**
     * Returns content as a SpannableString with only the first occurrence of highlightPart
     * colored. Empty content gives an empty string, and an empty or absent highlightPart leaves
     * the text uncolored. For example, content "abcXYZ" with "XYZ" gives start 3 and end 6.
     */
    private SpannableString getHighlightString(String content, String highlightPart) {
        SpannableString spannableString;

        if (TextUtils.isEmpty(content)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(content);
            if (!TextUtils.isEmpty(highlightPart)) {
                int start = content.indexOf(highlightPart);
                // The span is created even when the phrase is absent, but it is attached only when
                // indexOf finds a match.
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ff643a));
                if (start != -1) {
                    int end = start + highlightPart.length();
                    // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the phrase
                    // is not colored.
                    spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannableString;
    }

    /**
     * 显示
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 取消显示
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
