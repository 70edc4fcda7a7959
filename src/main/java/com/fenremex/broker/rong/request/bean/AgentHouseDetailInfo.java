package com.fenremex.broker.rong.request.bean;

/**
 * 经纪人房源详情
 */
public class AgentHouseDetailInfo extends BaseResutInfo {
}
