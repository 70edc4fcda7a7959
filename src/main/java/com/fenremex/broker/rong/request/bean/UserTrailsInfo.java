/*
 * Customer follow-up history response; unlike the paged beans its data is a bare list of Data
 * entries, each a content text and a time string.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 客户跟进记录
 */
public class UserTrailsInfo extends BaseResutInfo {

    private List<Data> data;

    /**
     * Overrides the base result's getData with a List return type, so callers get typed entries
     * without casting.
     */
    @Override
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String content; // 内容
        private String createTimeStr; // 时间

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}
