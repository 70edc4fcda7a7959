/*
 * Shows a paged list of earnings records for a month, with that month's settled and unsettled
 * totals. requestData sends the month, page number and page size to the API. When a reply carries
 * records, initView appends them, fills in the totals and sets the month label. start moves
 * forward after every reply, so load-more fetches the next page. Pull-to-refresh and picking a
 * month both reset start to 1 and clear the list before asking again. The month picker is built
 * once, from the date list of the first reply that has both records and dates while no month is
 * chosen.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.earning.adapter.EarningsDetailAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.EarningsDetail;
import com.fenremex.broker.rong.request.bean.EarningsDetails;
import com.fenremex.broker.rong.request.bean.EarningsDetailsInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 累计收益详情
 */
public class EarningsListAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.btn_statistics_date)
    TextView btnStatisticsDate;
    @Bind(R.id.text_month_account)
    TextView textMonthAccount;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_view)
    TextView emptyView;
    @Bind(R.id.text_month_not_account)
    TextView textMonthNotAccount;
    private List<EarningsDetail> data;
    private EarningsDetailAdapter adapter;
    private LinearLayoutManager manager;
    private EarningsDetailAdapter.OnItemClickListener listener;
    /**
     * Page number for the next request, starting at 1; it is incremented after every successful
     * reply, including empty ones.
     */
    private int start = 1;//开始页码
    private int pageSize = 10;//页大小
    /**
     * Stays null until a month is picked, so the first requests send null and the label falls back
     * to the last entry of the returned date list.
     */
    private String month = null;//查询月
    /**
     * Cleared by initDataPicker so that the picker is built only once.
     */
    private boolean isFirst = true;//第一次加载年月选配器数据
    private OptionsPickerView pickerView;//数据选择配器

    /**
     * Handles both the back button and the date button; the date button does nothing until the
     * picker has been built.
     */
    @OnClick({R.id.tool_bar_btn_back, R.id.btn_statistics_date})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_statistics_date:
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
            default:
                break;
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, EarningsListAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_earnings_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getString(R.string.title_activity_earnings_list));
        data = new ArrayList<>();
        manager = new LinearLayoutManager(this);
        listener = new EarningsDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Only records with a non-empty settlement number open the detail screen; taps on
                // other rows are ignored.
                if (!TextUtils.isEmpty(data.get(position).getSettlementNo())) {
                    EarningsDetailAct.startAct(EarningsListAct.this, data.get(position).getSettlementNo());
                }
            }
        };
        adapter = new EarningsDetailAdapter(this, data, listener);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on, since an earlier empty page may have switched it off,
                // before restarting from page 1.
                refreshLayout.setLoadmoreFinished(false);
                data.clear();
                adapter.notifyDataSetChanged();
                start = 1;
                requestData(month);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                requestData(month);
            }
        });
        // First load, with month still null.
        requestData(month);
    }

    private void initView(EarningsDetails earningsDetails, String month) {
        // A chosen month takes priority for the label; otherwise the label shows the last date in
        // the reply, e.g. dates [a, b, c] shows c.
        if (!TextUtils.isEmpty(month)) {
            btnStatisticsDate.setText(month);
            btnStatisticsDate.setVisibility(View.VISIBLE);
        } else if (earningsDetails.getDates() != null && earningsDetails.getDates().size() > 0) {
            btnStatisticsDate.setText(earningsDetails.getDates().get(earningsDetails.getDates().size() - 1));
            btnStatisticsDate.setVisibility(View.VISIBLE);
            //初始化月份选配器数据
            if (isFirst) {
                initDataPicker((ArrayList<String>) earningsDetails.getDates());
            }
        } else {
            btnStatisticsDate.setVisibility(View.GONE);
        }
        // Each total is parsed as a double and formatted to two decimals before addComma; e.g. an
        // account of 1234.5 becomes "1234.50" first.
        textMonthAccount.setText(StringUtil.addComma(String.format("%.2f", Double.valueOf(earningsDetails.getAccount()))));
        textMonthNotAccount.setText(StringUtil.addComma(String.format("%.2f", Double.valueOf(earningsDetails.getNotAccount()))));
        if (earningsDetails.getRecords() != null && earningsDetails.getRecords().size() > 0) {
            data.addAll(earningsDetails.getRecords());
            adapter.notifyDataSetChanged();
        }
    }

    private void requestData(final String month) {
        // The wait dialog is dismissed in both onMyNext and onError.
        showWaitDialog();
        App.getInstance().getKuaiGeApi().getMineEarningsDetails(RequestParameter.getMineEarningsDetails(month, start, pageSize))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<EarningsDetailsInfo>() {
                    @Override
                    protected void onMyNext(EarningsDetailsInfo earningsDetailsInfo) {
                        if (earningsDetailsInfo != null && earningsDetailsInfo.getData() != null) {
                            if (earningsDetailsInfo.getData().getRecords() != null && earningsDetailsInfo.getData().getRecords().size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                initView(earningsDetailsInfo.getData(), month);
                            } else {
                                // An empty first page means there are no records at all, so the
                                // empty view is shown. On later pages it only means the list is
                                // used up, so the rows already loaded stay visible and load-more
                                // is switched off.
                                if (start == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        } else {
                            if (start == 1) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                            refreshLayout.setLoadmoreFinished(true);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // Runs even when the reply was empty; the refresh and month-picker paths
                        // reset it to 1.
                        start++;
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // start is not advanced on error, so the next load-more asks for the same
                        // page again.
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        dismissWaitDialog();
                    }
                });
    }

    private void initDataPicker(final ArrayList<String> dates) {
        // Cleared before building so that later replies skip this call in initView.
        isFirst = false;
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker has a single column of dates, so options1 indexes dates directly,
                // e.g. index 0 chooses dates.get(0).
                month = dates.get(options1);
                btnStatisticsDate.setText(month);
                // Same reset as pull-to-refresh, but with the new month, so page 1 of that month
                // replaces the list.
                refreshLayout.setLoadmoreFinished(false);
                start = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                requestData(month);
            }
        }).setCyclic(false, false, false).build();
        // Only one list is supplied, so the picker shows a single column of month strings.
        pickerView.setPicker(dates);
    }
}
