// Stand-in for EaseUI's EaseMessageAdapter: lists one conversation's messages (as text rows; subclasses may return chat rows).
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {
    protected final Context context;
    private final String conversationId;
    private List<EMMessage> messages = new ArrayList<>();
    private String firstNeedToPromptMsgId;

    public EaseMessageAdapter(Context context, String conversationId) {
        this.context = context;
        this.conversationId = conversationId;
        load();
    }

    private void load() {
        EMConversation c = EMClient.getInstance().chatManager().getConversation(conversationId);
        messages = c == null ? new ArrayList<EMMessage>() : c.getAllMessages();
    }

    /** Reloads the conversation's messages. */
    @Override
    public void notifyDataSetChanged() {
        load();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is a plain TextView holding the message text, whereas EaseUI's adapter builds
        // chat rows with avatar, bubble and send status for each message type.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(getItem(position).getBody().getMessage());
        return view;
    }

    /** The id of the first sent message that shows the "not yet read" prompt. */
    public String getFirstNeedToPromptMsgId() {
        return firstNeedToPromptMsgId;
    }

    public void setFirstNeedToPromptMsgId(String msgId) {
        firstNeedToPromptMsgId = msgId;
    }
}
