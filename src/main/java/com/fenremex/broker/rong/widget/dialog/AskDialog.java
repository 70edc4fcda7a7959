/*
 * Builds a two-button confirm dialog from a layout that must contain views with ids tv_title,
 * tv_tip_text, tv_cancel and tv_ensure. The private constructor inflates the layout, hooks up both
 * buttons and creates the AlertDialog at once, so every setter changes live views or the already
 * created dialog. The nested Builder is the only way to create one: it makes the AskDialog in its
 * constructor, forwards each call straight to a setter, and its show() displays the dialog.
 * Clicking either button calls its listener, if one is set, and then dismisses.
 */
package com.fenremex.broker.rong.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

/**
 * 询问框,两个按钮
 *<p>
 * 区别于 AlertDialog，该对话框可以回调相应的监听
 * <p>
 * <p>
 * 支持传入布局，但是布局必须遵循模版内的ID
 * </p>
 */
public class AskDialog {
    private View rootView;
    private TextView tvTitle,tvTipText,tvCancel,tvEnsure;
    private OnCancelListener mCancelListener;
    private OnEnsureListener mEnsureListener;
    private Dialog dialog;
    private boolean isShowCancel = true;
    /**
     * Field initializers run before the constructor body, so the AlertDialog is always created
     * cancelable; setCanCancelable changes that afterwards.
     */
    private boolean canCancelable = true;
    private AskDialog(Context context,int layoutId){
        // Inflated with a null parent, so the root's parent-dependent layout attributes are
        // ignored; the AlertDialog receives it through setView.
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
        // These lookups return null when the layout lacks an id. For tv_cancel and tv_ensure that
        // fails at once on setOnClickListener below; for the others it fails on the first setter
        // call.
        tvTitle =  rootView.findViewById(R.id.tv_title);
        tvTipText = rootView.findViewById(R.id.tv_tip_text);
        tvCancel =  rootView.findViewById(R.id.tv_cancel);
        tvEnsure =  rootView.findViewById(R.id.tv_ensure);

        // The listener runs before dismiss and is read at click time, so a listener set after
        // show() still fires.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEnsureListener != null) {
                    mEnsureListener.onEnsure();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(rootView)
                .setCancelable(canCancelable);
        dialog = builder.create();
        // Requested before the dialog is first shown, which window features require.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
//        点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // The transparent window background lets the inflated layout's own background show without
        // the default dialog frame behind it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
//        设置Dialog居中显示
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim);
    }

    /**
     * Null or empty keeps whatever text the layout defines; setCancelText and setEnsureText follow
     * the same rule.
     */
    public void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }
    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * Unlike the title, an empty tip hides the view rather than keeping the layout text, so
     * tip("") or tip(null) removes the line.
     */
    public void setTipText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvTipText.setText(text);
            tvTipText.setVisibility(View.VISIBLE);
        } else {
            tvTipText.setVisibility(View.GONE);
        }
    }

    public void setTipColor(int color) {
        tvTipText.setTextColor(color);
    }
    /**
     * GONE takes the cancel button out of the layout, leaving the ensure button alone, and the
     * cancel listener can then no longer be reached by a click.
     */
    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
        if (isShowCancel) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog already exists from the constructor, so this applies to it directly. Passing
     * false also blocks cancelling with the back key, since outside taps are already turned off.
     */
    public void setCanCancelable(boolean canCancelable) {
        this.canCancelable = canCancelable;
        if (dialog != null) {
            dialog.setCancelable(canCancelable);
        }
    }

    public void setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
    }

    public void setCancelColor(int color) {
        tvCancel.setTextColor(color);
    }

    public void setEnsureText(String ensureText) {
        if (!TextUtils.isEmpty(ensureText)) {
            tvEnsure.setText(ensureText);
        }
    }

    public void setEnsureColor(int color) {
        tvEnsure.setTextColor(color);
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setEnsureListener(OnEnsureListener ensureListener) {
        mEnsureListener = ensureListener;
    }

    public void show() {
        if (dialog != null) dialog.show();
    }
    /**
     * 取消回调
     */
    public interface OnCancelListener {
        void onCancel();
    }
    /**
     * 确定回调
     */
    public interface OnEnsureListener {
        void onEnsure();
    }

    /**
     * Every call takes effect on the dialog at once, so call order matters only when one property
     * is set twice. show() is the last step, and no method hands back the AskDialog.
     */
    public static class Builder {
        private AskDialog askDialog;
        public Builder(Context context) {
            // Uses the default widget_dialog_ask layout; the other constructor accepts any layout
            // with the same four ids.
            askDialog = new AskDialog(context,R.layout.widget_dialog_ask);
        }
        public Builder(Context context,@LayoutRes int dialogResId) {
            askDialog = new AskDialog(context,dialogResId);
        }
        public Builder title(String title) {
            askDialog.setTitleText(title);
            return this;
        }
        public Builder titleColor(int titleColor){
            askDialog.setTitleColor(titleColor);
            return this;
        }
        public Builder showCancel(boolean showCancel) {
            askDialog.setShowCancel(showCancel);
            return this;
        }
        public Builder setCancelable(boolean cancelable) {
            askDialog.setCanCancelable(cancelable);
            return this;
        }
        public Builder tip(String tipText) {
            askDialog.setTipText(tipText);
            return this;
        }
        public Builder tipColor(int tipTextColor){
            askDialog.setTipColor(tipTextColor);
            return this;
        }
        public Builder cancelText(String cancelText) {
            askDialog.setCancelText(cancelText);
            return this;
        }
        public Builder cancelColor(int cancelTextColor){
            askDialog.setCancelColor(cancelTextColor);
            return this;
        }
        public Builder ensureText(String ensureText) {
            askDialog.setEnsureText(ensureText);
            return this;
        }
        public Builder ensureColor(int ensureTextColor){
            askDialog.setEnsureColor(ensureTextColor);
            return this;
        }
        public Builder addCancelListener(OnCancelListener listener) {
            askDialog.setCancelListener(listener);
            return this;
        }
        public Builder addEnsureListener(OnEnsureListener listener) {
            askDialog.setEnsureListener(listener);
            return this;
        }
        public void show() {
            askDialog.show();
        }
    }
}
