package com.fenremex.broker.rong.request.bean;

/**
 * 订单档案(无调用方读取)
 */
public class Archive {
}
