/*
 * Receives keyboard show and hide events, one call per state change.
 */
package com.fenremex.broker.rong.utils.keyboard.callback;

/**
 * 软键盘弹出、收起的回调（由 KeyBoardEventBus 分发）
 */
public interface IkeyBoardCallback {

    void onKeyBoardShow();

    void onKeyBoardHidden();
}
