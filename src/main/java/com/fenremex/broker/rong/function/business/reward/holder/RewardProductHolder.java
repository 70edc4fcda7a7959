/*
 * Holds the six views of a plain reward product row, bound in the constructor, plus an unbound
 * timer slot that starts null.
 */
package com.fenremex.broker.rong.function.business.reward.holder;

import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.reward.widget.CountDownTimeLayout;
import com.fenremex.broker.rong.widget.RoundImageView;

public class RewardProductHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_reward_type)
    public TextView tvRewardType;
    @Bind(R.id.tv_reward_name)
    public TextView tvRewardName;
    @Bind(R.id.tv_reward_digest)
    public TextView tvRewardDigest;
    @Bind(R.id.tv_area)
    public TextView tvArea;
    @Bind(R.id.cdtl_reward_time)
    public CountDownTimeLayout cdtlRewardTime;
    @Bind(R.id.iv_product)
    public RoundImageView ivProduct;
    /**
     * Not bound; it stays null until other code assigns it.
     */
    public CountDownTimer timer;

    public RewardProductHolder(View itemView) {
        super(itemView);
        // Runs after super so the holder is built before its fields are filled from itemView.
        ButterKnife.bind(this, itemView);
    }
}
