/*
 * Vertical index strip that draws a list of strings in a column, one slot of mTextSize plus
 * mItemGap per entry, and maps touches to a slot. onTouchEvent turns each down and move y into
 * mPositionSelected through calcPosition, reports it to the single listener with dismiss false,
 * reports it again with dismiss true on up, then redraws. setTextList, setSelectedText and
 * setSelectedPosition change the list or selection from code without calling the listener. Styled
 * attributes read once in the constructor fix size, colours, gap and indicator.
 */
package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenremex.broker.rong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧字母索引View
 */
public class OKIndexView extends View {
    /**
     * 文字列表
     */
    private List<String> mTextList;
    /**
     * 当前选中项
     */
    private int mPositionSelected;
    /**
     * Shared by the indicator circle and the text; its colour is set again for every item drawn.
     */
    private Paint mPaint;
    private int mTextSize;
    /**
     * 未选中时的文字颜色
     */
    private int mTextColor;
    private int mTextColorSelected;
    private int mItemGap;
    private boolean isEnableIndicator;
    private int mIndicatorColor;
    private int mBackgroundColorPressed;
    private OnSelectedListener mOnSelectedListener;

    public OKIndexView(Context context) {
        this(context, null);
    }

    public OKIndexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OKIndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OKIndexView);
        // Attribute dimensions come back in pixels, and the fallback 10 is taken as pixels too.
        mTextSize = (int) a.getDimension(R.styleable.OKIndexView_oi_text_size, 10);
        mTextColor = a.getColor(R.styleable.OKIndexView_oi_text_color, Color.BLACK);
        // Defaults to the normal colour, so without this attribute only the indicator, if enabled,
        // marks the selection.
        mTextColorSelected = a.getColor(R.styleable.OKIndexView_oi_text_color_selected, mTextColor);
        isEnableIndicator = a.getBoolean(R.styleable.OKIndexView_oi_enable_indicator, false);
        mIndicatorColor = a.getColor(R.styleable.OKIndexView_oi_indicator_color, Color.GREEN);
        mBackgroundColorPressed = a.getColor(R.styleable.OKIndexView_oi_background_color_pressed, 0x00000000);
        mItemGap = (int) a.getDimension(R.styleable.OKIndexView_oi_item_gap, 0);
        a.recycle();

        init();
    }

    private void init() {
        //初始化画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mTextColor);
        //文字
        mTextList = new ArrayList<>();
    }

    public interface OnSelectedListener {
        /**
         * 执行选中callback
         *
         * @param text     text
         * @param position 选中的position
         * @param dismiss  是否为手指抬起时的回调
         */
        void onSelected(String text, int position, boolean dismiss);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the spec sizes first so exact specs on both axes stand; the branches below
        // override only a side whose mode is AT_MOST.
        super.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;
        //按照最大的计算
        width = mTextSize + getPaddingLeft() + getPaddingRight();
        height = 20;
        if (mTextList.size() > 0) {
            // E.g. 26 entries, size 30, gap 4: 26 × 30 + 25 × 4 = 880 plus vertical padding; an
            // empty list falls back to 20 px with no padding.
            height = mTextSize * mTextList.size() + mItemGap * (mTextList.size() - 1);
            height += getPaddingTop() + getPaddingBottom();
        }

        //都是WRAP_CONTENT
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, height);
        }//当宽度为WRAP_CONTENT的时候,保持高度不变
        else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, heightSpecSize);
        }
        //当高度为WRAP_CONTENT的时候,保持宽度不变
        else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        for (int i = 0; i < mTextList.size(); i++) {
            String text = mTextList.get(i);
            mPaint.setTextSize(mTextSize);
            //水平居中
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            //计算baseline
            float descent = fontMetrics.descent;
            float ascent = fontMetrics.ascent;

            int x = paddingLeft + (width - paddingLeft - paddingRight) / 2;
            // Vertical centre of slot i, e.g. size 30, gap 4, i = 2: 15 + 68 = 83 below the top
            // padding.
            int y = paddingTop + (mTextSize / 2 + (mTextSize + mItemGap) * i);
            //文字垂直居中baseline的计算方法
            int baselineY = (int) (y + (descent - ascent) / 2 - descent);
            // A selection of -1 matches no slot, so nothing is highlighted.
            if (mPositionSelected == i) {
                if (isEnableIndicator) {
                    mPaint.setColor(mIndicatorColor);
                    // Diameter equals mTextSize, centred on the slot rather than the baseline.
                    int radius = mTextSize / 2;
                    canvas.drawCircle(x, y, radius, mPaint);
                }
                mPaint.setColor(mTextColorSelected);
            } else {
                mPaint.setColor(mTextColor);
            }
            canvas.drawText(text, x, baselineY, mPaint);
        }
    }

    /**
     * [触屏事件分发]
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获得y轴触碰的值
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指按下时候的UI视觉效果
                calcPosition(y);
                callback(mPositionSelected, false);
                setBackgroundColor(mBackgroundColorPressed);
                break;
            case MotionEvent.ACTION_UP:
                // Reports the last position from down or move with dismiss true; y is not
                // recalculated here.
                callback(mPositionSelected, true);
                setBackgroundColor(0x00000000);
                break;
            case MotionEvent.ACTION_MOVE:
                //手指移动时候的UI视觉效果
                calcPosition(y);
                callback(mPositionSelected, false);
                break;
            default:
                break;
        }
        //触发事件 记得在设置完"数据"和"位置"之后,再接触发事件
        invalidate();
        // Consuming the event keeps move and up events coming to this view.
        return true;
    }

    private void calcPosition(int y) {
        // 计算当前按下的位置
        int itemHeight = mTextSize + mItemGap;
        // Avoids division by zero when size plus gap is not positive.
        if (itemHeight <= 0) {
            itemHeight = 1;
        }
        // Integer division, e.g. itemHeight 34 and y 100 below the top padding gives slot 2;
        // out-of-range results are clamped below.
        mPositionSelected = (y - getPaddingTop()) / itemHeight;
        if (mTextList.size() == 0) {
            // An empty list yields -1, which callback then skips.
            mPositionSelected = -1;
        } else if (mPositionSelected < 0) {
            mPositionSelected = 0;
        } else if (mPositionSelected > mTextList.size() - 1) {
            mPositionSelected = mTextList.size() - 1;
        }
    }

    private void callback(int mPositionSelected, boolean dismiss) {
        // The parameter shadows the field; the range check uses the parameter while the listener
        // gets the field, which match since every caller passes the field.
        if (mOnSelectedListener != null && mPositionSelected >= 0 && mPositionSelected < mTextList.size()) {
            mOnSelectedListener.onSelected(mTextList.get(this.mPositionSelected), this.mPositionSelected, dismiss);
        }

    }

    public void setTextList(@NonNull List<String> textList) {
        // Cleared so an index from the old list does not highlight an entry of the new one.
        mPositionSelected = -1;
        mTextList.clear();
        if (textList != null) {
            mTextList.addAll(textList);
        }
        // Relayout is needed because the wrap-content height depends on the item count.
        requestLayout();
    }

    public void setSelectedText(@NonNull String text) {
        if (mTextList != null) {
            for (int i = 0; i < mTextList.size(); i++) {
                // Case-insensitive; the loop runs on, so with duplicates the last match wins, and
                // no match leaves the selection unchanged.
                if (text.equalsIgnoreCase(mTextList.get(i))) {
                    mPositionSelected = i;
                    invalidate();
                }
            }
        }

    }

    public void setSelectedPosition(int position) {
        if (position >= 0 && position < mTextList.size()) {
            mPositionSelected = position;
        } else {
            // Any out-of-range position clears the selection instead of clamping it.
            mPositionSelected = -1;
        }
        invalidate();
    }

    public void addOnSelectedListener(OnSelectedListener onSelectedListener) {
        // Only one listener is kept; a new one replaces the old and null removes it.
        mOnSelectedListener = onSelectedListener;
    }
}
