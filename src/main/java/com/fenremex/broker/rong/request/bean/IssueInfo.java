/*
 * Wraps a list of question-and-answer pairs. Each DataBean holds a question title and its answer
 * text as plain strings.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 产品问答
 */
public class IssueInfo extends BaseResutInfo {

    /**
     * Because getData is overridden as List<DataBean>, callers can iterate entries without
     * casting. The list is null until set.
     */
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title; // 问题
        private String content; // 回答

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
