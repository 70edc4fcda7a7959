/*
 * Response bean for a list of id and name options, parsed into DataEntity items and exposed
 * through a getData override typed to that list.
 */
package com.fenremex.broker.rong.function.business.home.bank.request;

import com.fenremex.broker.rong.request.bean.BaseResutInfo;

import java.util.List;

/**
 * 银行/选项列表
 */
public class BankInfo extends BaseResutInfo {

    private List<DataEntity> data;

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One option: an id and its display name, both kept as strings.
     */
    public static class DataEntity {

        private String id; // 编号
        private String name; // 名称

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
