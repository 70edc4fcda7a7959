package com.fenremex.broker.rong.eventbus;

/**
 * 回到首页：预审流程中的界面收到后关闭自己
 */
public class HomePageEvent {
}
