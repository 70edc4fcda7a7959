/*
 * Typed response holder whose payload is a list of QrTemplate; getData returns the list exactly as
 * it was stored.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class TemplateInfo extends BaseResutInfo{
    private List<QrTemplate> data;

    @Override
    public List<QrTemplate> getData() {
        return data;
    }

    public void setData(List<QrTemplate> data) {
        this.data = data;
    }
}
