/*
 * Connects the six fields of TeamPretrialAdapter.Holder to the views of one inflated row, and
 * later disconnects them. bind finds each view by id, casts it to the field's declared type and
 * stores it. unbind returns all six fields to null. The holder constructor reaches bind through
 * ButterKnife.bind.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class TeamPretrialAdapter$Holder$$ViewBinder<T extends TeamPretrialAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'textAgentName'");
    target.textAgentName = finder.castView(view, R.id.tv_agent_name, "field 'textAgentName'");
    // The iv_level view is cast into a SuperTextView field, so the layout must use that type there
    // or the cast fails during bind.
    view = finder.findRequiredView(source, R.id.iv_level, "field 'textAgentLevelName'");
    target.textAgentLevelName = finder.castView(view, R.id.iv_level, "field 'textAgentLevelName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'textCreateTime'");
    target.textCreateTime = finder.castView(view, R.id.tv_create_time, "field 'textCreateTime'");
    view = finder.findRequiredView(source, R.id.text_product_and_customer, "field 'textProductAndCustomer'");
    target.textProductAndCustomer = finder.castView(view, R.id.text_product_and_customer, "field 'textProductAndCustomer'");
    view = finder.findRequiredView(source, R.id.text_amount_and_period, "field 'textAmountAndPeriod'");
    target.textAmountAndPeriod = finder.castView(view, R.id.text_amount_and_period, "field 'textAmountAndPeriod'");
    view = finder.findRequiredView(source, R.id.text_pretrial_status, "field 'textPretrialStatus'");
    target.textPretrialStatus = finder.castView(view, R.id.text_pretrial_status, "field 'textPretrialStatus'");
  }

  @Override
  public void unbind(T target) {
    target.textAgentName = null;
    target.textAgentLevelName = null;
    target.textCreateTime = null;
    target.textProductAndCustomer = null;
    target.textAmountAndPeriod = null;
    target.textPretrialStatus = null;
  }
}
