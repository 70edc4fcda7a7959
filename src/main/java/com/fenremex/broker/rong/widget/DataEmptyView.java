/*
 * Shows an empty-data message inside this frame: a text line with an icon above it, plus an
 * optional action button. Every show overload fills in the default string base_status_empty_data
 * and/or the default icon, then hands off to the three-argument show. That method makes the view
 * visible, binds the text, icon and button, and replays a short scale animation. The Button passed
 * to show is kept in mButton, and taps on the button label reach its listener through
 * performButtonClick.
 */
package com.fenremex.broker.rong.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

public class DataEmptyView extends FrameLayout implements IDataEmptyView {

    private ConstraintLayout mParentLayout;
    private TextView tvEmptyText;
    private TextView tvEmptyBtn;
    /**
     * The button from the latest show call, or null when that call had none; performButtonClick
     * reads it at tap time.
     */
    private Button mButton;

    /**
     * Pairs a label with a callback. show copies the label into tvEmptyBtn and keeps the whole
     * object in mButton, so a tap on the label ends up in this listener.
     */
    public static class Button {
        public interface OnButtonClickListener {
            void onClick();
        }

        private String text;
        private OnButtonClickListener listener;

        public Button(@NonNull String text, @NonNull OnButtonClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

        public String getText() {
            return text;
        }

        public OnButtonClickListener getListener() {
            return listener;
        }
    }

    public DataEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public DataEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children straight into this
        // FrameLayout, so the lookups below find them through the returned root.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_data_empty_view, this);
        mParentLayout = rootView.findViewById(R.id.cl_parent);
        tvEmptyText = rootView.findViewById(R.id.tv_empty);
        tvEmptyBtn = rootView.findViewById(R.id.tv_empty_btn);
    }

    /**
     * Shrinks the message view from 1.5 times its size back to normal size, replayed on every show
     * call.
     */
    private void animIn() {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1.0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1.0f);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1.5f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(tvEmptyText, pvhX, pvhY, pvhAlpha);
        animator.start();
        animator.setDuration(200);
    }

    private void performButtonClick() {
        // mButton is null whenever the last show call had no button.
        if (mButton != null) {
            mButton.getListener().onClick();
        }
    }

    @Override
    public void setBgColor(int colorId) {
        mParentLayout.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    @Override
    public void hide() {
        // Hides the whole view; show makes both this view and mParentLayout visible again.
        setVisibility(GONE);
    }

    @Override
    public void show() {
        String defText = getContext().getString(R.string.base_status_empty_data);
        show(defText, R.mipmap.icon_common_status_empty_data, null);
    }

    @Override
    public void show(String text) {
        show(text, R.mipmap.icon_common_status_empty_data, null);
    }

    @Override
    public void show(int drawableResId) {
        String defText = getContext().getString(R.string.base_status_empty_data);
        show(defText, drawableResId, null);
    }

    @Override
    public void show(String text, int drawableResId) {
        show(text, drawableResId, null);
    }

    @Override
    public void show(Button button) {
        String defText = getContext().getString(R.string.base_status_empty_data);
        show(defText, R.mipmap.icon_common_status_empty_data, button);
    }

    @Override
    public void show(String text, Button button) {
        show(text, R.mipmap.icon_common_status_empty_data, button);
    }

    @Override
    public void show(int drawableResId, Button button) {
        String defText = getContext().getString(R.string.base_status_empty_data);
        show(defText, drawableResId, button);
    }

    @Override
    public void show(String text, int drawableResId, Button button) {
        // Both this view and the inner layout are set visible because show may follow an earlier
        // hide.
        setVisibility(VISIBLE);
        mParentLayout.setVisibility(VISIBLE);

        tvEmptyText.setText(text);
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Places the icon above the text.
        tvEmptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        // Reassigned on every call, so a show without a button drops any earlier button and
        // removes its click listener.
        mButton = button;
        if (button == null) {
            tvEmptyBtn.setVisibility(GONE);
            tvEmptyBtn.setOnClickListener(null);
        } else {
            tvEmptyBtn.setVisibility(VISIBLE);
            tvEmptyBtn.setText(button.getText());
            tvEmptyBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performButtonClick();
                }
            });
        }

        animIn();
    }
}
