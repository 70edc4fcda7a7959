package com.fenremex.broker.rong.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.personal.activity.QrCodeInviteAct;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.TeamSummary;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.mpandroidchart.LineChartUtils;
import com.fenremex.broker.rong.utils.mpandroidchart.PieChartUtils;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;

import rx.Subscription;

/**
 * Team overview screen: member counts, a pie chart of VIP against ordinary members, lending totals
 * and unread badges, with links to the team sub-pages.
 */
public class MyTeamAct extends SwipeBackActivity {

    @Bind(R.id.tv_team_report)
    TextView tvTeamReport;

    @Bind(R.id.tv_member_list)
    TextView tvMemberList;

    @Bind(R.id.tv_team_order)
    TextView tvTeamOrder;

    @Bind(R.id.tv_gold_agent_count)
    TextView tvGoldAgentCount;

    @Bind(R.id.tv_probation_count)
    TextView tvProbationCount;

    @Bind(R.id.red_point_team_report)
    SuperTextView redPointTeamReport;

    @Bind(R.id.red_point_team_member)
    SuperTextView redPointTeamMember;

    @Bind(R.id.red_point_team_order)
    SuperTextView redPointTeamOrder;

    @Bind(R.id.cl_team_invite)
    ConstraintLayout clTeamInvite;

    @Bind(R.id.title)
    TextView textTitle;

    @Bind(R.id.ab_action)
    TextView textAction;

    @Bind(R.id.red_point)
    SuperTextView stvActionRedPoint;

    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;

    @Bind(R.id.status_view)
    StatusView mStatusView;

    @Bind(R.id.text_total_member_count)
    TextView textTotalMemberCount;

    @Bind(R.id.pie_chart_view)
    PieChart mPieChart;

