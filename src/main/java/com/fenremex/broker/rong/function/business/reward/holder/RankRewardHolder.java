/*
 * Holds the views of one rank reward row, binds them all in the constructor, and keeps a slot for
 * a countdown timer. It shares most ids with the other reward holders and adds rank and rank-gap
 * text.
 */
package com.fenremex.broker.rong.function.business.reward.holder;

import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.reward.widget.CountDownTimeLayout;
import com.fenremex.broker.rong.widget.RoundImageView;

public class RankRewardHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_reward_type)
    public TextView tvRewardType;
    @Bind(R.id.tv_reward_name)
    public TextView tvRewardName;
    @Bind(R.id.tv_area)
    public TextView tvArea;
    /**
     * The rank and gap views are what set this row apart from the ladder row, which binds reach
     * and progress views instead.
     */
    @Bind(R.id.tv_reward_rank)
    public TextView tvRewardRank;
    @Bind(R.id.tv_rank_gap)
    public TextView tvRankGap;
    @Bind(R.id.cdtl_reward_time)
    public CountDownTimeLayout cdtlRewardTime;
    @Bind(R.id.iv_product)
    public RoundImageView ivProduct;
    @Bind(R.id.tv_reward_digest)
    public TextView tvRewardDigest;
    @Bind(R.id.iv_finish)
    public ImageView ivFinish;
    /**
     * Not bound and starts null; whatever fills the row decides whether to set it.
     */
    public CountDownTimer timer;

    public RankRewardHolder(View itemView) {
        super(itemView);
        // Binding here means the holder's fields are ready before any adapter uses it.
        ButterKnife.bind(this, itemView);
    }
}
