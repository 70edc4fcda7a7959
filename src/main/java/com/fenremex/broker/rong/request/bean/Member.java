/*
 * Data bean for one team member as delivered in responses, carrying profile text, flags and
 * counters read and written through getters and setters. It extends PinyinModel and supplies the
 * value that base class asks for by overriding getPinyin, which derives it from name on every call
 * instead of storing it, so a setName call changes it at once. Both the fastjson and Gson
 * annotations sit on newJoin, so whichever of the two libraries binds the bean maps that field to
 * the same JSON key.
 */
package com.fenremex.broker.rong.request.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinModel;
import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinUtils;

public class Member extends PinyinModel {

    private String name;//用户名
    private String mobile;/*手机号*/
    private String cover;//头像链接
    //"new":true,//是否是新增用户（本月新增）
    @JSONField(name = "new")
    @SerializedName("new")
    private boolean newJoin;
    private String easeMobUserName;//环信用户名
    private boolean newVip;//是否是新VIP
    private String createTimeStr;//成为VIP时间
    private String levelNo;/*经纪人级别*/

    private int invites;/*邀请的新经纪人*/
    private String workNo;/*工号*/
    private int pretrials;/*预审借款人*/

    /**
     * Held as a double while the neighbouring counts invites and pretrials are int, so fractional
     * values from the response are kept here.
     */
    private double loans;/*借款人* 已签约*/
    private String markName;/*备注姓名*/
    private String inviter;/*邀请人*/
    private String teamName;/*我所在的团队名称*/

    /**
     * getPinyin does not read this field; the value it returns comes from name alone, so setting
     * chinese has no effect on it.
     */
    private String chinese;
    private String bizGrade;/*部门*/

    private boolean directly;//直属成员
    private boolean vip;//是否是VIP

    private boolean partner;//是否是合伙人
    private boolean star;//是否是明星
    private String levelName;//等级

    /**
     * Public no-argument constructor leaves every field at its Java default (null, false, 0 or
     * 0.0) until a setter or a JSON binder fills it.
     */
    public Member() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isNewJoin() {
        return newJoin;
    }

    public void setNewJoin(boolean newJoin) {
        this.newJoin = newJoin;
    }

    public boolean isNewVip() {
        return newVip;
    }

    public void setNewVip(boolean newVip) {
        this.newVip = newVip;
    }

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(String levelNo) {
        this.levelNo = levelNo;
    }

    public int getInvites() {
        return invites;
    }

    public void setInvites(int invites) {
        this.invites = invites;
    }

    public double getLoans() {
        return loans;
    }

    public void setLoans(double loans) {
        this.loans = loans;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public int getPretrials() {
        return pretrials;
    }

    public void setPretrials(int pretrials) {
        this.pretrials = pretrials;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    @Override
    public String getPinyin() {
        // Computed fresh from name on each call, so the result follows the latest setName; a null
        // name is passed straight to PinyinUtils.getFirstPinyin, and that method's handling of
        // null decides the outcome.
        return PinyinUtils.getFirstPinyin(name);
    }

    public boolean isDirectly() {
        return directly;
    }

    public void setDirectly(boolean directly) {
        this.directly = directly;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isPartner() {
        return partner;
    }

    public void setPartner(boolean partner) {
        this.partner = partner;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getBizGrade() {
        return bizGrade;
    }

    public void setBizGrade(String bizGrade) {
        this.bizGrade = bizGrade;
    }
}
