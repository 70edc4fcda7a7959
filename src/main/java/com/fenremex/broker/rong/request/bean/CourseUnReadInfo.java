package com.fenremex.broker.rong.request.bean;

/**
 * 课程未读数
 */
public class CourseUnReadInfo extends BaseResutInfo {
}
