/*
 * Data holder for one pretrial message: the text, the sender's name and cover image, and a time
 * string. Each method only reads or writes one field.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 预审留言
 */
public class PretrialMessage {

    private String msg; // 内容
    private String channelName; // 渠道经理
    private String channelCover; // 头像
    /**
     * The time is kept as preformatted text, and nothing here parses or orders it.
     */
    private String createTimeStr; // 时间

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCover() {
        return channelCover;
    }

    public void setChannelCover(String channelCover) {
        this.channelCover = channelCover;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
