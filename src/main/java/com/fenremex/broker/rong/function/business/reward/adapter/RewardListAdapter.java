/*
 * Concrete reward list adapter that inflates one layout per reward kind and fills target, rank and
 * ladder rows. Each bind cancels the holder's earlier countdown and starts a CountDownTimer that
 * updates the row's countdown view once a second until the item's end time. It also records the
 * timer in a map so cancelAllTimers can stop them all. Target and ladder rows also show a capped
 * progress bar and a target/nextTarget text whose first part is coloured. After deleteAllTimers
 * the map is null, so later binds start no timers and show 0, and restartAllTimers does nothing.
 */
package com.fenremex.broker.rong.function.business.reward.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.reward.holder.LadderRewardHolder;
import com.fenremex.broker.rong.function.business.reward.holder.RankRewardHolder;
import com.fenremex.broker.rong.function.business.reward.holder.TargetRewardHolder;
import com.fenremex.broker.rong.request.bean.TaskReward;
import com.fenremex.broker.rong.utils.ZPLog;

import java.util.List;

public class RewardListAdapter extends BaseRewardListAdapter {
    
    /**
     * Timers are keyed by the hashCode of the holder's countdown view. A holder keeps its view, so
     * rebinding it overwrites its own entry instead of adding one. The map is null after
     * deleteAllTimers.
     */
    private SparseArray<CountDownTimer> timers;
    
    
    public RewardListAdapter(Context context, List<TaskReward> taskRewards) {
        super(context, taskRewards);
        timers = new SparseArray<>();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the three reward types get a holder; any other viewType leaves holder null.
        switch (viewType) {
            case AppConstant.RewardTask.REWARD_TYPE_TARGET:
                View targetView = layoutInflater.inflate(R.layout.reward_recycle_item_mine_target, parent, false);
                holder = new TargetRewardHolder(targetView);
                break;
            case AppConstant.RewardTask.REWARD_TYPE_RANK:
                View rankView = layoutInflater.inflate(R.layout.reward_recycle_item_mine_rank, parent, false);
                holder = new RankRewardHolder(rankView);
                break;
            case AppConstant.RewardTask.REWARD_TYPE_LADDER:
                View ladderView = layoutInflater.inflate(R.layout.reward_recycle_item_mine_ladder, parent, false);
                holder = new LadderRewardHolder(ladderView);
                break;
            default:
                break;
        }
        return holder;
    }
    
    @Override
    protected void setUpTargetView(final TargetRewardHolder holder, final int position) {
        // Each kind sets its own countdown type on the view: 0 here, 1 for rank rows and 2 for
        // ladder rows.
        holder.cdtlRewardTime.setCountDownType(0);
        // A recycled holder may still run the timer of the row it showed before. Cancelling it
        // first keeps two timers from writing into the same view.
        if(holder.timer != null){
            holder.timer.cancel();
        }
        // Milliseconds left until the end time, measured at bind time. An end time already past
        // makes this negative, and CountDownTimer then calls onFinish at once, which shows 0.
        long period = taskRewards.get(position).getEndTime() - System.currentTimeMillis();
        // An end time of 0 or less starts no timer, and the view is reset to 0.
        if(timers != null && taskRewards.get(position).getEndTime() > 0){
            // Ticks every 1000 ms. For an end time 90 s away, the view gets roughly 90000, 89000
            // and so on, and then 0 from onFinish.
            holder.timer = new CountDownTimer(period, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.cdtlRewardTime.setTime(millisUntilFinished);
                    // Logs each tick at error level together with the view's hash code, which is
                    // the same hash used as the map key.
                    ZPLog.getInstance().error(holder.cdtlRewardTime.hashCode() + "-" + millisUntilFinished);
                }
    
                @Override
                public void onFinish() {
                    holder.cdtlRewardTime.setTime(0);
                }
            }.start();
    
            // The timer is registered only so cancelAllTimers can reach it. The holder field alone
            // is what the next bind cancels.
            timers.put(holder.cdtlRewardTime.hashCode(), holder.timer);
        } else {
            holder.cdtlRewardTime.setTime(0);
        }
        
        
        // Shows the default agency avatar while the icon loads.
        Glide.with(context).load(taskRewards.get(position).getRewardIcon())
                .placeholder(R.mipmap.icon_default_agency_avatar).into(holder.ivProduct);
        holder.tvRewardName.setText(taskRewards.get(position).getRewardName());
        holder.tvArea.setText(taskRewards.get(position).getRewardRegionName());
        holder.tvRewardDigest.setText(taskRewards.get(position).getRewardDigest());
        holder.tvRewardInfo.setText(taskRewards.get(position).getRewarded());
    
        double progress;
        Double target = Double.valueOf(taskRewards.get(position).getTarget());
        Double nextTarget = Double.valueOf(taskRewards.get(position).getNextTarget());
        // Fraction of the way to the next target, capped at 1 and shown as a whole percent: 3 of 4
        // gives 75, and 5 of 4 caps to 100. A nextTarget of 0 gives Infinity, which is capped to
        // 100. A target of 0 with a nextTarget of 0 gives NaN, which passes the cap and casts to
        // 0.
        progress = target / nextTarget;
        if(progress > 1){
            progress = 1;
        }
        holder.progressReward.setMax(100);
        holder.progressReward.setProgress((int) (progress * 100));
        
        String targetStr;
        String nextTargetStr;
        
