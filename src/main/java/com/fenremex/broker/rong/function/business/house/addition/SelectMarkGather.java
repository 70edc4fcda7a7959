package com.fenremex.broker.rong.function.business.house.addition;

/**
 * 房源列表页面选中状态的汇总
 */
public class SelectMarkGather {
}
