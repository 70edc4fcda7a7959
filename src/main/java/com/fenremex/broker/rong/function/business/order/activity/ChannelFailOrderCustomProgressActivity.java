/*
 * Collects a free-text reason for a failed order and sends it as custom progress. startAct passes
 * the order number, type and subtitle and waits for a result. onCreate reads those extras, shows
 * the subtitle and installs a 50-character limit and a text watcher. The watcher keeps mReason,
 * the counter and the confirm button's enabled state in step with the input. Confirm sends the
 * reason, and only a success code sets RESULT_OK and closes the screen.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;

/**
 * 渠道
 * 订单进度：失败订单
 * 自定义进度
 */
public class ChannelFailOrderCustomProgressActivity extends BasePskActivity {
    private static final String TAG = "ChannelFailOrderPhonePr";

    /**
     * These keys are shared by startAct, which writes the extras, and onCreate, which reads them.
     */
    private static final String EXTRA_ORDER_NO = "extra_order_no";
    private static final String EXTRA_ORDER_TYPE = "extra_order_type";
    private static final String EXTRA_TITLE = "extra_title";

    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.tv_count_of_other_reason)
    TextView tvCountOfOtherReason;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.tv_label_subtitle)
    TextView tvSubtitle;

    private String mOrderNo;
    private int mOrderType;
    private String mTitle;
    /**
     * Null until the first text change; afterwards it holds the trimmed input, which is what
     * checkParam tests and the request sends.
     */
    private String mReason;

    @OnClick({R.id.btn_confirm, R.id.iv_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                requestFailOrderProgress();
                break;
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The caller picks the request code and gets RESULT_OK back only after the server reports
     * success.
     */
    public static void startAct(Activity activity, String orderNo, int orderType, String title, int requestCode) {
        Intent intent = new Intent(activity, ChannelFailOrderCustomProgressActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_channel_fail_order_custom_progress;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        // -1 is used when no type extra was passed, and it is sent on as is.
        mOrderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, -1);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);

        initView();
        registerListener();
    }

    /**
     * An empty or null title leaves the subtitle as the layout defines it.
     */
    private void initView() {
        if (!TextUtils.isEmpty(mTitle)) {
            tvSubtitle.setText(mTitle);
        }
    }

    private void registerListener() {
        // The filter caps the raw input at 50 characters, which matches the 50 shown in the
        // counter.
        etReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts trimmed text. For example, "  ab " sets mReason to "ab" and
                // the counter reads 2/50.
                mReason = etReason.getText().toString().trim();

                int len = 0;
                if (TextUtils.isEmpty(mReason)) {
                    len = 0;
                } else {
                    len = mReason.length();
                }

                tvCountOfOtherReason.setText(String.format("%1$d/%2$d", len, 50));

                // The button state is recomputed on every edit, so clearing the box disables
                // confirm again.
                updateBtnStatus();
            }
        });
    }

    /**
     * The only rule is that the trimmed reason must not be null or empty.
     */
    private boolean checkParam() {
        boolean ok = true;

        if (TextUtils.isEmpty(mReason)) {
            ok = false;
        }

        return ok;
    }

    private void updateBtnStatus() {
        if (checkParam()) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    private void requestFailOrderProgress() {
        showWaitDialog();

        // The reason sent is the last trimmed value stored by the watcher.
        JSONObject param = RequestParameter.failOrderProgressV430(mOrderNo, mOrderType, mReason, -1);
        App.getInstance().getKuaiGeApi().failOrderProgressV430(param).compose(App.getInstance().applySchedulers()).filter(new isFunc1Success(this)).subscribe(new MySubscriber<BaseResutInfo>() {
            @Override
            protected void onMyNext(BaseResutInfo baseResutInfo) {
                dismissWaitDialog();
                // A response that passes the filter but lacks a success code only closes the
                // dialog, and the screen stays open.
                if (ResultCode.isSuccess(baseResutInfo.code)) {
                    showToast("操作成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed before the parent's error handling runs.
                dismissWaitDialog();
                super.onError(e);
            }
        });
    }
}
