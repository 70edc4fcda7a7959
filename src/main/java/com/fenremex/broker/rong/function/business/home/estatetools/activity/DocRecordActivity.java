/*
 * Shows document-search records loaded page by page through the base activity's list and load-more
 * support. onCreate sets the header, creates the adapter, requests the first page with a wait
 * dialog and attaches the list. getDocSearch fetches a page, and its callback replaces the list on
 * the first page or appends otherwise. A row tap opens DocSearchDetailActivity for that record.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.net.AsyncTask;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.DocSearchInfo;
import com.fenremex.broker.rong.widget.BaseContentLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DocRecordActivity extends ABasePtrListActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_chadang)
    ListView mLvList;
    @Bind(R.id.layout_chadang_content)
    BaseContentLayout mLayoutBase;
    private DocSearchAdapter mAdapter;

    /**
     * Replaced by the server's list on page 0 and appended to afterwards; onItemClick indexes it
     * by row position.
     */
    private List<DocSearchInfo.DataEntity> dataEntity = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("办文查询记录");
        mAdapter = new DocSearchAdapter(mAct, null, R.layout.doc_search_item, null);
        mLvList.setOnItemClickListener(this);
        // Passing 0 makes the response replace the list, and true opens the wait dialog that the
        // callback dismisses.
        getDocSearch(0,true);
        initListView(null, mLvList, mAdapter);
    }

    public void getDocSearch(final int currPage, boolean isShowDialog) {
        if (isShowDialog) {
            showWaitDialog();
        }
        final AsyncTask<Void, Void, DocSearchInfo> task = new AsyncTask<Void, Void, DocSearchInfo>() {
            @Override
            protected DocSearchInfo doInBackgroundSafely(Void... params) throws Exception {
                // type 1: records of the user passed in "userUid"
                int type = getIntent().getIntExtra("type",-1);
                if (type ==1){
                    return RequestParameter.DocSearch(currPage, PAGE_SIZE,getIntent().getStringExtra("userUid"));
                }
                return RequestParameter.DocSearch(currPage, PAGE_SIZE);
            }

            @Override
            protected void onPostExecuteSafely(DocSearchInfo result, Exception error) throws Exception {
                super.onPostExecuteSafely(result, error);
                dismissWaitDialog();
                onLoadComplete();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        // A positive currPage means load-more, so rows are appended; 0 replaces
                        // dataEntity with the response's own list.
                        if (currPage>0){
                            dataEntity.addAll(result.getData());
                        }else {
                            dataEntity = result.getData();
                        }
                        mAdapter.refresh(dataEntity);
                        // The empty state appears only when the whole list is empty, not when a
                        // load-more page adds nothing.
                        if (dataEntity.size()==0){
                            mLayoutBase.showEmpty("您暂时还没有办文查询记录哦");
                        }
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    // A null result gets a generic error toast, and the list is left as it was.
                    showToast(getString(R.string.toast_err));
                }
            }
        };
        task.execute();
    }

    @Override
    public void afterView() {

    }

    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {

    }

    @Override
    public void onLoadMore() {
        // The adapter's row count is passed as currPage; with 20 rows shown, getDocSearch(20,
        // false) appends the response without a dialog.
        getDocSearch(mAdapter.getCount(), false);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chadang;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mAct, DocSearchDetailActivity.class);
        // The id is converted to its String form before it is put in the extra.
        intent.putExtra("id", ""+dataEntity.get(position).getId());
        startActivity(intent);
    }

    /**
     * Fills each row with the record's document number and its status exactly as the server gives
     * it, with no code-to-label mapping.
     */
    class DocSearchAdapter extends CAdapter<DocSearchInfo.DataEntity> {
        public DocSearchAdapter(Context context, List<DocSearchInfo.DataEntity> mDatas, int layoutId, MultiItemTypeSupport<DocSearchInfo.DataEntity> multiItemTypeSupport) {
            super(context, mDatas, layoutId, multiItemTypeSupport);
        }

        @Override
        public void convert(ViewHolder viewHolder, DocSearchInfo.DataEntity item, int position) {
            viewHolder.setText(R.id.tv_docsearch_doc, item.getDocNo());
            viewHolder.setText(R.id.tv_docsearch_status, item.getStatus());
        }
    }

}
