/*
 * Shows one document search record: a list header with document number, serial number, item text
 * and a re-query button, above a list of entries filled by DocSearchDetailAdapter. InitView either
 * renders a record passed in the "Data" extra or, when there is none, fetches one by the "id"
 * extra through DocSearch. Pull-to-refresh also calls DocSearch, and the header button calls
 * ReDocSearch; both hand a successful server record to RefreshView. RefreshView stores that record
 * in dataEntity, so later re-queries use the latest record's own id.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.estatetools.adapter.DocSearchDetailAdapter;
import com.fenremex.broker.rong.net.AsyncTask;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.DocSearchAddInfo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class DocSearchDetailActivity extends ABasePtrListActivity {
    @Bind(R.id.doc_detail_list)
    ListView mLvList;
    @Bind(R.id.doc_detail_ptr)
    PtrClassicFrameLayout mFramePtr;
    private TextView mTvDocNo;
    private TextView mTvSerial;
    private TextView mTvMatter;
    private Button mBtQuery;
    private DocSearchDetailAdapter mAdapter;
    private View ListHeaderView;
    private String id;
    /**
     * Last record shown; null until one arrives by intent or from the server, and ReDocSearch
     * falls back to DocSearch while it is null.
     */
    private DocSearchAddInfo.DataEntity dataEntity;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doc_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("详情");
        InitView();
    }

    @Override
    public void afterView() {
    }


    @Override
    public void onRefresh(PtrFrameLayout frame) {
        DocSearch();
    }

    @Override
    public void onLoadMore() {

    }

    public void InitView() {
        // The adapter starts with no data; refresh replaces its list once a record is available.
        mAdapter = new DocSearchDetailAdapter(mAct, null, R.layout.doc_detail_item, null);
        // This inflated view becomes the pull-to-refresh indicator, while ListHeaderView is added
        // as the list's first row so the summary fields scroll with the entries.
        LinearLayout header = (LinearLayout) View.inflate(mAct, R.layout.header_loading_view, null);
        ListHeaderView = View.inflate(mAct, R.layout.doc_detail_header, null);
        mLvList.addHeaderView(ListHeaderView);
        mLvList.setAdapter(mAdapter);
        mFramePtr.setHeaderView(header);
        mFramePtr.setPtrHandler(this);

        mTvDocNo = (TextView) ListHeaderView.findViewById(R.id.tv_doc_detail_docno);
        mTvSerial = (TextView) ListHeaderView.findViewById(R.id.tv_doc_detail_serial);
        mTvMatter = (TextView) ListHeaderView.findViewById(R.id.tv_doc_detail_matter);
        mBtQuery = (Button) ListHeaderView.findViewById(R.id.bt_doc_detail_query);

        // The activity handles this click itself; onClick routes this button's id to ReDocSearch.
        mBtQuery.setOnClickListener(this);
        dataEntity = (DocSearchAddInfo.DataEntity) getIntent().getSerializableExtra("Data");
        id = getIntent().getStringExtra("id");
        // A passed-in record is shown at once with no network call; only the no-record case loads
        // from the server.
        if (dataEntity == null) {
            DocSearch();
        } else {
            mTvDocNo.setText(dataEntity.getDocNo());
            mTvSerial.setText(dataEntity.getSerialNo());
            mTvMatter.setText(dataEntity.getDocItem());
            // Same rule as RefreshView: the button is blue and enabled only when the record allows
            // another search, otherwise gray and disabled so ReDocSearch cannot be triggered from
            // it.
            if (dataEntity.isIsSearch()) {
                mBtQuery.setBackgroundResource(R.drawable.round_blue_bt);
                mBtQuery.setEnabled(true);
            } else {
                mBtQuery.setBackgroundResource(R.drawable.round_gray_bg);
                mBtQuery.setEnabled(false);
            }
            mAdapter.refresh(dataEntity.getDoclist());
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_doc_detail_query:
                ReDocSearch();
                break;
        }
    }

    //  重新查找单据
    public void ReDocSearch() {
        if (dataEntity == null) {
            DocSearch();
            return;
        }
        // The id is read from the current record when the button is clicked and captured as a
        // final string for the request; for example an id of 42 becomes "42".
        final String id = dataEntity.getId() + "";
        final AsyncTask<Void, Void, DocSearchAddInfo> task = new AsyncTask<Void, Void, DocSearchAddInfo>() {
            @Override
            protected DocSearchAddInfo doInBackgroundSafely(Void... params) throws Exception {
                return RequestParameter.ReDocSearch(id);
            }

            @Override
            protected void onPostExecuteSafely(DocSearchAddInfo result, Exception error) throws Exception {
                super.onPostExecuteSafely(result, error);
                // A null result produces the generic error toast; a result with a non-success code
                // shows the server's own message instead.
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        RefreshView(result.getData());
                    } else showToast(result.msg);
                } else showToast(getString(R.string.toast_err));
            }
        }.execute();
    }

    //   获取单据详情
    public void DocSearch() {
        final AsyncTask<Void, Void, DocSearchAddInfo> task = new AsyncTask<Void, Void, DocSearchAddInfo>() {
            @Override
            protected DocSearchAddInfo doInBackgroundSafely(Void... params) throws Exception {
                // Uses the intent's id, not dataEntity's, so pull-to-refresh always reloads the
                // record the screen was opened for.
                return RequestParameter.MyDocSearch(id);
            }

            @Override
            protected void onPostExecuteSafely(DocSearchAddInfo result, Exception error) throws Exception {
                super.onPostExecuteSafely(result, error);
                // Ends the pull-to-refresh animation before any outcome branch, so it stops on
                // success and failure alike; ReDocSearch has no such call because it is not
                // started by a pull.
                mFramePtr.refreshComplete();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        RefreshView(result.getData());
                    } else showToast(result.msg);
                } else showToast(getString(R.string.toast_err));
            }
        }.execute();
    }

    // 刷新数据
    public void RefreshView(DocSearchAddInfo.DataEntity data) {
        // Expects a non-null record; header text, stored record, button state and list contents
        // are all replaced together.
        mTvDocNo.setText(data.getDocNo());
        mTvSerial.setText(data.getSerialNo());
        mTvMatter.setText(data.getDocItem());
        dataEntity = data;
        if (data.isIsSearch()) {
            mBtQuery.setBackgroundResource(R.drawable.round_blue_bt);
            mBtQuery.setEnabled(true);
        } else {
            mBtQuery.setBackgroundResource(R.drawable.round_gray_bg);
            mBtQuery.setEnabled(false);
        }
        mAdapter.refresh(data.getDoclist());
    }

}
