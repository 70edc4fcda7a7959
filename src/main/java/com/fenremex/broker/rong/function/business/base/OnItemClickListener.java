package com.fenremex.broker.rong.function.business.base;

import android.view.View;

/**
 * Callback for a tapped item, given its position and the clicked view.
 */
public interface OnItemClickListener {
    /**
     * 点击组件的反馈内容
     * @param position                  当前组件位置
     * @param view                      当前点击的组件view
     */
    void onItemClick(int position, View view);
}
