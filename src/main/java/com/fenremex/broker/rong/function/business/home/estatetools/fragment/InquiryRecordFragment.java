/*
 * Shows the user's inquiry records as a paged, pull-to-refresh list with an optional multi-select
 * mode. Pull-down, resume, the error retry and refresh() all reset pageNo to 0 and clear the
 * last-page flag before calling getInquiryRecord, while load-more advances pageNo as long as more
 * pages remain. Each successful response replaces (page 0) or extends the shared dataEntity list,
 * which the adapter displays and which item taps, selection and getInquirRecord read directly. A
 * failed request rolls pageNo back so the same page is asked for again.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.HouseQueryDetailActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.adapter.InquirRecordAdapter;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.InquirRecordInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InquiryRecordFragment  extends BasePskFragment  implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_onelist)
    ListView lvOnelist;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    /*分頁讀數据*/
    private InquirRecordAdapter mAdapter;
    /**
     * Backing list for every loaded page; its positions match the adapter rows, which onItemClick
     * relies on.
     */
    private  List<InquirRecordInfo.DataEntity> dataEntity;
    private  int pageNo = 0;
    private final int PAGE_SIZE = 10;
    /**
     * Set once a page arrives short or empty, and it blocks further load-more until a reset to
     * page 0.
     */
    private boolean isLastPage = false;

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_inquiry_record, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        registerListener();
    }

    private void initView() {
        dataEntity  = new ArrayList<>();
        // The adapter starts without data, and rows appear only after the first successful load
        // passes dataEntity to refresh.
        mAdapter = new InquirRecordAdapter(mAct,null, R.layout.inquiry_record_item,null);
        lvOnelist.setAdapter(mAdapter);
    }

    private void registerListener() {
        lvOnelist.setOnItemClickListener(this);

        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 0;
                mSmartRefreshLayout.setLoadmoreFinished(false);
                isLastPage = false;
                getInquiryRecord(pageNo);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the request so that restorePage can undo it if that
                // page fails.
                if (!isLastPage) {
                    ++pageNo;
                    getInquiryRecord(pageNo);
                }
            }
        });
    };

    /*加载数据*/
    public void   getInquiryRecord(final int pageNo){
        // Any exception while building the request, for example from the device id or uid helpers,
        // is only printed: no error view is shown and the refresh indicators are not stopped.
        try {
            String deviceId = ParamsUtil.getDeviceId();
            String uid =ParamsUtil.getUidRsa();
            JSONObject param = RequestParameter.enquiryList(deviceId, pageNo, PAGE_SIZE, uid,-1);

            App.getInstance().getKuaiGeApi().enquiryList(param)
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<InquirRecordInfo>(this) {
                        @Override
                        protected void onMyNext(InquirRecordInfo inquirRecordInfo) {
                            // Both indicators are stopped whatever triggered the call, since
                            // either a refresh or a load-more may be pending.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadmore();
                            mStatusView.hide();
                            if(inquirRecordInfo!=null) {
                                if (ResultCode.isSuccess(inquirRecordInfo.code)){
                                    // Page 0 replaces the list and any other page is appended;
                                    // pageNo here is the requested page, not the field.
                                    if (pageNo == 0) {
                                        dataEntity.clear();
                                    }
                                    List<InquirRecordInfo.DataEntity> newPage = inquirRecordInfo.getData();
                                    if(newPage != null) {
                                        // With PAGE_SIZE 10, a page of 7 items marks the end,
                                        // while a full page of 10 leaves load-more open, so an
                                        // exact multiple of 10 needs one more empty fetch to
                                        // finish.
                                        if(newPage.size()<PAGE_SIZE){
                                            isLastPage = true;
                                        }
                                        dataEntity.addAll(newPage);
                                    } else {
                                        isLastPage = true;
                                    }
                                    mAdapter.refresh(dataEntity);
                                    if (mAdapter.getCount() > 0) {
                                        mDataEmptyView.hide();
                                    } else {
                                        mDataEmptyView.show("亲，暂时没有评估记录哦~");
                                    }
                                    if (isLastPage){
                                        mSmartRefreshLayout.setLoadmoreFinished(true);
                                    }
                                }else {
                                    // A non-success code keeps the loaded rows and only undoes the
                                    // page advance.
                                    restorePage(pageNo);
                                    showToast(inquirRecordInfo.msg);
                                }
                            }else {
                                showErrorView();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            restorePage(pageNo);
                            showErrorView();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Steps back only if no newer reset or load has moved pageNo since. If page 2 fails while
     * pageNo is still 2, it becomes 1, so the next load-more asks for page 2 again; a failed page
     * 0 is left as is.
     */
    private void restorePage(int failedPage) {
        if (failedPage > 0 && pageNo == failedPage) {
            pageNo = failedPage - 1;
        }
    }

    //发生错误的view
    private void showErrorView() {
        // The retry button restarts from page 0, the same reset as a pull-down.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                pageNo = 0;
                mSmartRefreshLayout.setLoadmoreFinished(false);
                isLastPage = false;
                getInquiryRecord(pageNo);
            }
        });
    }

    /***item操作**/
    public void  setIsCheckBox(boolean isCheckBox){
        // Leaving multi-select clears every item's flag, so no old selection carries into the next
        // session.
        mAdapter.setIsCheckBox(isCheckBox);
        if(isCheckBox == false){
            if(dataEntity != null){
                for(int i = 0; i<dataEntity.size(); i++){
                    dataEntity.get(i).setIsCheck(false);
                }
            }
        }
    }

    /**
     * Returns the live list itself, so callers see and affect the same rows the adapter shows.
     */
    public List<InquirRecordInfo.DataEntity> getInquirRecord(){
        return dataEntity;
    }

    public  void refresh(){
        /*将dataEntity里面的选中的数据就是true的删除掉*/
        Iterator<InquirRecordInfo.DataEntity> iterator = dataEntity.iterator();
        while (iterator.hasNext()){
            InquirRecordInfo.DataEntity item = iterator.next();
            if(item.isCheck()){
                iterator.remove();
            }
        }
        mAdapter.refresh(dataEntity);
        pageNo = 0;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        isLastPage = false;
        getInquiryRecord(0);
    }

   public void canRefreshOrLoadMore(boolean flag){
       // Turns pull-down and load-more on or off together.
       mSmartRefreshLayout.setEnableRefresh(flag);
       mSmartRefreshLayout.setEnableLoadmore(flag);
   }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 on every resume, which replaces the held list.
        pageNo = 0;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        isLastPage = false;
        getInquiryRecord(pageNo);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In multi-select mode a tap toggles both the visible box and the item's flag, keeping
        // them in step; otherwise it opens the detail screen for that record's id.
        if (mAdapter.getIsCheckBox()) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.ck_irecord_checkbox);
            InquirRecordInfo.DataEntity item = dataEntity.get(position);
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
               item.setIsCheck(false);
            } else {
                checkBox.setChecked(true);
                item.setIsCheck(true);
            }
        } else {
            Intent intent = new Intent(mAct, HouseQueryDetailActivity.class);
            intent.putExtra("enquiryId",dataEntity.get(position).getId());
            intent.putExtra("type",1);
            intent.putExtra("mark",2);
            startActivity(intent);
        }
    }
}
