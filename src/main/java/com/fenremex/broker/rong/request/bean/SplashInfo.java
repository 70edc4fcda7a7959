/*
 * Response wrapper whose getData narrows BaseResutInfo's result to a single Banner.
 */
package com.fenremex.broker.rong.request.bean;

public class SplashInfo extends BaseResutInfo{
    private Banner data;

    @Override
    public Banner getData() {
        return data;
    }

    public void setData(Banner data) {
        this.data = data;
    }
}
