/*
 * Holds a team member's name, mobile, avatar and chat user name, and gives PinyinModel a sort key
 * derived from the name.
 */
package com.fenremex.broker.rong.request.bean;

import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinModel;
import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinUtils;

/**
 * 我的好友（团队成员）：姓名、手机号、头像、环信用户名；按姓名拼音首字母排序
 */
public class Friend extends PinyinModel {

    private String name;
    private String mobile;
    private String cover;
    private String easeMobUserName;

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

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    /**
     * Computed from the current name on every call rather than cached, so a setName change shows
     * up in the next sort. The result depends entirely on PinyinUtils.getFirstPinyin, including
     * how it treats a null name.
     */
    @Override
    public String getPinyin() {
        return PinyinUtils.getFirstPinyin(name);
    }
}
