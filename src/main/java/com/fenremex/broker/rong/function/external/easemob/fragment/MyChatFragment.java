/*
 * Runs one chat screen for either a single user or a group. It reads its target and chat type from
 * the arguments, shows the conversation through MessageAdapter, and sends text, location and image
 * messages through the chat SDK. Location and image messages are plain text messages with extra
 * string attributes, which the adapter and the tap handler read back. Picking a location, images
 * or forward targets goes through startActivityForResult and comes back in onActivityResult, keyed
 * by request code. A long-pressed order message waits in mForwardMessage until the share result
 * arrives, and a message listener refreshes the list while the view exists.
 */
package com.fenremex.broker.rong.function.external.easemob.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.ui.BaiduMapActivity;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowOrderDemand;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowOrderReplenish;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.group.GroupChatActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.ImagePreviewActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.MapActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.OrderShareListActivity;
import com.fenremex.broker.rong.function.external.easemob.util.EaseHelper;
import com.fenremex.broker.rong.function.external.easemob.widget.EaseFrequentWordMenu;
import com.fenremex.broker.rong.utils.EMessageExtraUtils;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 聊天界面（单聊和群聊共用）：消息列表、输入框、常用语和表情、图片、位置；订单消息可转发
 * 参数 "userId" 为对方环信账号或群id，"chatType" 为 2 时是群聊
 */
public class MyChatFragment extends BasePskFragment {

    /**
     * Values for the chatType argument. sendMessage checks only for CHAT_TYPE_GROUP, so any other
     * value, including a missing one, is sent as a single chat.
     */
    public static final int CHAT_TYPE_SINGLE = 1;
    public static final int CHAT_TYPE_GROUP = 2;

    // 位置、图片消息的扩展字段
    public static final String ATTR_LATITUDE = "latitude";
    public static final String ATTR_LONGITUDE = "longitude";
    public static final String ATTR_ADDRESS = "address";
    /**
     * Holds the path exactly as the image preview screen returned it, and the adapter hands it to
     * Glide unchanged.
     */
    public static final String ATTR_IMAGE = "imagePath";

    /**
     * These codes tell the four result flows apart in onActivityResult, so they must stay
     * distinct.
     */
    private static final int REQUEST_CODE_MAP = 1;
    private static final int REQUEST_CODE_SELECT_IMAGE = 2;
    private static final int REQUEST_CODE_PREVIEW_IMAGE = 3;
    private static final int REQUEST_CODE_SHARE_ORDER = 4;

    private ListView mListView;
    private EditText mEtMessage;
    private LinearLayout mExtendMenu;
    private EaseFrequentWordMenu mFrequentWordMenu;

    /**
     * This is the peer's account for a single chat or the group id for a group chat. It is both
     * the conversation lookup key and the recipient of every outgoing message.
     */
    private String toChatUsername;
    private int chatType;
    private MessageAdapter mAdapter;
    /**
     * Set on long-press and cleared after a share result that reaches the switch. A cancelled
     * share returns early and leaves it set until the next long-press overwrites it.
     */
    private EMMessage mForwardMessage; // 待转发的订单消息

