/*
 * Subclass of BaseResutInfo that narrows getData to a nested Data whose servicer field holds one
 * EaseMobAccount; data and servicer are each null until set, so reaching the user name needs both
 * checked.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * IM 辅助账号: data.servicer 是客服账号
 */
public class EaseMobAccountInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private EaseMobAccount servicer; // 客服

        public EaseMobAccount getServicer() {
            return servicer;
        }

        public void setServicer(EaseMobAccount servicer) {
            this.servicer = servicer;
        }
    }
}
