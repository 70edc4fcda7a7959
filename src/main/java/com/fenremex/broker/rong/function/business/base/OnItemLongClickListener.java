package com.fenremex.broker.rong.function.business.base;

import android.view.View;

/**
 * 组件长按时候的反馈接口
 */

public interface OnItemLongClickListener {
    /**
     * 长按组件的反馈内容
     * @param position                  当前组件位置
     * @param view                      当前长按的组件view
     */
    void OnLongClick(int position, View view);
}
