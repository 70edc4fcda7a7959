package com.fenremex.broker.rong.request.bean;

/**
 * 渠道经理广告
 */
public class ChannelManagerBannerInfo extends BaseResutInfo {
}
