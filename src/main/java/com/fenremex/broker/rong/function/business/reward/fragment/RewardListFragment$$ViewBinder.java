/*
 * Copies the four views of the reward list layout into a RewardListFragment: the RecyclerView, the
 * empty-data view, the SmartRefreshLayout and the status view. Each id is looked up as a required
 * view, so a layout missing any of them fails at bind time instead of later when the field is
 * used.
 */
package com.fenremex.broker.rong.function.business.reward.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class RewardListFragment$$ViewBinder<T extends RewardListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_reward, "field 'rvReward'");
    target.rvReward = finder.castView(view, R.id.rv_reward, "field 'rvReward'");
    view = finder.findRequiredView(source, R.id.empty_reward, "field 'emptyReward'");
    target.emptyReward = finder.castView(view, R.id.empty_reward, "field 'emptyReward'");
    view = finder.findRequiredView(source, R.id.srl_reward, "field 'srlReward'");
    target.srlReward = finder.castView(view, R.id.srl_reward, "field 'srlReward'");
    view = finder.findRequiredView(source, R.id.status_reward, "field 'statusReward'");
    target.statusReward = finder.castView(view, R.id.status_reward, "field 'statusReward'");
  }

  @Override
  public void unbind(T target) {
    // Clears all four references; the fragment's fields stay null until bind runs again.
    target.rvReward = null;
    target.emptyReward = null;
    target.srlReward = null;
    target.statusReward = null;
  }
}
