/*
 * Response wrapper whose data is a list of InvitationRecord; getData returns the stored list
 * itself, or null if it was never set.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 经纪人，邀请记录返回信息
 */
public class InvitationRecordInfo extends BaseResutInfo {

    private List<InvitationRecord> data;

    @Override
    public List<InvitationRecord> getData() {
        return data;
    }

    public void setData(List<InvitationRecord> data) {
        this.data = data;
    }
}
