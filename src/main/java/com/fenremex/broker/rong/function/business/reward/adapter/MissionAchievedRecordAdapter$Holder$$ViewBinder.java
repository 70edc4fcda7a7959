/*
 * Generated ButterKnife binder that fills the four TextView fields of
 * MissionAchievedRecordAdapter.Holder from the row view by id, and sets them back to null on
 * unbind.
 */
package com.fenremex.broker.rong.function.business.reward.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class MissionAchievedRecordAdapter$Holder$$ViewBinder<T extends com.fenremex.broker.rong.function.business.reward.adapter.MissionAchievedRecordAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is missing from the
        // inflated view, so the row layout must contain all four ids.
        view = finder.findRequiredView(source, R.id.tv_mission_name, "field 'tvMissionName'");
        target.tvMissionName = finder.castView(view, R.id.tv_mission_name, "field 'tvMissionName'");
        view = finder.findRequiredView(source, R.id.tv_mission_desc, "field 'tvMissionDesc'");
        target.tvMissionDesc = finder.castView(view, R.id.tv_mission_desc, "field 'tvMissionDesc'");
        // The tv_label view is bound to the tvCreateTime field.
        view = finder.findRequiredView(source, R.id.tv_label, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_label, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_mission_prize, "field 'tvMissionPrize'");
        target.tvMissionPrize = finder.castView(view, R.id.tv_mission_prize, "field 'tvMissionPrize'");
    }

    @Override public void unbind(T target) {
        target.tvMissionName = null;
        target.tvMissionDesc = null;
        target.tvCreateTime = null;
        target.tvMissionPrize = null;
    }
}
