/*
 * Fills the twelve view fields of LadderRewardHolder from one list row and clears them again.
 * ButterKnife runs bind from the holder's constructor, so the fields are set before an adapter
 * first writes to them. unbind nulls every field that bind sets. Each id must exist in the row
 * layout with a view of the field's type, or binding fails.
 */
package com.fenremex.broker.rong.function.business.reward.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.reward.widget.CountDownTimeLayout;
import com.fenremex.broker.rong.widget.RoundImageView;

/**
 * The generic bound lets one binder serve any subclass of the holder, because every field is
 * reached through the target.
 */
public class LadderRewardHolder$$ViewBinder<T extends LadderRewardHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is found, cast and stored before the next
    // lookup starts.
    View view;
    // The quoted description is used only in exception messages. findRequiredView throws if the id
    // is absent, and castView throws if the view has another type; both messages name this field.
    view = finder.findRequiredView(source, R.id.tv_reward_type, "field 'tvRewardType'");
    target.tvRewardType = (TextView) finder.castView(view, R.id.tv_reward_type, "field 'tvRewardType'");
    view = finder.findRequiredView(source, R.id.tv_reward_name, "field 'tvRewardName'");
    target.tvRewardName = (TextView) finder.castView(view, R.id.tv_reward_name, "field 'tvRewardName'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = (TextView) finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_reach, "field 'tvReach'");
    target.tvReach = (TextView) finder.castView(view, R.id.tv_reach, "field 'tvReach'");
    view = finder.findRequiredView(source, R.id.tv_reach_info, "field 'tvReachInfo'");
    target.tvReachInfo = (TextView) finder.castView(view, R.id.tv_reach_info, "field 'tvReachInfo'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = (TextView) finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.progress_reward, "field 'progressReward'");
    target.progressReward = (ProgressBar) finder.castView(view, R.id.progress_reward, "field 'progressReward'");
    view = finder.findRequiredView(source, R.id.tv_reward_progress, "field 'tvRewardProgress'");
    target.tvRewardProgress = (TextView) finder.castView(view, R.id.tv_reward_progress, "field 'tvRewardProgress'");
    // The countdown widget is a custom layout class, so the row layout must declare that class for
    // this cast to succeed.
    view = finder.findRequiredView(source, R.id.cdtl_reward_time, "field 'cdtlRewardTime'");
    target.cdtlRewardTime = (CountDownTimeLayout) finder.castView(view, R.id.cdtl_reward_time, "field 'cdtlRewardTime'");
    view = finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
    target.ivProduct = (RoundImageView) finder.castView(view, R.id.iv_product, "field 'ivProduct'");
    view = finder.findRequiredView(source, R.id.tv_reward_digest, "field 'tvRewardDigest'");
    target.tvRewardDigest = (TextView) finder.castView(view, R.id.tv_reward_digest, "field 'tvRewardDigest'");
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) finder.castView(view, R.id.iv_finish, "field 'ivFinish'");
  }

  @Override
  public void unbind(T target) {
    // The holder's timer is not a bound view and is left untouched here.
    target.tvRewardType = null;
    target.tvRewardName = null;
    target.tvArea = null;
    target.tvReach = null;
    target.tvReachInfo = null;
    target.tvNext = null;
    target.progressReward = null;
    target.tvRewardProgress = null;
    target.cdtlRewardTime = null;
    target.ivProduct = null;
    target.tvRewardDigest = null;
    target.ivFinish = null;
  }
}
