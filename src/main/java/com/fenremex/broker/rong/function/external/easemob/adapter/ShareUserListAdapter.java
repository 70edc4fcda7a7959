/*
 * Lists EUser entries as rows with an avatar loaded through Glide, which falls back to a gray
 * default on failure, a name, and a divider that is hidden on the last row. Each holder receives
 * the click listener when it is created, so setOnItemClickListener must be called before rows are
 * created. Rows made earlier never respond to taps. A null holder or null user is logged and the
 * row is left unbound.
 */
package com.fenremex.broker.rong.function.external.easemob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.external.easemob.bean.EUser;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.CircleImageView;

import java.util.List;

public class ShareUserListAdapter extends RecyclerView.Adapter<ShareUserListAdapter.Holder> {

    private Context           mContext;
    private List<EUser>      userList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Takes the list first and the context second, unlike the other adapters here.
     */
    public ShareUserListAdapter(List<EUser> userList, Context mContext) {
        this.userList = userList;
        this.mContext = mContext;
    }

    /**
     * Only holders created after this call pick up the listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener current at this moment is captured by the new holder.
        Holder holder = new Holder(LayoutInflater.from(mContext).inflate(
                R.layout.item_share_user, parent, false), mOnItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EUser eUser = userList.get(position);

        // Logs through ZPLog instead of binding, leaving the row as it was.
        if (holder == null) {
            ZPLog.getInstance().debug("holder is null");
        } else if (eUser == null) {
            ZPLog.getInstance().debug("EUserInfo is null");
        } else {
            Glide.with(mContext)
                 .load(eUser.getCover())
                 .error(R.mipmap.icon_default_avatar_gray)
                 .into(holder.civAvatar);
            String name = eUser.getName();

            // A null or empty name is shown as "--".
            holder.tvName.setText(TextUtils.isEmpty(name) ? "--" : name);
            // Only the last row hides its divider, and INVISIBLE keeps its space: with 3 users,
            // row 2 hides it while rows 0 and 1 show it.
            if (position == userList.size()-1) {
                holder.vDivider.setVisibility(View.INVISIBLE);
            } else {
                holder.vDivider.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return userList != null ? userList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CircleImageView             civAvatar;
        private TextView                    tvName;
        private View                        vDivider;
        /**
         * Assigned only when non-null, and the click handler is registered only in that case, so
         * onClick always has a listener.
         */
        private OnItemClickListener mItemClickListener;

        public Holder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            civAvatar = (CircleImageView) itemView.findViewById(R.id.civ_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            vDivider = itemView.findViewById(R.id.v_divider);
            if (itemClickListener != null) {
                this.mItemClickListener = itemClickListener;
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reports the row's current adapter position at the time of the
            // tap.
            mItemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
