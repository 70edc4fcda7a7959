/*
 * Reply wrapper whose getData narrows the base Object result to a List of AgentPretrial entries,
 * null until setData runs.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class AgentPretrialInfo extends BaseResutInfo {
	private List<AgentPretrial> data;

	@Override
	public List<AgentPretrial> getData() {
		return data;
	}

	public void setData(List<AgentPretrial> data) {
		this.data = data;
	}
}