    private LineChartUtils mLineChartUtils;
    private PieChartUtils mPieChartUtils;
    private Subscription mSummarySubscription;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, MyTeamAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        // Every id the generated binder looks up must exist in this layout, because each lookup is
        // required and binding fails on a missing view.
        return R.layout.activity_my_team_453;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVar must run before initView, since initView calls into mPieChartUtils; the first
        // request goes out only after the click listeners are set.
        initVar();
        initView();
        registerListener();
        firstLoad();
    }

    @Override
    protected void onDestroy() {
        if (mSummarySubscription != null && !mSummarySubscription.isUnsubscribed()) {
            mSummarySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initVar() {
        mPieChartUtils = new PieChartUtils();
        mLineChartUtils = new LineChartUtils();
    }

    private void initView() {
        textTitle.setText(getString(R.string.title_activity_my_team));
        dividerBelowTitleBar.setVisibility(View.GONE);

        // The hole is half the radius and the translucent ring is shrunk to zero, so only the
        // solid white centre shows.
        mPieChartUtils.init(mPieChart, false);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setHoleRadius(50);
        mPieChart.setSoundEffectsEnabled(true);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleRadius(0);
    }

    private void registerListener() {
        tvTeamReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeamReportActivity.startAct(mAct);
            }
        });
        tvMemberList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberListActivity.startAct(mAct);
            }
        });
        tvTeamOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamOrderAct465.startAct(mAct);
            }
        });
        clTeamInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrCodeInviteAct.startAct(mAct);
            }
        });
    }

    private void bindSummaryDataToView(TeamSummary data) {
        // A null summary keeps the loading state and leaves every other view unchanged.
        if (data == null) {
            mStatusView.showLoading();
            return;
        }

        // The VIP count adds golds and officials, and the total adds practices on top, so the
        // total always equals the two labelled counts; 3 golds, 2 officials and 5 practices give
        // 5, 5 and 10.
        tvGoldAgentCount.setText(String.format(getString(R.string.my_team_prompt_agent_vip),data.getGolds()+data.getOfficials()));
        tvProbationCount.setText(String.format(getString(R.string.my_team_prompt_agent_normal),data.getPractices()));
        textTotalMemberCount.setText(String.format("%1$d", data.getGolds() + data.getPractices()+data.getOfficials()));
        textTotalLendAmountValue.setText(String.format(getString(R.string.my_team_prompt_total_lend_amount_value), data.getLoans()));
        textTotalLendApplyValue.setText(String.format(getString(R.string.my_team_prompt_total_lend_apply_value), data.getOrders()));
        textTotalPretrialValue.setText(String.format(getString(R.string.my_team_prompt_total_pretrial_value), data.getPretrials()));

        long valueVip = data.getOfficials() + data.getGolds();
        long valueAgent = data.getPractices();

        //设置饼状图内 内容
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // With both counts zero, a single grey slice of weight 1 fills the ring so the chart is
        // never built from a zero total; percent mode is off because that slice carries no real
        // share.
        if((valueVip+valueAgent)==0){
            pieEntries.add(new PieEntry(1, ""));
            colors.add(ContextCompat.getColor(this,R.color.color_c8c8c8));
            mPieChart.setUsePercentValues(false);
        }else {
            pieEntries.add(new PieEntry(valueVip, "vip会员"));
            pieEntries.add(new PieEntry(valueAgent, "普通会员"));
            colors.add(ContextCompat.getColor(this, R.color.color_ec6c4e));
            colors.add(ContextCompat.getColor(this, R.color.color_348ef5));
            // Slices are labelled as shares of the sum, so 5 VIP and 5 ordinary members show as 50
            // and 50.
            mPieChart.setUsePercentValues(true);
        }

        //创建扇形图的数据
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setYValueVisibleBoundary(10f);
        pieDataSet.setSliceSpace(1f);//设置各个扇形之间的间距
        // A zero shift keeps a tapped slice from sliding outward.
        pieDataSet.setSelectionShift(0f);
        pieDataSet.setColors(colors);//对pieEntries对应名称设置颜色
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());//在数据是设置百分比的格式
        pieData.setValueTextSize(10f);//设置数值的字体大小
        pieData.setValueTextColor(ContextCompat.getColor(this, R.color.color_fefefe));
        mPieChart.setData(pieData);
        mPieChart.invalidate();

        // The flags alone decide whether a badge shows; the number inside comes from the separate
        // unread getters.
        if(data.isNewMember()){
            redPointTeamMember.setVisibility(View.VISIBLE);
            redPointTeamMember.setNumText(data.getUnReadMembers());
        }else {
            redPointTeamMember.setVisibility(View.GONE);
        }
        if(data.isNewOrder()){
            redPointTeamOrder.setVisibility(View.VISIBLE);
            redPointTeamOrder.setNumText(data.getUnReadOrders());
        }else {
            redPointTeamOrder.setVisibility(View.GONE);
        }
    }


    /**
     * 开启第一次请求的加载状态
     */
    private void firstLoad() {
        mStatusView.showLoading();
        refreshPage();
    }

    /**
     * 请求数据
     */
    private void refreshPage() {
        requestSummaryData();
    }

    @Bind(R.id.text_total_lend_amount_value)
    TextView textTotalLendAmountValue;
    @Bind(R.id.text_total_lend_apply_value)
    TextView textTotalLendApplyValue;
    @Bind(R.id.text_total_pretrial_value)
    TextView textTotalPretrialValue;

    private void requestSummaryData() {
        JSONObject params = RequestParameter.getMineTeamSummarize();
        mSummarySubscription = App.getInstance().getKuaiGeApi().getMineTeamSummarize(params)
                .compose(App.getInstance().<BaseDataRequestInfo<TeamSummary>>applySchedulers())
                .filter(new isFunc1Success(MyTeamAct.this))//这里过滤后直接传递BaseDataRequestInfo<T>
                .subscribe(new MySubscriber<BaseDataRequestInfo<TeamSummary>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<TeamSummary> resultInfo) {
                        // Only successful responses pass the filter, but a success that carries no
                        // data still ends on the error view.
                        dismissWaitDialog();
                        mStatusView.hide();

                        if (resultInfo == null || resultInfo.getData() == null) {
                            showErrorView();
                        } else {
                            bindSummaryDataToView(resultInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path also dismisses the wait dialog and swaps the loading
                        // state for a retry option.
                        dismissWaitDialog();
                        showErrorView();
                        super.onError(e);
                    }
                });
    }



    /**
     * 错误页面
     */
    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // Retry goes through firstLoad so the loading state shows again before the new
                // request.
                firstLoad();
            }
        });
    }

    @OnClick({R.id.tool_bar_btn_back})
    @Override
    public void onClick(View v) {
        // Only the back button is routed here, through the generated binder.
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
        }
    }
}
