/*
 * Plain holder for one invitation record: a person's name and a preformatted time string, with no
 * parsing or validation.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 邀请记录
 */
public class Invite {

    private String name; // 姓名
    private String createTimeStr; // 时间

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
