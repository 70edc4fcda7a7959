/*
 * Copies two views from the inflated layout into a RewardDesFragment: the description TextView and
 * the FrameLayout that later hosts the WebView. bind looks up each id as a required view and casts
 * it to the field's type, and unbind sets both fields back to null.
 */
package com.fenremex.broker.rong.function.business.reward.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class RewardDesFragment$$ViewBinder<T extends RewardDesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reward_des, "field 'tvRewardDes'");
    target.tvRewardDes = finder.castView(view, R.id.tv_reward_des, "field 'tvRewardDes'");
    view = finder.findRequiredView(source, R.id.fl_reward_detail, "field 'flRewardDetail'");
    target.flRewardDetail = finder.castView(view, R.id.fl_reward_detail, "field 'flRewardDetail'");
  }

  @Override
  public void unbind(T target) {
    target.tvRewardDes = null;
    target.flRewardDetail = null;
  }
}
