/*
 * Lists team members' contributions in a RecyclerView: a name, a formatted contribution line and a
 * join time, with a divider under every row except the last. It uses the caller's list directly
 * until setNewData swaps in a copy.
 */
package com.fenremex.broker.rong.function.business.reward.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.reward.holder.RewardTeamContributeHolder;
import com.fenremex.broker.rong.request.bean.RewardTeamContribute;

import java.util.ArrayList;
import java.util.List;

public class RewardTeamContributeAdapter extends RecyclerView.Adapter<RewardTeamContributeHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<RewardTeamContribute> mTeamContributes;

    public RewardTeamContributeAdapter(Context context, List<RewardTeamContribute> teamContributes) {
        this.mContext = context;
        // The list is kept by reference, not copied, so the caller's later changes appear once the
        // adapter is notified.
        this.mTeamContributes = teamContributes;

        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RewardTeamContributeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.reward_recycle_item_team_contribute, parent, false);
        return new RewardTeamContributeHolder(view);
    }

    /**
     * The contribution text fills the reward_team_contribution string's placeholders with product
     * name, loan amount and loan period, in that order. The resource's format specifiers must
     * match those three values for String.format.
     */
    @Override
    public void onBindViewHolder(RewardTeamContributeHolder holder, int position) {
        //成员名称
        holder.tvMemberName.setText(mTeamContributes.get(position).getAgentName());
        //贡献
        holder.tvContribution.setText(String.format(mContext.getString(R.string.reward_team_contribution),
                mTeamContributes.get(position).getProductName(),
                mTeamContributes.get(position).getLoanAmount(),
                mTeamContributes.get(position).getLoanPeriod()));
        //加入时间
        holder.tvJoinTime.setText(mTeamContributes.get(position).getCreateTimeStr());
        //分割线显示
        if (position == mTeamContributes.size() - 1) {
            // Only the row at the last position hides its divider.
            holder.viewDiver.setVisibility(View.GONE);
        } else {
            // Set back to visible because a recycled holder may still carry GONE from an earlier
            // bind at the last position.
            holder.viewDiver.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mTeamContributes == null ? 0 : mTeamContributes.size();
    }

    /**
     * 设置新的数据，刷新界面
     *
     * @param data 视图绑定数据
     */
    public void setNewData(List<RewardTeamContribute> data) {
        // Empties the list first passed in unless it is data itself, then a fresh copy of data
        // takes its place. Later changes to data do not reach the adapter.
        if (this.mTeamContributes != data) {
            this.mTeamContributes.clear();
        }
        this.mTeamContributes = new ArrayList<>();
        this.mTeamContributes.addAll(data);
        notifyDataSetChanged();
    }
}
