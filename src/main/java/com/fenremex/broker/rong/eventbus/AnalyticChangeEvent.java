/*
 * Carries one flag that the constructor sets to true; receivers read it through isNeedAnalytic,
 * and setNeedAnalytic changes it.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 是否需要统计BaseActivity以及子类的时间统计
 */

public class AnalyticChangeEvent {

    private boolean isNeedAnalytic;

    public boolean isNeedAnalytic() {
        return isNeedAnalytic;
    }

    public void setNeedAnalytic(boolean needAnalytic) {
        isNeedAnalytic = needAnalytic;
    }

    public AnalyticChangeEvent() {
        isNeedAnalytic = true;
    }
}
