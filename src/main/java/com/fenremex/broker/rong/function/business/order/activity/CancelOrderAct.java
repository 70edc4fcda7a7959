/*
 * Lets the user pick a reason and cancel an order. Each reason button stores a status code and
 * reason text in fields. The "other" choice shows a text box whose trimmed content becomes the
 * reason when the user confirms. cancelOrder checks that a choice was made, sends orderNo, type,
 * reason and status through the shared API, and on success returns RESULT_OK with a refresh flag
 * before closing.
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

public class CancelOrderAct extends SwipeBackActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.et_other_reason)
    EditText etOtherReason;
    /**
     * -1 means no reason button has been pressed yet; cancelOrder refuses to send while it holds
     * this value.
     */
    private int status = -1;
    private String reason = "";
    private String orderNo = "";
    private int type = -1;

    /**
     * These codes are copied into status and sent unchanged as the request's status value.
     */
    private int invalidStatus = 8;
    private int refuseStatus = 9;
    private int cancelStatus = 10;
    private int repetitionStatus = 11;
    private int otherReasonStatus = 12;


    /**
     * Reason buttons only record a choice, and a later press overwrites an earlier one. Nothing is
     * sent until the confirm button is pressed.
     */
    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.btn_cancel, R.id.btn_invalid, R.id.btn_refuse, R.id.btn_repetition, R.id.btn_other, R.id.btn_confirm_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_cancel:
                status = cancelStatus;
                reason = getString(R.string.prompt_cancel_order_cancel);
                etOtherReason.setVisibility(View.GONE);
                break;
            case R.id.btn_invalid:
                status = invalidStatus;
                reason = getString(R.string.prompt_cancel_order_invalid);
                etOtherReason.setVisibility(View.GONE);
                break;
            case R.id.btn_refuse:
                status = refuseStatus;
                reason = getString(R.string.prompt_cancel_order_refuse);
                etOtherReason.setVisibility(View.GONE);
                break;
            case R.id.btn_repetition:
                status = repetitionStatus;
                reason = getString(R.string.prompt_cancel_order_repetition);
                etOtherReason.setVisibility(View.GONE);
                break;
            // This case leaves reason unchanged. If the refuse button was pressed first, reason
            // still holds that text until cancelOrder replaces it with the typed one.
            case R.id.btn_other:
                status = otherReasonStatus;
                etOtherReason.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_confirm_cancel:
                cancelOrder();
                break;
        }
    }

    public static void startAct(Context context, String orderNo, int type) {
        Intent intent = new Intent(context, CancelOrderAct.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Uses request code 2. The caller's onActivityResult receives RESULT_OK and the refresh extra
     * after a successful cancel.
     */
    public static void startActForResult(Activity context, String orderNo, int type) {
        Intent intent = new Intent(context, CancelOrderAct.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getString(R.string.title_activity_cancel_order));
        initVar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cancel_order;
    }

    private void initVar() {
        Intent intent = this.getIntent();
        // Read once in onCreate; both launchers always put these two extras.
        orderNo = intent.getStringExtra("orderNo");
        type = intent.getIntExtra("type", -1);
    }

    /**
     * The checks run in order: no choice shows a toast; "other" with blank or space-only text
     * shows a toast and returns before any dialog opens; otherwise the request is sent.
     */
    private void cancelOrder() {
        if (status == -1) {
            showToast("请选择取消理由");
        } else {

            if (status == otherReasonStatus) {
                if (TextUtils.isEmpty(etOtherReason.getText().toString().trim())) {
                    showToast("请填写取消原因~");
                    return;
                }
                // The trimmed text replaces the stored reason, so "  late  " is sent as "late".
                reason = etOtherReason.getText().toString().trim();
            }
            showWaitDialog();
            App.getInstance().getKuaiGeApi().cancelOrder(RequestParameter.cancelOrder(orderNo, type, reason, status))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<BaseResutInfo>() {
                        // The refresh extra of 1 lets the caller decide to reload. The result is
                        // set before finish so that the caller receives it.
                        @Override
                        protected void onMyNext(BaseResutInfo baseResutInfo) {
                            dismissWaitDialog();
                            showToast("订单取消成功~");
                            Intent intent = new Intent();
                            intent.putExtra("refresh", 1);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        // On failure the screen stays open with the chosen reason, so the user can
                        // confirm again.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissWaitDialog();
                            showToast("订单取消失败");
                        }
                    });
        }
    }
}
