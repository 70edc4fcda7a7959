/*
 * Response wrapper whose data payload is a list of Friend entries, overriding getData with that
 * concrete list type.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 我的好友列表
 */
public class FriendInfo extends BaseResutInfo {

    private List<Friend> data;

    @Override
    public List<Friend> getData() {
        return data;
    }

    public void setData(List<Friend> data) {
        this.data = data;
    }
}
