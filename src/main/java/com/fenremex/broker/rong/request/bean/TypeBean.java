/*
 * Filter option bean holding only a display name with its getter and setter.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 筛选条件项
 */
public class TypeBean {

    private String name; // 名称

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
