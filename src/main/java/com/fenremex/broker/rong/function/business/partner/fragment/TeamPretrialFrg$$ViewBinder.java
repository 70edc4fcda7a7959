/*
 * Binds the refresh layout, empty view, status view and list of the team pretrial layout to a
 * TeamPretrialFrg by resource id, and sets them back to null in unbind.
 */
package com.fenremex.broker.rong.function.business.partner.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class TeamPretrialFrg$$ViewBinder<T extends TeamPretrialFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding at once when the layout has no view with this id, and names
    // the quoted field in the message, so the field is never left null without notice.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.rv_team_pretrial, "field 'rvTeamPretrial'");
    target.rvTeamPretrial = finder.castView(view, R.id.rv_team_pretrial, "field 'rvTeamPretrial'");
  }

  @Override
  public void unbind(T target) {
    // Once unbind has run, all four fields are null, so the fragment must not touch its views
    // until the next bind.
    target.mSmartRefreshLayout = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
    target.rvTeamPretrial = null;
  }
}
