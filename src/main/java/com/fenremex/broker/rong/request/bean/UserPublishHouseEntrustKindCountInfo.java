package com.fenremex.broker.rong.request.bean;

/**
 * 用户委托分类数
 */
public class UserPublishHouseEntrustKindCountInfo extends BaseResutInfo {
}
