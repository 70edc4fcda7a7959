/*
 * Wraps a response whose data is a Data object holding five int counters, and getData overrides
 * the base accessor to return that type. The counters are primitives, so any value never set reads
 * as 0. Data has no logic beyond its getters and setters, and getData returns null until setData
 * is called.
 */
package com.fenremex.broker.rong.request.bean;

public class ManagerOrderCaseInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a ManagerOrderCaseInfo instance. Each of
     * its five counters starts at 0 and changes only through its setter.
     */
    public static class Data {
        private int noReplies;
        private int noAppoints;
        private int noInters;
        private int noLoans;
        private int noReads;

        public int getNoReplies() {
            return noReplies;
        }

        public void setNoReplies(int noReplies) {
            this.noReplies = noReplies;
        }

        public int getNoAppoints() {
            return noAppoints;
        }

        public void setNoAppoints(int noAppoints) {
            this.noAppoints = noAppoints;
        }

        public int getNoInters() {
            return noInters;
        }

        public void setNoInters(int noInters) {
            this.noInters = noInters;
        }

        public int getNoLoans() {
            return noLoans;
        }

        public void setNoLoans(int noLoans) {
            this.noLoans = noLoans;
        }

        public int getNoReads() {
            return noReads;
        }

        public void setNoReads(int noReads) {
            this.noReads = noReads;
        }
    }
}
