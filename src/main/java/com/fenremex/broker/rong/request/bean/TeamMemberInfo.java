/*
 * Response wrapper whose getData narrows BaseResutInfo's result to a list of Member entries.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class TeamMemberInfo extends BaseResutInfo {
    private List<Member> data;

    @Override
    public List<Member> getData() {
        return data;
    }

    /**
     * Returns this, so setting the data can be chained onto another call on the same object.
     */
    public TeamMemberInfo setData(List<Member> data) {
        this.data = data;
        return this;
    }
}
