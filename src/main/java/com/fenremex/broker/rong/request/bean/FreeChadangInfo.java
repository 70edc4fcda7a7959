/*
 * Carries a single DataEntity payload holding an amount, an order id, an archive id, and the same
 * coupon and winner fields as DocSearchAddInfo's entity. getData overrides the base type's method
 * and returns the entity as stored, which is null until setData runs.
 */
package com.fenremex.broker.rong.request.bean;

public class FreeChadangInfo extends BaseResutInfo {
    private DataEntity data;

    public void setData(DataEntity data){
        this.data = data;
    }

    @Override
    public DataEntity getData(){
        return data;
    }

    /**
     * Not Serializable, unlike DocSearchAddInfo.DataEntity. amount is a primitive double, so an
     * unset amount reads 0.0 rather than null.
     */
    public static class DataEntity{
        private double amount;
        private String orderid;
        private String archiveId;
        /**
         * 优惠券
         */
        private String eggshellurl = "";
        /**
         * 中奖
         */
        private int winnerId = -1;

        /**
         * Gives "" rather than null until a setter stores something else, since the field starts
         * as "". winnerId likewise reads -1 until set.
         */
        public String getEggshellurl() {
            return eggshellurl;
        }

        public void setEggshellurl(String eggshellurl) {
            this.eggshellurl = eggshellurl;
        }

        public int getWinnerId() {
            return winnerId;
        }

        public void setWinnerId(int winnerId) {
            this.winnerId = winnerId;
        }

        public void setAmount(double amount){
            this.amount = amount;
        }
        public void setOrderid(String orderid){
            this.orderid = orderid;
        }
        public void setArchiveId(String archiveId){
            this.archiveId = archiveId;
        }
        public double getAmount(){
            return amount;
        }
        public String getOrderid(){
            return orderid;
        }
        public String getArchiveId(){
            return archiveId;
        }
    }
}
