/*
 * Binds the views of a channel-manager order row to the eleven fields of
 * ChannelOrderAdapter.Holder and clears them again. bind finds each view by resource id in the
 * source and casts it to the field's type, and unbind sets the same fields back to null.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class ChannelOrderAdapter$Holder$$ViewBinder<T extends ChannelOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * If a view is missing from the layout or has the wrong type, findRequiredView or castView
   * throws and names the field from the quoted string. The layout and the holder must therefore
   * agree on every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'");
    target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_chat_with_agent, "field 'tvChatWithAgent'");
    target.tvChatWithAgent = finder.castView(view, R.id.tv_chat_with_agent, "field 'tvChatWithAgent'");
    view = finder.findRequiredView(source, R.id.tv_call_agent, "field 'tvCallAgent'");
    target.tvCallAgent = finder.castView(view, R.id.tv_call_agent, "field 'tvCallAgent'");
    view = finder.findRequiredView(source, R.id.tv_client_name, "field 'tvClientName'");
    target.tvClientName = finder.castView(view, R.id.tv_client_name, "field 'tvClientName'");
    view = finder.findRequiredView(source, R.id.stv_agency_name_and_product_name, "field 'stvAgencyNameAndProductName'");
    target.stvAgencyNameAndProductName = finder.castView(view, R.id.stv_agency_name_and_product_name, "field 'stvAgencyNameAndProductName'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    target.tvLoanAmount = finder.castView(view, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    view = finder.findRequiredView(source, R.id.tv_loan_period, "field 'tvLoanPeriod'");
    target.tvLoanPeriod = finder.castView(view, R.id.tv_loan_period, "field 'tvLoanPeriod'");
    view = finder.findRequiredView(source, R.id.tv_progress_name, "field 'tvProgressName'");
    target.tvProgressName = finder.castView(view, R.id.tv_progress_name, "field 'tvProgressName'");
    // The tvCreateTime field is filled from the view with id tv_label, so that id must exist in
    // the row layout.
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_label, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is a plain View and needs no cast.
    target.vDivider = view;
  }

  /**
   * Clears every reference that bind set, so the holder stops pointing at the row views.
   */
  @Override public void unbind(T target) {
    target.civAvatar = null;
    target.tvAgentName = null;
    target.tvChatWithAgent = null;
    target.tvCallAgent = null;
    target.tvClientName = null;
    target.stvAgencyNameAndProductName = null;
    target.tvLoanAmount = null;
    target.tvLoanPeriod = null;
    target.tvProgressName = null;
    target.tvCreateTime = null;
    target.vDivider = null;
  }
}
