/*
 * Shows the user's paged list of evaluation records with pull-to-refresh, load-more and batch
 * deletion. onCreate builds the adapter over the data list, hooks up the refresh layout, and then
 * firstLoad fetches page 1. requestData appends each non-empty page to data and advances start.
 * refreshData and firstLoad reset start to 1 and clear data before fetching, so pages from
 * different reloads never mix. The action button toggles the adapter between normal and delete
 * mode, and refresh and load-more are disabled while deleting. The delete button sends the
 * selected match numbers joined by commas, then returns to normal mode and reloads.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.smart.adapter.AssetAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.MatchRecord;
import com.fenremex.broker.rong.request.bean.MatchRecordInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的评估记录（用户）
 */
public class CustomerAssetRecordAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;             // 标题
    @Bind(R.id.ab_action)
    TextView abAction;          // 管理
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.btn_delete)
    TextView btnDelete;         // 删除
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    private AssetAdapter adapter;
    /**
     * Passed to the adapter once in initView and afterwards only changed in place with clear and
     * addAll, each time followed by notifyDataSetChanged; item-click positions index into it.
     */
    private List<MatchRecord> data;
    private AssetAdapter.OnItemClickListener listener;

    /**
     * One-based number of the next page to request; it is incremented only after a non-empty page
     * arrives, so an empty or failed request leaves it unchanged.
     */
    private int start = 1;
    /**
     * Records requested per page.
     */
    private int pageSize = 10;
    private LinearLayoutManager manager;



    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action, R.id.btn_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                // 返回
                finish();
                break;

            case R.id.ab_action:
                // 管理
                if (adapter.isDelete()) {
                    setNormalState();
                } else {
                    setDeleteState();
                }
                adapter.notifyDataSetChanged();

                break;

            case R.id.btn_delete:
                // Without any selected records nothing is sent, and a toast asks the user to
                // choose some.
                if (adapter.getMatchNos().size() > 0) {
                    // 拼接删除串
                    StringBuffer matchNos = new StringBuffer();
                    // Adds a comma after every entry except the last, so selections A, B and C
                    // become "A,B,C".
                    for (int i = 0; i < adapter.getMatchNos().size(); i++) {
                        if (i == adapter.getMatchNos().size() - 1) {
                            matchNos.append(adapter.getMatchNos().get(i).getMatchNo());
                        } else {
                            matchNos.append(adapter.getMatchNos().get(i).getMatchNo()).append(",");
                        }
                    }

                    showWaitDialog();

                    App.getInstance().getKuaiGeApi().deleteMineMatchRecodes(RequestParameter.deleteMineMatchRecodes(matchNos.toString()))
                            .compose(App.getInstance().applySchedulers())
                            .filter(new isFunc1Success(this))
                            .subscribe(new MySubscriber<BaseResutInfo>() {
                                @Override
                                protected void onMyNext(BaseResutInfo baseResutInfo) {
                                    // Normal mode is restored first so refresh is enabled again,
                                    // and the selection is cleared before refreshData so the
                                    // reloaded rows start unselected.
                                    setNormalState();
                                    adapter.getMatchNos().clear();
                                    refreshData();
                                    dismissWaitDialog();
                                    showToast("删除成功");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure only the wait dialog is closed; delete mode and
                                    // the selection remain, so the user can press delete again.
                                    super.onError(e);
                                    dismissWaitDialog();
                                }
                            });
                } else {
                    showToast("请选择您要删除的数据");
                }
                break;

            default:
                break;
        }
    }

    private void jumpToCustomAsset() {
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, CustomerAssetRecordAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has to run first, because the bound fields are used right after it.
        title.setText(getString(R.string.title_activity_customer_asset_record));

        initView();
        initListener();

        // 首次加载
        firstLoad();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_customer_asset_record;
    }

    /**
     * 初始化布局
     */
    private void initView() {

        data = new ArrayList<>();

        listener = new AssetAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int type, int position) {
                // Only type 0 is handled here; any other type from the adapter is ignored.
                if (type == 0) {
                    // 查看评估结果
                    MatchRecord matchRecord = data.get(position);
                    // The product type is boxed and may be null, so it falls back to 0 instead of
                    // unboxing null.
                    int productType = 0;

                    if (matchRecord.getProductType() != null) {
                        productType = matchRecord.getProductType();
                    }

                    AssetResultAct.startActFromRecord(mAct,
                            productType,
                            matchRecord.getProductIds(), matchRecord.getMatchNo(),
                            matchRecord.getLoanAmount());

                }
            }

            @Override
            public void onItemLongClickListener() {
                // 设置为删除状态
                setDeleteState();

                adapter.notifyDataSetChanged();
            }

        };

        manager = new LinearLayoutManager(this);

        adapter = new AssetAdapter(this, data, listener);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // 刷新监听
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts again from page 1 with a cleared list.
                refreshData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the page held in start, which the last successful page
                // already advanced.
                requestData();
            }
        });
    }

    /**
     * 首次加载
     */
    private void firstLoad() {
        // Besides resetting the paging, firstLoad shows the full-screen loading status and clears
        // the no-more-data flag; the error screen's retry button calls it too.
        mStatusView.showLoading();
        start = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setLoadmoreFinished(false);
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // The wait dialog is shown for every request, whether it comes from first load, refresh or
        // load-more.
        showWaitDialog();

        App.getInstance().getKuaiGeApi().getMineMatchRecords(RequestParameter.getMineMatchRecords(start, pageSize))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<MatchRecordInfo>() {
                    @Override
                    protected void onMyNext(MatchRecordInfo matchRecordInfo) {

                        // A page counts as data only when the response, its list and at least one
                        // item are present.
                        if (matchRecordInfo != null && matchRecordInfo.getData() != null && matchRecordInfo.getData().size() > 0) {
                            mDataEmptyView.hide();

                            data.addAll(matchRecordInfo.getData());
                            adapter.notifyDataSetChanged();
                            // Receiving data clears the no-more-data flag, so load-more works
                            // again after a refresh.
                            refreshLayout.setLoadmoreFinished(false);

                            start++;
                        } else {
                            // An empty first page means there are no records at all, so the empty
                            // view is shown; an empty later page only ends load-more.
                            if (start == 1) {
                                String emptyText = getString(R.string.base_status_empty_asset_record);
                                getString(R.string.base_status_btn_smart_assess);

                                mDataEmptyView.show(emptyText);
                            }

                            refreshLayout.setLoadmoreFinished(true);
                        }

                        // Both finish calls run because this one request serves either gesture,
                        // and whichever one did not start ignores its call.
                        mStatusView.hide();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        dismissWaitDialog();

                        // A failure replaces the content with an error status whose refresh button
                        // runs firstLoad, which reloads from page 1.
                        mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        }));
                    }
                });
    }

    /**
     * 设置普通状态
     */
    private void setNormalState() {
        // Leaves delete mode: hides the delete button and restores the "manage" label.
        adapter.setDelete(false);
        btnDelete.setVisibility(View.GONE);
        abAction.setText("管理");

        // 正常状态才可以刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
    }

    /**
     * 设置删除状态
     */
    private void setDeleteState() {
        // Enters delete mode: shows the delete button and changes the label to "cancel".
        adapter.setDelete(true);
        btnDelete.setVisibility(View.VISIBLE);
        abAction.setText("取消");

        // 删除的时候不能刷新
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Unlike firstLoad, refreshData shows no loading status and leaves the no-more-data flag
        // to be reset by the next non-empty page.
        start = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        requestData();
    }

}
