package com.fenremex.broker.rong.request.bean;

/**
 * 房抵订单详情
 */
public class AgentPledgeOrderDetailInfo extends BaseResutInfo {
}
