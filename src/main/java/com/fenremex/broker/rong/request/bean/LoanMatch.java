/*
 * Describes one node of a questionnaire tree. Each node has an id, a parent id, a type string, the
 * chosen value or typed content, hint text and link, a unit, allowed choices, and child nodes of
 * the same type.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 智选问卷项(树)
 */
public class LoanMatch {

    private long matchId; // 编号
    /**
     * Links to the parent by id, while children links downward by reference; the two are set
     * separately.
     */
    private long matchPid; // 父编号
    private String name; // 名称
    /**
     * Free-form string rather than an enum, so the accepted types are whatever callers compare
     * against.
     */
    private String matchType; // select / input / number ...
    /**
     * The selected value and the typed content are separate fields, so a node can carry either one
     * or both.
     */
    private String matchValue; // 已选值
    private String content; // 输入内容
    private String hint; // 提示
    private String hintUrl; // 提示链接
    private String unit; // 单位
    private List<String> scopes; // 可选范围
    /**
     * A recursive list of the same type, so traversals must handle null and empty lists at every
     * level.
     */
    private List<LoanMatch> children; // 子项

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public long getMatchPid() {
        return matchPid;
    }

    public void setMatchPid(long matchPid) {
        this.matchPid = matchPid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchValue() {
        return matchValue;
    }

    public void setMatchValue(String matchValue) {
        this.matchValue = matchValue;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHintUrl() {
        return hintUrl;
    }

    public void setHintUrl(String hintUrl) {
        this.hintUrl = hintUrl;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public void setScopes(List<String> scopes) {
        this.scopes = scopes;
    }

    public List<LoanMatch> getChildren() {
        return children;
    }

    public void setChildren(List<LoanMatch> children) {
        this.children = children;
    }
}
