/*
 * Page bean with a total count and a list of DatasBean rows, each a nickname and a preformatted
 * time string. count is a separate int, so it need not match datas.size() and reads 0 when unset,
 * and the list is null until setDatas runs.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 金融学院推荐记录(分页)
 */
public class ElectRecord {

    private int count; // 总数
    private List<DatasBean> datas; // 记录

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String nickName; // 昵称
        private String createTimeStr; // 时间

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}
