/*
 * Parses a message's JSON extra string once, at construction, into fields that are read back
 * through getters. The top-level keys action, desc, orderNo and orderType are copied directly. The
 * data value is decoded into a typed payload whose type is chosen by action. Fields for absent
 * keys stay null, and one parse can set at most one of the three payload fields.
 */
package com.fenremex.broker.rong.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.request.bean.InvitationRecord;
import com.fenremex.broker.rong.request.bean.UserInfo;

import java.util.List;

public class EMessageExtraParserUtils {

    // 改变订单信息的action
    public static final String ACTION_ORDER_CHANGE_TIP = "orderChangeTip";
    // 补充订单action
    public static final String ACTION_ORDER_REPLENISH = "orderReplenish";
    // 重发放款单action
    public static final String ACTION_ORDER_REPUBLISH = "orderRepublish";
    // 自定义扩信息的key
    public static final String EXTRA_KEY = "em_apns_ext";

    private String action;
    private String desc;
    private String orderNo;
    /**
     * Boxed, so an absent orderType stays null rather than 0.
     */
    private Integer orderType;
    private UserInfo.Data levelUpData;
    private List<InvitationRecord> invitationRecordList;
    private OrderInfo orderInfo;

    /**
     * Throws IllegalArgumentException for a null or empty extra. Any exception fastjson raises on
     * malformed JSON is not caught and reaches the caller.
     */
    public EMessageExtraParserUtils(String extra) {
        parser(extra);
    }

    private void parser(String extra) {
        if (TextUtils.isEmpty(extra)) {
            throw new IllegalArgumentException("The extra is empty");
        }
        JSONObject jo = JSONObject.parseObject(extra);
        // If parseObject yields null, no field is set and every getter returns null.
        if (jo != null) {
            action = jo.getString("action");
            desc = jo.getString("desc");
            orderNo = jo.getString("orderNo");
            orderType = jo.getInteger("orderType");
            // A nested object or array under data is read back as its JSON text and parsed again
            // below. An empty or absent data value leaves all payload fields null.
            String data = jo.getString("data");
            if (!TextUtils.isEmpty(data)) {
                // levelUp fills levelUpData, inviteLetterRecord fills invitationRecordList, and
                // orderRepublish and orderReplenish both fill orderInfo. orderChangeTip or any
                // other action leaves all three null. For example,
                // {"action":"orderReplenish","data":{"orderNo":"A1"}} gives an orderInfo whose
                // orderNo is "A1".
                if (TextUtils.equals("levelUp", action)) {
                    levelUpData = JSONObject.parseObject(data, UserInfo.Data.class);
                } else if (TextUtils.equals("inviteLetterRecord", action)) {
                    invitationRecordList = JSONObject.parseArray(data, InvitationRecord.class);
                } else if (TextUtils.equals(ACTION_ORDER_REPUBLISH, action)) {
                    orderInfo = JSONObject.parseObject(data, OrderInfo.class);
                } else if (TextUtils.equals(ACTION_ORDER_REPLENISH, action)) {
                    orderInfo = JSONObject.parseObject(data, OrderInfo.class);
                }
            }
        }
    }

    /**
     * The getters only return what the constructor parsed; nothing is read again afterwards.
     */
    public String getAction() {
        return action;
    }

    public String getDesc() {
        return desc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public UserInfo.Data getLevelUpData() {
        return levelUpData;
    }

    public List<InvitationRecord> getInvitationRecordList() {
        return invitationRecordList;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * Payload bean filled by fastjson through its setters, so JSON keys must match these property
     * names exactly, including channleEaseMobAccount. Unmatched keys are dropped, and missing ones
     * leave the boxed fields null.
     */
    public static class OrderInfo {

        private String title;
        private String orderNo;
        private Integer orderType;
        private String loaner;
        private Double loanAmount;
        private String loanPeriod;
        private Long productId;
        private String productName;
        private String agencyName;
        private String agencyIcon;
        private String agentEaseMobAccount;
        private String channleEaseMobAccount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public Integer getOrderType() {
            return orderType;
        }

        public void setOrderType(Integer orderType) {
            this.orderType = orderType;
        }

        public String getLoaner() {
            return loaner;
        }

        public void setLoaner(String loaner) {
            this.loaner = loaner;
        }

        public Double getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(Double loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getLoanPeriod() {
            return loanPeriod;
        }

        public void setLoanPeriod(String loanPeriod) {
            this.loanPeriod = loanPeriod;
        }

        public Long getProductId() {
            return productId;
        }

        public void setProductId(Long productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public void setAgencyName(String agencyName) {
            this.agencyName = agencyName;
        }

        public String getAgencyIcon() {
            return agencyIcon;
        }

        public void setAgencyIcon(String agencyIcon) {
            this.agencyIcon = agencyIcon;
        }

        public String getAgentEaseMobAccount() {
            return agentEaseMobAccount;
        }

        public void setAgentEaseMobAccount(String agentEaseMobAccount) {
            this.agentEaseMobAccount = agentEaseMobAccount;
        }

        public String getChannleEaseMobAccount() {
            return channleEaseMobAccount;
        }

        public void setChannleEaseMobAccount(String channleEaseMobAccount) {
            this.channleEaseMobAccount = channleEaseMobAccount;
        }
    }
}
