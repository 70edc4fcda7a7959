/*
 * Subclass of BaseResutInfo that narrows getData to a nested Data holding a pretrial number and a
 * hint string, each null until its setter runs. The outer data field is itself null until setData,
 * so reaching the number safely takes checks at both levels.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 提交预审结果
 */
public class ApplyPretrialResultInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String pretrialNo; // 预审编号
        private String hint; // 提示

        public String getPretrialNo() {
            return pretrialNo;
        }

        public void setPretrialNo(String pretrialNo) {
            this.pretrialNo = pretrialNo;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }
    }
}
