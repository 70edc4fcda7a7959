package com.fenremex.broker.rong.function.external.easemob.manager;

import android.text.TextUtils;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.fenremex.broker.rong.eventbus.EMMessageReceivedEvent;
import com.fenremex.broker.rong.function.addition.ZPNotificationManager;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.SystemNotifyManager;
import com.fenremex.broker.rong.function.external.easemob.util.SilenceGroupHelper;
import com.fenremex.broker.rong.request.bean.SystemNotify;
import com.fenremex.broker.rong.utils.EMessageExtraUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 环信消息监听：系统账号发来的消息存为系统通知；其他消息（免打扰的群除外）发状态栏通知；
 * 最后通知界面刷新未读数
 */
public class EaseListenerHelper {

    // 发系统通知的环信账号
    public static final String SYSTEM_ACCOUNT = "admin";

    private static final EaseListenerHelper sInstance = new EaseListenerHelper();

    private boolean isAdded = false;

    public static EaseListenerHelper getInstance() {
        return sInstance;
    }

    private EaseListenerHelper() {
    }

    public void addListener() {
        if (!isAdded) {
            EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
            isAdded = true;
        }
    }

    public void removeListener() {
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        isAdded = false;
    }

    private EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                String ext = message.getStringAttribute(EMessageExtraUtils.EXTRA_KEY, "");
                if (TextUtils.equals(SYSTEM_ACCOUNT, message.getFrom())) {
                    saveSystemNotify(message, ext);
                } else if (message.getChatType() == EMMessage.ChatType.GroupChat
                        && SilenceGroupHelper.isSilence(message.getTo())) {
                    continue;
                }
                String content = message.getBody() == null ? "" : message.getBody().getMessage();
                if (TextUtils.isEmpty(ext)) {
                    ZPNotificationManager.getInstance().sendNormalNotification(content);
                } else {
                    ZPNotificationManager.getInstance().sendExtraNotification(content, ext);
                }
            }
            EMMessageReceivedEvent event = new EMMessageReceivedEvent();
            event.setMessageList(list);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
        }
    };

    /**
     * 系统通知：类别等信息在消息的扩展字段里，正文为消息内容
     */
    private void saveSystemNotify(EMMessage message, String ext) {
        SystemNotify notify = new SystemNotify();
        try {
            notify.setNotifyId(Integer.parseInt(message.getStringAttribute("notifyId", "0")));
        } catch (NumberFormatException e) {
            notify.setNotifyId(0);
        }
        notify.setNotifyTitle(message.getStringAttribute("notifyTitle", ""));
        notify.setNotifyLogo(message.getStringAttribute("notifyLogo", ""));
        notify.setTitle(message.getStringAttribute("title", ""));
        notify.setCover(message.getStringAttribute("cover", ""));
        notify.setLink(message.getStringAttribute("link", ""));
        notify.setContent(message.getBody() == null ? "" : message.getBody().getMessage());
        notify.setExt(ext);
        notify.setRead(0);
        notify.setTimeStamp(message.getMsgTime());
        SystemNotifyManager.save(notify);
    }
}
