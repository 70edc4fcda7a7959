// Stand-in for Hyphenate IM's EMChatManager: conversations and messages kept in memory; sending reaches the listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** Everything is already in memory. */
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation c : conversations.values()) {
            count += c.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    /** Marks the received message as acknowledged and read. */
    public void ackMessageRead(String to, String msgId) throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw new HyphenateException("not logged in");
        }
        EMConversation c = getConversation(to);
        EMMessage m = c == null ? null : c.find(msgId);
        if (m != null) {
            m.acked = true;
            m.unread = false;
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores the message in its conversation and marks it sent. A message with direction SEND goes out from the
     * current user and is reported through onMessageDelivered; one with direction RECEIVE (setFrom/setDirection)
     * is an incoming message: it stays unread and is reported through onMessageReceived.
     */
    public void sendMessage(EMMessage message) {
        boolean incoming = message.direct() == EMMessage.Direct.RECEIVE;
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        String id = incoming && !group ? message.getFrom() : message.getTo();
        message.unread = incoming;
        message.setStatus(EMMessage.Status.INPROGRESS);
        synchronized (this) {
            EMConversation c = conversations.get(id);
            if (c == null) {
                c = new EMConversation(id, group);
                conversations.put(id, c);
            }
            c.add(message);
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        List<EMMessage> list = Collections.singletonList(message);
        for (EMMessageListener l : listeners) {
            if (incoming) {
                l.onMessageReceived(list);
            } else {
                l.onMessageDelivered(list);
            }
        }
    }

    synchronized void clear() {
        conversations.clear();
    }
}
