/*
 * Subclass of BaseResutInfo that narrows getData to a nested Data carrying only a cover image
 * string; getData returns null until setData runs.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 经纪人名片
 */
public class AgentCardInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String cover; // 头像

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
