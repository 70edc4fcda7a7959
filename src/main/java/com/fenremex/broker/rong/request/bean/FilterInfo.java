/*
 * Serves only as an outer namespace for DataEntity, a single option that holds just a display
 * name.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 筛选弹窗选项
 */
public class FilterInfo {

    public static class DataEntity {

        private String name; // 名称

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
