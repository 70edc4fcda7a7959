/*
 * RecyclerView adapter for a list of agent-circle articles; each row shows a cover image, a title
 * and a creation date. The list is kept by reference, not copied, so the owner changes it and must
 * notify the adapter itself. Row clicks go from each Holder to the optional listener set with
 * setOnItemClickListener, with the current adapter position and the clicked view.
 */
package com.fenremex.broker.rong.function.business.mainfake.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.request.bean.AgentCircle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 页面功能:审核模式首页的经纪人圈文章列表适配器
 */
public class AgentCircleAdapter extends RecyclerView.Adapter<AgentCircleAdapter.Holder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<AgentCircle> mList;
    private OnItemClickListener mOnItemClickListener;

    public AgentCircleAdapter(Context context, List<AgentCircle> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_agent_circle, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AgentCircle circle = mList.get(position);
        holder.tvTitle.setText(circle.getTitle());
        // createTime is treated as epoch milliseconds and formatted as yyyy-MM-dd. A value of zero
        // or below shows an empty date instead.
        holder.tvTime.setText(circle.getCreateTime() > 0
                ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(circle.getCreateTime())) : "");
        // The default icon shows while the image loads and again if loading fails, so a recycled
        // row never keeps its previous cover.
        Glide.with(mContext).load(circle.getCover()).placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.icon_image_default).into(holder.ivCover);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvTime;

        public Holder(View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            // The whole row is clickable, not only the cover or the title.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns NO_POSITION (-1) while a row is being removed; the
                // listener receives that value unchanged.
                mOnItemClickListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }
}
