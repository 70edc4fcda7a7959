package com.fenremex.broker.rong.function.external.easemob.bean;

/**
 * Carries only the productId of a product notification.
 */
public class NotifyProductDetail {
	private long productId;

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}
}
