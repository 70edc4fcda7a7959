/*
 * Holds a customer's name, ID card number and creation time. It supplies the sort key for the
 * inherited PinyinModel by passing the name to PinyinUtils.getFirstPinyin.
 */
package com.fenremex.broker.rong.request.bean;

import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinModel;
import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinUtils;

/**
 * 我的客户（预审过的借款人）：姓名、身份证号、创建时间；按姓名拼音首字母排序
 */
public class PretrialCustomer extends PinyinModel {

    private String name;
    private String idCardNo;
    private String createTimeStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    @Override
    public String getPinyin() {
        return PinyinUtils.getFirstPinyin(name);
    }
}
