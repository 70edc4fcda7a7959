/*
 * Shows TeamOrderUnify items in item_team_order_unify rows and reports two kinds of taps. A tap on
 * the row goes to the item listener and then marks that item read. A tap on the search icon hands
 * the item's name to the search listener. The adapter copies the given items into its own list,
 * and setNewData replaces that copy and refreshes every row.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.request.bean.TeamOrderUnify;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：团队订单适配器
 */

public class TeamOrderUnifyAdapter extends RecyclerView.Adapter<TeamOrderUnifyHolder> {
    private Context context;
    private List<TeamOrderUnify> orderUnifies;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private OnSearchClickListener onSearchClickListener;


    public TeamOrderUnifyAdapter(Context context, List<TeamOrderUnify> orderUnifies) {
        this.context = context;
        // Because of the copy, changes to the caller's list show only after setNewData; a null
        // argument throws at addAll.
        this.orderUnifies = new ArrayList<>();
        this.orderUnifies.addAll(orderUnifies);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TeamOrderUnifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the inflater, attaches the row.
        View itemView = inflater.inflate(R.layout.item_team_order_unify, parent, false);
        TeamOrderUnifyHolder holder = new TeamOrderUnifyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final TeamOrderUnifyHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first; then the read flag is set and all rows are rebound,
                // which hides this row's red dot.
                onItemClickListener.onItemClick(position, holder.itemView);
                orderUnifies.get(position).setRead(true);
                TeamOrderUnifyAdapter.this.notifyDataSetChanged();

            }
        });

        holder.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped item's name serves as the search key.
                onSearchClickListener.onSearchClick(orderUnifies.get(position).getName());
            }
        });

        if (orderUnifies.get(position).isRead()) {
            holder.redPoint.setVisibility(View.INVISIBLE);
        } else {
            holder.redPoint.setVisibility(View.VISIBLE);
        }

        holder.tvAgentName.setText(orderUnifies.get(position).getName());
        holder.tvDes.setText(String.format(context.getString(R.string.team_order_list_item_des),
                orderUnifies.get(position).getLoanAgencyName(),
                orderUnifies.get(position).getProductName(),
                orderUnifies.get(position).getLoanAmount(),
                orderUnifies.get(position).getLoanPeriod()));
        holder.tvCreateTime.setText(orderUnifies.get(position).getCreateTimeStr());
        holder.tvStatus.setText(orderUnifies.get(position).getStatusName());
        holder.tvLabel.setText(orderUnifies.get(position).getLabel());

        // These defaults are reset on every bind before the switch, because a recycled holder may
        // still carry the colours of another status.
        holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_e93b28));
        holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.color_333333));

        // Only two codes change the defaults. Code 0 turns the status text color_55b936, and code
        // 4 turns the label color_e93b28 while the status stays color_e93b28. Any other code keeps
        // the status color_e93b28 and the label color_333333.
        switch (orderUnifies.get(position).getStatus()) {
            case 0:
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_55b936));
                break;
            case 4:
                holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.color_e93b28));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return orderUnifies == null ? 0 : orderUnifies.size();
    }

    /**
     * Clears and refills the adapter's own list instead of keeping the argument, so the caller may
     * go on using its list; a null argument throws at addAll.
     */
    public void setNewData(List<TeamOrderUnify> orderUnifies) {
        this.orderUnifies.clear();
        this.orderUnifies.addAll(orderUnifies);
        TeamOrderUnifyAdapter.this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    /**
     * Callback for the search icon; it receives the tapped item's name.
     */
    public interface OnSearchClickListener {
        void onSearchClick(String searchKey);
    }
}
