/*
 * Shows a list of PretrialMessage entries in a RecyclerView with a single layout. Each row is
 * filled from one message: the channel cover image is loaded with Glide into a round avatar, and
 * the channel name, message text and creation time string go into three text views. MsgViewHolder
 * gets its views through ButterKnife when it is created.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.PretrialMessage;
import com.fenremex.broker.rong.widget.CircleImageView;

import java.util.List;

/**
 * 预审消息通知适配器
 */
public class PretrialMsgAdapter extends RecyclerView.Adapter<PretrialMsgAdapter.MsgViewHolder> {
    private Context context;
    private List<PretrialMessage> data;

    public PretrialMsgAdapter(Context context, List<PretrialMessage> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pretrial_message, parent, false);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder, int position) {
        // Each field is overwritten on every bind, so a recycled holder shows no leftover content
        // from an earlier row.
        PretrialMessage msg = data.get(position);
        Glide.with(context)
                .load(msg.getChannelCover())
                .into(holder.imgAvatar);
        holder.tvName.setText(msg.getChannelName());
        holder.tvMessage.setText(msg.getMsg());
        holder.tvTime.setText(msg.getCreateTimeStr());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return data == null ? 0 : data.size();
    }

    ///////////////////////////////内部类start/////////////////////////////
    protected static class MsgViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_avatar)
        CircleImageView imgAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public MsgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    ///////////////////////////////内部类end/////////////////////////////
}
