/*
 * Subclass of BaseResutInfo that narrows getData to a nested Data whose popups list holds Banner
 * items; data and popups are both null until set, so an unset result needs two null checks.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 首页弹窗广告
 */
public class BannerInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private List<Banner> popups; // 弹窗海报

        public List<Banner> getPopups() {
            return popups;
        }

        public void setPopups(List<Banner> popups) {
            this.popups = popups;
        }
    }
}
