/*
 * Shows one paged list of election records, either invited or signed-up depending on the type
 * argument, inside a pull-to-refresh layout with a loading/error status view and an empty view.
 * lazyLoad, pull-to-refresh, load-more and refresh all go through requestElectRecord, which shares
 * the page counter start and the list mElectRecords. A non-empty page is appended, handed to the
 * adapter and its total count is pushed to the host activity's tab label before start advances. An
 * empty first page shows the empty view, an empty later page ends load-more, and an error clears
 * the list and offers a retry.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.BaseLazyFragment;
import com.fenremex.broker.rong.function.business.personal.adapter.ElectRecordAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.ElectRecord;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:已邀请/已报名 记录Fragment
 */
public class ElectRecordFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadmoreListener {
    /**
     * The type value doubles as the tab index in ElectRewardEarnActivity.setTabCount, so 0 and 1
     * must match the order in which the activity adds its tabs.
     */
    public static final int TYPE_INVITED = 0;
    public static final int TYPE_SIGN_UP = 1;

    /**
     * Argument key read in initVar; if it is absent, the fragment falls back to TYPE_INVITED.
     */
    public static final String KEY_ELECT_RECORD_TYPE = "elect_record_type";

    @Bind(R.id.rv_elect_record)
    RecyclerView rvElectRecord;
    @Bind(R.id.srl_elect_record)
    SmartRefreshLayout srlElectRecord;
    @Bind(R.id.status_elect_record)
    StatusView statusElectRecord;
    @Bind(R.id.empty_elect_record)
    DataEmptyView emptyElectRecord;

    private ElectRecordAdapter mElectAdapter;
    /**
     * Still null when the adapter is built in initVar; it first gets a list when a first page
     * arrives or resetData runs.
     */
    private List<ElectRecord.DatasBean> mElectRecords;
    private int mType = TYPE_INVITED;
    /**
     * Total reported by the server, not the number of rows loaded; for example, 10 rows shown with
     * a count of 37 gives a tab label with 37.
     */
    private int mRecordCount = 0;

    /**
     * 1-based number of the next page to request. It advances only after a non-empty page, so
     * after two pages of 10 it is 3, and refresh sets it back to 1.
     */
    private int start=1;
    private int pageSize = 10;

    public static ElectRecordFragment createFrg(int type){
        ElectRecordFragment frg=new ElectRecordFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(KEY_ELECT_RECORD_TYPE,type);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_elect_record;
    }

    @Override
    protected void initVar() {
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_ELECT_RECORD_TYPE, TYPE_INVITED);
        }

        // The type must be known before the first request, which sends mType to pick invited or
        // signed-up records.
        mElectAdapter = new ElectRecordAdapter(getContext(), mElectRecords);
    }

    @Override
    protected void initView() {
        rvElectRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rvElectRecord.setAdapter(mElectAdapter);
    }

    @Override
    protected void initEvent() {
        srlElectRecord.setOnRefreshListener(this);
        srlElectRecord.setOnLoadmoreListener(this);
    }

    @Override
    protected void lazyLoad() {
        // The loading overlay stays up until onMyNext hides it or onError replaces it with the
        // error state.
        statusElectRecord.showLoading();
        requestElectRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the flag that an empty later page set, otherwise load-more would stay disabled
        // after a refresh.
        srlElectRecord.setLoadmoreFinished(false);
        start = 1;
        requestElectRecord();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Leaves start unchanged, so the request asks for the page after the last one appended.
        requestElectRecord();
    }

    /**
     * 请求已邀请/已报名的记录
     */
    private void requestElectRecord(){
        // Sends the page number, page size, the user's invitation code, the saved city code and
        // mType; responses the isFunc1Success filter rejects never reach onMyNext.
        App.getInstance().getKuaiGeApi()
                .getFinCollegeElectSum(RequestParameter.getFinCollegeElectSum(start, pageSize,
                    UserAccountManager.getInstance().getUserInfo().getData().getInvitationCode(),
                    SpManager.getInstance().getLocationCityCode(),mType))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<BaseDataRequestInfo<ElectRecord>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<ElectRecord> requestInfo) {
                        // Both indicators are stopped whichever gesture started the request.
                        srlElectRecord.finishRefresh();
                        srlElectRecord.finishLoadmore();
                        statusElectRecord.hide();
                        // When data is null, only the indicators are stopped and the list and
                        // start stay as they were.
                        if (requestInfo.getData()!=null){
                            if (requestInfo.getData().getDatas()==null||requestInfo.getData().getDatas().size()<=0){
                                // start of 1 means a first page or a refresh, so nothing exists to
                                // keep; on a later page an empty result only means there are no
                                // more pages.
                                if (start==1){
                                    resetData();
                                    emptyElectRecord.show();
                                }else {
                                    srlElectRecord.setLoadmoreFinished(true);
                                }

                            }else {
                                emptyElectRecord.hide();

                                // A fresh list on page 1 makes a refresh replace the old rows
                                // instead of appending to them.
                                if (start == 1) {
                                    mElectRecords = new ArrayList<>();
                                }

                                mElectRecords.addAll(requestInfo.getData().getDatas());
                                mElectAdapter.setNewData(mElectRecords);
                                mRecordCount = requestInfo.getData().getCount();
                                // getActivity is null once the fragment is detached; the cast
                                // requires the host to be ElectRewardEarnActivity.
                                if (getActivity() != null) {
                                    ((ElectRewardEarnActivity) getActivity()).setTabCount(mType, mRecordCount);
                                }
                                start++;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the rows and hides the empty view so only the error state shows;
                        // its retry button calls refresh.
                        super.onError(e);
                        srlElectRecord.finishRefresh();
                        srlElectRecord.finishLoadmore();
                        resetData();
                        emptyElectRecord.hide();
                        statusElectRecord.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                refresh();
                            }
                        });
                    }
                });
    }

    /**
     * Unlike onRefresh, this shows the full loading overlay, since it is not started by a pull
     * gesture.
     */
    public void refresh() {
        statusElectRecord.showLoading();
        srlElectRecord.setLoadmoreFinished(false);
        start = 1;
        requestElectRecord();
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, and hands it to the adapter so
     * the list shows no rows.
     */
    private void resetData(){
        mElectRecords=new ArrayList<>();
        mElectAdapter.setNewData(mElectRecords);
    }
}
