/*
 * Id and name pair used as a selectable option; it implements Serializable, so it can be put into
 * a Bundle or Intent with putSerializable.
 */
package com.fenremex.broker.rong.request.bean;

import java.io.Serializable;

/**
 * 计算器/查房的选项 (编号, 名称)
 */
public class BaseQueryHouseInfo implements Serializable {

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
