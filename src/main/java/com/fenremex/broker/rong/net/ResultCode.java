/*
 * Holds the string codes shared by API responses and client-side errors, plus two helpers.
 * isSuccess tests a code against SUCCESS. handleException turns timeout and connection exceptions
 * into short Chinese messages.
 */
package com.fenremex.broker.rong.net;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 接口返回中通用的返回码<br/>
 * 客户端分配的错误码都以大写字母开头
 */
public class ResultCode {
	/** 操作成功 */
	public static final String SUCCESS = "SUCCESS";
	/** 操作失败 */
	public static final String FAIL = "FAIL";
	/** 请求超时 */
	public static final String TIMEOUT = "REQUEST_TIMEOUT";
	/** 无网络连接 */
	public static final String NO_NET = "NO_NET";

	/*************************** 系统错误 ***********************/
	/** 系统错误 */
	public static final String SYSTEM_ERROR = "SYSTEM_ERROR";
	/** session过期 */
	public static final String SESSION_INVALID = "SESSION_INVALID";
	/** 参数错误 */
	public static final String PARAMETER_ERROR = "PARAMETER_ERROR";

	/** 经纪人被踢下线 */
	public static final String ESTATE_AGENT_OTHER_DEVICE_LOGOUT = "ESTATE_AGENT_OTHER_DEVICE_LOGOUT";
	/** 经纪人在其他设备登录 */
	public static final String ESTATE_AGENT_OTHER_DEVICE_LOGIN = "ESTATE_AGENT_OTHER_DEVICE_LOGIN";

	/**
	 * Calls equals on the constant, so a null code returns false instead of throwing.
	 */
	public static boolean isSuccess(String code) {
		return SUCCESS.equals(code);
	}

	/**
	 * A SocketTimeoutException maps to the timeout message and a ConnectException to the
	 * connection-failure message. Any other exception, or null, yields an empty string.
	 */
	public static String handleException(Exception e) {
		String errorMsg = "";
		if (e instanceof SocketTimeoutException) {
			errorMsg = "请求超时";
		} else if (e instanceof ConnectException) {
			errorMsg = "网络连接失败";
		}
		return errorMsg;
	}
}
