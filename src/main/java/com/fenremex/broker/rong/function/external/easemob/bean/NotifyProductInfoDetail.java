package com.fenremex.broker.rong.function.external.easemob.bean;

/**
 * Carries only the page link of a product-policy notification.
 */
public class NotifyProductInfoDetail {
	private String link;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
