/*
 * Renders the message-centre list in a RecyclerView, one row per ZPConversation. onBindViewHolder
 * starts from the item's own name, message and avatar. It overrides them from the attached system
 * notice for notification rows, or from the chat SDK conversation for chat rows. It then sets the
 * label, mute marker, time, unread badge and avatar. Taps and long presses are routed by item type
 * to the two listener interfaces, which receive the adapter position and the tapped view.
 */
package com.fenremex.broker.rong.function.external.easemob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DateUtils;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.external.easemob.bean.ZPConversation;
import com.fenremex.broker.rong.function.external.easemob.util.SilenceGroupHelper;
import com.fenremex.broker.rong.request.bean.SystemNotify;

import java.util.Date;
import java.util.List;

/**
 * 消息中心列表：客服、我的好友、系统通知、聊天会话
 */
public class ZPConversationAdapter extends RecyclerView.Adapter<ZPConversationAdapter.Holder> {

    private Context mContext;
    private List<ZPConversation> mDatas;
    /**
     * Either listener may stay null: clicks then do nothing, and long presses return false so they
     * are not consumed.
     */
    private OnClickConversationListener mOnClickListener;
    private OnLongClickConversationListener mOnLongClickListener;

    public ZPConversationAdapter(Context context, List<ZPConversation> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnClickListener(OnClickConversationListener listener) {
        mOnClickListener = listener;
    }

    public void setOnLondClickListener(OnLongClickConversationListener listener) {
        mOnLongClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zp_conversation, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final ZPConversation item = mDatas.get(position);

        String name = item.getNickName();
        String message = item.getLatestMessage();
        String avatar = item.getAvatar();
        int defaultAvatar = R.mipmap.icon_image_default;
        boolean silence = false;

        // A notification row without a SystemNotify falls through to the conversation branch. If
        // it has no conversation either, it keeps the item's own fields.
        if (item.getType() == ZPConversation.Type.NOTIFY && item.getSystemNotify() != null) {
            SystemNotify notify = item.getSystemNotify();
            name = notify.getNotifyTitle();
            message = notify.getContent();
            avatar = notify.getNotifyLogo();
            defaultAvatar = R.mipmap.default_icon_system_notify_logo;
        } else if (item.getConversation() != null) {
            EMConversation conversation = item.getConversation();
            EMMessage last = conversation.getLastMessage();
            // When the last message has a body, its text replaces the stored latestMessage.
            if (last != null && last.getBody() != null) {
                message = last.getBody().getMessage();
            }
            // Only group conversations can be muted; a one-to-one chat is never marked silent.
            silence = conversation.isGroup() && SilenceGroupHelper.isSilence(conversation.conversationId());
            // 群聊显示群名
            EMGroup group = conversation.isGroup() ? EMClient.getInstance().groupManager().getGroup(conversation.conversationId()) : null;
            // When getGroup yields null, the item's own nickname stays.
            if (group != null) {
                name = group.getGroupName();
            }
        }

        holder.tvName.setText(name == null ? "" : name);
        holder.tvMessage.setText(message == null ? "" : message);
        // Every view is set on every bind, with visibility set in both branches, because holders
        // are recycled and would otherwise show another row's state.
        if (TextUtils.isEmpty(item.getLabel())) {
            holder.tvLabel.setVisibility(View.GONE);
        } else {
            holder.tvLabel.setText(item.getLabel());
            holder.tvLabel.setVisibility(View.VISIBLE);
        }
        holder.tvSilence.setVisibility(silence ? View.VISIBLE : View.GONE);

        // Zero or negative timestamps hide the time. Positive ones are read as epoch milliseconds
        // and formatted by the chat SDK's DateUtils.
        if (item.getTimestamp() > 0) {
            holder.tvTime.setText(DateUtils.getTimestampString(new Date(item.getTimestamp())));
            holder.tvTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        // 免打扰的群只显示有无未读，不显示数量
        if (item.getUnread() > 0) {
            // For example, a muted group with 5 unread shows an empty visible badge, while an
            // ordinary chat shows 5.
            holder.tvUnread.setText(silence ? "" : String.valueOf(item.getUnread()));
            holder.tvUnread.setVisibility(View.VISIBLE);
        } else {
            holder.tvUnread.setVisibility(View.GONE);
        }

        // An empty avatar URL uses the type's default image directly. Otherwise Glide loads the
        // URL and falls back to the same default on error.
        if (TextUtils.isEmpty(avatar)) {
            holder.ivAvatar.setImageResource(defaultAvatar);
        } else {
            Glide.with(mContext).load(avatar).error(defaultAvatar).into(holder.ivAvatar);
        }

        // The listeners are re-created on each bind so they capture this row's item and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener == null) {
                    return;
                }
                // Each of the four listed types maps to one callback; any other type does nothing.
                switch (item.getType()) {
                    case SERVICE:
                        mOnClickListener.onClickService(position, v);
                        break;
                    case FRIENDS:
                        mOnClickListener.onClickMyFriends(position, v);
                        break;
                    case NOTIFY:
                        mOnClickListener.onClickNotify(position, v);
                        break;
                    case CHAT:
                        mOnClickListener.onClickChat(position, v);
                        break;
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongClickListener == null) {
                    return false;
                }
                // Only notification and chat rows support long press. Other types return false, so
                // the event is not consumed.
                if (item.getType() == ZPConversation.Type.NOTIFY) {
                    mOnLongClickListener.onLongClickNotify(position, v);
                    return true;
                } else if (item.getType() == ZPConversation.Type.CHAT) {
                    mOnLongClickListener.onLongClickChat(position, v);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Implementers must handle all four types, because each tap calls exactly one of these methods
     * for its row's type.
     */
    public interface OnClickConversationListener {
        void onClickService(int pos, View v);

        void onClickMyFriends(int pos, View v);

        void onClickNotify(int pos, View v);

        void onClickChat(int pos, View v);
    }

    public interface OnLongClickConversationListener {
        void onLongClickNotify(int pos, View v);

        void onLongClickChat(int pos, View v);
    }

    /**
     * Looks up each child view once, when the row is created, so binding does not search the tree
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvLabel;
        TextView tvSilence;
        TextView tvMessage;
        TextView tvTime;
        TextView tvUnread;

        Holder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
            tvSilence = (TextView) itemView.findViewById(R.id.tv_silence);
            tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvUnread = (TextView) itemView.findViewById(R.id.tv_unread);
        }
    }
}
