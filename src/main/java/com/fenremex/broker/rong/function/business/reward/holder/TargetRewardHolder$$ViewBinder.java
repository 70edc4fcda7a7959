/*
 * Resolves each of the twelve child views of a target-reward row by resource id and assigns it to
 * the matching field of the holder, casting to the field's declared type; unbind sets all twelve
 * back to null.
 */
package com.fenremex.broker.rong.function.business.reward.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class TargetRewardHolder$$ViewBinder<T extends TargetRewardHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reward_type, "field 'tvRewardType'");
    target.tvRewardType = finder.castView(view, R.id.tv_reward_type, "field 'tvRewardType'");
    view = finder.findRequiredView(source, R.id.tv_reward_name, "field 'tvRewardName'");
    target.tvRewardName = finder.castView(view, R.id.tv_reward_name, "field 'tvRewardName'");
    view = finder.findRequiredView(source, R.id.tv_reward_digest, "field 'tvRewardDigest'");
    target.tvRewardDigest = finder.castView(view, R.id.tv_reward_digest, "field 'tvRewardDigest'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_reach, "field 'tvReach'");
    target.tvReach = finder.castView(view, R.id.tv_reach, "field 'tvReach'");
    view = finder.findRequiredView(source, R.id.tv_reward_info, "field 'tvRewardInfo'");
    target.tvRewardInfo = finder.castView(view, R.id.tv_reward_info, "field 'tvRewardInfo'");
    view = finder.findRequiredView(source, R.id.tv_reach_progress, "field 'tvReachProgress'");
    target.tvReachProgress = finder.castView(view, R.id.tv_reach_progress, "field 'tvReachProgress'");
    // castView infers the target type from the field, here a ProgressBar; a view of another class
    // under this id fails with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.progress_reward, "field 'progressReward'");
    target.progressReward = finder.castView(view, R.id.progress_reward, "field 'progressReward'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    // The countdown widget and the rounded image below are project view classes, bound the same
    // way as the framework widgets.
    view = finder.findRequiredView(source, R.id.cdtl_reward_time, "field 'cdtlRewardTime'");
    target.cdtlRewardTime = finder.castView(view, R.id.cdtl_reward_time, "field 'cdtlRewardTime'");
    view = finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
    target.ivProduct = finder.castView(view, R.id.iv_product, "field 'ivProduct'");
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = finder.castView(view, R.id.iv_finish, "field 'ivFinish'");
  }

  @Override
  public void unbind(T target) {
    target.tvRewardType = null;
    target.tvRewardName = null;
    target.tvRewardDigest = null;
    target.tvArea = null;
    target.tvReach = null;
    target.tvRewardInfo = null;
    target.tvReachProgress = null;
    target.progressReward = null;
    target.tvProgress = null;
    target.cdtlRewardTime = null;
    target.ivProduct = null;
    target.ivFinish = null;
  }
}
