/*
 * Shows a list of SystemNotify records as RecyclerView rows. onCreateViewHolder inflates a row,
 * MyViewHolder binds its child views, and onBindViewHolder fills them from the record at each
 * position. The cover image, time and "check now" area are hidden when their data is absent. The
 * check-now area appears only when the record's ext JSON carries an action listed in
 * NotifyHookConstant.getSystemMessageHooks(). Taps and long taps go to the caller's
 * OnItemClickListener by position.
 */
package com.fenremex.broker.rong.function.business.notification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hyphenate.util.DateUtils;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.notification.constant.NotifyHookConstant;
import com.fenremex.broker.rong.request.bean.SystemNotify;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.MyViewHolder> {
    private List<SystemNotify> data;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Filled once per adapter, and each row's action is checked against this list.
     */
    private String[] need2JumpActions = NotifyHookConstant.getSystemMessageHooks();

    public SystemMessageAdapter(Context context, List<SystemNotify> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_system_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SystemNotify systemNotify = data.get(position);
        // A null or empty cover URL hides the image completely. Otherwise Glide loads it and shows
        // a default icon if the load fails.
        if (!TextUtils.isEmpty(systemNotify.getCover())) {
            Glide.with(context)
                    .load(systemNotify.getCover())
                    .error(R.mipmap.icon_image_default)
                    .into(holder.imgCover);
            holder.imgCover.setVisibility(View.VISIBLE);
        } else {
            holder.imgCover.setVisibility(View.GONE);
        }
        // Title and content are always set, to empty text when missing, because a recycled holder
        // would otherwise still show the previous row's text.
        if (!TextUtils.isEmpty(systemNotify.getTitle())) {
            holder.messageTitle.setText(systemNotify.getTitle());
        }else{
            holder.messageTitle.setText("");
        }
        if (!TextUtils.isEmpty(systemNotify.getContent())) {
            holder.messageContent.setText(systemNotify.getContent());
        }else{
            holder.messageContent.setText("");
        }
        // A timestamp of 0 counts as missing and hides the time view. Any other value is read as
        // epoch milliseconds by the Date constructor.
        if (systemNotify.getTimeStamp() != 0) {
            holder.messageTime.setText(DateUtils.getTimestampString(new Date(systemNotify.getTimeStamp())));
            holder.messageTime.setVisibility(View.VISIBLE);
        }else{
            holder.messageTime.setVisibility(View.GONE);
        }
        // The listener receives the position captured at bind time. When no listener is set, a tap
        // does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClickListener(position);
                }
            }
        });
        // Returning true only when a listener exists consumes the long press. Without a listener,
        // false leaves the event unhandled.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != listener) {
                    listener.onItemLongClickListener(position);
                    return true;
                }
                return false;
            }
        });
        // The check-now area is shown in one case only: ext parses to a JSON object whose action
        // value is in need2JumpActions. For example, action "link" shows it, while action "home"
        // or a missing action hides it. Every branch sets the visibility explicitly so a recycled
        // row does not keep an earlier state.
        if(!TextUtils.isEmpty(systemNotify.getExt())){
            JSONObject payload = JSONObject.parseObject(systemNotify.getExt());
            if(payload != null && payload.containsKey("action")){
                String action = payload.getString("action");
                if (Arrays.asList(need2JumpActions).contains(action)) {
                    holder.layoutCheckNow.setVisibility(View.VISIBLE);
                }else{
                    holder.layoutCheckNow.setVisibility(View.GONE);
                }
            }else{
                holder.layoutCheckNow.setVisibility(View.GONE);
            }
        }else{
            holder.layoutCheckNow.setVisibility(View.GONE);
        }
        // Only the last row shows the bottom spacer. With 5 items, position 4 shows it and
        // positions 0 to 3 hide it.
        if(position == (data.size() - 1)){
            holder.layoutPaddingBottom.setVisibility(View.VISIBLE);
        }else{
            holder.layoutPaddingBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Callbacks for row taps and long taps. Both receive the adapter position of the row.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
        void onItemLongClickListener(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.message_time)
        TextView messageTime;
        @Bind(R.id.img_cover)
        ImageView imgCover;
        @Bind(R.id.message_title)
        TextView messageTitle;
        @Bind(R.id.message_content)
        TextView messageContent;
        @Bind(R.id.layout_check_now)
        RelativeLayout layoutCheckNow;
        @Bind(R.id.layout_padding_bottom)
        View layoutPaddingBottom;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
