package com.fenremex.broker.rong.function.business.partner.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

/**
 * Writes straight into the activity's fields, so every bound field must stay non-private and keep
 * the type it is cast to here. The type parameter lets subclasses of the activity reuse this
 * binder.
 */
public class MyTeamAct$$ViewBinder<T extends MyTeamAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a view missing from the layout makes binding fail, and the quoted
    // field name appears in the message.
    view = finder.findRequiredView(source, R.id.tv_team_report, "field 'tvTeamReport'");
    // castView checks that the found view matches the field's type and names the field if it does
    // not.
    target.tvTeamReport = finder.castView(view, R.id.tv_team_report, "field 'tvTeamReport'");
    view = finder.findRequiredView(source, R.id.tv_member_list, "field 'tvMemberList'");
    target.tvMemberList = finder.castView(view, R.id.tv_member_list, "field 'tvMemberList'");
    view = finder.findRequiredView(source, R.id.tv_team_order, "field 'tvTeamOrder'");
    target.tvTeamOrder = finder.castView(view, R.id.tv_team_order, "field 'tvTeamOrder'");
    view = finder.findRequiredView(source, R.id.tv_gold_agent_count, "field 'tvGoldAgentCount'");
    target.tvGoldAgentCount = finder.castView(view, R.id.tv_gold_agent_count, "field 'tvGoldAgentCount'");
    view = finder.findRequiredView(source, R.id.tv_probation_count, "field 'tvProbationCount'");
    target.tvProbationCount = finder.castView(view, R.id.tv_probation_count, "field 'tvProbationCount'");
    view = finder.findRequiredView(source, R.id.red_point_team_report, "field 'redPointTeamReport'");
    target.redPointTeamReport = finder.castView(view, R.id.red_point_team_report, "field 'redPointTeamReport'");
    view = finder.findRequiredView(source, R.id.red_point_team_member, "field 'redPointTeamMember'");
    target.redPointTeamMember = finder.castView(view, R.id.red_point_team_member, "field 'redPointTeamMember'");
    view = finder.findRequiredView(source, R.id.red_point_team_order, "field 'redPointTeamOrder'");
    target.redPointTeamOrder = finder.castView(view, R.id.red_point_team_order, "field 'redPointTeamOrder'");
    view = finder.findRequiredView(source, R.id.cl_team_invite, "field 'clTeamInvite'");
    target.clTeamInvite = finder.castView(view, R.id.cl_team_invite, "field 'clTeamInvite'");
    view = finder.findRequiredView(source, R.id.title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'textAction'");
    target.textAction = finder.castView(view, R.id.ab_action, "field 'textAction'");
    view = finder.findRequiredView(source, R.id.red_point, "field 'stvActionRedPoint'");
    target.stvActionRedPoint = finder.castView(view, R.id.red_point, "field 'stvActionRedPoint'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
    // Assigned without a cast because the field is declared as a plain View.
    target.dividerBelowTitleBar = view;
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.text_total_member_count, "field 'textTotalMemberCount'");
    target.textTotalMemberCount = finder.castView(view, R.id.text_total_member_count, "field 'textTotalMemberCount'");
    view = finder.findRequiredView(source, R.id.pie_chart_view, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.pie_chart_view, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.text_total_lend_amount_value, "field 'textTotalLendAmountValue'");
    target.textTotalLendAmountValue = finder.castView(view, R.id.text_total_lend_amount_value, "field 'textTotalLendAmountValue'");
    view = finder.findRequiredView(source, R.id.text_total_lend_apply_value, "field 'textTotalLendApplyValue'");
    target.textTotalLendApplyValue = finder.castView(view, R.id.text_total_lend_apply_value, "field 'textTotalLendApplyValue'");
    view = finder.findRequiredView(source, R.id.text_total_pretrial_value, "field 'textTotalPretrialValue'");
    target.textTotalPretrialValue = finder.castView(view, R.id.text_total_pretrial_value, "field 'textTotalPretrialValue'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    // The back button forwards to onClick; the debouncing listener drops repeat taps that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field so the activity holds no views after unbind; the back button's
    // listener is not removed here.
    target.tvTeamReport = null;
    target.tvMemberList = null;
    target.tvTeamOrder = null;
    target.tvGoldAgentCount = null;
    target.tvProbationCount = null;
    target.redPointTeamReport = null;
    target.redPointTeamMember = null;
    target.redPointTeamOrder = null;
    target.clTeamInvite = null;
    target.textTitle = null;
    target.textAction = null;
    target.stvActionRedPoint = null;
    target.dividerBelowTitleBar = null;
    target.mStatusView = null;
    target.textTotalMemberCount = null;
    target.mPieChart = null;
    target.textTotalLendAmountValue = null;
    target.textTotalLendApplyValue = null;
    target.textTotalPretrialValue = null;
  }
}
