/*
 * Displays a remaining duration as separate day, hour, minute and second boxes inside a horizontal
 * layout. Each constructor zeroes the four counts, inflates the child layout into this view and
 * shows the zeros. setTime splits a millisecond count into the four parts and refreshes the texts.
 * setCountDownType swaps the background drawable of all four boxes to one of three colour
 * variants.
 */
package com.fenremex.broker.rong.function.business.reward.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

/**
 * 倒计时布局
 */

public class CountDownTimeLayout extends LinearLayout {

    /** 黄色背景*/
    public static final int TYPE_COUNTDOWN_YELLOW = 0;
    /** 蓝色背景*/
    public static final int TYPE_COUNTDOWN_BLUE = 1;
    /** 橙色背景*/
    public static final int TYPE_COUNTDOWN_ORANGE = 2;

    /**
     * Box containers whose backgrounds change with the countdown type.
     */
    private LinearLayout layoutDay;
    private LinearLayout layoutHour;
    private LinearLayout layoutMinute;
    private LinearLayout layoutSeconds;

    private TextView tvDay, tvHour, tvMinute, tvSeconds;

    private int type = TYPE_COUNTDOWN_YELLOW;

    private long timeMills;

    /**
     * Values currently shown; setUpTime reads them, so they must be set before it runs.
     */
    private long day, hour, minute, seconds;

    /**
     * initVar runs before setUpView because setUpView ends by calling setUpTime, which displays
     * these counts.
     */
    public CountDownTimeLayout(Context context) {
        super(context);
        initVar();
        setUpView();
    }

    public CountDownTimeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initVar();
        setUpView();
    }

    public CountDownTimeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVar();
        setUpView();
    }

    private void initVar() {
        day = 0;
        hour = 0;
        minute = 0;
        seconds = 0;
    }

    private void setUpView() {
        // Inflating with this as parent attaches the children to this layout and returns this, so
        // the lookups below search this view's own tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_count_down_time, this);

        layoutDay = (LinearLayout) view.findViewById(R.id.layout_day);
        layoutHour = (LinearLayout) view.findViewById(R.id.layout_hour);
        layoutMinute = (LinearLayout) view.findViewById(R.id.layout_minute);
        layoutSeconds = (LinearLayout) view.findViewById(R.id.layout_seconds);

        tvDay = (TextView) view.findViewById(R.id.tv_day);
        tvHour = (TextView) view.findViewById(R.id.tv_hour);
        tvMinute = (TextView) view.findViewById(R.id.tv_minute);
        tvSeconds = (TextView) view.findViewById(R.id.tv_seconds);

        setUpTime();
    }

    /**
     * 设置背景色
     *
     * @param countDownType
     *  黄/蓝/橙 背景设置
     */
    public void setCountDownType(int countDownType) {
        // An unknown type matches no case and leaves the current backgrounds unchanged.
        switch (countDownType) {
            case TYPE_COUNTDOWN_YELLOW:
                setLayoutBackground(R.mipmap.bg_date_yellow);
                break;
            case TYPE_COUNTDOWN_BLUE:
                setLayoutBackground(R.mipmap.bg_date_blue);
                break;
            case TYPE_COUNTDOWN_ORANGE:
                setLayoutBackground(R.mipmap.bg_date_orange);
                break;
            default:
                break;
        }
    }

    /**
     * Example: 90061000 ms splits into 1 day, 1 hour, 1 minute and 1 second; leftover milliseconds
     * are dropped and days are not capped. Negative input shows all zeros.
     */
    public void setTime(long timeMillis) {
        if (timeMillis >= 0) {
            // The divisor products are int constants, and the largest, 86400000, fits in int
            // before being widened for the long division.
            day = timeMillis / (1000 * 60 * 60 * 24);
            hour = timeMillis % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
            minute = timeMillis % (1000 * 60 * 60) / (1000 * 60);
            seconds = timeMillis % (1000 * 60) / 1000;
        } else {
            day = 0;
            hour = 0;
            minute = 0;
            seconds = 0;
        }
        setUpTime();

    }

    private void setUpTime() {
        // Numbers are shown without padding, so five minutes reads 5, not 05.
        tvDay.setText(String.valueOf(day));
        tvHour.setText(String.valueOf(hour));
        tvMinute.setText(String.valueOf(minute));
        tvSeconds.setText(String.valueOf(seconds));
    }

    /**
     * The same drawable resource is applied to all four boxes so they always match.
     */
    private void setLayoutBackground(int drawableRes) {
        layoutDay.setBackgroundResource(drawableRes);
        layoutHour.setBackgroundResource(drawableRes);
        layoutMinute.setBackgroundResource(drawableRes);
        layoutSeconds.setBackgroundResource(drawableRes);
    }

}
