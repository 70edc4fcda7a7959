package com.fenremex.broker.rong.function.external.easemob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.util.DateUtils;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.SystemNotify;
import com.fenremex.broker.rong.widget.CircleImageView;

import java.util.Date;
import java.util.List;

/**
 * Lists SystemNotify entries with a logo, title, time, content and unread badge. Tap and long
 * press go to the listener with the position captured at bind time.
 */
public class SystemNotificationAdapter extends RecyclerView.Adapter<SystemNotificationAdapter.MyViewHolder> {

    private Context context;
    private List<SystemNotify> data;
    private OnItemClickListener listener;

    public SystemNotificationAdapter(Context context, List<SystemNotify> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout_ attributes of the item layout are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_notification,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final SystemNotify systemNotify = data.get(position);

        Glide.with(context)
             .load(systemNotify.getNotifyLogo())
             .error(R.mipmap.default_icon_system_notify_logo)
             .into(holder.imgLogo);

        holder.textItemName.setText(systemNotify.getNotifyTitle());

        // A timestamp of 0 means no time, and the time view is hidden. Any other value goes
        // straight into Date, so it is milliseconds since the epoch.
        if (systemNotify.getTimeStamp() != 0) {
            holder.textTime.setText(DateUtils.getTimestampString(new Date(systemNotify.getTimeStamp())));
            holder.textTime.setVisibility(View.VISIBLE);
        } else {
            holder.textTime.setVisibility(View.GONE);
        }

        holder.textMessage.setText(systemNotify.getContent());
        // Zero hides the badge. Any other count, including a negative one, is shown as its plain
        // number.
        if (systemNotify.getUnreadCount() == 0) {
            holder.textUnreadNumber.setVisibility(View.GONE);
        } else {
            holder.textUnreadNumber.setText(String.valueOf(systemNotify.getUnreadCount()));
            holder.textUnreadNumber.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClickListener(position);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Both callbacks receive the adapter position the row had when it was last bound.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
        void onItemLongClickListener(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_logo)
        CircleImageView imgLogo;
        @Bind(R.id.text_unread_number)
        TextView textUnreadNumber;
        @Bind(R.id.text_item_name)
        TextView textItemName;
        @Bind(R.id.text_time)
        TextView textTime;
        @Bind(R.id.text_message)
        TextView textMessage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
