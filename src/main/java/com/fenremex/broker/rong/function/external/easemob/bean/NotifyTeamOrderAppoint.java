package com.fenremex.broker.rong.function.external.easemob.bean;

/**
 * Carries only the agentName of a team-order notification.
 */
public class NotifyTeamOrderAppoint {
	private String agentName;

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
}
