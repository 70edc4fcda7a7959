/*
 * Lists Member records as item_member_layout rows with avatar, name, masked mobile number, invite
 * count, a new-member marker, a direct marker and a role badge. One LayoutInflater is created from
 * the context in the constructor and reused for every row. onBindViewHolder fills the holder's
 * ButterKnife-bound views from the list entry and uses "无" for missing values. On each bind it
 * attaches a row click handler that reads the listener only when tapped, so a listener set after
 * binding still receives clicks.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.Member;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.CircleImageView;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.Holder> {

    public Context mContext;
    private List<Member> mMemberList;
    private OnSelectedUserListener mOnSelectedUserListener;
    private LayoutInflater mInflater;

    /**
     * onItemClick receives the Member found at the tapped row's bound position.
     */
    public interface OnSelectedUserListener {
        void onItemClick(Member member);

        void onChatClick(int position);

        void onCallClick(Member member);
    }

    public MemberAdapter(Context context, List<Member> memberList) {
        this.mContext = context;
        this.mMemberList = memberList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setOnSelectedUserListener(OnSelectedUserListener onSelectedUserListener) {
        mOnSelectedUserListener = onSelectedUserListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_member_layout, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        Member data = mMemberList.get(position);
        if (holder != null) {
            // A null entry updates only the avatar, name, mobile and new-member marker before
            // returning. The invite count, badges and click handler keep whatever the row held
            // before.
            if (data == null) {
                // 只显示默认头像，姓名，手机信息
                holder.civMemberAvatar.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_default_avatar_gray));
                holder.tvMemberName.setText("无");
                holder.tvMemberMobile.setText("无");
                // 组员标识
                holder.decorationOfNewMember.setVisibility(View.GONE);
                return;
            }

            // 成员头像
            if (TextUtils.isEmpty(data.getCover())) {
                // With no cover, any pending load is cleared and the gray default is shown. A
                // failed load falls back to a different default head image.
                Glide.clear(holder.civMemberAvatar);
                holder.civMemberAvatar.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_default_avatar_gray));
            } else {
                Glide.with(mContext).load(data.getCover()).error(R.mipmap.default_head).into(holder.civMemberAvatar);
            }
            // 成员姓名
            if (TextUtils.isEmpty(data.getName())) {
                holder.tvMemberName.setText("无");
            } else {
                holder.tvMemberName.setText(data.getName());
            }
            // 成员手机
            if (TextUtils.isEmpty(data.getMobile())) {
                holder.tvMemberMobile.setText("无");
            } else {
                // Any non-empty mobile number goes through StringUtil.maskString with 2 whatever
                // its length, unlike the friend list, which masks only numbers longer than 7
                // characters.
                holder.tvMemberMobile.setText(StringUtil.maskString(data.getMobile(), 2));
            }
            // 邀请代理数
            if (data.getInvites() > 0) {
                // Counts above zero show as a plain decimal, for example 12 as "12". Zero or a
                // negative count shows "无".
                holder.tvInviteAgentCount.setText(String.format("%1$d", data.getInvites()));
            } else {
                holder.tvInviteAgentCount.setText("无");
            }
            // 组员标识
            if (data.isNewJoin() || data.isNewVip()) {
                // Either flag is enough to show the marker, for example a member who newly joined
                // but is not a new VIP.
                holder.decorationOfNewMember.setVisibility(View.VISIBLE);
            } else {
                holder.decorationOfNewMember.setVisibility(View.GONE);
            }
            // 角色等级
            if (data.isDirectly()) {
                holder.ivMemberDirect.setVisibility(View.VISIBLE);
            } else {
                holder.ivMemberDirect.setVisibility(View.GONE);
            }
            // Partner takes priority over VIP: a member flagged as both gets image level 1, VIP
            // alone gets level 0, and neither hides the badge. The level is reset to 0 when
            // hidden, so a recycled row cannot carry level 1 into its next binding.
            if (data.isPartner()) {
                holder.ivRoleGrade.setVisibility(View.VISIBLE);
                holder.ivRoleGrade.setImageLevel(1);
            } else if (data.isVip()) {
                holder.ivRoleGrade.setVisibility(View.VISIBLE);
                holder.ivRoleGrade.setImageLevel(0);
            } else {
                holder.ivRoleGrade.setVisibility(View.GONE);
                holder.ivRoleGrade.setImageLevel(0);
            }
            ViewGroup.LayoutParams layoutParams = holder.ivRoleGrade.getLayoutParams();
            holder.ivRoleGrade.setLayoutParams(layoutParams);

            // 事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so a tap does nothing while it is null.
                    // The member is fetched again from the list by the bound position and reflects
                    // the list's contents at that moment.
                    if (mOnSelectedUserListener != null) {
                        mOnSelectedUserListener.onItemClick(mMemberList.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mMemberList != null ? mMemberList.size() : 0;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_member_avatar)
        CircleImageView civMemberAvatar;
        @Bind(R.id.iv_role_grade)
        ImageView ivRoleGrade;
        @Bind(R.id.tv_member_name)
        TextView tvMemberName;
        @Bind(R.id.tv_member_mobile)
        TextView tvMemberMobile;
        @Bind(R.id.decoration_of_new_member)
        ImageView decorationOfNewMember;
        @Bind(R.id.iv_member_direct)
        ImageView ivMemberDirect;
        @Bind(R.id.tv_invite_agent_count)
        TextView tvInviteAgentCount;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
