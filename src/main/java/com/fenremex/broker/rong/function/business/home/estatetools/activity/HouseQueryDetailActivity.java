/*
 * Loads one price inquiry by the id passed in the intent and shows its property name, time, area,
 * total price and unit price. onCreate starts the first load with a wait dialog and registers a
 * pull-to-refresh listener that reloads without one. Both paths go through getHouseQueryDetail,
 * whose result fills the text views through initView.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.net.AsyncTask;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.HouseQueryDetailInfo;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 房产询价详情页面
 */
public class HouseQueryDetailActivity extends ABasePtrListActivity {


    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.tv_hq_detail_name)//物业名称
    TextView mTvName;
    @Bind(R.id.tv_hq_detail_time)//询价时间
    TextView mTvTime;
    @Bind(R.id.tv_hq_detail_area)//建筑面积
    TextView mTvArea;
    @Bind(R.id.tv_hqd_total)//总价格
    TextView mTvTotal;
    @Bind(R.id.tv_hqd_networth)//单位面积净值
    TextView mTvNetworth;

    /**
     * Taken from the intent extra enquiryId, and -1 when the extra is absent.
     */
    private int enquiryId;
    /**
     * Starts as an empty entity and is replaced only when a load returns a success code.
     */
    private HouseQueryDetailInfo.DataEntity mDataEntity;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_house_query_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("询价详情");
        enquiryId = getIntent().getIntExtra("enquiryId", -1);
        mDataEntity = new HouseQueryDetailInfo.DataEntity();
        getHouseQueryDetail(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getHouseQueryDetail(false);
            }
        });
    }

    /**
     * Left empty because refreshing goes through the SmartRefreshLayout listener registered in
     * onCreate.
     */
    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void afterView() {

    }

    /**
     * isCache only controls whether the wait dialog is shown. The request runs in the background,
     * and the result is handled in onPostExecuteSafely.
     */
    public void getHouseQueryDetail(final boolean isCache) {
        if (isCache) {
            showWaitDialog();
        }
        new AsyncTask<Void, Void, HouseQueryDetailInfo>() {
            @Override
            protected HouseQueryDetailInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.QueryHouseDetail(enquiryId);
            }

            @Override
            protected void onPostExecuteSafely(HouseQueryDetailInfo houseQueryDetailInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(houseQueryDetailInfo, e);
                // Both the dialog and the refresh animation are ended before the result is
                // checked, so neither one stays open on failure.
                dismissWaitDialog();
                mSmartRefreshLayout.finishRefresh();
                // A null result shows the generic error toast. A non-null result with a failing
                // code changes nothing on screen.
                if (houseQueryDetailInfo != null) {
                    if (ResultCode.isSuccess(houseQueryDetailInfo.code)) {
                        mDataEntity = houseQueryDetailInfo.getData();
                        initView(houseQueryDetailInfo);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();

    }

    @OnClick({R.id.left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * The project, building and house names are joined with no separator. The area gets a
     * square-metre suffix, and the total and unit prices get a yuan suffix.
     */
    public void initView(HouseQueryDetailInfo houseQueryDetailInfo) {
        HouseQueryDetailInfo.DataEntity data = houseQueryDetailInfo.getData();
        mTvName.setText(data.getProjectName() + data.getBuildingName() + data.getHouseName());
        mTvTime.setText(data.getCreatetimestr());
        mTvArea.setText("建筑面积：" + data.getBuildArea() + "㎡");
        mTvTotal.setText(data.getTotalPrice() + "元");
        mTvNetworth.setText(data.getUnitPrice() + "元");
    }

}
