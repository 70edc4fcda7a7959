/*
 * Holds nothing; the type alone is the signal.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 文件维护移动文件成功，刷新
 */

public class TrayMoveFileEvent {

    public  TrayMoveFileEvent(){}
}
