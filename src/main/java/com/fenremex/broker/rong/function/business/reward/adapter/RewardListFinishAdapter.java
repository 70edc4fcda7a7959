/*
 * Binds finished reward tasks into a RecyclerView, with one finished-state row layout for each
 * reward type: target, rank and ladder. The context, layoutInflater and taskRewards fields come
 * from the base class. This class overrides the base class's setUp methods to fill each row from
 * the TaskReward at that position. Every row shows its icon in grayscale over a default
 * placeholder. Target and ladder rows also turn target over next target into a percentage bar and
 * a "target/next" text whose number format follows the reward target type.
 */
package com.fenremex.broker.rong.function.business.reward.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.reward.holder.LadderRewardHolder;
import com.fenremex.broker.rong.function.business.reward.holder.RankRewardHolder;
import com.fenremex.broker.rong.function.business.reward.holder.TargetRewardHolder;
import com.fenremex.broker.rong.request.bean.TaskReward;
import com.fenremex.broker.rong.utils.glide.GrayscaleTransformation;

import java.util.List;

public class RewardListFinishAdapter extends BaseRewardListAdapter {

    public RewardListFinishAdapter(Context context, List<TaskReward> taskRewards) {
        super(context, taskRewards);
    }

    /**
     * Inflates the finished-state layout for the reward type and wraps it in that type's holder.
     * Only the three reward types are handled; any other viewType skips every case, and null is
     * returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case AppConstant.RewardTask.REWARD_TYPE_TARGET:
                view = layoutInflater.inflate(R.layout.reward_recycle_item_mine_target_finish, parent, false);
                viewHolder = new TargetRewardHolder(view);
                break;
            case AppConstant.RewardTask.REWARD_TYPE_RANK:
                view = layoutInflater.inflate(R.layout.reward_recycle_item_mine_rank_finish, parent, false);
                viewHolder = new RankRewardHolder(view);
                break;
            case AppConstant.RewardTask.REWARD_TYPE_LADDER:
                view = layoutInflater.inflate(R.layout.reward_recycle_item_mine_ladder_finish, parent, false);
                viewHolder = new LadderRewardHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Fills a target reward row. Each field is read again from taskRewards at position, and the
     * rewarded text goes into tvRewardInfo.
     */
    @Override
    protected void setUpTargetView(TargetRewardHolder holder, int position) {
        //图片灰度处理
        Glide.with(context).load(taskRewards.get(position).getRewardIcon())
                .bitmapTransform(new GrayscaleTransformation(context))
                .placeholder(R.mipmap.icon_default_agency_avatar)
                .into(holder.ivProduct);
        holder.tvRewardName.setText(taskRewards.get(position).getRewardName());
        holder.tvArea.setText(taskRewards.get(position).getRewardRegionName());
        holder.tvRewardDigest.setText(taskRewards.get(position).getRewardDigest());
        //已完成
        holder.tvRewardInfo.setText(taskRewards.get(position).getRewarded());
        //达成任务进度条
        Double target = Double.valueOf(taskRewards.get(position).getTarget());
        Double nextTarget = Double.valueOf(taskRewards.get(position).getNextTarget());
        // Ratio of the reached target to the next target. For example, target 30 of nextTarget 50
        // gives 0.6, so the bar sits at 60 of 100. Target 60 gives 1.2, which is capped to 1, so
        // the bar stops at 100. With nextTarget 0 the division gives Infinity, which is also
        // capped to 1, or NaN when target is 0 too, which the int cast below turns into 0.
        double progress = target / nextTarget;
        if (progress > 1) {
            progress = 1;
        }
        // The max is fixed at 100 so that the ratio times 100 maps straight to a percent; the cast
        // truncates, so 0.666 shows as 66.
        holder.progressReward.setMax(100);
        holder.progressReward.setProgress((int) (progress * 100));

        String targetStr;
        String nextTargetStr;
        // The target type picks both the unit label and the number format. Amount values keep
        // Double's string form, so 30 and 50 show as "30.0/50.0". Order and gold counts use
        // intValue, which truncates, so 12.7 shows as 12. Any other type falls back to the decimal
        // form with no unit in the label.
        switch (taskRewards.get(position).getRewardTarget()) {
            case AppConstant.RewardTask.REWARD_TARGET_TYPE_AMOUNT:
                holder.tvReachProgress.setText("达成任务剩余(万)：");
                targetStr = target + "";
                nextTargetStr = nextTarget + "";
                break;
            case AppConstant.RewardTask.REWARD_TARGET_TYPE_ORDER:
                holder.tvReachProgress.setText("达成任务剩余(单)：");
                targetStr = target.intValue() + "";
                nextTargetStr = nextTarget.intValue() + "";
                break;
            case AppConstant.RewardTask.REWARD_TARGET_TYPE_ELECT_GOLD:
                holder.tvReachProgress.setText("达成任务剩余(个)：");
                targetStr = target.intValue() + "";
                nextTargetStr = nextTarget.intValue() + "";
                break;
            default:
                holder.tvReachProgress.setText("达成任务剩余：");
                targetStr = target + "";
                nextTargetStr = nextTarget + "";
                break;
        }
        holder.tvProgress.setText(targetStr + "/" + nextTargetStr);
    }

