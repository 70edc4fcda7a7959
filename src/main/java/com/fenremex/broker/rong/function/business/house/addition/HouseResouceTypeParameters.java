/*
 * Holds the current house listing type in one eagerly created shared instance, so every reader and
 * writer sees the same value; type starts at 0.
 */
package com.fenremex.broker.rong.function.business.house.addition;

/**
 * 房源列表当前的房源类型（0 出售，1 出租），列表与筛选菜单共用
 */
public class HouseResouceTypeParameters {

    private static final HouseResouceTypeParameters INSTANCE = new HouseResouceTypeParameters();

    private int type;

    public static HouseResouceTypeParameters getInstance() {
        return INSTANCE;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
