/*
 * Reply wrapper whose getData narrows the base Object result to a List of PretrialSummaryCM, null
 * until setData runs.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class CMPretrialHistoryInfo extends BaseResutInfo {
	private List<PretrialSummaryCM> data;

	@Override
	public List<PretrialSummaryCM> getData() {
		return data;
	}

	public void setData(List<PretrialSummaryCM> data) {
		this.data = data;
	}
}
