/*
 * Subclass of BaseResutInfo whose getData returns a list of id and name entries; each id is a
 * primitive int, so an absent id reads 0, and the list is null until setData runs.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 字典项
 */
public class DictsByTypeInfo extends BaseResutInfo {

    private List<DataEntity> data;

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private int id; // 编号
        private String name; // 名称

        public int getId() {
            return id;
        }

        public void setId(int id) {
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
