/*
 * Classifies a chat message by the action string in its ext attribute, comparing it with the
 * republish and replenish action constants.
 */
package com.fenremex.broker.rong.function.external.easemob.util;

import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.fenremex.broker.rong.utils.EMessageExtraUtils;

/**
 * 环信消息类型判断
 */
public class EaseHelper {

    /**
     * 订单需求消息（重新发布的订单）
     */
    public static boolean isOrderDemandMessage(EMMessage message) {
        return TextUtils.equals(EMessageExtraUtils.ACTION_ORDER_REPUBLISH, getAction(message));
    }

    /**
     * 订单补件消息
     */
    public static boolean isOrderReplenishMessage(EMMessage message) {
        return TextUtils.equals(EMessageExtraUtils.ACTION_ORDER_REPLENISH, getAction(message));
    }

    /**
     * A null message, a missing attribute or unparsable ext all yield "", which matches neither
     * action.
     */
    private static String getAction(EMMessage message) {
        if (message == null) {
            return "";
        }
        return EMExtParser.getNotifyAction(message.getStringAttribute(EMessageExtraUtils.EXTRA_KEY, ""));
    }
}
