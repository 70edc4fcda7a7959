/*
 * Plain holder for one archive identifier string, read and written through accessors.
 */
package com.fenremex.broker.rong.function.external.easemob.bean;

public class NotifyArchiveDetail {
	private String archiveId;

	public String getArchiveId() {
		return archiveId;
	}

	public void setArchiveId(String archiveId) {
		this.archiveId = archiveId;
	}	
}
