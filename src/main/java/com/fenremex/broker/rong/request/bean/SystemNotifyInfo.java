/*
 * Response wrapper whose getData narrows BaseResutInfo's result to a list of SystemNotify entries.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class SystemNotifyInfo extends BaseResutInfo {

    @Override
    public List<SystemNotify> getData() {
        return data;
    }

    public void setData(List<SystemNotify> data) {
        this.data = data;
    }

    /**
     * Public, so callers can replace the list without going through setData.
     */
    public List<SystemNotify> data;
}
