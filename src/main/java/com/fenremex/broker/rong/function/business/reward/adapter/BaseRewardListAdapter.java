/*
 * Base RecyclerView adapter for a list of TaskReward rows of three reward kinds. getItemViewType
 * reports each item's reward type, and a subclass's onCreateViewHolder must build the matching
 * holder class for it. onBindViewHolder then installs the row click listener, casts the holder and
 * hands it to the abstract setUp method for that kind. A null list counts as empty, and a null
 * item is created as a target row but gets nothing bound.
 */
package com.fenremex.broker.rong.function.business.reward.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.reward.holder.LadderRewardHolder;
import com.fenremex.broker.rong.function.business.reward.holder.RankRewardHolder;
import com.fenremex.broker.rong.function.business.reward.holder.TargetRewardHolder;
import com.fenremex.broker.rong.request.bean.TaskReward;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRewardListAdapter extends RecyclerView.Adapter {
    
    Context context;
    /**
     * Built once from context in the constructor, so subclasses can inflate rows without looking
     * up an inflater for each row.
     */
    LayoutInflater layoutInflater;
    /**
     * The caller's list object itself, not a copy. It may be null, which getItemCount treats as
     * zero rows.
     */
    List<TaskReward> taskRewards;
    OnItemClickListener onItemClickListener;
    
    BaseRewardListAdapter(Context context, List<TaskReward> taskRewards){
        this.context = context;
        this.taskRewards = taskRewards;
        layoutInflater = LayoutInflater.from(context);
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(taskRewards != null && taskRewards.get(position) != null){
            // A fresh listener is set on every bind and captures this bind's position.
            // onItemClickListener is read at click time, so a listener set later still receives
            // clicks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(position, holder.itemView);
                    }
                }
            });
            // The casts hold only while onCreateViewHolder built the holder for this same reward
            // type. A type matching none of the cases binds nothing beyond the click listener.
            switch (taskRewards.get(position).getRewardType()){
                case AppConstant.RewardTask.REWARD_TYPE_TARGET:
                    setUpTargetView((TargetRewardHolder) holder, position);
                    break;
                case AppConstant.RewardTask.REWARD_TYPE_RANK:
                    setUpRankView((RankRewardHolder) holder, position);
                    break;
                case AppConstant.RewardTask.REWARD_TYPE_LADDER:
                    setUpLadderView((LadderRewardHolder) holder, position);
                    break;
            }
        }
    }
    
    protected abstract void setUpTargetView(TargetRewardHolder target, int position);
    
    protected abstract void setUpLadderView(LadderRewardHolder ladder, int position);
    
    protected abstract void setUpRankView(RankRewardHolder rank, int position);
    
    @Override
    public int getItemCount() {
        return taskRewards == null ? 0 : taskRewards.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        return (taskRewards == null || taskRewards.get(position) == null) ? AppConstant.RewardTask.REWARD_TYPE_TARGET : taskRewards.get(position).getRewardType();
    }
    
    /**
     * newRewards must not be null. Rows are redrawn from a new copy of it. The list held before
     * is then emptied, unless it is newRewards itself, so a caller still holding it sees it cleared.
     */
    public void setNewData(List<TaskReward> newRewards){
        List<TaskReward> oldRewards = taskRewards;
        taskRewards = new ArrayList<>();
        taskRewards.addAll(newRewards);
        if(oldRewards != null && oldRewards != newRewards){
            oldRewards.clear();
        }
        notifyDataSetChanged();
    }
    
    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }
}
