// Stand-in for cpiz BubbleView's BubblePopupWindow: a popup shown next to an anchor its arrow points at.
package com.cpiz.android.bubbleview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {
    private long cancelLater;
    private final Runnable dismissLater = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** A tap on the content (outside views that handle their own clicks) dismisses the popup. */
    public void setCancelOnTouch(boolean cancel) {
        getContentView().setOnClickListener(cancel ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } : null);
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    /** Dismisses the popup this many ms after it is shown; 0 keeps it until dismissed. */
    public void setCancelOnLater(long delayMillis) {
        cancelLater = delayMillis;
    }

    /** Up: the arrow points up at the anchor, so the popup sits below it. */
    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction) {
        showAsDropDown(anchor);
        View content = getContentView();
        content.removeCallbacks(dismissLater);
        if (cancelLater > 0) content.postDelayed(dismissLater, cancelLater);
    }
}
