/*
 * Lets the user pick a reason for repealing an order and submits it to the server. onCreate reads
 * the order number from the intent, builds the reason list, wires the listeners, then loads the
 * reasons. updateUI always appends an extra "other reason" entry, and choosing it reveals a text
 * box capped at 50 characters. On confirm, checkParam validates the choice before the repeal
 * request is sent. On success the activity sets RESULT_OK for the calling fragment and closes.
 * mReasonId and mOpinion carry the choice from the item click and validation into the request.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.order.adapter.OrderRepealReasonAdapter;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.RefuseReason;
import com.fenremex.broker.rong.request.bean.RefuseReasonInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择撤销原因
 */
public class AgentOrderRepealActivity extends BasePskActivity{

    /**
     * Intent key under which startActForResult stores the order number and onCreate reads it back.
     */
    private static final String EXTRA_ORDER_NO = "extra_order_no";

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.cl_layout_other_reason)
    ConstraintLayout clLayoutOtherReason;
    @Bind(R.id.et_other_reason)
    EditText etOtherReason;
    @Bind(R.id.tv_count_of_other_reason)
    TextView tvCountOfOtherReason;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    private OrderRepealReasonAdapter mAdapter;
    private List<RefuseReason> mRefuseReasonList;
    /**
     * -1 means no reason has been picked yet; checkParam refuses to submit while it stays -1.
     */
    private int mReasonId = -1;
    private String mOrderNo;
    /**
     * Written only by checkParam, and only when the other-reason entry is selected. It is then
     * passed unchanged to the repeal request.
     */
    private String mOpinion;

    /**
     * Started from a fragment so the result returns to that fragment. The caller sees RESULT_OK
     * only after the server confirms the repeal.
     */
    public static void startActForResult(Fragment fragment, @NonNull String orderNo, int requestCode){
        Intent intent = new Intent(fragment.getContext(), AgentOrderRepealActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agent_order_repeal;
    }

    @OnClick({R.id.iv_close, R.id.stv_btn_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                finish();
                break;
            case R.id.stv_btn_confirm:
                requestRepealOrder();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        // initView must run before registerListener, because registerListener sets the item
        // listener on the adapter that initView creates.
        initView();
        registerListener();
        requestData();
    }

    private void initView() {
        mRefuseReasonList = new ArrayList<>();
        mAdapter = new OrderRepealReasonAdapter(this, mRefuseReasonList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void registerListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes the same list instance the adapter was built with, so it maps
                // to the row that was tapped.
                mReasonId = mRefuseReasonList.get(position).getReasonId();
                if(mReasonId == OrderRepealReasonAdapter.OTHER_REASON_ID){//其他原因
                    clLayoutOtherReason.setVisibility(View.VISIBLE);
                }else {
                    clLayoutOtherReason.setVisibility(View.GONE);
                    // Clearing the text also fires afterTextChanged, which resets the counter to
                    // 0/50.
                    etOtherReason.setText("");
                }
            }
        });

        // The 50-character cap matches the 50 shown as the limit in the counter text.
        etOtherReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts trimmed text. For example, "  abc " shows 3/50 even though
                // the box holds 6 characters.
                String content = etOtherReason.getText().toString().trim();
                int length = TextUtils.isEmpty(content)?0:content.length();
                tvCountOfOtherReason.setText(String.format("%1$d/%2$d", length, 50));

            }
        });
    }

    private void requestData() {
        // The loading view is hidden on any response. It is replaced by an error view with a retry
        // button if the load fails or returns null.
        mStatusView.showLoading();
        JSONObject data = RequestParameter.getSystemPretrialReplyReasons(3);
        App.getInstance().getKuaiGeApi()
                .getSystemPretrialReplyReasons(data)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<RefuseReasonInfo>(){
                    @Override
                    protected void onMyNext(RefuseReasonInfo response) {
                        mStatusView.hide();
                        if(response == null){
                            mStatusView.showError(new StatusView.Button.OnClickListener() {
                                @Override
                                public void onClick() {
                                    // Retry calls requestData again, which shows loading and sends
                                    // a fresh request.
                                    requestData();
                                }
                            });
                        }else {
                            updateUI(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                requestData();
                            }
                        });
                    }
                });
    }

    private void updateUI(List<RefuseReason> list) {
        // Clearing and refilling the same list keeps the instance the adapter holds. Assigning a
        // new list would leave the adapter showing old data.
        mRefuseReasonList.clear();
        //增加其他原因
        if(list != null){
            mRefuseReasonList.addAll(list);
        }
        // The other-reason entry is always added last, even when the server list is null or empty.
        // So the list shown always has at least this one row.
        RefuseReason refuseReason = new RefuseReason();
        refuseReason.setReasonId(OrderRepealReasonAdapter.OTHER_REASON_ID);
        refuseReason.setTitle("其他原因");
        refuseReason.setMsg("");
        mRefuseReasonList.add(refuseReason);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 撤销订单
     */
    private void requestRepealOrder() {
        if(checkParam()){
            // The wait dialog is dismissed in both onMyNext and onError, so it closes whether the
            // request succeeds or fails.
            showWaitDialog();
            JSONObject jsonObject = RequestParameter.repealOrder(mOrderNo, mReasonId, mOpinion);

            App.getInstance().getKuaiGeApi()
                    .repealOrder(jsonObject)
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<BaseResutInfo>() {
                        @Override
                        protected void onMyNext(BaseResutInfo baseResutInfo) {
                            dismissWaitDialog();
                            // On a non-success code the dialog closes but the activity stays open,
                            // so the user can try again.
                            if(ResultCode.isSuccess(baseResutInfo.code)){
                                setResult(Activity.RESULT_OK);
                                showToast("撤销订单成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissWaitDialog();
                            super.onError(e);
                        }
                    });
        }
    }

    private boolean checkParam() {
        // The empty choice is checked first. The text box is read only when the other reason is
        // chosen, and a blank or all-space entry is rejected.
        if(mReasonId == -1){
            showToast("请选择撤销理由");
            return false;
        }else if(mReasonId == OrderRepealReasonAdapter.OTHER_REASON_ID){
            mOpinion = etOtherReason.getText().toString().trim();
            if(TextUtils.isEmpty(mOpinion)){
                showToast("请输入撤销理由");
                return false;
            }
        }
        return true;
    }
}
