/*
 * Models a response whose data is a list of Data entries. Each entry holds credit, pledge,
 * mortgage and redeem DTOs, an ExtInfo and a list of ProgressOrder steps. getData overrides the
 * inherited accessor to return that list, and Data is a plain holder with one getter and setter
 * per field. Its shape matches OrderBillDetail.Data, except that ext stands where bill does there.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailInfo4 extends BaseResutInfo {
    private List<Data> data;

    /**
     * Returns the stored list as is, which is null unless one has been stored.
     */
    @Override
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static, so entries need no enclosing OrderDetailInfo4. Every field stays null until it is
     * set.
     */
    public static class Data {
        private OrderNewCreditDto orderNewCreditDto;
        private OrderNewPledgeDto   orderNewPledgeDto;
        private OrderNewMortgageDto orderNewMortgageDto;
        private OrderNewRedeemDto   orderNewRedeemDto;
        private ExtInfo             ext;
        /**
         * Typed as ArrayList, so setProgressOrderList accepts only ArrayList instances.
         */
        private ArrayList<ProgressOrder> progressOrderList;

        public OrderNewCreditDto getOrderNewCreditDto() {
            return orderNewCreditDto;
        }

        public void setOrderNewCreditDto(OrderNewCreditDto orderNewCreditDto) {
            this.orderNewCreditDto = orderNewCreditDto;
        }

        public OrderNewPledgeDto getOrderNewPledgeDto() {
            return orderNewPledgeDto;
        }

        public void setOrderNewPledgeDto(OrderNewPledgeDto orderNewPledgeDto) {
            this.orderNewPledgeDto = orderNewPledgeDto;
        }

        public OrderNewMortgageDto getOrderNewMortgageDto() {
            return orderNewMortgageDto;
        }

        public void setOrderNewMortgageDto(OrderNewMortgageDto orderNewMortgageDto) {
            this.orderNewMortgageDto = orderNewMortgageDto;
        }

        public OrderNewRedeemDto getOrderNewRedeemDto() {
            return orderNewRedeemDto;
        }

        public void setOrderNewRedeemDto(OrderNewRedeemDto orderNewRedeemDto) {
            this.orderNewRedeemDto = orderNewRedeemDto;
        }

        public ArrayList<ProgressOrder> getProgressOrderList() {
            return progressOrderList;
        }

        public void setProgressOrderList(ArrayList<ProgressOrder> progressOrderList) {
            this.progressOrderList = progressOrderList;
        }

        public ExtInfo getExt() {
            return ext;
        }

        public void setExt(ExtInfo ext) {
            this.ext = ext;
        }
    }
}
