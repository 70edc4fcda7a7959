/*
 * Shows a list of ChannelManager entries as RecyclerView rows with an avatar, name, identity intro
 * and service text, plus either a consult button or a resting label. onBindViewHolder fills the
 * views that CMViewHolder looked up. It then attaches two click handlers that report the bound
 * position to the ConsultListener given to the constructor. setNewData swaps in a copy of a new
 * list.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.widget.CircleImageView;

import java.util.ArrayList;

public class ChannelManagerAdapter extends RecyclerView.Adapter<ChannelManagerAdapter.CMViewHolder> {
    private Context context;
    private ArrayList<ChannelManager> channelManagers;
    private ConsultListener consultListener;
    /**
     * Created once from the constructor's context and reused for every inflated row.
     */
    private LayoutInflater inflater;

    public ChannelManagerAdapter(Context context, ArrayList<ChannelManager> channelManagers, ConsultListener consultListener) {
        this.context = context;
        this.channelManagers = channelManagers;
        this.consultListener = consultListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CMViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_channel_manager, parent, false);
        CMViewHolder holder = new CMViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CMViewHolder holder, final int position) {
        ChannelManager channelManager = channelManagers.get(position);
        Glide.with(context)
                .load(channelManager.getCover())
                .dontAnimate()
                .error(R.mipmap.icon_default_avatar_gray)
                .into(holder.avatar);
        holder.name.setText(channelManager.getName());
        holder.job.setText(channelManager.getIdentityIntro());
        holder.remark.setText(channelManager.getServiceContent());
        //判断是否休息中
        if (channelManager.isRest()) {
            holder.textRest.setVisibility(View.VISIBLE);
            holder.btnConsult.setVisibility(View.GONE);
        } else {
            holder.textRest.setVisibility(View.GONE);
            holder.btnConsult.setVisibility(View.VISIBLE);
        }

        // New listeners are created on every bind and replace the previous ones. They call
        // consultListener without a null check, so the constructor must receive a listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                consultListener.onItemClickListener(position);

            }
        });
        holder.btnConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consultListener.consultChannelManager(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return channelManagers.size();
    }

    public void setNewData(ArrayList<ChannelManager> channelManagerArrayListList) {
        // Copies the given entries into a fresh list, so later changes to the caller's list do not
        // reach the adapter. Observers are not notified here, so the caller must refresh the
        // RecyclerView before the new rows appear.
        channelManagers = new ArrayList<>();
        channelManagers.addAll(channelManagerArrayListList);

    }


    /**
     * Looks each view up once per inflated row, so binding a recycled row needs no further
     * findViewById calls.
     */
    class CMViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView name, job, remark, btnConsult, textRest;

        CMViewHolder(View itemView) {
            super(itemView);

            avatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            name = (TextView) itemView.findViewById(R.id.channel_name);
            job = (TextView) itemView.findViewById(R.id.channel_job);
            remark = (TextView) itemView.findViewById(R.id.channel_remark);
            btnConsult = (TextView) itemView.findViewById(R.id.btn_consult);
            textRest = (TextView) itemView.findViewById(R.id.text_rest);
        }
    }

    public interface ConsultListener {
        void consultChannelManager(int i);

        void onItemClickListener(int i);
    }
}
