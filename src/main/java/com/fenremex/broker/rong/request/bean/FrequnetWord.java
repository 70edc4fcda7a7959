/*
 * Plain holder for one stored phrase: a numeric id, its text, and an integer flag that is read and
 * written without checks.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 常用语
 */
public class FrequnetWord {

    private long wordId; // 编号
    private String content; // 内容
    /**
     * Only the value 1 has a stated meaning; any other value passes through unchanged.
     */
    private int flag; // 1 系统预置

    public long getWordId() {
        return wordId;
    }

    public void setWordId(long wordId) {
        this.wordId = wordId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
