// Stand-in for Hyphenate IM's EMChatManager: one store of conversations per IM user, kept for the process; a sent message reaches its recipients' stores.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Every IM user's conversations by id; the logged-in user's are the ones the methods below read. */
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private Map<String, EMConversation> conversations = new LinkedHashMap<>();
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
     * Stores the message in its sender's (getFrom) conversation with `to` and marks it sent; each recipient (`to`, or
     * for a group every member but the sender) gets an unread copy in his conversation with the sender or the group.
     * Listeners hear onMessageDelivered when the sender is the logged-in user and onMessageReceived when a recipient is.
     */
    public void sendMessage(EMMessage message) {
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        String me = EMClient.getInstance().getCurrentUser();
        List<String> recipients = group ? EMClient.getInstance().groupManager().members(message.getTo())
                : Collections.singletonList(message.getTo());
        List<EMMessage> received = new ArrayList<>();
        message.setStatus(EMMessage.Status.INPROGRESS);
        synchronized (this) {
            conversation(message.getFrom(), message.getTo(), group).add(message);
            for (String user : recipients) {
                if (user.equals(message.getFrom())) {
                    continue;
                }
                EMMessage copy = message.receivedCopy();
                conversation(user, group ? message.getTo() : message.getFrom(), group).add(copy);
                if (user.equals(me)) {
                    received.add(copy);
                }
            }
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        for (EMMessageListener l : listeners) {
            if (me != null && me.equals(message.getFrom())) {
                l.onMessageDelivered(Collections.singletonList(message));
            }
            if (!received.isEmpty()) {
                l.onMessageReceived(received);
            }
        }
    }

    /** Called by EMClient.login: the user's store becomes the one read. */
    synchronized void switchTo(String user) {
        conversations = store(user);
    }

    /** The user's conversation with id, made (empty) when he has none. */
    synchronized EMConversation conversation(String user, String id, boolean group) {
        Map<String, EMConversation> store = store(user);
        EMConversation c = store.get(id);
        if (c == null) {
            c = new EMConversation(id, group);
            store.put(id, c);
        }
        return c;
    }

    private Map<String, EMConversation> store(String user) {
        Map<String, EMConversation> store = stores.get(user);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(user, store);
        }
        return store;
    }
}
