/*
 * Wraps a splash screen response whose data is a Banner list, exposed by narrowing the base
 * getData return type.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 闪屏
 */
public class SplashScreenInfo extends BaseResutInfo {

    private List<Banner> data;

    @Override
    public List<Banner> getData() {
        return data;
    }

    public void setData(List<Banner> data) {
        this.data = data;
    }
}
