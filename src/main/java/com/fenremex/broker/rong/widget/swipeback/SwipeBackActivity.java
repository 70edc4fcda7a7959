/*
 * Gives every subclass screen swipe-to-close. The SwipeBackLayout is built in onCreate and wrapped
 * around the window content in onPostCreate, which runs after onCreate has returned, so the
 * content set there is what gets wrapped. The screen also holds a flag saying whether leaving it
 * should still be counted; notifyIsAnalyticed clears it and posts an AnalyticChangeEvent on the
 * default EventBus.
 */
package com.fenremex.broker.rong.widget.swipeback;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.fenremex.broker.rong.eventbus.AnalyticChangeEvent;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.utils.AnalyticsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 可从左边缘右滑关闭的界面：内容放入 SwipeBackLayout（见 SwipeBackLayout.attachToActivity）
 */
public abstract class SwipeBackActivity extends BasePskActivity {

    /**
     * Null until onCreate has run, so setSwipeBackEnable works only from then on.
     */
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    /**
     * 是否允许右滑关闭（默认允许）
     */
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnable(enable);
    }

    /**
     * 本界面的离开事件是否还需统计（贷款、评估流程的界面统计一次“跳出”后置为 false）
     */
    protected boolean isNeedAnalytic = true;

    /**
     * 已统计：本界面不再统计，并通知其他界面
     */
    protected void notifyIsAnalyticed() {
        // The local flag is cleared before the post, so this screen stops counting even if no
        // subscriber reacts.
        isNeedAnalytic = false;
        AnalyticChangeEvent event = new AnalyticChangeEvent();
        event.setNeedAnalytic(false);
        EventBus.getDefault().post(event);
    }

    /**
     * 事件统计（路径为界面标题链加 appendStr）
     */
    protected void analyticsCount(String eventId, String appendStr) {
        AnalyticsUtil.getInstance().analyticCount(this, eventId, appendStr);
    }
}
