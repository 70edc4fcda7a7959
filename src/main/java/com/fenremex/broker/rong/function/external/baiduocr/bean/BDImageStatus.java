package com.fenremex.broker.rong.function.external.baiduocr.bean;

/**
 * 百度返回的图像状态 image_status 字段，可能出现以下值：
 * normal  识别正常
 * reversed_side  未摆正身份证
 * non_idcard  上传的图片中不包含身份证
 * blurred  身份证模糊
 * over_exposure  身份证关键字段反光或过曝
 * unknown  未知状态
 */
public class BDImageStatus {
    //识别正常
    public static final String NORMAL = "normal";
    /**
     * Only the failure texts below are passed to OcrCallback.onFailure by IDCardHelper.
     */
    public static final String NORMAL_MSG = "识别正常";
    //未摆正身份证
    public static final String REVERSED_SIDE = "reversed_side";
    public static final String REVERSED_SIDE_MSG = "未摆正身份证";
    //上传的图片中不包含身份证
    public static final String NON_IDCARD = "non_idcard";
    public static final String NON_IDCARD_MSG = "上传的图片中不包含身份证";
    //身份证模糊
    public static final String BLURRED = "blurred";
    public static final String BLURRED_MSG = "身份证图片模糊";
    //身份证关键字段反光或过曝
    public static final String OVER_EXPOSURE = "over_exposure";
    public static final String OVER_EXPOSURE_MSG = "身份证关键字段反光或过曝";
    //未知错误
    public static final String UNKNOWN = "unknown";
    /**
     * Also used when image_status is missing or has any value not listed here.
     */
    public static final String UNKNOWN_MSG = "识别失败，未知错误";
}
