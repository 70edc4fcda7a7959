/*
 * Lets the user choose why a channel order failed at the signing or lending stage and report it.
 * startActForResult passes the order number, fail type and order type as extras. onCreate reads
 * them, sets the heading, wires the reason list and then fetches the preset reasons for the fail
 * type. A local "other" entry is always appended to that list. Tapping an item stores its id, and
 * choosing "other" reveals a free-text box capped at 50 characters. Confirm runs checkParam, which
 * also fills mOpinion, then submits the report and returns RESULT_OK on success.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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

public class ChannelFailOrderProgressActivity extends BasePskActivity {

    /**
     * Extra keys stay private, so callers must launch through startActForResult to get matching
     * keys.
     */
    private static final String EXTRA_FAIL_TYPE = "extra_fail_type";
    private static final String EXTRA_ORDER_NO = "extra_order_no";
    private static final String EXTRA_ORDER_TYPE = "extra_order_type";
    /**
     * Values for the fail-type extra; the same value picks the heading text and is sent in the
     * reason-list request.
     */
    public static final int TYPE_FAIL_SIGN = 1;
    public static final int TYPE_FAIL_LEND = 2;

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
    @Bind(R.id.tv_label_reason)
    TextView tvLabelReason;

    /**
     * Each field is read from the launch intent in onCreate, and both ints fall back to -1 when
     * the extra is absent.
     */
    private String mOrderNo;
    private int mType;
    private int mOrderType;

    private OrderRepealReasonAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so updateUI changes it in place rather than
     * replacing it.
     */
    private List<RefuseReason> mRefuseReasonList;

    //原因id
    private int mReasonId = -1;
    //其他原因
    private String mOpinion;

    /**
     * The result reaches the caller's onActivityResult under requestCode; it is RESULT_OK only
     * after a successful submit, and closing leaves the default cancelled result.
     */
    public static void startActForResult(Activity activity, @NonNull String orderNo, @NonNull int type,
                                         @NonNull int orderType, @NonNull int requestCode) {
        Intent intent = new Intent(activity, ChannelFailOrderProgressActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_FAIL_TYPE, type);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_channel_fail_order_progress;
    }

    @Override
    @OnClick({R.id.iv_close, R.id.stv_btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Finishes without setResult, so the caller sees the report as cancelled.
                finish();

                break;
            case R.id.stv_btn_confirm:
                requestFailOrderProgress();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before registerListener, because the listener is set on the adapter
        // that initView creates; requestData runs last and relies on mType.
        mType = getIntent().getIntExtra(EXTRA_FAIL_TYPE, -1);
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        mOrderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, -1);
        initView();
        registerListener();
        requestData();

    }

    private void initView() {
        // For any other type value, including the missing-extra -1, the heading keeps its layout
        // default.
        if (mType == TYPE_FAIL_SIGN) {
            //待面签失败
            tvLabelReason.setText(getString(R.string.channel_order_fail_reason_title_of_sign));
        } else if (mType == TYPE_FAIL_LEND) {
            //待放款失败
            tvLabelReason.setText(getString(R.string.channel_order_fail_reason_title_of_lend));
        }
        mRefuseReasonList = new ArrayList<>();
        mAdapter = new OrderRepealReasonAdapter(this, mRefuseReasonList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void registerListener() {
        //点击了不同的原因
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes mRefuseReasonList, the same list the adapter is showing, so
                // it picks the tapped reason.
                mReasonId = mRefuseReasonList.get(position).getReasonId();
                if (mReasonId == OrderRepealReasonAdapter.OTHER_REASON_ID) {
                    //选择其他原因
                    clLayoutOtherReason.setVisibility(View.VISIBLE);
                } else {
                    //选择系统预设原因
                    clLayoutOtherReason.setVisibility(View.GONE);
                    // Clearing the box also fires afterTextChanged, which resets the counter to
                    // 0/50.
                    etOtherReason.setText("");
                }
            }
        });
        // The filter caps the raw input, spaces included, at 50 characters, while the counter
        // shows the trimmed length; for example "  ab  " shows 2/50.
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
                String txt = etOtherReason.getText().toString().trim();
                int length;
                if (TextUtils.isEmpty(txt)) {
                    length = 0;
                } else {
                    length = txt.length();
                }
                // The limit is written as a literal, so it has to be kept in step with the
                // LengthFilter above.
                tvCountOfOtherReason.setText(String.format("%1$d/%2$d", length, 50));
            }
        });
    }

    private void requestData() {
        // Loading stays visible until onMyNext hides it, or until onError swaps in the error view.
        mStatusView.showLoading();
        final JSONObject params = RequestParameter.getSystemPretrialReplyReasons(mType);
        App.getInstance().getKuaiGeApi()
                .getSystemPretrialReplyReasons(params)
                .compose(App.getInstance().<RefuseReasonInfo>applySchedulers())
                .filter(new isFunc1Success<RefuseReasonInfo>(this))
                .subscribe(new MySubscriber<RefuseReasonInfo>() {
                    @Override
                    protected void onMyNext(RefuseReasonInfo info) {
                        mStatusView.hide();
                        // A null response is treated like a network failure and shows the retry
                        // view.
                        if (info == null) {
                            showNetworkErrorView();
                        } else {
                            updateUI(info.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showNetworkErrorView();
                        super.onError(e);
                    }
                });
    }

    private void showNetworkErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // Retry repeats the whole fetch, and that fetch shows the loading state again.
                requestData();
            }
        });
    }

    private void updateUI(List<RefuseReason> reasonList) {
        // The list is cleared first, so a retry or repeat load never duplicates entries; a null
        // server list still leaves just the "other" entry.
        mRefuseReasonList.clear();
        if (reasonList != null) {
            mRefuseReasonList.addAll(reasonList);
        }
        // The "other" entry always goes last. For example, three server reasons give four rows.
        // Its OTHER_REASON_ID is what registerListener and checkParam compare against.
        RefuseReason otherReason = new RefuseReason();
        otherReason.setReasonId(OrderRepealReasonAdapter.OTHER_REASON_ID);
        otherReason.setTitle("其他原因");
        otherReason.setMsg("");
        mRefuseReasonList.add(otherReason);

        // The whole list has changed, so the adapter is told to redraw everything.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 上报流程
     * 流程范围：经纪人待面签流程上报、经纪人待放款流程上报
     */
    private void requestFailOrderProgress() {
        // No request is sent unless checkParam passes; for "other" it has just copied the trimmed
        // text into mOpinion.
        if (checkParam()) {
            // The wait dialog is dismissed on both the success and the error callbacks.
            showWaitDialog();
            final JSONObject params = RequestParameter.failOrderProgressV430(mOrderNo, mOrderType, mOpinion, mReasonId);
            App.getInstance().getKuaiGeApi()
                    .failOrderProgressV430(params)
                    .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                    .filter(new isFunc1Success<BaseResutInfo>(this))
                    .subscribe(new MySubscriber<BaseResutInfo>() {
                        @Override
                        protected void onMyNext( BaseResutInfo info) {
                            dismissWaitDialog();
                            // On a non-success code the dialog closes but the screen stays open,
                            // so the user can try again.
                            if (ResultCode.isSuccess(info.code)) {
                                showToast("操作成功");
                                // setResult must come before finish so the caller receives
                                // RESULT_OK.
                                setResult(RESULT_OK);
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
        // Three cases: -1 means nothing was chosen, "other" needs non-blank text, and any preset
        // id passes. For example, "other" with "   " trims to empty, shows the prompt and returns
        // false.
        boolean success = false;
        if (mReasonId == -1) {
            showToast("请选择失败原因");
        } else if (mReasonId == OrderRepealReasonAdapter.OTHER_REASON_ID) {
            mOpinion = etOtherReason.getText().toString().trim();
            if (TextUtils.isEmpty(mOpinion)) {
                showToast("请输入失败原因");
            } else {
                success = true;
            }
        } else {
            success = true;
        }
        return success;
    }

}
