package com.fenremex.broker.rong.widget.swipeback;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.fenremex.broker.rong.function.business.base.BasePskActivity;

/**
 * 可从左边缘右滑关闭的界面：内容放入 SwipeBackLayout（见 SwipeBackLayout.attachToActivity）
 */
public abstract class SwipeBackActivity extends BasePskActivity {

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
}
