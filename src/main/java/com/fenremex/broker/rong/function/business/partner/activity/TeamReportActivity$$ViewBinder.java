/*
 * Finds each view that TeamReportActivity's @Bind fields name by resource id inside the given
 * source and stores it in the matching field of the target. unbind later sets those same fields
 * back to null. bind has to run before the activity reads any of these fields. Each description
 * string names the field, and ButterKnife's finder uses it in the error it raises when a view is
 * missing or has the wrong type.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

/**
 * The bound T extends TeamReportActivity lets this class write the activity's package-private view
 * fields directly. It can do that only because both classes sit in the same package.
 */
public class TeamReportActivity$$ViewBinder<T extends TeamReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each value is written to its field before the
    // next lookup overwrites the local.
    View view;
    // findRequiredView fails instead of returning null. Every id listed here must therefore exist
    // in the hierarchy that source holds.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    // castView converts the found view to the field's declared type, here FrameLayout. If the
    // layout element and the field type disagree, binding fails at this point rather than at first
    // use.
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tab_kind, "field 'tabKind'");
    target.tabKind = finder.castView(view, R.id.tab_kind, "field 'tabKind'");
    view = finder.findRequiredView(source, R.id.text_tab_of_time_01, "field 'textTabOfTime01'");
    target.textTabOfTime01 = finder.castView(view, R.id.text_tab_of_time_01, "field 'textTabOfTime01'");
    view = finder.findRequiredView(source, R.id.indicator_tab_of_time_01, "field 'indicatorTabOfTime01'");
    // The indicator fields are declared as plain View, so the found view is stored without a cast.
    // The same applies to the other two indicators.
    target.indicatorTabOfTime01 = view;
    view = finder.findRequiredView(source, R.id.layout_tab_of_date_01, "field 'layoutTabOfDate01'");
    target.layoutTabOfDate01 = finder.castView(view, R.id.layout_tab_of_date_01, "field 'layoutTabOfDate01'");
    view = finder.findRequiredView(source, R.id.text_tab_of_time_02, "field 'textTabOfTime02'");
    target.textTabOfTime02 = finder.castView(view, R.id.text_tab_of_time_02, "field 'textTabOfTime02'");
    view = finder.findRequiredView(source, R.id.indicator_tab_of_time_02, "field 'indicatorTabOfTime02'");
    target.indicatorTabOfTime02 = view;
    view = finder.findRequiredView(source, R.id.layout_tab_of_date_02, "field 'layoutTabOfDate02'");
    target.layoutTabOfDate02 = finder.castView(view, R.id.layout_tab_of_date_02, "field 'layoutTabOfDate02'");
    view = finder.findRequiredView(source, R.id.text_tab_of_time_03, "field 'textTabOfTime03'");
    target.textTabOfTime03 = finder.castView(view, R.id.text_tab_of_time_03, "field 'textTabOfTime03'");
    view = finder.findRequiredView(source, R.id.indicator_tab_of_time_03, "field 'indicatorTabOfTime03'");
    target.indicatorTabOfTime03 = view;
    view = finder.findRequiredView(source, R.id.layout_tab_of_date_03, "field 'layoutTabOfDate03'");
    target.layoutTabOfDate03 = finder.castView(view, R.id.layout_tab_of_date_03, "field 'layoutTabOfDate03'");
    view = finder.findRequiredView(source, R.id.tv_new_member, "field 'tvNewMember'");
    target.tvNewMember = finder.castView(view, R.id.tv_new_member, "field 'tvNewMember'");
    view = finder.findRequiredView(source, R.id.tv_lend_amount, "field 'tvLendAmount'");
    target.tvLendAmount = finder.castView(view, R.id.tv_lend_amount, "field 'tvLendAmount'");
    view = finder.findRequiredView(source, R.id.tv_pretrial_count, "field 'tvPretrialCount'");
    target.tvPretrialCount = finder.castView(view, R.id.tv_pretrial_count, "field 'tvPretrialCount'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
    view = finder.findRequiredView(source, R.id.tab_analysis_01, "field 'tabAnalysis01'");
    target.tabAnalysis01 = finder.castView(view, R.id.tab_analysis_01, "field 'tabAnalysis01'");
    view = finder.findRequiredView(source, R.id.tab_analysis_02, "field 'tabAnalysis02'");
    target.tabAnalysis02 = finder.castView(view, R.id.tab_analysis_02, "field 'tabAnalysis02'");
    view = finder.findRequiredView(source, R.id.tab_analysis_03, "field 'tabAnalysis03'");
    target.tabAnalysis03 = finder.castView(view, R.id.tab_analysis_03, "field 'tabAnalysis03'");
    view = finder.findRequiredView(source, R.id.tab_analysis_04, "field 'tabAnalysis04'");
    target.tabAnalysis04 = finder.castView(view, R.id.tab_analysis_04, "field 'tabAnalysis04'");
    view = finder.findRequiredView(source, R.id.text_line_chart_y, "field 'textLineChartY'");
    target.textLineChartY = finder.castView(view, R.id.text_line_chart_y, "field 'textLineChartY'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    // The chart needs the LineChart type because the activity hands it to LineChartUtils for setup
    // and data.
    target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.rv_table, "field 'rvTable'");
    target.rvTable = finder.castView(view, R.id.rv_table, "field 'rvTable'");
    view = finder.findRequiredView(source, R.id.status_team_report, "field 'statusTeamReport'");
    target.statusTeamReport = finder.castView(view, R.id.status_team_report, "field 'statusTeamReport'");
    view = finder.findRequiredView(source, R.id.empty_team_report, "field 'emptyTeamReport'");
    target.emptyTeamReport = finder.castView(view, R.id.empty_team_report, "field 'emptyTeamReport'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    // llData is the container the activity hides and shows as a whole for the error, empty and
    // data states.
    target.llData = finder.castView(view, R.id.ll_data, "field 'llData'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind sets is nulled here. A field added to bind needs a matching line, or
    // the activity keeps a reference to the old view hierarchy after unbinding.
    target.toolBarBtnBack = null;
    target.title = null;
    target.tabKind = null;
    target.textTabOfTime01 = null;
    target.indicatorTabOfTime01 = null;
    target.layoutTabOfDate01 = null;
    target.textTabOfTime02 = null;
    target.indicatorTabOfTime02 = null;
    target.layoutTabOfDate02 = null;
    target.textTabOfTime03 = null;
    target.indicatorTabOfTime03 = null;
    target.layoutTabOfDate03 = null;
    target.tvNewMember = null;
    target.tvLendAmount = null;
    target.tvPretrialCount = null;
    target.tvOrderCount = null;
    target.tabAnalysis01 = null;
    target.tabAnalysis02 = null;
    target.tabAnalysis03 = null;
    target.tabAnalysis04 = null;
    target.textLineChartY = null;
    target.lineChart = null;
    target.rvTable = null;
    target.statusTeamReport = null;
    target.emptyTeamReport = null;
    target.llData = null;
  }
}
