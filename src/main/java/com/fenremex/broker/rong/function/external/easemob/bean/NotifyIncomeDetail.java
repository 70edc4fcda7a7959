/*
 * Plain holder for one settlement number string, read and written only through its accessors.
 */
package com.fenremex.broker.rong.function.external.easemob.bean;

public class NotifyIncomeDetail {
	private String settlementNo;

	public String getSettlementNo() {
		return settlementNo;
	}

	public void setSettlementNo(String settlementNo) {
		this.settlementNo = settlementNo;
	}
}
