package com.fenremex.broker.rong.function.business.base;

import android.view.View;

/**
 * 组件点击时候的反馈接口
 */

public interface OnBindClickListener {

    /**
     * 点击组件的反馈内容
     * @param position                  关联的组件view
     * @param view                      当前点击的组件view
     */
    void onClick(View position, View view);
}
