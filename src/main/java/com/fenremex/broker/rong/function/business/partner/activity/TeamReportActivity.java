/*
 * Shows a team report with four summary counters, a line chart and a table, filtered by three
 * pieces of state: recently (period), type (statistic) and kind (member scope). onCreate sets up
 * helpers and views, then requests the report with the default state. Each tab click changes one
 * state field and calls refresh, which re-requests with all three current values. A successful
 * response is stored in teamReport and drawn by setTeamReport; a null report shows an empty view,
 * and a failure shows a retry error that calls refresh. One tables list is handed to the adapter
 * and is cleared and refilled in place on every response.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.partner.adapter.TeamReportTableAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.TeamReport;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.JDateUtils;
import com.fenremex.broker.rong.utils.mpandroidchart.ChartBean;
import com.fenremex.broker.rong.utils.mpandroidchart.LineChartUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamReportActivity extends SwipeBackActivity {

    //DATA
    private static final int DATE_RECENTLY_SEVEN_DAY = 0;
    /**
     * The period values 0 to 2 match the three date tabs, in order. They are sent unchanged as the
     * recently request parameter.
     */
    private static final int DATE_RECENTLY_ONE_MONTH = 1;
    private static final int DATE_RECENTLY_THREE_MONTH = 2;
    /**
     * The statistic values 0 to 3 match tabAnalysis01 to tabAnalysis04. They select both the
     * y-axis unit label and the table count header.
     */
    private static final int STATISTIC_TYPE_NEW_MEMBER = 0;
    private static final int STATISTIC_TYPE_LEND_AMOUNT = 1;
    private static final int STATISTIC_TYPE_PRETRIAL_COUNT = 2;
    private static final int STATISTIC_TYPE_ORDER_COUNT = 3;
    /**
     * The kind values equal the positions in tabs, because onTabSelect stores the clicked position
     * straight into kind.
     */
    private static final int KIND_TYPE_DIRECTLY_UNDER = 0;
    private static final int KIND_TYPE_ALL = 1;
    /**
     * These defaults (first period, first statistic, first kind) are what the request in onCreate
     * sends before any tab is clicked.
     */
    private int recently = DATE_RECENTLY_SEVEN_DAY;
    private int type = STATISTIC_TYPE_NEW_MEMBER;
    private int kind = KIND_TYPE_DIRECTLY_UNDER;
    private TeamReport teamReport;
    /**
     * This list is created once in initVar and never reassigned. The adapter and the item click
     * handler both read rows from it, so click positions index the rows currently shown.
     */
    private List<TeamReport.TablesBean> tables;
    private LineChartUtils lineChartUtils;

    //VIEW
    private TeamReportTableAdapter adapter;
    /**
     * Index 0 corresponds to KIND_TYPE_DIRECTLY_UNDER and index 1 to KIND_TYPE_ALL. Reordering
     * this array would change which scope each tab requests.
     */
    private String[] tabs = new String[]{"直属", "全部"};
    @Bind(R.id.tool_bar_btn_back)
    FrameLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tab_kind)
    SegmentTabLayout tabKind;
    @Bind(R.id.text_tab_of_time_01)
    CheckedTextView textTabOfTime01;
    @Bind(R.id.indicator_tab_of_time_01)
    View indicatorTabOfTime01;
    @Bind(R.id.layout_tab_of_date_01)
    ConstraintLayout layoutTabOfDate01;
    @Bind(R.id.text_tab_of_time_02)
    CheckedTextView textTabOfTime02;
    @Bind(R.id.indicator_tab_of_time_02)
    View indicatorTabOfTime02;
    @Bind(R.id.layout_tab_of_date_02)
    ConstraintLayout layoutTabOfDate02;
    @Bind(R.id.text_tab_of_time_03)
    CheckedTextView textTabOfTime03;
    @Bind(R.id.indicator_tab_of_time_03)
    View indicatorTabOfTime03;
    @Bind(R.id.layout_tab_of_date_03)
    ConstraintLayout layoutTabOfDate03;
    @Bind(R.id.tv_new_member)
    TextView tvNewMember;
    @Bind(R.id.tv_lend_amount)
    TextView tvLendAmount;
    @Bind(R.id.tv_pretrial_count)
    TextView tvPretrialCount;
    @Bind(R.id.tv_order_count)
    TextView tvOrderCount;
    @Bind(R.id.tab_analysis_01)
    CheckedTextView tabAnalysis01;
    @Bind(R.id.tab_analysis_02)
    CheckedTextView tabAnalysis02;
    @Bind(R.id.tab_analysis_03)
    CheckedTextView tabAnalysis03;
    @Bind(R.id.tab_analysis_04)
    CheckedTextView tabAnalysis04;
    @Bind(R.id.text_line_chart_y)
    TextView textLineChartY;
    @Bind(R.id.line_chart)
    LineChart lineChart;
    @Bind(R.id.rv_table)
    RecyclerView rvTable;
    @Bind(R.id.status_team_report)
    StatusView statusTeamReport;
    @Bind(R.id.empty_team_report)
    DataEmptyView emptyTeamReport;
    @Bind(R.id.ll_data)
    LinearLayout llData;

    //------------------------------------------ ACTION & LIFE ------------------------------------------//

    public static void startAct(Context context) {
        // No extras are passed. The screen always starts from the default period, statistic and
        // kind.
        Intent intent = new Intent(context, TeamReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar must run before initView, because initView attaches the adapter and initializes
        // lineChartUtils. Both steps, and initEvent, also dereference the bound view fields.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        showWaitDialog();
        getMineTeamReport();
    }


    //------------------------------ INIT  ------------------------------//

    private void initVar() {
        lineChartUtils = new LineChartUtils();
        tables = new ArrayList<>();
        // The adapter receives the same list object that setTablesData later clears and refills.
        adapter = new TeamReportTableAdapter(this, tables);
    }

    private void initView() {
        title.setText("团队报表");
        tabKind.setTabData(tabs);
        rvTable.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the table scrolls together with the surrounding
        // content rather than separately.
        rvTable.setNestedScrollingEnabled(false);
        rvTable.setAdapter(adapter);
        textLineChartY.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        lineChartUtils.init(lineChart);
    }


    private void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabKind.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position becomes the kind value directly, so 0 requests directly-under
                // members and 1 requests all members.
                kind = position;
                refresh();
            }

            // Reselecting the current tab leaves kind unchanged and sends no new request.
            @Override
            public void onTabReselect(int position) {
            }
        });
        layoutTabOfDate01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDate(DATE_RECENTLY_SEVEN_DAY);
            }
        });
        layoutTabOfDate02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDate(DATE_RECENTLY_ONE_MONTH);
            }
        });
        layoutTabOfDate03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDate(DATE_RECENTLY_THREE_MONTH);
            }
        });
        tabAnalysis01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(STATISTIC_TYPE_NEW_MEMBER);
            }
        });
        tabAnalysis02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(STATISTIC_TYPE_LEND_AMOUNT);
            }
        });
        tabAnalysis03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(STATISTIC_TYPE_PRETRIAL_COUNT);
            }
        });
        tabAnalysis04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(STATISTIC_TYPE_ORDER_COUNT);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The row position looks up the agent uid in tables, so the adapter's row order
                // has to match that list.
                MemberDetailAct.startByUid(mAct, tables.get(position).getAgentUid());
            }
        });
    }


    //------------------------------ HTTP ------------------------------//

    private void getMineTeamReport() {
        // The request carries the current recently, type and kind. A refresh after any change
        // therefore reflects all three selections.
        App.getInstance().getKuaiGeApi().getMineTeamReport(RequestParameter.getMineTeamReport(recently, type, kind))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<TeamReport>>() {

                    // This runs only for responses that pass the isFunc1Success filter.
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<TeamReport> requestInfo) {
                        dismissWaitDialog();
                        // Hiding the status view clears any error left over from an earlier failed
                        // request before new data is drawn.
                        statusTeamReport.hide();
                        teamReport = requestInfo.getData();
                        setTeamReport();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        // The data area and the empty view are both hidden so only the error state
                        // is visible. Its retry button calls refresh with the same state values.
                        llData.setVisibility(View.GONE);
                        emptyTeamReport.hide();
                        statusTeamReport.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                refresh();
                            }
                        });
                    }
                });
    }

    private void refresh() {
        showWaitDialog();
        getMineTeamReport();
    }

    //------------------------------ FUNC ------------------------------//

    /**
     * 设置团队报表数据
     */
    private void setTeamReport() {
        // A null data field is treated as "no report": the kind tabs and the data area are hidden
        // and only the empty message is shown.
        if (teamReport == null) {
            tabKind.setVisibility(View.GONE);
            llData.setVisibility(View.GONE);
            emptyTeamReport.show("暂无团队报表哦~");
        } else {
            emptyTeamReport.hide();
            llData.setVisibility(View.VISIBLE);
            // In the data state the title is hidden and the kind tabs are shown instead.
            title.setVisibility(View.GONE);
            tabKind.setVisibility(View.VISIBLE);
            // %1$d needs an integer value. The loan amount below is formatted with two decimals,
            // so 1234.5 becomes "1234.50".
            tvNewMember.setText(String.format("%1$d", teamReport.getNewlys()));
            tvLendAmount.setText(String.format("%.2f", teamReport.getLoanAmount()));
            tvPretrialCount.setText(String.format("%1$d", teamReport.getPretrials()));
            tvOrderCount.setText(String.format("%1$d", teamReport.getOrders()));
            setLineChartData();
            setTablesData();
        }
    }


    /**
     * 设置 line chart 数据
     */
    private void setLineChartData() {
        ArrayList<ChartBean> chartBeans = new ArrayList<>();
        // If there are no chart points, placeholder points with y = 0 are built from JDateUtils
        // labels. Those labels are taken from today with offset -6 in MM-dd form, so the chart
        // still has x labels.
        if (teamReport.getDatas()==null||teamReport.getDatas().size()==0){
            List<String> dates = new JDateUtils().getDate(new Date(), -6, "MM-dd");
            for (int i = 0; i < dates.size(); i++) {
                String valX= dates.get(i);
                float valY=0;
                chartBeans.add(new ChartBean(valX,valY));
            }

        }else {
            for (int i = 0; i < teamReport.getDatas().size(); i++) {
                TeamReport.DatasBean chart = teamReport.getDatas().get(i);
                // For a date in yyyy-MM-dd form, substring(5) drops the year and dash and keeps
                // MM-dd, matching the format of the placeholder labels.
                String valX = chart.getDate().substring(5);
                float valY = chart.getCount();
                chartBeans.add(new ChartBean(valX, valY));
            }
        }

        lineChartUtils.setData(lineChart, chartBeans);
    }

    /**
     * 设置 table 数据
     */
    private void setTablesData() {
        // The list is cleared in both branches, so rows from the previous request never survive a
        // response that has no tables.
        if (teamReport.getTables() != null && teamReport.getTables().size() > 0) {
            tables.clear();
            tables.addAll(teamReport.getTables());
            adapter.setData(tables);
            // The header follows the type that was requested. For example, type 1 (lend amount)
            // gets the lend amount header.
            switch (type) {
                case STATISTIC_TYPE_NEW_MEMBER:
                    adapter.setCountHeader("新增人数(人)");
                    break;
                case STATISTIC_TYPE_LEND_AMOUNT:
                    adapter.setCountHeader("放款量(万)");
                    break;
                case STATISTIC_TYPE_PRETRIAL_COUNT:
                    adapter.setCountHeader("询单量(笔)");
                    break;
                case STATISTIC_TYPE_ORDER_COUNT:
                    adapter.setCountHeader("进件量(笔)");
                    break;
                default:
                    break;
            }
            rvTable.setVisibility(View.VISIBLE);
        } else {
            tables.clear();
            adapter.setData(tables);
            rvTable.setVisibility(View.GONE);
        }

    }

    private void switchDate(int pos) {
        // Everything is unchecked first so that only the chosen period ends up checked and
        // underlined. A pos outside 0 to 2 leaves all three unchecked and recently unchanged, but
        // the request is still re-sent.
        textTabOfTime01.setChecked(false);
        textTabOfTime02.setChecked(false);
        textTabOfTime03.setChecked(false);
        indicatorTabOfTime01.setVisibility(View.GONE);
        indicatorTabOfTime02.setVisibility(View.GONE);
        indicatorTabOfTime03.setVisibility(View.GONE);
        switch (pos) {
            case DATE_RECENTLY_SEVEN_DAY:
                recently = DATE_RECENTLY_SEVEN_DAY;
                textTabOfTime01.setChecked(true);
                indicatorTabOfTime01.setVisibility(View.VISIBLE);
                break;
            case DATE_RECENTLY_ONE_MONTH:
                recently = DATE_RECENTLY_ONE_MONTH;
                textTabOfTime02.setChecked(true);
                indicatorTabOfTime02.setVisibility(View.VISIBLE);
                break;
            case DATE_RECENTLY_THREE_MONTH:
                recently = DATE_RECENTLY_THREE_MONTH;
                textTabOfTime03.setChecked(true);
                indicatorTabOfTime03.setVisibility(View.VISIBLE);
                break;
        }
        refresh();
    }

    private void switchType(int pos) {
        // As with the period tabs, all four are cleared before one is checked. The case also sets
        // the y-axis unit text; the pretrial and order statistics share the same unit.
        tabAnalysis01.setChecked(false);
        tabAnalysis02.setChecked(false);
        tabAnalysis03.setChecked(false);
        tabAnalysis04.setChecked(false);
        switch (pos) {
            case STATISTIC_TYPE_NEW_MEMBER:
                type = STATISTIC_TYPE_NEW_MEMBER;
                tabAnalysis01.setChecked(true);
                textLineChartY.setText("(人)");
                break;
            case STATISTIC_TYPE_LEND_AMOUNT:
                type = STATISTIC_TYPE_LEND_AMOUNT;
                tabAnalysis02.setChecked(true);
                textLineChartY.setText("(万)");
                break;
            case STATISTIC_TYPE_PRETRIAL_COUNT:
                type = STATISTIC_TYPE_PRETRIAL_COUNT;
                tabAnalysis03.setChecked(true);
                textLineChartY.setText("(笔)");
                break;
            case STATISTIC_TYPE_ORDER_COUNT:
                type = STATISTIC_TYPE_ORDER_COUNT;
                tabAnalysis04.setChecked(true);
                textLineChartY.setText("(笔)");
                break;
        }
        // Changing the statistic re-requests the report rather than reusing data already loaded,
        // because the server response depends on type.
        refresh();
    }
}
