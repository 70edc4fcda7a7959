/*
 * Shows a paged list of chadang records fetched from the server, with a manage mode for selecting
 * and deleting them. onCreate binds the header and list, hooks the SmartRefreshLayout pull and
 * load-more gestures, and starts the first load through getChaDangList. That method's callback
 * clears the list when pageNo is 0, appends the page and flags the last page. Selection lives in
 * each entity's isCheck flag, which ChaDangAdapter shows as checkboxes and deleteChaDang turns
 * into the id list it sends. When the "type" extra is 1, requests carry the "uid" extra and the
 * manage toggle stays hidden.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.net.AsyncTask;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.ChaDangInfo;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 查档记录
 *
 */

public class ChaDangRecordActivity extends ABasePtrListActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.bt_msgcenter_delete)
    Button mBtDelete;
    @Bind(R.id.lv_msgcenter_list)
    ListView mLvList;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list for the adapter; each entity keeps its own isCheck flag, so a selection
     * survives row rebinding and is what deleteChaDang reads.
     */
    private List<ChaDangInfo.DataEntity> dataEntity;
    /**
     * Header views returned by initHeader; index 2 is the manage/done toggle, and its current text
     * decides which branch onClick takes.
     */
    private TextView[] texts;
    private ChaDangAdapter mAdapter;
    /**
     * Zero-based page index used by the SmartRefreshLayout paging; the callback clears the list
     * only when it is 0.
     */
    private int pageNo = 0;
    private final int PAGE_SIZE = 10;

    /**
     * Set once a page comes back shorter than PAGE_SIZE; load-more requests are skipped until
     * doRefresh clears it.
     */
    private boolean isLastPage = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_msgcenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading state is shown before the first request; the callback hides it whatever the
        // outcome.
        mStatusView.showLoading();
        initView();
        registerListener();
        // currPage is inherited from the base activity, while the callback checks pageNo, which is
        // still 0 here, so this first response clears the list before adding rows.
        getChaDangList(currPage, false);
    }


    private void initView() {
        texts = initHeader("查档记录");
        texts[2].setVisibility(View.VISIBLE);
        // With type 1 the manage toggle is hidden, so selection and delete cannot be started from
        // the header.
        if (getIntent().getIntExtra("type", 0) == 1) {
            texts[2].setVisibility(View.GONE);
        } else {
            texts[2].setText("管理");
        }
        dataEntity = new ArrayList<>();
        // The adapter starts with no data; rows appear only once a response calls refresh.
        mAdapter = new ChaDangAdapter(mAct, null, R.layout.chadang_item, null);
        mLvList.setAdapter(mAdapter);
        mLvList.setOnItemClickListener(this);
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Past the last page this does nothing. pageNo is advanced before the request so
                // the callback can roll it back on a server error. Example: pageNo 2 becomes 3,
                // and a failing code returns it to 2.
                if (!isLastPage) {
                    pageNo++;
                    getChaDangList(pageNo, false);
                }
            }
        });
    }

    /**
     * Restarts paging from page 0. It resets the index and the last-page flag, re-enables
     * load-more on the layout, then requests. Because pageNo is 0, the callback clears the old
     * rows before adding page 0.
     */
    private void doRefresh() {
        pageNo = 0;
        isLastPage = false;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        getChaDangList(pageNo, false);
    }

    @Override
    public void afterView() {

    }

    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {

    }

    /**
     * Base-class load-more hook. It sends the adapter's current row count as the page argument
     * through the inherited currPage field, not through pageNo.
     */
    @Override
    public void onLoadMore() {
        currPage = mAdapter.getCount();
        getChaDangList(currPage, false);
    }

    @OnClick({R.id.bt_msgcenter_delete, R.id.right})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_msgcenter_delete:
                deleteChaDang();
                break;
            // The header label doubles as the mode flag: "管理" means normal mode and "完成" means
            // manage mode.
            case R.id.right:
                if (texts[2].getText().equals("管理")) {
                    mBtDelete.setVisibility(View.VISIBLE);
                    mAdapter.setIsCheckBox(true);
                    texts[2].setText("完成");
                    // Entering manage mode starts with nothing selected. Refresh and load-more are
                    // turned off so the list cannot change under the selection.
                    for (int i = 0; i < dataEntity.size(); i++) {
                        dataEntity.get(i).setIsCheck(false);
                    }
                    enableRefreshLayout(false);
                } else {
                    mBtDelete.setVisibility(View.GONE);
                    mAdapter.setIsCheckBox(false);
                    texts[2].setText("管理");
                    enableRefreshLayout(true);
                }
                break;
        }
    }

    private void enableRefreshLayout(boolean enable) {
        mSmartRefreshLayout.setEnableRefresh(enable);
        mSmartRefreshLayout.setEnableLoadmore(enable);
    }

    /**
     * Marks every loaded record, then runs the normal delete. It removes only what is currently in
     * dataEntity, not records on pages not yet loaded.
     */
    public void deleteAllChaDang() {
        for (int i = 0; i < dataEntity.size(); i++) {
            dataEntity.get(i).setIsCheck(true);
        }
        deleteChaDang();
    }


    /**
     * Fetches page currPage of PAGE_SIZE records off the main thread and merges the result into
     * dataEntity in the callback.
     */
    public void getChaDangList(final int currPage, boolean isShowDialog) {

        final AsyncTask<Void, Void, ChaDangInfo> task = new AsyncTask<Void, Void, ChaDangInfo>() {
            @Override
            protected ChaDangInfo doInBackgroundSafely(Void... params) throws Exception {
                // type 1: records of the user passed in "uid"
                if (getIntent().getIntExtra("type", 0) == 1) {
                    return RequestParameter.ChaDangList(currPage, PAGE_SIZE, getIntent().getStringExtra("uid"));
                }
                return RequestParameter.ChaDangList(currPage, PAGE_SIZE);
            }

            @Override
            protected void onPostExecuteSafely(ChaDangInfo result, Exception error) throws Exception {
                super.onPostExecuteSafely(result, error);
                dismissWaitDialog();
                // Both finish calls run on every outcome, so neither the refresh nor the load-more
                // indicator is left running after an error.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadmore();
                mStatusView.hide();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        // Decided by the field pageNo, not the currPage argument, so a request
                        // started by doRefresh clears stale rows before page 0 is added.
                        if (pageNo == 0) {
                            dataEntity.clear();
                        }
                        List<ChaDangInfo.DataEntity> newPage = result.getData();
                        // A short page ends paging. With PAGE_SIZE 10, a page of 7 sets isLastPage
                        // and tells the layout no more data exists. A null page is treated the
                        // same way and adds nothing.
                        if (newPage == null || newPage.size() < PAGE_SIZE) {
                            isLastPage = true;
                            mSmartRefreshLayout.setLoadmoreFinished(true);
                        }
                        if (newPage != null) {
                            dataEntity.addAll(newPage);
                        }
                        mAdapter.refresh(dataEntity);
                        // On an empty list, the toggle and delete button are hidden so manage mode
                        // cannot start with nothing to select. The toggle comes back only for
                        // callers without type 1.
                        if (dataEntity.size() == 0) {
                            mDataEmptyView.show("您暂时还没有查档记录哦");
                            texts[2].setVisibility(View.GONE);
                            mBtDelete.setVisibility(View.GONE);
                        } else {
                            mDataEmptyView.hide();
                            if (getIntent().getIntExtra("type", 0) != 1) {
                                texts[2].setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Undoes the pageNo++ from onLoadmore when the server rejects that page,
                        // so the next load-more asks for the same page again; for example, page 3
                        // fails and pageNo goes back to 2. The currPage == pageNo check limits the
                        // rollback to the request for the current index.
                        if (pageNo > 0 && currPage == pageNo) {
                            pageNo--;
                        }
                        showToast(result.msg);
                    }
                } else {
                    // A null result shows the error state, whose retry button restarts from page 0
                    // through doRefresh.
                    mStatusView.showError(new StatusView.Button.OnClickListener() {
                        @Override
                        public void onClick() {
                            doRefresh();
                        }
                    });
                }
            }
        };
        task.execute();
    }

    public void deleteChaDang() {
        // Builds a comma-separated list of checked ids in list order; for example, checked ids 12
        // and 15 give "12,15".
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataEntity.size(); i++) {
            if (dataEntity.get(i).isCheck()) {
                if (sb.length() <= 0) {
                    sb.append(dataEntity.get(i).getId());
                } else {
                    sb.append("," + dataEntity.get(i).getId());
                }
            }
        }
        // Nothing is sent when no record is checked; the user gets a toast instead.
        if (sb.length() == 0) {
            showToast("请选择删除数据!");
            return;
        }
        //请求服务器
        showWaitDialog();
        AsyncTask<Void, Void, BaseResutInfo> task = new AsyncTask<Void, Void, BaseResutInfo>() {
            @Override
            protected BaseResutInfo doInBackgroundSafely(Void... params) throws Exception {
                if (getIntent().getIntExtra("type", 0) == 1) {
                    return RequestParameter.DelChadang(sb.toString(), getIntent().getStringExtra("uid"));
                }
                return RequestParameter.DelChadang(sb.toString());
            }

            @Override
            protected void onPostExecuteSafely(BaseResutInfo result, Exception error) throws Exception {
                super.onPostExecuteSafely(result, error);
                dismissWaitDialog();
                if (result != null && ResultCode.isSuccess(result.code)) {
                    // The checked entities are removed locally so the list updates at once, then
                    // doRefresh reloads page 0 from the server.
                    Iterator<ChaDangInfo.DataEntity> it = dataEntity.iterator();
                    while (it.hasNext()) {
                        ChaDangInfo.DataEntity item = it.next();
                        if (item.isCheck()) {
                            it.remove();
                        }
                    }
                    mAdapter.refresh(dataEntity);
                    doRefresh();
                    showToast("删除成功!");
                } else {
                    // On any failure, including a null result, the list and the current selection
                    // stay as they were.
                    showToast("删除失败！");
                }
            }
        };
        task.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In manage mode a row tap flips both the checkbox and the entity's isCheck flag, keeping
        // row taps and direct box taps in sync. position indexes dataEntity, which is the list
        // last passed to the adapter.
        if (mAdapter.getIsCheckBox()) {
            final CheckBox box = (CheckBox) view.findViewById(R.id.ck_chadang_checkbox);
            final ChaDangInfo.DataEntity item = dataEntity.get(position);
            if (box.isChecked()) {
                box.setChecked(false);
                item.setIsCheck(false);
            } else {
                box.setChecked(true);
                item.setIsCheck(true);
            }
        } else {
            // Outside manage mode the row opens FreeQueryDetailActivity with the record id and
            // type 1.
            Intent intent = new Intent(mAct, FreeQueryDetailActivity.class);
            intent.putExtra("id", dataEntity.get(position).getId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * Row adapter for the records. isCheckBox switches every row between the normal and the
     * selectable look, and the checkbox listener writes straight into the entity tagged on the
     * box.
     */
    class ChaDangAdapter extends CAdapter<ChaDangInfo.DataEntity> implements View.OnClickListener {

        private boolean isCheckBox = false;

        public ChaDangAdapter(Context context, List<ChaDangInfo.DataEntity> mDatas,
                              int layoutId, MultiItemTypeSupport<ChaDangInfo.DataEntity> multiItemTypeSupport) {
            super(context, mDatas, layoutId, multiItemTypeSupport);
        }

        @Override
        public void convert(ViewHolder viewHolder, ChaDangInfo.DataEntity item, int position) {
            viewHolder.setText(R.id.tv_chadang_time, item.getCreateTimeStr());
            viewHolder.setText(R.id.tv_chadang_status, getStatusString(item.getStatus()));
            viewHolder.setText(R.id.tv_chadang_name, item.getIdentityNo());
            viewHolder.setText(R.id.tv_chadang_estate, item.getEstateNo());
            // The row's entity is attached to the checkbox along with this adapter as its click
            // handler; onClick below reads it back through getTag.
            viewHolder.setOnClickTag(this, R.id.ck_chadang_checkbox, item);
            CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.ck_chadang_checkbox);
            if (isCheckBox) {
                viewHolder.setVisibility(R.id.ck_chadang_checkbox);
                // In checkbox mode the row content is scrolled 5 pixels right. It is set back to 0
                // otherwise because ListView reuses row views.
                viewHolder.getView(R.id.ll_chadang_parent).scrollTo(-5, 0);
            } else {
                viewHolder.setVisibilityGone(R.id.ck_chadang_checkbox);
                viewHolder.getView(R.id.ll_chadang_parent).scrollTo(0, 0);
            }

            // The checked state comes from the entity on every bind, since a reused checkbox would
            // otherwise keep another row's state.
            if (item.isCheck()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        public void setIsCheckBox(Boolean bool) {
            isCheckBox = bool;
            // Rebinds the visible rows so the checkbox visibility changes at once.
            notifyDataSetChanged();
        }

        public boolean getIsCheckBox() {
            return isCheckBox;
        }

        /**
         * Maps status codes 0 to 3 to the labels not started, querying, query succeeded and query
         * failed; any other code gives an empty string.
         */
        public String getStatusString(int status) {
            String statusStr = "";
            switch (status) {
                case 0:
                    statusStr = "未开始";
                    break;
                case 1:
                    statusStr = "查询中";
                    break;
                case 2:
                    statusStr = "查询成功";
                    break;
                case 3:
                    statusStr = "查询失败";
                    break;
            }
            return statusStr;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The box has already toggled when the click arrives, so its new state is copied
                // into the tagged entity.
                case R.id.ck_chadang_checkbox:
                    CheckBox box = (CheckBox) v;
                    ChaDangInfo.DataEntity item = (ChaDangInfo.DataEntity) v.getTag();
                    if (box.isChecked()) {
                        item.setIsCheck(true);
                    } else {
                        item.setIsCheck(false);
                    }
                    break;
            }
        }
    }

}
