/*
 * Binds the six views of ElectRewardEarnActivity's layout by id into its package-private fields:
 * back button, title, reward amount, the earnings link, the tab strip and the pager. Each view is
 * looked up as required and cast to its field type, and unbind clears all six fields again.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class ElectRewardEarnActivity$$ViewBinder<T extends ElectRewardEarnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so every id here
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = (RelativeLayout) finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_reward_amount, "field 'tvRewardAmount'");
    target.tvRewardAmount = (TextView) finder.castView(view, R.id.tv_reward_amount, "field 'tvRewardAmount'");
    view = finder.findRequiredView(source, R.id.tv_view_my_earn, "field 'tvViewMyEarn'");
    target.tvViewMyEarn = (TextView) finder.castView(view, R.id.tv_view_my_earn, "field 'tvViewMyEarn'");
    view = finder.findRequiredView(source, R.id.tab_elect_reward, "field 'tabElectReward'");
    target.tabElectReward = (TabLayout) finder.castView(view, R.id.tab_elect_reward, "field 'tabElectReward'");
    view = finder.findRequiredView(source, R.id.pager_elect_reward, "field 'pagerElectReward'");
    target.pagerElectReward = (ViewPager) finder.castView(view, R.id.pager_elect_reward, "field 'pagerElectReward'");
  }

  /**
   * Nulls all six fields, so the activity no longer holds its views; listeners set in
   * registerListener stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.tvRewardAmount = null;
    target.tvViewMyEarn = null;
    target.tabElectReward = null;
    target.pagerElectReward = null;
  }
}
