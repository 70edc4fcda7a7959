/*
 * Shows the booking-order screen for one product. startAct passes the product id, order number and
 * type as intent extras. onCreate reads them back, sets up the title bar and calls requestData,
 * which fetches the product order node through the shared API. The empty view is shown when the
 * response or its data is missing or the request fails, and tapping it runs requestData again with
 * the same stored values.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.OrderForm;
import com.fenremex.broker.rong.request.bean.ProductOrderNode;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.List;

public class BookingOrderAct extends SwipeBackActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.layout_indicator)
    LinearLayout layoutIndicator;
    @Bind(R.id.layout_frame)
    FrameLayout layoutFrame;
    @Bind(R.id.empty_view)
    TextView emptyView;


    /**
     * -1 is the value startAct refuses to launch with, and it stays here when the intent carries
     * no productId extra.
     */
    private long productId = -1;
    private String orderNo = "";
    private int type;

    private Identity identity;
    private List<OrderForm> orderForms;
    private int nextNode;
    private List<Long> optionIds;
    private List<OrderForm> gangeds;
    private List<OrderForm> accessorys;


    /**
     * One handler serves every bound click; the switch on the view id decides the action, and ids
     * with no case do nothing.
     */
    @Override
    @OnClick({R.id.ab_action, R.id.empty_view, R.id.tool_bar_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;

            // The empty view works as a retry button: it repeats the request with the productId,
            // orderNo and type already stored.
            case R.id.empty_view:
                //刷新
                requestData();

                break;
        }
    }

    /**
     * The intent is built first but only started when the id is not -1; with -1 a short toast is
     * shown and nothing opens.
     */
    public static void startAct(Context context, long produtId, String orderNo, int type) {
        Intent intent = new Intent(context, BookingOrderAct.class);
        if (produtId == -1) {
            Toast.makeText(context, "产品信息异常", Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("productId", produtId);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText(getString(R.string.title_activity_booking_order));
        abAction.setText("扫描");
        abAction.setVisibility(View.VISIBLE);
        Intent intent = this.getIntent();
        productId = intent.getLongExtra("productId", productId);
        // getStringExtra returns null when the extra is absent, so this can replace the "" default
        // with null.
        orderNo = intent.getStringExtra("orderNo");
        // -1 is used when no type extra was passed, and that value goes into the request as is.
        type = intent.getIntExtra("type", -1);

        // The request runs only after the extras are read, because it builds its parameters from
        // these fields.
        requestData();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_booking_order;
    }


    /**
     * The wait dialog opens before the call; the success and error paths below both close it. Only
     * responses that pass the isFunc1Success filter reach onMyNext.
     */
    private void requestData() {
        showWaitDialog();
        App.getInstance().getKuaiGeApi().getProductOrderNode(RequestParameter.getProductOrderNode(productId, orderNo, type))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ProductOrderNode>() {
                    @Override
                    protected void onMyNext(ProductOrderNode productOrderNode) {
                        // A null node or null data counts as empty and shows the retry view;
                        // anything else hides it.
                        if (productOrderNode == null || productOrderNode.getData() == null) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);

                        }
                        dismissWaitDialog();
                    }

                    // On failure the retry view is shown so the user can run the request again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        emptyView.setVisibility(View.VISIBLE);
                        dismissWaitDialog();
                    }
                });

    }
}
