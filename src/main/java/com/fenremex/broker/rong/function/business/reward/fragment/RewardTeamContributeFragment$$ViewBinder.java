/*
 * Fills the four view fields of RewardTeamContributeFragment from its inflated layout and clears
 * them again. ButterKnife calls bind when the fragment binds its views and unbind when it releases
 * them. Between the two calls the fragment may use the fields; after unbind they are null.
 */
package com.fenremex.broker.rong.function.business.reward.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class RewardTeamContributeFragment$$ViewBinder<T extends RewardTeamContributeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is not in the layout, findRequiredView throws an exception that names the field.
    // castView does the same if the view is not of the field's type, so a layout change shows up
    // here at bind time.
    view = finder.findRequiredView(source, R.id.rv_reward_team_contribute, "field 'rvRewardTeamContribute'");
    target.rvRewardTeamContribute = (RecyclerView) finder.castView(view, R.id.rv_reward_team_contribute, "field 'rvRewardTeamContribute'");
    view = finder.findRequiredView(source, R.id.srl_reward_team_contribute, "field 'srlRewardTeamContribute'");
    target.srlRewardTeamContribute = (SmartRefreshLayout) finder.castView(view, R.id.srl_reward_team_contribute, "field 'srlRewardTeamContribute'");
    view = finder.findRequiredView(source, R.id.empty_reward_contribute, "field 'emptyRewardContribute'");
    target.emptyRewardContribute = (DataEmptyView) finder.castView(view, R.id.empty_reward_contribute, "field 'emptyRewardContribute'");
    view = finder.findRequiredView(source, R.id.status_reward_team_contribute, "field 'statusRewardTeamContribute'");
    target.statusRewardTeamContribute = (StatusView) finder.castView(view, R.id.status_reward_team_contribute, "field 'statusRewardTeamContribute'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the old view hierarchy be collected. Fragment code that touches
    // these fields after unbind gets null.
    target.rvRewardTeamContribute = null;
    target.srlRewardTeamContribute = null;
    target.emptyRewardContribute = null;
    target.statusRewardTeamContribute = null;
  }
}
