/*
 * Models a response whose data is a list of Data entries. Each entry pairs a Bill with credit,
 * pledge, mortgage and redeem DTOs and a list of ProgressOrder steps. getData overrides the
 * inherited accessor to return that list, and Data is a plain holder with a getter and setter per
 * field and no logic.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderBillDetail extends BaseResutInfo {

    private List<Data> data;

    /**
     * Returns the stored list as is, which is null unless a list has been stored.
     */
    @Override
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static, so an entry can be created without an enclosing OrderBillDetail. Each field stays
     * null until it is set.
     */
    public static class Data {
        private Bill                  bill;
        private OrderNewCreditDto     orderNewCreditDto;
        private OrderNewPledgeDto     orderNewPledgeDto;
        private OrderNewMortgageDto   orderNewMortgageDto;
        private OrderNewRedeemDto     orderNewRedeemDto;
        /**
         * Typed as ArrayList rather than List, so the setter accepts only ArrayList instances.
         */
        private ArrayList<ProgressOrder> progressOrderList;

        public Bill getBill() {
            return bill;
        }

        public void setBill(Bill bill) {
            this.bill = bill;
        }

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
    }
}
