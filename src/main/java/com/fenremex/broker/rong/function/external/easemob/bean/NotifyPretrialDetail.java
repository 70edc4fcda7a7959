/*
 * Plain holder pairing a pretrial number with a keyword string; both fields start null and change
 * only through their setters.
 */
package com.fenremex.broker.rong.function.external.easemob.bean;

public class NotifyPretrialDetail{	
	private String pretrialNo;
    private String keyWord;
    
	public String getPretrialNo() {
		return pretrialNo;
	}
	public void setPretrialNo(String pretrialNo) {
		this.pretrialNo = pretrialNo;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
}
