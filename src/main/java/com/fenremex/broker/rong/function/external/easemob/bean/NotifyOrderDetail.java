package com.fenremex.broker.rong.function.external.easemob.bean;

/**
 * Carries the orderNo and orderType of an order notification.
 */
public class NotifyOrderDetail {
	private String orderNo;
	private int orderType;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
}
