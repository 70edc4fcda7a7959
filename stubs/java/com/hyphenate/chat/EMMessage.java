// Stand-in for Hyphenate IM's EMMessage: a text message with string attributes, kept by the in-memory EMChatManager.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Carries only a text body and string attributes; the SDK's message also has image, voice, file
 * and other bodies, and attributes of other types.
 */
public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum ChatType { Chat, GroupChat }

    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

    private final String msgId;
    private final long msgTime;
    private final EMTextMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    private String from;
    private String to;
    private Direct direct = Direct.SEND;
    private ChatType chatType = ChatType.Chat;
    private volatile Status status = Status.CREATE;
    private volatile EMCallBack statusCallback;
    volatile boolean unread;
    volatile boolean acked;

    private EMMessage(EMTextMessageBody body, String msgId, long msgTime) {
        this.body = body;
        this.msgId = msgId;
        this.msgTime = msgTime;
    }

    /** A text message from the current user to a user or (with setChatType(GroupChat)) a group. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = new EMMessage(new EMTextMessageBody(content), String.valueOf(SEQ.incrementAndGet()), System.currentTimeMillis());
        m.from = EMClient.getInstance().getCurrentUser();
        m.to = to;
        return m;
    }

    /** The copy a recipient gets: same id, time, body, attributes and parties, received and unread. */
    EMMessage receivedCopy() {
        EMMessage m = new EMMessage(body, msgId, msgTime);
        m.from = from;
        m.to = to;
        m.chatType = chatType;
        m.direct = Direct.RECEIVE;
        m.status = Status.SUCCESS;
        m.unread = true;
        synchronized (attributes) {
            m.attributes.putAll(attributes);
        }
        return m;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    /** The other party: the sender of a received message, the recipient of a sent one. */
    public String getUserName() {
        return direct == Direct.RECEIVE ? from : to;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    /**
     * Here only SUCCESS reaches the status callback: a FAIL never calls onError and onProgress is
     * never called, whereas the SDK reports errors and progress through this callback.
     */
    void setStatus(Status status) {
        this.status = status;
        EMCallBack cb = statusCallback;
        if (cb != null && status == Status.SUCCESS) {
            cb.onSuccess();
        }
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAttribute(String key, String value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    public String getStringAttribute(String key, String defaultValue) {
        synchronized (attributes) {
            String v = attributes.get(key);
            return v == null ? defaultValue : v;
        }
    }
}
