/*
 * Holds the views of one ladder reward row so an adapter can fill them, plus a slot for a
 * countdown timer. The constructor binds every view field at once through ButterKnife, so they are
 * ready as soon as the holder exists.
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
 * Description:奖励以及奖励显示Holder
 */
public class LadderRewardHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_reward_type)
    public TextView tvRewardType;//tv-奖励类型
    @Bind(R.id.tv_reward_name)
    public TextView tvRewardName;//tv-奖励名称
    @Bind(R.id.tv_area)
    public TextView tvArea;//tv-奖励下发片区
    /**
     * Unlike the three fields above, the reach, next-step and progress views carry no label here;
     * their content is set by whatever adapter fills the row.
     */
    @Bind(R.id.tv_reach)
    public TextView tvReach;
    @Bind(R.id.tv_reach_info)
    public TextView tvReachInfo;
    @Bind(R.id.tv_next)
    public TextView tvNext;
    @Bind(R.id.progress_reward)
    public ProgressBar progressReward;
    @Bind(R.id.tv_reward_progress)
    public TextView tvRewardProgress;
    @Bind(R.id.cdtl_reward_time)
    public CountDownTimeLayout cdtlRewardTime;
    @Bind(R.id.iv_product)
    public RoundImageView ivProduct;
    @Bind(R.id.tv_reward_digest)
    public TextView tvRewardDigest;
    @Bind(R.id.iv_finish)
    public ImageView ivFinish;
    /**
     * Not bound and starts null. The holder only keeps it alongside the row; nothing here creates
     * or cancels it.
     */
    public CountDownTimer timer;

    public LadderRewardHolder(View itemView) {
        super(itemView);
        // Must follow super so that itemView is stored. It fills every @Bind field from itemView.
        ButterKnife.bind(this, itemView);
    }
}
