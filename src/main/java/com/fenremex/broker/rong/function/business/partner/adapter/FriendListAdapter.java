/*
 * Shows a list of Friend records in a RecyclerView, one item_my_friend row each, with avatar,
 * name, a partly masked mobile number and call and chat buttons. The adapter holds the caller's
 * list reference, so later changes to that list appear once the adapter is told to refresh. Row
 * taps and both buttons go to an optional OnItemClickListener along with the position the row was
 * bound at. The listener must be set before rows are bound, because click handlers are attached
 * only inside onBindViewHolder.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.Friend;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.CircleImageView;

import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.Holder> {

    private Context mContext;
    private List<Friend> mFriends;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Each callback gets the row's bound position and the view that was tapped: the whole row, the
     * call button or the chat button.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);

        void onCall(int position, View view);

        void onChat(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public FriendListAdapter(Context context, List<Friend> friends) {
        this.mContext = context;
        this.mFriends = friends;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_my_friend, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        Friend friend = mFriends.get(position);
        // A null entry skips every update below, so the row keeps the content from its previous
        // binding.
        if (holder != null && friend != null) {
            // 头像
            Glide.with(mContext)
                    .load(friend.getCover())
                    .placeholder(R.mipmap.icon_default_avatar_gray)
                    .dontAnimate()
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(holder.civAvatar);
            // 姓名
            holder.tvName.setText(friend.getName());
            // 手机
            String mobile = friend.getMobile();
            // Only numbers longer than 7 characters go through StringUtil.maskString with 4. An
            // 11-digit number is masked, while a 7-digit, empty or null value is shown as it is.
            if (!TextUtils.isEmpty(mobile) && mobile.length() > 7) {
                mobile = StringUtil.maskString(mobile, 4);
            }
            holder.tvMobile.setText(mobile);
            // 事件
            if (mOnItemClickListener != null) {
                // With no listener set, none of the three handlers is attached here, and a
                // recycled row keeps the handlers from its earlier binding.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is the position captured when the row was bound, not the holder's
                        // current adapter position.
                        mOnItemClickListener.onItemClick(position, v);
                    }
                });
                holder.btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onCall(position, v);
                    }
                });
                holder.btnChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onChat(position, v);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called and never reads it.
        return mFriends != null ? mFriends.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_avatar)
        CircleImageView civAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_mobile)
        TextView tvMobile;
        @Bind(R.id.btn_call)
        TextView btnCall;
        @Bind(R.id.btn_chat)
        TextView btnChat;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
