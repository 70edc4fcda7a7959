/*
 * A PinyinModel entry for a sortable list. Its type is one of the four TYPE_ constants, and
 * depending on that it carries either a single LoanAgency or lists of history and hot agencies.
 * The pinyin key used for ordering is derived from the chinese field.
 */
package com.fenremex.broker.rong.request.bean;

import android.text.TextUtils;

import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinModel;
import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinUtils;

import java.util.List;

public class SortLoanAgency extends PinyinModel{
    /**
     * Values stored in type. The class itself only stores the value and never checks it against
     * these constants.
     */
    public static final int TYPE_HISTORY    =   1;
    public static final int TYPE_HOT        =   2;
    public static final int TYPE_NO_LIMIT   =   3;
    public static final int TYPE_NORMAL     =   4;
    private String chinese;
    private int type;
    /**
     * Together with hots, holds a group of agencies, while loanAgency holds a single one.
     */
    private List<LoanAgency> histories;
    private List<LoanAgency> hots;
    private LoanAgency loanAgency;

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<LoanAgency> getHistories() {
        return histories;
    }

    public void setHistories(List<LoanAgency> histories) {
        this.histories = histories;
    }

    public List<LoanAgency> getHots() {
        return hots;
    }

    public void setHots(List<LoanAgency> hots) {
        this.hots = hots;
    }

    public LoanAgency getLoanAgency() {
        return loanAgency;
    }

    public void setLoanAgency(LoanAgency loanAgency) {
        this.loanAgency = loanAgency;
    }

    /**
     * TextUtils.isEmpty is true for both null and "". In either case this returns "" without
     * calling PinyinUtils. Otherwise it returns PinyinUtils.getFirstPinyin of chinese.
     */
    @Override
    public String getPinyin() {
        return TextUtils.isEmpty(chinese)?"":PinyinUtils.getFirstPinyin(chinese);
    }
}
