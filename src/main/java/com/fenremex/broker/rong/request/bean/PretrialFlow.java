/*
 * Data holder for one step of a pretrial reply flow. It holds who handled the step, their cover
 * image, a numeric status with its display text, a time string, and the list of messages left at
 * that step.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 预审回复流程
 */
public class PretrialFlow {

    private String name; // 渠道经理
    private String cover; // 头像
    /**
     * A primitive int, so a missing status reads as 0. statusStr is separate text, and nothing
     * here keeps the two in agreement.
     */
    private int status; // 状态
    private String statusStr; // 状态名
    private String createtimeStr; // 时间
    /**
     * Declared as List, so any List implementation can be set. The getter returns the list as
     * stored, or null if it was never set.
     */
    private List<PretrialMessage> msgs; // 留言

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getCreatetimeStr() {
        return createtimeStr;
    }

    public void setCreatetimeStr(String createtimeStr) {
        this.createtimeStr = createtimeStr;
    }

    public List<PretrialMessage> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<PretrialMessage> msgs) {
        this.msgs = msgs;
    }
}
