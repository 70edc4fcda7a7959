/*
 * Extracts the same kind of JSON extra, but with one shared instance that is reused instead of one
 * object per message. Each getter reads the string attribute stored under EXTRA_KEY on the given
 * EMMessage, parses the whole string again, and returns a single field. instance() clears every
 * field before returning the singleton, so each lookup should start with instance(). The fields
 * then hold the values of the last parse since the previous reset.
 */
package com.fenremex.broker.rong.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMMessage;
import com.fenremex.broker.rong.request.bean.InvitationRecord;
import com.fenremex.broker.rong.request.bean.UserInfo;

import java.util.List;

public class EMessageExtraUtils {

    // 改变订单信息的action
    public static final String ACTION_ORDER_CHANGE_TIP = "orderChangeTip";
    // 补充订单action
    public static final String ACTION_ORDER_REPLENISH = "orderReplenish";
    // 重发放款单action
    public static final String ACTION_ORDER_REPUBLISH = "orderRepublish";
    // 自定义扩信息的key
    public static final String EXTRA_KEY = "em_apns_ext";

    /**
     * Created lazily under the class lock and then shared by every caller.
     */
    private static EMessageExtraUtils sSingleton;

    private String action;
    private String desc;
    private String orderNo;
    private Integer orderType;
    private UserInfo.Data levelUpData;
    private List<InvitationRecord> invitationRecordList;
    private OrderInfo orderInfo;

    private EMessageExtraUtils() {
    }

    public static EMessageExtraUtils instance() {
        if (sSingleton == null) {
            synchronized (EMessageExtraUtils.class) {
                if (sSingleton == null) {
                    sSingleton = new EMessageExtraUtils();
                }
            }
        }
        // The reset runs on every call, outside the lock, so values parsed for one message do not
        // carry into the next lookup made through instance().
        sSingleton.resetData();
        return sSingleton;
    }

    /**
     * These are the defaults seen when a message has no extra: empty strings for the text fields,
     * 0 for orderType, and null for the three payload fields. A parsed extra replaces them, and a
     * key missing from that extra then gives null rather than these defaults.
     */
    private void resetData() {
        action = "";
        desc = "";
        orderNo = "";
        orderType = 0;
        levelUpData = null;
        invitationRecordList = null;
        orderInfo = null;
    }

    /**
     * Null or empty input throws IllegalArgumentException. The data value is decoded by action,
     * and orderRepublish and orderReplenish both produce orderInfo. A payload field is assigned
     * only for its own action. So when a reference is kept without calling instance() again, a
     * payload from an earlier message is not cleared by a later parse.
     */
    private void parser(String extra) {
        if (TextUtils.isEmpty(extra)) {
            throw new IllegalArgumentException("The extra is empty");
        }
        JSONObject jo = JSONObject.parseObject(extra);
        if (jo != null) {
            action = jo.getString("action");
            desc = jo.getString("desc");
            orderNo = jo.getString("orderNo");
            orderType = jo.getInteger("orderType");
            String data = jo.getString("data");
            if (!TextUtils.isEmpty(data)) {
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
     * The two-argument form returns the empty-string default when the message has no such
     * attribute, and the getters treat that as no extra.
     */
    public String getExtraData(EMMessage eMessage) {
        return eMessage.getStringAttribute(EXTRA_KEY, "");
    }

    /**
     * Parsing is skipped for an empty extra, which leaves the reset defaults. For example,
     * instance().getAction(msg) on a message without the attribute returns "". Calling several
     * getters on one message parses the same string once per call.
     */
    public String getAction(EMMessage eMessage) {
        String extra = getExtraData(eMessage);
        if (!TextUtils.isEmpty(extra)) {
            parser(extra);
        }
        return action;
    }

    public String getDesc(EMMessage eMessage) {
        String extra = getExtraData(eMessage);
        if (!TextUtils.isEmpty(extra)) {
            parser(extra);
        }
        return desc;
    }

    public String getOrderNo(EMMessage eMessage) {
        String extra = getExtraData(eMessage);
        if (!TextUtils.isEmpty(extra)) {
            parser(extra);
        }
        return orderNo;
    }

    /**
     * Returns 0 from the reset when there is no extra, but null when the extra has no orderType
     * key.
     */
    public Integer getOrderType(EMMessage eMessage) {
        String extra = getExtraData(eMessage);
        if (!TextUtils.isEmpty(extra)) {
            parser(extra);
        }
        return orderType;
    }

    public UserInfo.Data getLevelUpData(EMMessage eMessage) {
        String extra = getExtraData(eMessage);
        if (!TextUtils.isEmpty(extra)) {
            parser(extra);
        }
        return levelUpData;
    }

    public List<InvitationRecord> getInvitationRecordList(EMMessage eMessage) {
        String extra = getExtraData(eMessage);
        if (!TextUtils.isEmpty(extra)) {
            parser(extra);
        }
        return invitationRecordList;
    }

    /**
     * Non-null only when the action is orderRepublish or orderReplenish and data is present.
     */
    public OrderInfo getOrderInfo(EMMessage eMessage) {
        String extra = getExtraData(eMessage);
        if (!TextUtils.isEmpty(extra)) {
            parser(extra);
        }
        return orderInfo;
    }

    /**
     * Payload bean filled by fastjson. Compared with EMessageExtraParserUtils.OrderInfo it also
     * carries pretrialNo and messageType. messageType is a primitive int, so an absent key leaves
     * 0, while the boxed fields stay null.
     */
    public static class OrderInfo {

        private int messageType;
        private String title;
        private String orderNo;
        private String pretrialNo;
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

        public String getPretrialNo() {
            return pretrialNo;
        }

        public void setPretrialNo(String pretrialNo) {
            this.pretrialNo = pretrialNo;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }
    }
}