    /**
     * Fills a rank reward row with the same grayscale icon and common texts as the target row. It
     * then puts the rewarded text in tvRewardRank and the next-index string in tvRankGap; rank
     * rows have no progress bar.
     */
    @Override
    protected void setUpRankView(RankRewardHolder holder, int position) {
        //图片灰度处理
        Glide.with(context).load(taskRewards.get(position).getRewardIcon())
                .bitmapTransform(new GrayscaleTransformation(context))
                .placeholder(R.mipmap.icon_default_agency_avatar)
                .into(holder.ivProduct);
        holder.tvRewardName.setText(taskRewards.get(position).getRewardName());
        holder.tvArea.setText(taskRewards.get(position).getRewardRegionName());
        holder.tvRewardDigest.setText(taskRewards.get(position).getRewardDigest());
        //已完成
        holder.tvRewardRank.setText(taskRewards.get(position).getRewarded());
        holder.tvRankGap.setText(taskRewards.get(position).getNextIndexStr());
    }

    /**
     * Fills a ladder reward row. The progress math and the target-type switch match
     * setUpTargetView, but the ladder code goes to tvReachInfo, the label to tvNext and the
     * "target/next" text to tvRewardProgress.
     */
    @Override
    protected void setUpLadderView(LadderRewardHolder holder, int position) {
        //图片灰度处理
        Glide.with(context).load(taskRewards.get(position).getRewardIcon())
                .bitmapTransform(new GrayscaleTransformation(context))
                .placeholder(R.mipmap.icon_default_agency_avatar)
                .into(holder.ivProduct);
        holder.tvRewardName.setText(taskRewards.get(position).getRewardName());
        holder.tvArea.setText(taskRewards.get(position).getRewardRegionName());
        holder.tvRewardDigest.setText(taskRewards.get(position).getRewardDigest());
        //已完成梯度
        holder.tvReachInfo.setText(taskRewards.get(position).getLadderCode());
        //获取进度
        Double target = Double.valueOf(taskRewards.get(position).getTarget());
        Double nextTarget = Double.valueOf(taskRewards.get(position).getNextTarget());
        // Uses the same ratio and cap as the target row: target 3 of nextTarget 4 gives 0.75,
        // which puts the bar at 75.
        double progress = target / nextTarget;
        if (progress > 1) {
            progress = 1;
        }
        holder.progressReward.setMax(100);
        holder.progressReward.setProgress((int) (progress * 100));

        String targetStr;
        String nextTargetStr;
        //设置进度
        switch (taskRewards.get(position).getRewardTarget()) {
            case AppConstant.RewardTask.REWARD_TARGET_TYPE_AMOUNT:
                holder.tvNext.setText("下一个目标剩余(万)：");
                targetStr = target + "";
                nextTargetStr = nextTarget + "";
                break;
            case AppConstant.RewardTask.REWARD_TARGET_TYPE_ORDER:
                holder.tvNext.setText("下一个目标剩余(单)：");
                targetStr = target.intValue() + "";
                nextTargetStr = nextTarget.intValue() + "";
                break;
            case AppConstant.RewardTask.REWARD_TARGET_TYPE_ELECT_GOLD:
                holder.tvNext.setText("下一个目标剩余(个)：");
                targetStr = target.intValue() + "";
                nextTargetStr = nextTarget.intValue() + "";
                break;
            default:
                holder.tvNext.setText("下一个目标剩余：");
                targetStr = target + "";
                nextTargetStr = nextTarget + "";
                break;
        }
        holder.tvRewardProgress.setText(targetStr + "/" + nextTargetStr);
    }
}
