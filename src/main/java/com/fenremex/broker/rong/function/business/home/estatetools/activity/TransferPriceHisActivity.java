/*
 * Shows a paged, pull-to-refresh list of transfer price and tax records from the server, and opens
 * a detail screen for a tapped row. onCreate builds the adapter, attaches it and the listeners to
 * the views, and then requests the first page. The fields start and infos carry the paging state
 * that refresh, load-more, error retry and the response handler share. Each non-empty successful
 * page is appended to infos, handed to the adapter, and advances start. An empty page either shows
 * the empty view, on page 1, or switches load-more off, on later pages.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.TransferPriceDetailInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class TransferPriceHisActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.lv_chadang)
    ListView mLvList;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.data_empty_view)
    DataEmptyView dataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    private TransferPriceAdapter mAdapter;
    /**
     * Number of the next page to request. While it is 1, the next response replaces the list
     * instead of extending it. It only advances after a successful, non-empty page.
     */
    private int start = 1;
    private int pagesize = 10;
    /**
     * onItemClick reads rows from this list by position, so it must stay in step with the list
     * last passed to mAdapter.refresh.
     */
    private List<TransferPriceDetailInfo> infos = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_normal_refresh_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come before initView, because initView hands mAdapter to the list view.
        // The first request is sent only after the listeners are in place.
        initData();
        initView();
        initEvent();
        getTransferPriceList();
    }

    protected void initView() {
        title.setText("过户价/税费记录");

        smartRefreshLayout.setEnableLoadmore(true);
        mLvList.setAdapter(mAdapter);
    }

    protected void initData() {
        // The adapter is built over this empty list. Later pages replace or extend infos and pass
        // it on through refresh.
        infos = new ArrayList<>();
        mAdapter = new TransferPriceAdapter(mAct, infos, R.layout.transfer_price_item, null);
        start = 1;
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLvList.setOnItemClickListener(this);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on in case an earlier empty page switched it off, then
                // restarts from page 1.
                smartRefreshLayout.setLoadmoreFinished(false);
                start = 1;
                getTransferPriceList();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests page start, which already points one past the last page loaded.
                getTransferPriceList();
            }
        });
    }

    private void getTransferPriceList() {
        App.getInstance().getKuaiGeApi().queryTransferPriceRecord(RequestParameter.TransferPrice(start, pagesize))
                .compose(App.getInstance().<BaseDataRequestInfo<List<TransferPriceDetailInfo>>>applySchedulers())
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<TransferPriceDetailInfo>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<TransferPriceDetailInfo>> listBaseDataRequestInfo) {
                        // Both indicators are stopped whatever triggered the call, because first
                        // load, refresh, load-more and retry all share this callback.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        mStatusView.hide();
                        if (listBaseDataRequestInfo != null) {
                            // A non-SUCCESS code only shows the server's message, leaving the rows
                            // and start unchanged. A null response changes nothing beyond the
                            // indicators.
                            if (!"SUCCESS".equals(listBaseDataRequestInfo.code)) {
                                showToast(listBaseDataRequestInfo.msg);
                            } else if (listBaseDataRequestInfo.getData() != null && listBaseDataRequestInfo.getData().size() > 0) {
                                // Example: with 25 rows loaded, a pull-to-refresh sets start to 1.
                                // The next 10-row page replaces all 25 rows, and start becomes 2.
                                if (1 == start) {
                                    dataEmptyView.hide();
                                    infos = new ArrayList<>();
                                }
                                infos.addAll(listBaseDataRequestInfo.getData());
                                mAdapter.refresh(infos);
                                start++;
                            } else {
                                // An empty first page clears the rows and shows the empty view. An
                                // empty later page stops load-more until the next refresh.
                                if (start == 1) {
                                    infos = new ArrayList<>();
                                    mAdapter.refresh(infos);
                                    dataEmptyView.show();
                                } else {
                                    smartRefreshLayout.setLoadmoreFinished(true);
                                    showToast("没有更多了");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        // The retry button always restarts from page 1, so a failed load-more
                        // reloads the whole list.
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                start = 1;
                                getTransferPriceList();
                            }
                        });
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mAct, TransferPriceDetailActivity.class);
        // position is used directly as an index into infos. The record id goes out as a string
        // extra.
        intent.putExtra("transferPriceId", "" + infos.get(position).getId());
        startActivity(intent);
    }

    /**
     * Maps one record onto a row according to its status. Status 0 shows the price with the tax
     * views hidden, status 1 shows a failure text, and status 2 shows the price and the tax. Any
     * other status sets only the common fields and leaves the tax views as they were.
     */
    class TransferPriceAdapter extends CAdapter<TransferPriceDetailInfo> {
        public TransferPriceAdapter(Context context, List<TransferPriceDetailInfo> mDatas, int layoutId, MultiItemTypeSupport<TransferPriceDetailInfo> multiItemTypeSupport) {
            super(context, mDatas, layoutId, multiItemTypeSupport);
        }

        @Override
        public void convert(ViewHolder viewHolder, TransferPriceDetailInfo item, int position) {
            viewHolder.setText(R.id.tv_transfer_name, item.getObligee());
            // An obligee equal to "单位" gets the unit name. Any other value, null included, gets
            // the identity number.
            if (TextUtils.equals(item.getObligee(), "单位")) {
                viewHolder.setText(R.id.tv_transfer_unitname, "单位名称：" + item.getUnitName());
            } else {
                viewHolder.setText(R.id.tv_transfer_unitname, "身份证号：" + item.getIdentityNo());
            }
            viewHolder.setText(R.id.tv_transfer_estate, item.getEstateNo());
            viewHolder.setText(R.id.tv_transfer_time, item.getCreateTimeStr());
            if (item.getStatus() == 0) {
                viewHolder.setText(R.id.tv_transfer_price, StringUtil.DecimalToCommaString(item.getTransferPrice()) + "元");
                viewHolder.setVisibilityGone(R.id.tv_transfer_tax);
                viewHolder.setVisibilityGone(R.id.tv_transfer_tax_des);
            } else if (item.getStatus() == 1) {
                viewHolder.setText(R.id.tv_transfer_price, "查询失败");
                viewHolder.setVisibilityGone(R.id.tv_transfer_tax);
                viewHolder.setVisibilityGone(R.id.tv_transfer_tax_des);
            } else if(item.getStatus()==2){
                viewHolder.setVisibility(R.id.tv_transfer_tax);
                viewHolder.setVisibility(R.id.tv_transfer_tax_des);
                viewHolder.setText(R.id.tv_transfer_price, StringUtil.DecimalToCommaString(item.getTransferPrice()) + "元");

                // Only the text before the first '~' is kept, so a tax of "1200~1500" is shown as
                // "1200元". Without '~', the whole string is used.
                int idx = item.getTax().indexOf('~');
                String tax;
                if (idx != -1) {
                    tax = item.getTax().substring(0, idx);
                } else {
                    tax = item.getTax();
                }
                viewHolder.setText(R.id.tv_transfer_tax, tax  + "元");
            }
        }
    }
}
