/*
 * Holds one page of reward tasks: the overall count, the accumulated reward amount, and the
 * TaskReward entries of that page.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 我的奖励任务(分页)
 */
public class MyReward {

    /**
     * A total across all pages, so it can exceed datas.size() for a single page.
     */
    private int count; // 总数
    private double earnings; // 累计奖励
    private List<TaskReward> datas; // 任务

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getEarnings() {
        return earnings;
    }

    public void setEarnings(double earnings) {
        this.earnings = earnings;
    }

    public List<TaskReward> getDatas() {
        return datas;
    }

    public void setDatas(List<TaskReward> datas) {
        this.datas = datas;
    }
}
