/*
 * Lets the user record a reason for marking an order progress step as succeeded or failed, then
 * sends it to the server. The launcher passes the progress name, order number, step type and a
 * success flag as extras. onCreate reads them through initVar and builds the title from the name
 * and a result word. Confirm checks the reason, then calls completeOrderProgress when the flag is
 * 1 and failOrderProgress otherwise. On a response that passes the filter, it sets RESULT_OK with
 * refresh=1 and finishes; back and cancel close the page without setting a result.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * Description 进度操作页面
 */
public class OrderProgressOperationAct extends SwipeBackActivity {
    /**
     * 成功：1；其他：失败
     */
    private int isSuccess;
    /**
     * 进度名称
     */
    private String progressName;
    /**
     * 原因
     */
    private String reason = "";
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.et_reason)
    EditText etReason;
    /**
     * 订单号
     */
    private String orderNo = "";
    /**
     * 类型
     */
    private int type = -1;


    /**
     * Back and cancel share one branch and just close the page; only confirm sends a request.
     */
    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                operationOrder();
                break;
        }
    }


    /**
     * 打开订单进度操作界面
     *
     * @param context
     * @param progressName 进度名称
     * @param orderNo      订单号
     * @param type         进度编号
     * @param isSuccess    是否成功
     */
    public static void startAct(Context context, String progressName, String orderNo, int type, int isSuccess) {
        // initVar reads these extras back under the same keys. A caller that starts the page this
        // way never receives the refresh result set after a successful request.
        Intent intent = new Intent(context, OrderProgressOperationAct.class);
        intent.putExtra("progressName", progressName);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", type);
        intent.putExtra("isSuccess", isSuccess);
        context.startActivity(intent);
    }

    /**
     * 打开订单进度操作界面 for result
     *
     * @param context
     * @param progressName 进度名称
     * @param orderNo      订单号
     * @param type         进度编号
     * @param isSuccess    是否成功
     */
    public static void startActForResult(Activity context, String progressName, String orderNo, int type, int isSuccess) {
        Intent intent = new Intent(context, OrderProgressOperationAct.class);
        intent.putExtra("progressName", progressName);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", type);
        intent.putExtra("isSuccess", isSuccess);
        // Uses request code 1. After a successful request the caller's onActivityResult gets
        // RESULT_OK with extra refresh=1, while any other exit leaves Android's default canceled
        // result.
        context.startActivityForResult(intent, 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run before the title is built, because progressName and isSuccess hold
        // nothing useful until then. The title view is used only after super.onCreate has
        // returned.
        initVar();
        String operation;
        // Any flag other than 1 counts as failure, including the -1 default when the extra is
        // missing. For example, isSuccess 0 gives the word 失败 and sends the fail request on
        // confirm.
        if (isSuccess == 1) {
            operation = "成功";
        } else {
            operation = "失败";
        }
        title.setText(String.format(getString(R.string.title_activity_order_progress_operation), progressName, operation));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_progress_operation;
    }

    private void initVar() {
        Intent intent = getIntent();
        progressName = intent.getStringExtra("progressName");
        orderNo = intent.getStringExtra("orderNo");
        // Missing int extras fall back to -1, and a missing string extra gives null, overwriting
        // the field initializers.
        type = intent.getIntExtra("type", -1);
        isSuccess = intent.getIntExtra("isSuccess", -1);
    }

    private void operationOrder() {
        // A reason made only of spaces trims to empty, so it gets a toast and no request is sent.
        if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
            showToast("请填写理由~");
        } else {
            reason = etReason.getText().toString().trim();
            if (isSuccess == 1) {
                // The wait dialog opens before the request and is dismissed in both onMyNext and
                // onError.
                showWaitDialog();
                //成功
                App.getInstance().getKuaiGeApi()
                        .completeOrderProgress(RequestParameter.completeOrderProgress(orderNo, type, reason))
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(this))
                        .subscribe(new MySubscriber<BaseResutInfo>() {
                            @Override
                            protected void onMyNext(BaseResutInfo baseResutInfo) {
                                dismissWaitDialog();
                                showToast("操作成功~");
                                // This is the result handed back to a caller that used
                                // startActForResult, with refresh set to 1.
                                Intent intent = new Intent();
                                intent.putExtra("refresh", 1);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dismissWaitDialog();
                                showToast("操作失败，请稍候再试~");
                            }
                        });
            } else {
                showWaitDialog();
                //失败
                App.getInstance().getKuaiGeApi()
                        .failOrderProgress(RequestParameter.failOrderProgress(orderNo, type, reason))
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(this))
                        .subscribe(new MySubscriber<BaseResutInfo>() {
                            @Override
                            protected void onMyNext(BaseResutInfo baseResutInfo) {
                                dismissWaitDialog();
                                showToast("操作成功~");
                                Intent intent = new Intent();
                                intent.putExtra("refresh", 1);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dismissWaitDialog();
                                showToast("操作失败，请稍候再试~");
                            }
                        });
            }
        }
    }
}
