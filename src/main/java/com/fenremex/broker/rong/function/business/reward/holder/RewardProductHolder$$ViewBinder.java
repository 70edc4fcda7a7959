/*
 * Fills the six view fields of RewardProductHolder from one row view and clears them on unbind.
 * These ids are a subset of those the ladder and rank binders use, with no finish icon. bind
 * throws if any id is missing or if its view has another type.
 */
package com.fenremex.broker.rong.function.business.reward.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.reward.widget.CountDownTimeLayout;
import com.fenremex.broker.rong.widget.RoundImageView;

/**
 * The type bound lets a subclass of RewardProductHolder reuse this binder for the same six fields.
 */
public class RewardProductHolder$$ViewBinder<T extends RewardProductHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView use the field description only to name the field in the
    // exception they throw.
    view = finder.findRequiredView(source, R.id.tv_reward_type, "field 'tvRewardType'");
    target.tvRewardType = (TextView) finder.castView(view, R.id.tv_reward_type, "field 'tvRewardType'");
    view = finder.findRequiredView(source, R.id.tv_reward_name, "field 'tvRewardName'");
    target.tvRewardName = (TextView) finder.castView(view, R.id.tv_reward_name, "field 'tvRewardName'");
    view = finder.findRequiredView(source, R.id.tv_reward_digest, "field 'tvRewardDigest'");
    target.tvRewardDigest = (TextView) finder.castView(view, R.id.tv_reward_digest, "field 'tvRewardDigest'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = (TextView) finder.castView(view, R.id.tv_area, "field 'tvArea'");
    // The layout must hold the custom countdown layout under this id, or the cast fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.cdtl_reward_time, "field 'cdtlRewardTime'");
    target.cdtlRewardTime = (CountDownTimeLayout) finder.castView(view, R.id.cdtl_reward_time, "field 'cdtlRewardTime'");
    view = finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
    target.ivProduct = (RoundImageView) finder.castView(view, R.id.iv_product, "field 'ivProduct'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null releases the row views; the timer field is left alone.
    target.tvRewardType = null;
    target.tvRewardName = null;
    target.tvRewardDigest = null;
    target.tvArea = null;
    target.cdtlRewardTime = null;
    target.ivProduct = null;
  }
}
