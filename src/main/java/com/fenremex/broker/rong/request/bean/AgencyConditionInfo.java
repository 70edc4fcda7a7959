/*
 * Response whose data holds two tag lists, one of amounts and one of traits, beside the inherited
 * result code.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 贷款经纪人可服务的贷款额度、产品种类
 */
public class AgencyConditionInfo extends BaseResutInfo {
    private Data data;

    /**
     * Overrides the base getData with the nested Data return type, so callers reach amounts and
     * traits without a cast.
     */
    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Either list stays null when unset, and the setters keep the caller's own list rather than a
     * copy.
     */
    public static class Data {
        private List<Tag> amounts;
        private List<Tag> traits;

        public List<Tag> getAmounts() {
            return amounts;
        }

        public void setAmounts(List<Tag> amounts) {
            this.amounts = amounts;
        }

        public List<Tag> getTraits() {
            return traits;
        }

        public void setTraits(List<Tag> traits) {
            this.traits = traits;
        }
    }
}
