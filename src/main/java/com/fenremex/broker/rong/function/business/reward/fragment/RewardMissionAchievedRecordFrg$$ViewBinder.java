/*
 * Copies the four views of the achieved-record layout into a RewardMissionAchievedRecordFrg: the
 * RecyclerView, the empty-data view, the SmartRefreshLayout and the status view. bind looks up
 * each id as a required view and casts it to the field's type; the message string names the field
 * for any failure report. unbind sets all four fields back to null.
 */
package com.fenremex.broker.rong.function.business.reward.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class RewardMissionAchievedRecordFrg$$ViewBinder<T extends RewardMissionAchievedRecordFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id and the field name differ here, so the field name in the message is what
    // points to the failing binding.
    view = finder.findRequiredView(source, R.id.rv_mission_archieve_record, "field 'rvRecord'");
    target.rvRecord = finder.castView(view, R.id.rv_mission_archieve_record, "field 'rvRecord'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'srlLayout'");
    target.srlLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'srlLayout'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
  }

  @Override
  public void unbind(T target) {
    target.rvRecord = null;
    target.mDataEmptyView = null;
    target.srlLayout = null;
    target.mStatusView = null;
  }
}