    @Override
    protected View initRootView(LayoutInflater inflater) {
        // Inflating with no parent means the layout_* attributes on the layout's root view are not
        // applied.
        return inflater.inflate(R.layout.fragment_my_chat, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, toChatUsername stays null and chatType stays 0.
        if (args != null) {
            toChatUsername = args.getString("userId");
            // Falls back to single chat when the key is missing.
            chatType = args.getInt("chatType", CHAT_TYPE_SINGLE);
        }

        mListView = (ListView) view.findViewById(R.id.list_message);
        mEtMessage = (EditText) view.findViewById(R.id.et_sendmessage);
        mExtendMenu = (LinearLayout) view.findViewById(R.id.ll_extend_menu);
        mFrequentWordMenu = (EaseFrequentWordMenu) view.findViewById(R.id.frequent_word_menu);

        // The fragment itself listens for these clicks, and onClick dispatches on the view id.
        view.findViewById(R.id.btn_send).setOnClickListener(this);
        view.findViewById(R.id.btn_more).setOnClickListener(this);
        view.findViewById(R.id.tv_menu_word).setOnClickListener(this);
        view.findViewById(R.id.tv_menu_picture).setOnClickListener(this);
        view.findViewById(R.id.tv_menu_location).setOnClickListener(this);

        mFrequentWordMenu.setOnFrequentWordClickCallback(new EaseFrequentWordMenu.OnFrequentWordClickCallback() {
            @Override
            public void onItemClick(String text) {
                // Replaces anything already typed, then moves the cursor to the end of the
                // inserted word.
                mEtMessage.setText(text);
                mEtMessage.setSelection(text.length());
            }
        });
        mFrequentWordMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Inserts at the cursor start. Any selected text is kept, not replaced.
                mEtMessage.getText().insert(mEtMessage.getSelectionStart(), emojicon.getEmojiText());
            }

            @Override
            public void onDeleteImageClicked() {
                int end = mEtMessage.getSelectionStart();
                // At position 0 there is nothing before the cursor to delete.
                if (end > 0) {
                    // 表情可能占两个char
                    int start = end >= 2 && Character.isSurrogatePair(mEtMessage.getText().charAt(end - 2),
                            mEtMessage.getText().charAt(end - 1)) ? end - 2 : end - 1;
                    // Example: with the cursor at 5 after an emoji stored as a surrogate pair at
                    // indices 3 and 4, start is 3 and both chars are removed. After a plain
                    // letter, start is 4.
                    mEtMessage.getText().delete(start, end);
                }
            }
        });

        // The adapter must be created after the arguments are read, because its constructor takes
        // toChatUsername.
        mAdapter = new MessageAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only messages carrying an address react to a tap; all others are ignored in
                // onMessageClick.
                onMessageClick(mAdapter.getItem(position));
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false for non-order messages leaves the long press unconsumed.
                return onMessageLongClick(mAdapter.getItem(position));
            }
        });

        // Registered here and removed in onDestroyView, so the listener lives exactly as long as
        // the view. Re-creating the view registers it again.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads the list and marks the conversation read again.
        refreshMessageList();
    }

    @Override
    public void onDestroyView() {
        // Must pair with the registration in onViewCreated, otherwise the SDK would keep calling
        // into a fragment whose view is gone.
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // The text is passed untrimmed, and sendTextMessage decides whether it is blank.
                sendTextMessage(mEtMessage.getText().toString());
                break;
            case R.id.btn_more:
                // Toggles the extend menu. Closing it also hides the frequent-word panel so that
                // panel cannot stay open alone.
                boolean show = mExtendMenu.getVisibility() != View.VISIBLE;
                mExtendMenu.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    mFrequentWordMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_menu_word:
                mFrequentWordMenu.setVisibility(mFrequentWordMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_menu_picture:
                Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
                // Limits the picker to at most 9 images.
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
                startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
                break;
            case R.id.tv_menu_location:
                MapActivity.startActForResult(this, REQUEST_CODE_MAP);
                break;
        }
    }

    /**
     * 重新读取会话消息，标记已读，滚到最后
     */
    public void refreshMessageList() {
        // This method is public, so it can be called before the view is built; until the adapter
        // exists it returns quietly.
        if (mAdapter == null) {
            return;
        }
        // A null conversation only skips marking read; the list is still refreshed.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        mAdapter.notifyDataSetChanged();
        // Example: with 12 messages the list jumps to position 11 and the tip is hidden. With 0
        // messages there is no scroll and the empty tip is shown.
        if (mAdapter.getCount() > 0) {
            mListView.setSelection(mAdapter.getCount() - 1);
        }
        showTipInCenter(mAdapter.getCount() == 0, getString(R.string.chat_tip_no_message));
    }

    private void showTipInCenter(boolean isShow, String text) {
        Activity activity = getActivity();
        // Only these two host activities get the tip. Under any other host the call does nothing.
        if (activity instanceof ChatActivity) {
            ((ChatActivity) activity).showTipInFragmentCenter(isShow, text);
        } else if (activity instanceof GroupChatActivity) {
            ((GroupChatActivity) activity).showTipInFragmentCenter(isShow, text);
        }
    }

    private void sendTextMessage(String content) {
        // Null, empty and whitespace-only input are rejected. For example, "  " trims to empty and
        // only shows a toast, while non-blank text is sent as typed, surrounding spaces included.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            showToast(getString(R.string.chat_tip_empty_message));
            return;
        }
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
        // The box is cleared only after the message is handed to sendMessage, so rejected text
        // stays in place.
        mEtMessage.setText("");
        // 馆长回复了对方的订单，通知服务器计算回复时间
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).calcChannelManagerResponseTime();
        }
    }

    private void sendLocationMessage(double latitude, double longitude, String address) {
        // The body is a label followed by the address. The coordinates travel as strings and are
        // parsed back with parseDouble in onMessageClick.
        EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.chat_message_location) + address, toChatUsername);
        message.setAttribute(ATTR_LATITUDE, String.valueOf(latitude));
        message.setAttribute(ATTR_LONGITUDE, String.valueOf(longitude));
        message.setAttribute(ATTR_ADDRESS, address);
        sendMessage(message);
    }

    private void sendImageMessage(String path) {
        // The body is a fixed label, and the ATTR_IMAGE attribute is what makes the adapter show a
        // picture.
        EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.chat_message_image), toChatUsername);
        message.setAttribute(ATTR_IMAGE, path);
        sendMessage(message);
    }

    private void sendMessage(EMMessage message) {
        // Only group chats change the type before sending. Single chats keep the type the message
        // was created with.
        if (chatType == CHAT_TYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // Refreshes immediately so the outgoing message appears without waiting for any SDK
        // callback.
        refreshMessageList();
    }

    private void onMessageClick(EMMessage message) {
        // An address marks a location message; a message with a missing or empty address does
        // nothing on tap.
        String address = message.getStringAttribute(ATTR_ADDRESS, "");
        if (!TextUtils.isEmpty(address)) {
            Intent intent = new Intent(getContext(), BaiduMapActivity.class);
            // A missing or unparsable coordinate becomes 0 through parseDouble.
            intent.putExtra("latitude", parseDouble(message.getStringAttribute(ATTR_LATITUDE, "0")));
            intent.putExtra("longitude", parseDouble(message.getStringAttribute(ATTR_LONGITUDE, "0")));
            intent.putExtra("address", address);
            startActivity(intent);
        }
    }

    /**
     * 长按订单消息：转发给其他人
     */
    private boolean onMessageLongClick(EMMessage message) {
        // Only order-demand messages can be forwarded. Replenish and plain messages return false
        // here.
        if (!EaseHelper.isOrderDemandMessage(message)) {
            return false;
        }
        mForwardMessage = message;
        EMessageExtraUtils.OrderInfo orderInfo = EMessageExtraUtils.instance().getOrderInfo(message);
        Intent intent = new Intent(getContext(), OrderShareListActivity.class);
        // productId is optional; without it the share list is opened without that extra.
        if (orderInfo != null && orderInfo.getProductId() != null) {
            intent.putExtra("productId", orderInfo.getProductId().longValue());
        }
        startActivityForResult(intent, REQUEST_CODE_SHARE_ORDER);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns here for every request code, before any per-request
        // handling.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_MAP:
                String address = data.getStringExtra("address");
                // An empty address counts as no location picked. Missing coordinate extras default
                // to 0.
                if (TextUtils.isEmpty(address)) {
                    showToast(getString(R.string.chat_tip_no_location));
                } else {
                    sendLocationMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0), address);
                }
                break;
            case REQUEST_CODE_SELECT_IMAGE:
                ArrayList<String> selected = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                if (selected == null || selected.isEmpty()) {
                    showToast(getString(R.string.chat_tip_no_image));
                } else {
                    // Selected images go to a preview first. Only the paths the preview sends
                    // back, under REQUEST_CODE_PREVIEW_IMAGE, are actually sent.
                    ImagePreviewActivity.startActivity(this, selected, REQUEST_CODE_PREVIEW_IMAGE);
                }
                break;
            case REQUEST_CODE_PREVIEW_IMAGE:
                ArrayList<String> paths = data.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS);
                if (paths != null) {
                    // Each path becomes its own message and triggers its own refresh, so 3 paths
                    // send 3 messages in order.
                    for (String path : paths) {
                        sendImageMessage(path);
                    }
                }
                break;
            case REQUEST_CODE_SHARE_ORDER:
                ArrayList<String> usernames = data.getStringArrayListExtra(OrderShareListActivity.EASE_USERNAME_LIST);
                // Sending needs a held message and at least one target. Otherwise nothing is sent
                // and no toast appears, but the held message is still cleared below.
                if (mForwardMessage != null && usernames != null && usernames.size() > 0) {
                    for (String username : usernames) {
                        // Each target gets a new text message with the same body and the order
                        // extra copied over. No other attribute and no chat type is copied, and
                        // the list is not refreshed because these messages go to other
                        // conversations.
                        EMMessage forward = EMMessage.createTxtSendMessage(mForwardMessage.getBody().getMessage(), username);
                        forward.setAttribute(EMessageExtraUtils.EXTRA_KEY,
                                mForwardMessage.getStringAttribute(EMessageExtraUtils.EXTRA_KEY, ""));
                        EMClient.getInstance().chatManager().sendMessage(forward);
                    }
                    showToast(getString(R.string.chat_tip_forwarded));
                }
                // Clearing this stops a later share result from resending the old message.
                mForwardMessage = null;
                break;
        }
    }

    /**
     * Unparsable text falls back to 0, so "abc" gives 0.0 and "31.2" gives 31.2.
     */
    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Every refresh triggered by the SDK goes through refreshOnUiThread rather than touching views
     * directly.
     */
    private EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                // Group messages are addressed to the group id and single messages come from the
                // peer, so this picks the id that should equal toChatUsername in either case.
                String conversationId = message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : message.getFrom();
                if (TextUtils.equals(conversationId, toChatUsername)) {
                    refreshOnUiThread();
                    // One refresh covers the whole batch, so the loop stops at the first match.
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
            // Read receipts refresh the list without checking which conversation they belong to.
            refreshOnUiThread();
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

    private void refreshOnUiThread() {
        // getActivity returns null once the fragment is detached, and the refresh is then dropped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The fragment can be detached between posting the runnable and running it;
                    // isAdded guards against refreshing then.
                    if (isAdded()) {
                        refreshMessageList();
                    }
                }
            });
        }
    }

    /**
     * 消息列表：订单需求、补件消息用订单卡片，其他消息为文字（位置、图片带缩略信息）
     */
    private class MessageAdapter extends EaseMessageAdapter {
        /**
         * ListView requires these ids to lie between 0 and getViewTypeCount() - 1.
         */
        private static final int TYPE_TEXT = 0;
        private static final int TYPE_ORDER_DEMAND = 1;
        private static final int TYPE_ORDER_REPLENISH = 2;

        MessageAdapter() {
            super(MyChatFragment.this.getContext(), toChatUsername);
        }

        @Override
        public int getViewTypeCount() {
            // Matches the three TYPE_ constants above; it must grow if another type is added.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            // Demand is checked first, so a message that passes both checks is drawn as a demand
            // card.
            if (EaseHelper.isOrderDemandMessage(message)) {
                return TYPE_ORDER_DEMAND;
            } else if (EaseHelper.isOrderReplenishMessage(message)) {
                return TYPE_ORDER_REPLENISH;
            }
            return TYPE_TEXT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            switch (getItemViewType(position)) {
                case TYPE_ORDER_DEMAND:
                case TYPE_ORDER_REPLENISH:
                    // 收发方向不同布局不同，不复用
                    EaseChatRow row = getItemViewType(position) == TYPE_ORDER_DEMAND
                            ? new EaseChatRowOrderDemand(context, message, position, this)
                            : new EaseChatRowOrderReplenish(context, message, position, this);
                    row.setUpView(message, position);
                    return row;
                default:
                    // Only text rows are recycled. Because the view type keeps them apart from
                    // order rows, a non-null convertView here is always an item_chat_message view.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false);
                    }
                    TextView tvContent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
                    ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
                    ((LinearLayout) convertView).setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
                    tvContent.setText(message.getBody().getMessage());
                    String imagePath = message.getStringAttribute(ATTR_IMAGE, "");
                    if (TextUtils.isEmpty(imagePath)) {
                        // Hidden explicitly because a recycled row may still show an earlier
                        // message's image.
                        ivImage.setVisibility(View.GONE);
                    } else {
                        ivImage.setVisibility(View.VISIBLE);
                        // If loading from the stored path fails, Glide shows the default image
                        // instead.
                        Glide.with(context).load(imagePath).error(R.mipmap.icon_image_default).into(ivImage);
                    }
                    return convertView;
            }
        }
    }
}
