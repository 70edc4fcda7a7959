/*
 * Response wrapper whose nested Data holds order and agent counters bound from the data object of
 * the reply, as the sample inside the class shows; getData narrows the inherited payload type to
 * Data.
 */
package com.fenremex.broker.rong.request.bean;

public class MineOrderCountInfo extends BaseResutInfo {
    //    {"base": {"code": 0, 		"message": "成功"},
//                "data": {"interviews": 0,“lends”: 0 ,“evaluats”: 0,“pretrialCusts”: 0,“newAgents”: 0}
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * No field carries a name annotation, so each field name must match its JSON key exactly,
     * spelling evaluats included; renaming a field makes its key stop binding, and the field then
     * stays at its default.
     */
    public static class Data {

        private int interviews;/*面签总数*/
        private int lends;/*放款总数*/
        private int evaluats;/*车估总数*/
        private int pretrialCusts;/*预审总数*/
        private int newAgents;/*新增经纪人总数*/
        /**
         * Not in the sample response; when the key is absent the field keeps false, so callers
         * cannot tell a missing key from an explicit false.
         */
        private boolean hasPretrials;/*是否有预审*/

        public int getInterviews() {
            return interviews;
        }

        public void setInterviews(int interviews) {
            this.interviews = interviews;
        }

        public int getLends() {
            return lends;
        }

        public void setLends(int lends) {
            this.lends = lends;
        }

        public int getEvaluats() {
            return evaluats;
        }

        public void setEvaluats(int evaluats) {
            this.evaluats = evaluats;
        }

        public int getPretrialCusts() {
            return pretrialCusts;
        }

        public void setPretrialCusts(int pretrialCusts) {
            this.pretrialCusts = pretrialCusts;
        }

        public int getNewAgents() {
            return newAgents;
        }

        public void setNewAgents(int newAgents) {
            this.newAgents = newAgents;
        }

        public boolean isHasPretrials() {
            return hasPretrials;
        }

        public void setHasPretrials(boolean hasPretrials) {
            this.hasPretrials = hasPretrials;
        }
    }
}
