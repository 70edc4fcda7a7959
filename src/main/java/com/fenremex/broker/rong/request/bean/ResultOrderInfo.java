package com.fenremex.broker.rong.request.bean;

/**
 * 保存智选记录结果
 */
public class ResultOrderInfo extends BaseResutInfo {
}
