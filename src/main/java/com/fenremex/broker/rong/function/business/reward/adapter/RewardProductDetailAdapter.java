/*
 * Shows reward products in a RecyclerView, each row with a type-colored badge, a live countdown to
 * the reward's end time and the product texts. Each bind cancels the holder's previous
 * CountDownTimer and starts a new one, which is recorded in timers keyed by the countdown view's
 * hash code. cancelAllTimers, restartAllTimers and deleteAllTimers work on that map from outside.
 * After deleteAllTimers the map is null, and the other two do nothing. The adapter keeps its own
 * copy of the rewards, which setNewData refills.
 */
package com.fenremex.broker.rong.function.business.reward.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.reward.holder.RewardProductHolder;
import com.fenremex.broker.rong.request.bean.TaskReward;
import com.fenremex.broker.rong.utils.ZPLog;

import java.util.ArrayList;
import java.util.List;

public class RewardProductDetailAdapter extends RecyclerView.Adapter<RewardProductHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;
    private List<TaskReward> taskRewards;
    /**
     * Holds one timer per countdown view; rebinding the same view overwrites its entry instead of
     * adding a new one.
     */
    private SparseArray<CountDownTimer> timers;

    public RewardProductDetailAdapter(Context context, List<TaskReward> taskRewards) {
        this.context = context;
        // Copies the given list, so later changes by the caller do not alter the rows until
        // setNewData is called.
        this.taskRewards = new ArrayList<>();
        this.taskRewards.addAll(taskRewards);
        this.layoutInflater = LayoutInflater.from(context);
        timers = new SparseArray<>();
    }

    @Override
    public RewardProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.reward_recycle_item_product, parent, false);
        return new RewardProductHolder(view);
    }

    @Override
    public void onBindViewHolder(final RewardProductHolder holder, final int position) {
        // The listener reports the position captured at bind time, not the holder's current
        // adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, holder.itemView);
                }
            }
        });
        // The reward type picks both the badge color and the countdown display mode. Unknown types
        // fall back to the target style, mode 0.
        switch (taskRewards.get(position).getRewardType()) {
            case AppConstant.RewardTask.REWARD_TYPE_TARGET:
                holder.tvRewardType.setBackgroundResource(R.drawable.reward_item_cornor_left_yellow);
                holder.cdtlRewardTime.setCountDownType(0);
                break;
            case AppConstant.RewardTask.REWARD_TYPE_RANK:
                holder.tvRewardType.setBackgroundResource(R.drawable.reward_item_cornor_left_blue);
                holder.cdtlRewardTime.setCountDownType(1);
                break;
            case AppConstant.RewardTask.REWARD_TYPE_LADDER:
                holder.tvRewardType.setBackgroundResource(R.drawable.reward_item_cornor_left_orange);
                holder.cdtlRewardTime.setCountDownType(2);
                break;
            default:
                holder.tvRewardType.setBackgroundResource(R.drawable.reward_item_cornor_left_yellow);
                holder.cdtlRewardTime.setCountDownType(0);
                break;
        }
        // A recycled holder may still own a running timer from its previous row. Cancelling it
        // stops that timer from writing the old row's time into this view.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        // Remaining time from now. For example, an end time 90 000 ms ahead ticks once a second
        // down from 90 s. If the end time is positive but already past, this value is negative,
        // and CountDownTimer calls onFinish at once, which shows 0.
        final long millisInFuture = taskRewards.get(position).getEndTime() - System.currentTimeMillis();
        // A non-positive end time starts no timer, and the countdown view is reset to 0.
        if (taskRewards.get(position).getEndTime() > 0) {
            holder.timer = new CountDownTimer(millisInFuture, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.cdtlRewardTime.setTime(millisUntilFinished);
                    // Every tick also writes the remaining milliseconds to the log at error level.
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
                .placeholder(R.mipmap.icon_default_agency_avatar)
                .into(holder.ivProduct);
        holder.tvRewardName.setText(taskRewards.get(position).getRewardName());
        holder.tvArea.setText(taskRewards.get(position).getRewardRegionName());
        holder.tvRewardDigest.setText(taskRewards.get(position).getRewardDigest());
    }

    @Override
    public int getItemCount() {
        return taskRewards == null ? 0 : taskRewards.size();
    }

    /**
     * 设置新的数据，刷新界面
     *
     * @param data 视图绑定数据
     */
    public void setNewData(List<TaskReward> data) {
        this.taskRewards.clear();
        this.taskRewards.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置条目点击事件监听
     *
     * @param listener 点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Stops every recorded timer but keeps the entries. The views keep the last time they showed
     * until they are rebound.
     */
    public void cancelAllTimers() {
        if (timers != null) {
            for (int i = 0; i < timers.size(); i++) {
                CountDownTimer cdt = timers.get(timers.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }

    /**
     * Rebinding every row creates fresh timers measured from the current time, so the countdowns
     * run again after cancelAllTimers.
     */
    public void restartAllTimers() {
        if (timers != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Cancels and drops all timers, then nulls the map, which turns cancelAllTimers and
     * restartAllTimers into no-ops from then on.
     */
    public void deleteAllTimers() {
        if (timers != null) {
            cancelAllTimers();
            timers.clear();
            timers = null;
        }
    }
}
