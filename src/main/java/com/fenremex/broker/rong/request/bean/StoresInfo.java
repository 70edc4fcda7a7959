/*
 * Wraps a store list response in which each entry holds only a store name, narrowing the base
 * getData type to that list.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.ArrayList;

/**
 * 门店
 */
public class StoresInfo extends BaseResutInfo {

    private ArrayList<data> data;

    @Override
    public ArrayList<data> getData() {
        return data;
    }

    public void setData(ArrayList<data> data) {
        this.data = data;
    }

    /**
     * A lowercase type that shares its name with the field data; Java resolves each one
     * separately.
     */
    public static class data {

        private String name; // 门店名称

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
