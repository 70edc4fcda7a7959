/*
 * Response wrapper whose getData returns a list of PolicyRelease entries; the list is null until
 * setData stores one.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class PolicyReleaseInfo extends BaseResutInfo {

    private List<PolicyRelease> data;

    @Override
    public List<PolicyRelease> getData() {
        return data;
    }

    public void setData(List<PolicyRelease> data) {
        this.data = data;
    }
}
