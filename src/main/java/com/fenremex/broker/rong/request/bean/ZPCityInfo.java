/*
 * Response envelope whose data is a nested Data object holding two city lists, hots and normals.
 * getData overrides the base getter to return that object.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class ZPCityInfo extends BaseResutInfo{

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Either list stays null until its setter is called, so callers should check it before
     * iterating.
     */
    public static class Data {
        private List<ZPCity> hots;
        private List<ZPCity> normals;

        public List<ZPCity> getHots() {
            return hots;
        }

        public void setHots(List<ZPCity> hots) {
            this.hots = hots;
        }

        public List<ZPCity> getNormals() {
            return normals;
        }

        public void setNormals(List<ZPCity> normals) {
            this.normals = normals;
        }
    }
}
