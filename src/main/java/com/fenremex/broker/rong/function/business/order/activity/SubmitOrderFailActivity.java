/*
 * Shows why submitting an order failed and offers a jump to that order's detail page. startAct
 * checks the order type and number before launching. onCreate reads them back along with the
 * message, and the detail button passes them on to NewOrderDetailActivity.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.main.fragment.orders.NewOrderDetailActivity;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class SubmitOrderFailActivity extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;
    /**
     * 失败信息
     */
    @Bind(R.id.fail_msg)
    TextView failMsg;

    @Bind(R.id.v_divider)
    View vDivider;

    //订单类型
    private int orderType;
    //订单号
    private String orderNo;
    //失败信息
    private String failMessage;

    /**
     * 打开"提单失败"界面
     *
     * @param context     上下文
     * @param failMessage 失败的原因
     */
    public static void startAct(Context context, String failMessage, int orderType, String orderNo) {
        Intent intent = new Intent(context, SubmitOrderFailActivity.class);
        intent.putExtra("failMsg", failMessage);
        // A zero type or an empty order number stops the launch with a toast, so startAct only
        // opens the page with both set. For example, type 2 with an empty number shows 订单号为空 and
        // nothing starts.
        if (orderType == 0) {
            Toast.makeText(context, "订单类型为空", Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("type", orderType);
            if (TextUtils.isEmpty(orderNo)) {
                Toast.makeText(context, "订单号为空", Toast.LENGTH_SHORT).show();
            } else {
                intent.putExtra("orderNo", orderNo);
                context.startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getString(R.string.title_activity_submit_order_fail));
        vDivider.setVisibility(View.GONE);
        Intent intent = getIntent();
        failMessage = intent.getStringExtra("failMsg");
        // The 0 default matches the value startAct refuses, so it only appears if the page is
        // opened some other way.
        orderType = intent.getIntExtra("type", 0);
        orderNo = intent.getStringExtra("orderNo");
        failMsg.setText(failMessage);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_submit_order_fail;
    }


    @Override
    @OnClick({R.id.left, R.id.btn_order_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.btn_order_detail:
                // Opens the detail page on top without finishing this one, so going back from
                // detail returns here.
                NewOrderDetailActivity.startAct(this, orderType, orderNo);
                break;
        }
    }

}
