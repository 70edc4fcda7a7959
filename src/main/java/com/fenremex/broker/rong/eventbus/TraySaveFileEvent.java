/*
 * Carries no fields; receivers respond to the type.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 刷新父界面（文件维护），保存选择的文件名称
 */

public class TraySaveFileEvent {

    public TraySaveFileEvent(){

    }
}
