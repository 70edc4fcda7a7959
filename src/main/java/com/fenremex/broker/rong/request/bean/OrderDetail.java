/*
 * Groups a credit DTO, a pledge DTO and a list of ProgressOrder steps for one order, as a plain
 * bean with a getter and setter per field and no logic. Unlike the Data entries of
 * OrderDetailInfo4 and OrderBillDetail, it has no mortgage or redeem DTO.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.ArrayList;

public class OrderDetail {

    private OrderNewCreditDto orderNewCreditDto;
    private OrderNewPledgeDto orderNewPledgeDto;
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

    public ArrayList<ProgressOrder> getProgressOrderList() {
        return progressOrderList;
    }

    public void setProgressOrderList(ArrayList<ProgressOrder> progressOrderList) {
        this.progressOrderList = progressOrderList;
    }
}
