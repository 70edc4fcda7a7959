/*
 * Connects the fields of TeamOrderAdapter.Holder to the views of one inflated row, and later
 * disconnects them. bind looks up each view by its id in the source, casts it to the declared type
 * of the matching holder field and stores it. unbind sets the same seven fields back to null. The
 * holder constructor reaches bind through ButterKnife.bind, so every field is set before
 * onBindViewHolder writes to it.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class TeamOrderAdapter$Holder$$ViewBinder<T extends TeamOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the row has no view
    // with this id, so a layout missing any of these ids breaks when the holder is created rather
    // than at first use.
    view = finder.findRequiredView(source, R.id.red_point, "field 'redPointOfTeamOrder'");
    target.redPointOfTeamOrder = finder.castView(view, R.id.red_point, "field 'redPointOfTeamOrder'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'textAgentName'");
    target.textAgentName = finder.castView(view, R.id.tv_agent_name, "field 'textAgentName'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'textAgentLevelName'");
    target.textAgentLevelName = finder.castView(view, R.id.iv_level, "field 'textAgentLevelName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'textOrderStatus'");
    target.textOrderStatus = finder.castView(view, R.id.tv_status, "field 'textOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'textProductAndAmountAndPeriod'");
    target.textProductAndAmountAndPeriod = finder.castView(view, R.id.tv_des, "field 'textProductAndAmountAndPeriod'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'textPretrialProgressName'");
    target.textPretrialProgressName = finder.castView(view, R.id.tv_label, "field 'textPretrialProgressName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'textCreateTime'");
    target.textCreateTime = finder.castView(view, R.id.tv_create_time, "field 'textCreateTime'");
  }

  @Override
  public void unbind(T target) {
    target.redPointOfTeamOrder = null;
    target.textAgentName = null;
    target.textAgentLevelName = null;
    target.textOrderStatus = null;
    target.textProductAndAmountAndPeriod = null;
    target.textPretrialProgressName = null;
    target.textCreateTime = null;
  }
}
