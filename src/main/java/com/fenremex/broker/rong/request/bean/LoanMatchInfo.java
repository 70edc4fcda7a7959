/*
 * Response wrapper for a loan match result; its Data pairs a list of LoanMatch entries with one
 * MatchRecord.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 查看贷款匹配机构后，查看结果返回信息
 */
public class LoanMatchInfo extends BaseResutInfo {
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Declared as an inner, non-static class, so each Data needs an enclosing LoanMatchInfo and is
     * created as outer.new Data(). It also keeps a reference to that outer object.
     */
    public class Data {
        private List<LoanMatch> matchInfos;
        private MatchRecord match;

        public List<LoanMatch> getMatchInfos() {
            return matchInfos;
        }

        public void setMatchInfos(List<LoanMatch> matchInfos) {
            this.matchInfos = matchInfos;
        }

        public MatchRecord getMatch() {
            return match;
        }

        public void setMatch(MatchRecord match) {
            this.match = match;
        }
    }

}
