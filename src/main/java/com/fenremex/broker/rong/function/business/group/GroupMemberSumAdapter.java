/*
 * Fills a RecyclerView with one row per group member, showing the avatar and name, plus an owner
 * badge on the member whose username equals the group's owner. onCreateViewHolder inflates each
 * row, and its holder binds its views through ButterKnife. onBindViewHolder then fills the row
 * from the shared mUsers list. setNewData replaces that list with a new copy that puts the owner
 * first and redraws every row, while the list passed to the constructor is used in the order
 * given.
 */
package com.fenremex.broker.rong.function.business.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMGroup;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.external.easemob.bean.EUser;
import com.fenremex.broker.rong.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSumAdapter extends RecyclerView.Adapter<GroupMemberSumAdapter.GroupMemberSumHolder> {

    private Context mContext;
    private LayoutInflater mInflter;
    /**
     * Backing list read by getItemCount and onBindViewHolder; getItemCount treats a null list as
     * zero rows.
     */
    private List<EUser> mUsers;
    private EMGroup mGroup;
    private OnItemClickListener mOnItemClickListener;


    public GroupMemberSumAdapter(Context context, List<EUser> users, EMGroup group) {
        mContext = context;
        mUsers = users;
        mGroup = group;
        mInflter = LayoutInflater.from(context);
    }

    @Override
    public GroupMemberSumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflter.inflate(R.layout.item_group_member_sum, parent, false);
        GroupMemberSumHolder holder = new GroupMemberSumHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupMemberSumHolder holder, int position) {
        EUser user = mUsers.get(position);
        // The else branch is needed because holders are reused, and a recycled row may still show
        // the badge from an earlier owner row; INVISIBLE keeps the badge's layout space, unlike
        // GONE.
        if (user.getEaseMobUserName().equals(mGroup.getOwner())) {  //当前成员是群主时的处理
            holder.ivOwnerIdenfy.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(R.mipmap.icon_group_owner_identify)
                    .into(holder.ivOwnerIdenfy);
        } else {
            holder.ivOwnerIdenfy.setVisibility(View.INVISIBLE);
        }
        Glide.with(mContext)
                .load(user.getCover())
                .into(holder.civAvatar);
        holder.tvName.setText(user.getName());
    }

    @Override
    public int getItemCount() {
        return mUsers == null ? 0 : mUsers.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setNewData(List<EUser> users) {
        // Builds a new list instead of changing the old one, and moveOwnerToFirst never changes
        // its argument; a null argument gives an empty list and zero rows.
        mUsers = new ArrayList<>();
        mUsers.addAll(moveOwnerToFirst(users));
        notifyDataSetChanged();
    }

    /**
     * 把群主移到列表最前面
     */
    private List<EUser> moveOwnerToFirst(List<EUser> data) {
        List<EUser> list = new ArrayList<>();
        if (data != null) {
            EUser owner = null;
            List<EUser> others = new ArrayList<>();
            for (EUser user : data) {
                if (user.getEaseMobUserName().equals(mGroup.getOwner())) {
                    owner = user;
                } else {
                    others.add(user);
                }
            }
            if (owner != null) {
                list.add(owner);
            }
            list.addAll(others);
        }
        return list;
    }

    class GroupMemberSumHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.iv_group_owner_identify)
        public ImageView ivOwnerIdenfy;
        @Bind(R.id.civ_member_avatar)
        public CircleImageView civAvatar;
        @Bind(R.id.tv_member_name)
        public TextView tvName;


        public GroupMemberSumHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
