/*
 * Builds an order card message and sends it to one user through the EMClient chat manager. The
 * order's fields go into a data JSON object, and that object is serialized to a string. The string
 * is stored under the key data of a second ext object. Ext is then serialized again and attached
 * under EMessageExtraUtils.EXTRA_KEY, so a reader must parse twice, as EMExtParser.getNotifyData
 * does.
 */
package com.fenremex.broker.rong.function.external.easemob.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.fenremex.broker.rong.request.bean.ProcessingOrder;
import com.fenremex.broker.rong.utils.EMessageExtraUtils;

/**
 * 发送app自定义的环信消息
 */
public class EaseManager {

    /**
     * 向馆长（或代理人）发送订单需求消息：扩展信息 em_apns_ext = {"action":"orderRepublish","orderNo",
     * "orderType","desc","data":"{订单信息}"}，聊天页面以订单卡片显示
     */
    public static void sendOrderRepublishMessage(String toUsername, ProcessingOrder order) {
        // An empty recipient or a null order sends nothing.
        if (TextUtils.isEmpty(toUsername) || order == null) {
            return;
        }
        // Type 1 picks the pre-application title and messageType 1; every other type gives the
        // order-demand title and messageType 0.
        String title = order.getType() == 1 ? "预申请" : "订单需求";

        JSONObject data = new JSONObject();
        data.put("messageType", order.getType() == 1 ? 1 : 0);
        data.put("title", title);
        data.put("orderNo", order.getOrderNo());
        data.put("pretrialNo", order.getPretrialNo());
        data.put("orderType", order.getOrderType());
        data.put("loaner", order.getCustName());
        data.put("loanAmount", order.getLoanAmount());
        data.put("productId", order.getProductId());
        data.put("productName", order.getProductName());
        data.put("agencyName", order.getLoanAgencyName());
        data.put("agencyIcon", order.getLoanAgencyIcon());
        data.put("agentEaseMobAccount", order.getAgentEaseMobAccount());
        data.put("channleEaseMobAccount", order.getChannleEaseMobAccount());

        // For type 1, agency A and product B this gives [预申请]A-B, which is used both as the text
        // body and as the ext desc.
        String desc = "[" + title + "]" + order.getLoanAgencyName() + "-" + order.getProductName();
        JSONObject ext = new JSONObject();
        ext.put("action", EMessageExtraUtils.ACTION_ORDER_REPUBLISH);
        ext.put("desc", desc);
        ext.put("orderNo", order.getOrderNo());
        ext.put("orderType", order.getOrderType());
        ext.put("data", data.toJSONString());

        EMMessage message = EMMessage.createTxtSendMessage(desc, toUsername);
        message.setAttribute(EMessageExtraUtils.EXTRA_KEY, ext.toJSONString());
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
