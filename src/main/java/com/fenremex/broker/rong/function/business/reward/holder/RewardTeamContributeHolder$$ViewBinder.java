/*
 * Binds the four child views of a member-contribution row to the holder's public fields by
 * resource id, and clears those fields again on unbind.
 */
package com.fenremex.broker.rong.function.business.reward.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class RewardTeamContributeHolder$$ViewBinder<T extends RewardTeamContributeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row layout; the quoted field name is
    // used only in that error message.
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tv_member_name, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.tv_contribution, "field 'tvContribution'");
    target.tvContribution = finder.castView(view, R.id.tv_contribution, "field 'tvContribution'");
    view = finder.findRequiredView(source, R.id.tv_join_time, "field 'tvJoinTime'");
    target.tvJoinTime = finder.castView(view, R.id.tv_join_time, "field 'tvJoinTime'");
    // No castView here because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_diver, "field 'viewDiver'");
    target.viewDiver = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the holder from keeping references to views it no longer owns.
    target.tvMemberName = null;
    target.tvContribution = null;
    target.tvJoinTime = null;
    target.viewDiver = null;
  }
}
