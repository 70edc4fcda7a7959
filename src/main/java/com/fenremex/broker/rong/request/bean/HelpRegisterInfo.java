/*
 * Carries a payload of the nested type data, which has no fields, so getData only tells whether a
 * payload object was set.
 */
package com.fenremex.broker.rong.request.bean;

public class HelpRegisterInfo extends BaseResutInfo {

    private data data;

    @Override
    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public static class data {

    }
}
