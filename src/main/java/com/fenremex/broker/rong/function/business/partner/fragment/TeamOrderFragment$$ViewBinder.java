/*
 * Binds the four views of the team order list layout to the fields of a TeamOrderFragment by
 * resource id, and sets those fields back to null in unbind.
 */
package com.fenremex.broker.rong.function.business.partner.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class TeamOrderFragment$$ViewBinder<T extends TeamOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding at once when the layout has no view with this id, and puts
    // the quoted field name in the message, so the field is never left null without notice.
    view = finder.findRequiredView(source, R.id.rv_team_order, "field 'rvTeamOrder'");
    // castView converts the found view to the field's declared type, here a RecyclerView; a view
    // of another type also fails binding and names this field.
    target.rvTeamOrder = finder.castView(view, R.id.rv_team_order, "field 'rvTeamOrder'");
    view = finder.findRequiredView(source, R.id.empty_team_order, "field 'emptyTeamOrder'");
    target.emptyTeamOrder = finder.castView(view, R.id.empty_team_order, "field 'emptyTeamOrder'");
    view = finder.findRequiredView(source, R.id.srl_team_order, "field 'srlTeamOrder'");
    target.srlTeamOrder = finder.castView(view, R.id.srl_team_order, "field 'srlTeamOrder'");
    view = finder.findRequiredView(source, R.id.status_team_order, "field 'statusTeamOrder'");
    target.statusTeamOrder = finder.castView(view, R.id.status_team_order, "field 'statusTeamOrder'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so the fragment holds no view references and must
    // not touch these fields until bind runs again.
    target.rvTeamOrder = null;
    target.emptyTeamOrder = null;
    target.srlTeamOrder = null;
    target.statusTeamOrder = null;
  }
}