        // The unit label and number format follow the target type. Amounts keep Double text, so 12
        // shows as 12.0 and 12.5 as 12.5. Order and gold counts are cut to whole numbers, so 12.7
        // shows as 12.
        switch (taskRewards.get(position).getRewardTarget()){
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
        
        SpannableString spStr = new SpannableString(targetStr + "/" + nextTargetStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff643a));
        // Colours only the target part: for 3/4 the span covers index 0 up to 1, leaving /4 in the
        // view's own colour.
        spStr.setSpan(colorSpan, 0, targetStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvProgress.setText(spStr);
    }
    
    @Override
    protected void setUpRankView(final RankRewardHolder holder, final int position) {
        holder.cdtlRewardTime.setCountDownType(1);
        if(holder.timer != null){
            holder.timer.cancel();
        }
        long period = taskRewards.get(position).getEndTime() - System.currentTimeMillis();
        if(timers != null && taskRewards.get(position).getEndTime() > 0){
            holder.timer = new CountDownTimer(period, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.cdtlRewardTime.setTime(millisUntilFinished);
                    ZPLog.getInstance().error(millisUntilFinished + "");
                }
    
                @Override
                public void onFinish() {
                    holder.cdtlRewardTime.setTime(0);
                }
            }.start();
            timers.put(holder.cdtlRewardTime.hashCode(), holder.timer);
        } else {
            holder.cdtlRewardTime.setTime(0);
        }
        
        Glide.with(context).load(taskRewards.get(position).getRewardIcon())
                .placeholder(R.mipmap.icon_default_agency_avatar).into(holder.ivProduct);
        holder.tvRewardName.setText(taskRewards.get(position).getRewardName());
        holder.tvArea.setText(taskRewards.get(position).getRewardRegionName());
        holder.tvRewardDigest.setText(taskRewards.get(position).getRewardDigest());
        // Rank rows have no progress bar. The rewarded text goes in the rank view and the
        // next-index text in the gap view.
        holder.tvRewardRank.setText(taskRewards.get(position).getRewarded());
        holder.tvRankGap.setText(taskRewards.get(position).getNextIndexStr());
    }
    
    @Override
    protected void setUpLadderView(final LadderRewardHolder holder, final int position) {
        holder.cdtlRewardTime.setCountDownType(2);
        if(holder.timer != null){
            holder.timer.cancel();
        }
        long period = taskRewards.get(position).getEndTime() - System.currentTimeMillis();
        
        if(timers != null && taskRewards.get(position).getEndTime() > 0){
            holder.timer = new CountDownTimer(period, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.cdtlRewardTime.setTime(millisUntilFinished);
                    ZPLog.getInstance().error(millisUntilFinished + "");
                }
                
                @Override
                public void onFinish() {
                    holder.cdtlRewardTime.setTime(0);
                }
            }.start();
            timers.put(holder.cdtlRewardTime.hashCode(), holder.timer);
        } else {
            holder.cdtlRewardTime.setTime(0);
        }
        Glide.with(context).load(taskRewards.get(position).getRewardIcon())
                .placeholder(R.mipmap.icon_default_agency_avatar).into(holder.ivProduct);
        holder.tvRewardName.setText(taskRewards.get(position).getRewardName());
        holder.tvArea.setText(taskRewards.get(position).getRewardRegionName());
        holder.tvRewardDigest.setText(taskRewards.get(position).getRewardDigest());
        // Ladder rows show the ladder code where target rows show the rewarded text.
        holder.tvReachInfo.setText(taskRewards.get(position).getLadderCode());
    
        double progress;
        Double target = Double.valueOf(taskRewards.get(position).getTarget());
        Double nextTarget = Double.valueOf(taskRewards.get(position).getNextTarget());
        progress = target / nextTarget;
        if(progress > 1){
            progress = 1;
        }
        holder.progressReward.setMax(100);
        holder.progressReward.setProgress((int) (progress * 100));
        
        String targetStr;
        String nextTargetStr;
        // Formats target and nextTarget with the same units as setUpTargetView, but writes the
        // label into the next-target view.
        switch (taskRewards.get(position).getRewardTarget()){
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
    
        SpannableString spStr = new SpannableString(targetStr + "/" + nextTargetStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff643a));
        spStr.setSpan(colorSpan, 0, targetStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvRewardProgress.setText(spStr);
    }
    
    @Override
    public void setNewData(List<TaskReward> newRewards) {
        // Cancels the timers before the data is swapped, so no old timer keeps ticking. The
        // cancelled timers stay in the map until the rebind of their holders overwrites them.
        cancelAllTimers();
        super.setNewData(newRewards);
    }
    
    /**
     * Stops every registered timer without removing it, so the map still holds them and the views
     * keep the last time shown.
     */
    public void cancelAllTimers() {
        if(timers != null){
            for(int i = 0; i < timers.size(); i++){
                CountDownTimer cdt = timers.get(timers.keyAt(i));
                if(cdt != null){
                    cdt.cancel();
                }
            }
        }
    }
    
    public void restartAllTimers(){
        if(timers != null){
            // Rebinding every row cancels each holder's timer and starts a new one from the
            // current time, so countdowns resume after cancelAllTimers.
            notifyDataSetChanged();
        }
    }
    
    public void deleteAllTimers() {
        if(timers != null){
            cancelAllTimers();
            timers.clear();
            // Nothing in this class creates the map again, so timers stay off for the rest of this
            // adapter's life.
            timers = null;
        }
    }
}
