/*
 * Covers a screen's content with a loading state or an error state, built from an inflated layout
 * that has a progress view, a tips text and an optional button. The error variants fill in default
 * message and icon resources, and they all pass through the three-argument showError, which sets
 * the tips, the icon above them and the button. showLoading and showError each reset the parts the
 * other one sets, so switching between them in any order leaves no stale spinner, icon or button.
 */
package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

/**
 * Loading/error cover laid over a screen's content. showLoading and the showError variants make
 * it visible and opaque, hide() uncovers the content again. Every showError overload ends in
 * showError(String, int, Button).
 */
public class StatusView extends FrameLayout implements IStatusView {

    /**
     * Background holder of the inflated layout, recoloured by setErrorBgColor.
     */
    private View mParentLayout;
    private View pbLoading;
    private TextView tvTips;
    private TextView tvBtn;

    /**
     * Pairs a label with a callback for the error button; showError reads both fields.
     */
    public static class Button {
        public interface OnClickListener {
            void onClick();
        }

        private String text;
        private OnClickListener listener;

        public Button(@NonNull String text, @NonNull OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }

    public StatusView(@NonNull Context context) {
        this(context, null);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout as a child, so the lookups below
        // search it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_status_view, this);
        mParentLayout = rootView.findViewById(R.id.ll_status_parent);
        pbLoading = rootView.findViewById(R.id.pb_status_loading);
        tvTips = rootView.findViewById(R.id.tv_status_tips);
        tvBtn = rootView.findViewById(R.id.tv_status_btn);
    }

    @Override
    public void showLoading() {
        setVisibility(VISIBLE);
        pbLoading.setVisibility(VISIBLE);
        tvTips.setText(R.string.widget_status_loading);
        // Clears any error icon left by an earlier showError.
        tvTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvBtn.setVisibility(GONE);
        // Dropping the listener releases the last error callback while the button is hidden.
        tvBtn.setOnClickListener(null);
    }

    @Override
    public void showError500(Button button) {
        showError(getContext().getString(R.string.widget_status_error_500), button);
    }

    @Override
    public void showError404(Button button) {
        showError(getContext().getString(R.string.widget_status_error_404), button);
    }

    @Override
    public void showErrorNoNetwork(Button button) {
        showError(getContext().getString(R.string.widget_status_error_network), button);
    }

    /** A retry button with the default refresh text. */
    @Override
    public void showError(Button.OnClickListener onClickListener) {
        showError(new Button(getContext().getString(R.string.base_status_btn_refresh), onClickListener));
    }

    @Override
    public void showError(Button button) {
        showError(getContext().getString(R.string.widget_status_error_default), button);
    }

    @Override
    public void showError(String tips, Button button) {
        showError(tips, R.drawable.widget_status_error, button);
    }

    @Override
    public void showError(int errorIcon, Button button) {
        showError(getContext().getString(R.string.widget_status_error_default), errorIcon, button);
    }

    /** A null button shows no button, so no earlier button's action can fire. */
    @Override
    public void showError(String tips, int errorIcon, final Button button) {
        setVisibility(VISIBLE);
        pbLoading.setVisibility(GONE);
        tvTips.setText(tips);
        // The icon resource is drawn above the tips text; 0 shows no icon.
        tvTips.setCompoundDrawablesWithIntrinsicBounds(0, errorIcon, 0, 0);
        if (button == null) {
            tvBtn.setVisibility(GONE);
            tvBtn.setOnClickListener(null);
        } else {
            tvBtn.setVisibility(VISIBLE);
            tvBtn.setText(button.text);
            // The wrapper passes the view click on to button.listener's argument-free callback.
            tvBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    button.listener.onClick();
                }
            });
        }
    }

    /** Takes an ARGB colour value. */
    @Override
    public void setErrorBgColor(int bgColor) {
        mParentLayout.setBackgroundColor(bgColor);
    }

    @Override
    public void hide() {
        // Only hides the view; texts, icon and listener stay set until the next show call.
        setVisibility(GONE);
    }
}
