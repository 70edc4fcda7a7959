/*
 * Holds the views of one target-reward list row: type, name, digest, area, reach and progress
 * texts, a progress bar, a countdown widget and two images, bound from the row view in the
 * constructor. It also carries a CountDownTimer slot, which code using the holder can fill.
 */
package com.fenremex.broker.rong.function.business.reward.holder;

import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.reward.widget.CountDownTimeLayout;
import com.fenremex.broker.rong.widget.RoundImageView;

/**
 * 目标奖励
 */

public class TargetRewardHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_reward_type)
    public TextView tvRewardType;
    @Bind(R.id.tv_reward_name)
    public TextView tvRewardName;
    @Bind(R.id.tv_reward_digest)
    public TextView tvRewardDigest;
    @Bind(R.id.tv_area)
    public TextView tvArea;
    @Bind(R.id.tv_reach)
    public TextView tvReach;
    @Bind(R.id.tv_reward_info)
    public TextView tvRewardInfo;
    @Bind(R.id.tv_reach_progress)
    public TextView tvReachProgress;
    @Bind(R.id.progress_reward)
    public ProgressBar progressReward;
    @Bind(R.id.tv_progress)
    public TextView tvProgress;
    @Bind(R.id.cdtl_reward_time)
    public CountDownTimeLayout cdtlRewardTime;
    @Bind(R.id.iv_product)
    public RoundImageView ivProduct;
    @Bind(R.id.iv_finish)
    public ImageView ivFinish;

    /**
     * Not bound to any view and never set in this class, so it is null until assigned from
     * outside; keeping it per holder lets a row's running timer be found again when the row is
     * reused.
     */
    public CountDownTimer timer;

    public TargetRewardHolder(View itemView) {
        super(itemView);
        // Binding happens after super so the fields are ready before the holder is handed back.
        ButterKnife.bind(this, itemView);
    }

}
