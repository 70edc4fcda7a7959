package com.fenremex.broker.rong.request.bean;

/**
 * 经纪人圈发言
 */
public class AgentCircle {

    private long id; // 编号

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
