/*
 * Shows the detail of one query record identified by the "id" intent extra. onCreate sets up the
 * title bar, inflates a header into the list, wires pull-to-refresh and then loads the detail.
 * getFreeQueryDetail fetches the data on a background task and, on success, fills the header
 * through initData and the list rows through the adapter. The header's query button runs
 * queryAgain, which reloads the detail when it succeeds. The shared getTo flag records that a
 * re-query happened, so that reload shows a success toast once.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.litesuits.android.async.AsyncTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.home.estatetools.adapter.ChaDangDetailAdapter;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.ChaDangDetailInfo;
import com.fenremex.broker.rong.widget.ShareDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FreeQueryDetailActivity extends ABasePtrListActivity{
    @Bind(R.id.chadang_detail_list)
    ListView mLvList;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private ChaDangDetailAdapter mAdapter;
    /**
     * Views returned by initHeader; index 2 is the right-hand title item, which this screen uses
     * as the share button.
     */
    private TextView[] mTexts;
    /**
     * Record id taken from the launching intent and sent with both the detail request and the
     * re-query request.
     */
    private String id;
    TextView mTvDetailType;
    TextView mTvDetailNumber;
    TextView mTvDetailId;
    TextView mTvTime;
    TextView mTvMsg;
    Button mBtQuery;
    TextView mTvTipText;
    LinearLayout  mLlQuery;
    private View listViewHeaderItem;
    private ChaDangDetailInfo.DataBean mDataBean;
    /**
     * Set when the query button is pressed and cleared after the success toast or on a failed
     * re-query, so a plain pull-to-refresh never shows that toast.
     */
    private boolean getTo = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_query_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTexts = initHeader("查档详情");
        mTexts[2].setBackgroundResource(R.mipmap.icon_share);
        mTexts[2].setOnClickListener(this);
        // Must be read before getFreeQueryDetail runs, because its background work sends this id.
        id = getIntent().getStringExtra("id");
        initView();
        registerListener();
        // Passing true shows the wait dialog on the first load. Later refreshes pass false because
        // the refresh layout shows its own indicator.
        getFreeQueryDetail(true);

    }

    public void initView() {
        // The header is inflated without a parent and added with addHeaderView before setAdapter,
        // the order ListView requires on older platform versions.
        listViewHeaderItem = View.inflate(mAct, R.layout.chadang_detail_header, null);
        mTvDetailType = ((TextView) listViewHeaderItem.findViewById(R.id.tv_query_detail_type));
        mTvDetailNumber = ((TextView) listViewHeaderItem.findViewById(R.id.tv_query_detail_number));
        mTvDetailId = ((TextView) listViewHeaderItem.findViewById(R.id.tv_query_detail_id));
        mTvTime = ((TextView) listViewHeaderItem.findViewById(R.id.tv_chadang_detail_time));
        mTvMsg = ((TextView) listViewHeaderItem.findViewById(R.id.tv_chadang_detail_msg));
        mBtQuery = ((Button) listViewHeaderItem.findViewById(R.id.bt_query_detail_query));
        mTvTipText= ((TextView) listViewHeaderItem.findViewById(R.id.tv_tip_text));
        mLlQuery = ((LinearLayout) listViewHeaderItem.findViewById(R.id.ll_chadang_detail_query));

        mBtQuery.setOnClickListener(this);
        // The adapter starts with no rows; each successful load fills it through refresh.
        mAdapter = new ChaDangDetailAdapter(mAct, null, R.layout.chadang_detail_item, null);

        mLvList.addHeaderView(listViewHeaderItem);
        mLvList.setAdapter(mAdapter);
    }

    private void registerListener() {
        // A pull reloads without the wait dialog; finishRefresh in getFreeQueryDetail's
        // onPostExecute stops the spinner.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getFreeQueryDetail(false);
            }
        });
    }


    @Override
    public void afterView() {

    }

    /**
     * These callbacks are left empty because refreshing goes through the SmartRefreshLayout
     * listener, and this screen loads no further pages.
     */
    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base class still handles clicks on its own header views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_query_detail_query:
                getTo = true;
                queryAgain();
                break;
            case R.id.tv_header_right:
                //执行分享操作
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setShareContent("");
                // The link ends with the current user's invitation code, so the account data must
                // already be loaded when share is tapped.
                String shareUrl = "http://agent.estate-broker.example/estate/agent/v220/user/toUserH5Reg?estateInvitationCode="
                        + UserAccountManager.getInstance().getData().getInvitationCode();
                shareDialog.setShareUrl(shareUrl);
                shareDialog.setShareImageUrl("");
                shareDialog.showShare(this);
                break;
        }
    }

    public void queryAgain() {
        // On success this dialog is left open and is closed by the reload's onPostExecute. The
        // failure branches close it themselves.
        showWaitDialog();
        new AsyncTask<Void, Void, BaseResutInfo>(){
            @Override
            protected BaseResutInfo doInBackground(Void... params) {
                // Runs off the UI thread. A null result is handled in onPostExecute as a generic
                // error.
                return RequestParameter.AgainQuery(id);
            }

            @Override
            protected void onPostExecute(BaseResutInfo result) {
                super.onPostExecute(result);
                if (result!=null){
                    if(ResultCode.isSuccess(result.code)){
                        getFreeQueryDetail(false);
                        // The server message is shown only when it contains this phrase. Otherwise
                        // success is reported by the toast shown after the reload.
                        if (result.msg.contains("查档详情")) {
                            showToast(result.msg);
                        }

                    }else {
                        // No reload follows a failure, so the flag and the dialog are cleared
                        // here.
                        getTo = false;
                        dismissWaitDialog();
                        showToast(result.msg);
                    }
                }else {
                    getTo = false;
                    dismissWaitDialog();
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();

    }

    public void getFreeQueryDetail(final boolean isShow) {
        if (isShow) {
            showWaitDialog();
        }
         new AsyncTask<Void, Void, ChaDangDetailInfo>() {
            @Override
            protected ChaDangDetailInfo doInBackground(Void... params) {
                ChaDangDetailInfo detailInfo;
                // A "type" extra of 1 selects the four-argument request, which passes id a second
                // time. Any other value, or a missing one (default -1), uses the three-argument
                // form with the same "0" and "100" arguments.
                if (getIntent().getIntExtra("type", -1) == 1) {
                    detailInfo = RequestParameter.FreeQueryDetail(id, "0", "100", id);
                } else {
                    detailInfo = RequestParameter.FreeQueryDetail(id, "0", "100");
                }
                return detailInfo;
            }

            @Override
            protected void onPostExecute(ChaDangDetailInfo chaDangDetailInfo) {
                super.onPostExecute(chaDangDetailInfo);
                // Both indicators are stopped before the result is checked, so they end on every
                // outcome, null included.
                dismissWaitDialog();
                mSmartRefreshLayout.finishRefresh();
                if (chaDangDetailInfo != null) {
                    if (ResultCode.isSuccess(chaDangDetailInfo.code)) {
                        mDataBean = chaDangDetailInfo.getData();
                        initData(mDataBean);
                        // When the data is null the adapter is not refreshed and the previous rows
                        // stay in the list.
                        if (mDataBean != null) {
                            mAdapter.refresh(mDataBean.getArchiveFlowList());
                        }
                        // Shows the toast once per re-query, then clears the flag.
                        if (getTo) {
                            Toast.makeText(FreeQueryDetailActivity.this, "查档成功", Toast.LENGTH_SHORT).show();
                            getTo = false;
                        }

                    } else {
                        showToast(chaDangDetailInfo.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    public void initData(ChaDangDetailInfo.DataBean dataBean) {
        // A null bean leaves the header exactly as it was.
        if(dataBean!=null){
            // A type of 1 picks the first label; any other value picks the second.
            mTvDetailType.setText("查询方式：" + (dataBean.getType() == 1 ? "分户" : "分栋") + "\n" +
                    "房产证号：" + dataBean.getEstateNo() + "\n" + "身份证/权利人：" + dataBean.getIdentityNo());
            // Nothing here makes the query section visible again, so once hidden it stays hidden
            // for the life of the activity.
            if(dataBean.getIsHidden()==1){
                mLlQuery.setVisibility(View.GONE);
            }
            // An isQuery of 0 greys out the button, makes it unclickable so onClick never fires
            // for it, and shows the tip. Any other value restores the button and hides the tip.
            if (dataBean.getIsQuery() == 0) {
                mBtQuery.setBackgroundResource(R.drawable.round_gray_bg);
                mBtQuery.setClickable(false);
                mTvTipText.setVisibility(View.VISIBLE);
            } else {
                mBtQuery.setBackgroundResource(R.drawable.round_blue_bt);
                mBtQuery.setClickable(true);
                mTvTipText.setVisibility(View.GONE);
            }
        }

    }
}
