/*
 * Base reply type holding public code and msg; getData returns a String placeholder, which
 * subclasses override with their typed data.
 */
package com.fenremex.broker.rong.request.bean;

import java.io.Serializable;

public class BaseResutInfo implements Serializable {
	/**
	 * 返回码
	 */
	public String code;
	/**
	 * 返回信息
	 */
	public String msg;

	public Object getData() {
		return "";
	}
}
