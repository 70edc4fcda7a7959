package com.fenremex.broker.rong.request.bean;

/**
 * 轮播广告
 */
public class CarouselAdvertInfo extends BaseResutInfo {
}
