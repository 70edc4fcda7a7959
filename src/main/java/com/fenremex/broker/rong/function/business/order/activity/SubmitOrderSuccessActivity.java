/*
 * Shows the result screen after an order is submitted: the order number, a vertical progress
 * timeline built from the passed stages with their remarks, and an optional download button.
 * startAct packs the order data into intent extras, and onCreate reads them back into orderType,
 * orderNum and extInfo. onClick uses those fields to close the screen, open the order detail, or
 * open extInfo's value in a web page. initView builds one timeline row per stage and appends it to
 * layoutDetail.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.main.fragment.orders.NewOrderDetailActivity;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.request.bean.ExtInfo;
import com.fenremex.broker.rong.request.bean.OrderDetailRemark;
import com.fenremex.broker.rong.request.bean.ProgressOrder;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;

/*提交订单成功*/
public class SubmitOrderSuccessActivity extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.order_no)
    TextView orderNo;
    @Bind(R.id.layout_detail)
    LinearLayout layoutDetail;
    @Bind(R.id.btn_download)
    TextView btnDownload;
    /**
     * Read from the intent in onCreate and passed to the order detail screen by onClick.
     */
    private int orderType;
    private String orderNum;
    /**
     * Null when no extra was passed. In that case the download button is hidden, so its click
     * branch is reached only with a value.
     */
    private ExtInfo extInfo;

    /**
     * The screen opens only when type is non-zero and orderNo is non-empty; otherwise a toast is
     * shown and nothing starts. The extra keys here must match the ones read in onCreate.
     */
    public static void startAct(Context context, int type, String orderNo, int progress, ArrayList<ProgressOrder> orderList, ExtInfo extInfo) {
        Intent intent = new Intent(context, SubmitOrderSuccessActivity.class);
        if (type == 0) {
            Toast.makeText(context, "订单类型为空", Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("type", type);
            if (TextUtils.isEmpty(orderNo)) {
                Toast.makeText(context, "订单号为空", Toast.LENGTH_SHORT).show();
            } else {
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("progress", progress);
                intent.putParcelableArrayListExtra("progressOrders", orderList);
                intent.putExtra("extInfo", extInfo);
                context.startActivity(intent);
            }
        }
    }

    @Override
    @OnClick({R.id.left, R.id.btn_order_detail, R.id.btn_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.btn_order_detail:
                NewOrderDetailActivity.startAct(this, orderType, orderNum);
                break;
            // extInfo's value is loaded as the page URL, with the app name as the title and
            // sharing turned on.
            case R.id.btn_download:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("WebUrl", extInfo.getValue());
                intent.putExtra("title", getString(R.string.app_name));
                intent.putExtra("isShare", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be bound when
        // it returns.
        title.setText(getString(R.string.title_activity_submit_order_fail));
        vDivider.setVisibility(View.GONE);

        Intent intent = getIntent();
        // Missing extras fall back to 0, so a screen started without startAct gets type 0 and
        // progress 0.
        orderType = intent.getIntExtra("type", 0);
        orderNum = intent.getStringExtra("orderNo");
        orderNo.setText(String.format(getString(R.string.prompt_submit_order_no), orderNum));
        int progress = intent.getIntExtra("progress", 0);
        ArrayList<ProgressOrder> orderList = intent.getParcelableArrayListExtra("progressOrders");
        extInfo = intent.getParcelableExtra("extInfo");
        if (extInfo == null) {
            btnDownload.setVisibility(View.GONE);
        } else {
            btnDownload.setVisibility(View.VISIBLE);
            btnDownload.setText(extInfo.getName());
        }
        initView(progress, orderList);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_submit_order_success;
    }

    private void initView(int progress, ArrayList<ProgressOrder> orderList) {
        // orderList comes from the progressOrders extra and is used without a null check, so it
        // must be present. Rows are appended in list order, so the list order is the timeline
        // order.
        for (int i = 0; i < orderList.size(); i++) {
            ProgressOrder progressOrder = orderList.get(i);
            View item = LayoutInflater.from(this).inflate(R.layout.item_order_follow, null);
            View up = item.findViewById(R.id.up);
            View down = item.findViewById(R.id.down);
            TextView point = (TextView) item.findViewById(R.id.point);
            TextView status = (TextView) item.findViewById(R.id.status);
            LinearLayout layoutLabel = (LinearLayout) item.findViewById(R.id.layout_label);
            // The connector above the first row and the one below the last row are set to
            // INVISIBLE, which still keeps their layout space. A single-item list takes the first
            // branch, so its lower connector stays visible.
            if (i == 0) {
                up.setVisibility(View.INVISIBLE);
                down.setVisibility(View.VISIBLE);
            } else if (i == orderList.size() - 1) {
                up.setVisibility(View.VISIBLE);
                down.setVisibility(View.INVISIBLE);
            } else {
                up.setVisibility(View.VISIBLE);
                down.setVisibility(View.VISIBLE);
            }

            // A stage counts as done when its id is at or below the current progress. With
            // progress 3, stages 1 to 3 get the done colors and stage 4 gets the pending ones.
            if (progressOrder.getProgressId() <= progress) { //完成
                point.setBackgroundColor(Color.parseColor("#e60112"));
                status.setTextColor(ContextCompat.getColor(this, R.color.color_e60012));
            } else {
                point.setBackgroundColor(Color.parseColor("#c2c2c2"));
                status.setTextColor(ContextCompat.getColor(this, R.color.color_c1c1c1));
            }

            status.setText(progressOrder.getName());

            //添加备注
            if (progressOrder.getRemark() != null && progressOrder.getRemark().size() > 0) {
                for (OrderDetailRemark remark : progressOrder.getRemark()) {
                    View label = LayoutInflater.from(this).inflate(R.layout.item_order_follow_label, layoutLabel, false);
                    TextView labelTime = (TextView) label.findViewById(R.id.label_time);
                    TextView labelOperator = (TextView) label.findViewById(R.id.label_operator);
                    // Null or empty remark fields become empty strings, so the concatenation below
                    // never prints null.
                    String time = TextUtils.isEmpty(remark.getLastUpdateTimeStr()) ? "" : remark.getLastUpdateTimeStr();
                    String remarkMsg = TextUtils.isEmpty(remark.getRemark()) ? "" : remark.getRemark();
                    String operator = TextUtils.isEmpty(remark.getOperator()) ? "" : remark.getOperator();

                    // A remark without a time is skipped entirely, even if it has text or an
                    // operator.
                    if (!TextUtils.isEmpty(time)) {
                        labelTime.setText(time + "\t" + remarkMsg);
                        if (TextUtils.isEmpty(operator)) {
                            // label was freshly inflated for this remark, so hiding the operator
                            // view affects only this label.
                            labelOperator.setVisibility(View.GONE);
                        } else {
                            labelOperator.setText("处理人：" + operator);
                        }
                        layoutLabel.addView(label);
                    }
                }
            }
            layoutDetail.addView(item);
        }
    }
}
