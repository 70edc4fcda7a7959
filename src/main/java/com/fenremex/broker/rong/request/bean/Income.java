package com.fenremex.broker.rong.request.bean;

/**
 * 预审详情里的收入(无调用方读取)
 */
public class Income {
}
