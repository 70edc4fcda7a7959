/*
 * Shows an order's tracking timeline: the order number, the customer nickname and one row per
 * stage with its remarks. startAct packs the values into Intent extras under string keys, and
 * onCreate reads them back under the same keys and hands them to initView. initView inflates a
 * stage row for each entry, colors it by whether its stage id has been reached, and adds one label
 * per timed remark. title is used right after super.onCreate, so the bound fields must be set by
 * then.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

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

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.OrderDetailRemark;
import com.fenremex.broker.rong.request.bean.ProgressOrder;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;

/**
 * Describe:订单详情-订单跟踪界面
 */

public class OrderFollowAct extends SwipeBackActivity
{

    @OnClick({
            R.id.left//返回
    })
    public void onClick()
    {
        // Back simply closes this screen; nothing is returned to the caller.
        finish();
    }


    /**
     * 跳转界面
     *
     * @param nickName       客户昵称
     * @param orderNo        订单号
     * @param progress       订单进度
     * @param progressOrders 订单阶段集合
     */
    public static void startAct(Context context, String nickName, String orderNo, int progress, ArrayList<ProgressOrder> progressOrders)
    {
        // These extra keys must match the ones onCreate reads; a mismatch would leave the values
        // null or 0.
        Intent intent = new Intent(context, OrderFollowAct.class);
        intent.putExtra("nickName", nickName);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("progress", progress);
        intent.putParcelableArrayListExtra("progressOrders", progressOrders);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID()
    {
        return R.layout.act_order_follow;
    }

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.text_order_id)
    TextView textOrderNo;

    @Bind(R.id.text_customer_name)
    TextView textOrderCustomer;

    @Bind(R.id.layout_detail)
    LinearLayout layoutDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        title.setText("订单跟踪");

        //数据初始化
        Intent intent = getIntent();
        String orderNo = intent.getStringExtra("orderNo");
        String orderCustomer = intent.getStringExtra("nickName");
        if (TextUtils.isEmpty(orderCustomer))
        {
            // An empty or missing nickname shows "-" so the customer line is never blank.
            orderCustomer = "-";
        }
        // Defaults to 0 when the extra is absent, so only stages with an id of 0 or lower would
        // show as reached.
        int progress = intent.getIntExtra("progress", 0);
        // initView calls size() on this list, so callers must always pass a list, even an empty
        // one.
        ArrayList<ProgressOrder> progressOrders = intent.getParcelableArrayListExtra("progressOrders");

        //界面初始化
        initView(orderNo, orderCustomer, progress, progressOrders);
    }

    private void initView(String orderNo, String orderCustomer, int progress, ArrayList<ProgressOrder> progressOrders)
    {
        // Both prompts are format strings filled with the order number and nickname; a null order
        // number is formatted as the text "null".
        textOrderNo.setText(String.format(getString(R.string.prompt_order_id), orderNo));
        textOrderCustomer.setText(String.format(getString(R.string.prompt_customer_nick_name), orderCustomer));

        for (int i = 0; i < progressOrders.size(); i++)
        {
            ProgressOrder progressOrder = progressOrders.get(i);
            // Inflated without a parent and added to the container afterwards, once its connectors
            // and colors are set.
            View viewItem = LayoutInflater.from(this).inflate(R.layout.item_order_follow, null);
            View up = viewItem.findViewById(R.id.up);
            View down = viewItem.findViewById(R.id.down);
            TextView point = (TextView) viewItem.findViewById(R.id.point);
            TextView status = (TextView) viewItem.findViewById(R.id.status);
            LinearLayout layoutLabel = (LinearLayout) viewItem.findViewById(R.id.layout_label);
            View view = viewItem.findViewById(R.id.cutting_line);
            // The first stage hides the upper connector and the last hides the lower one and the
            // cutting line. With only one stage, the first-stage branch hides all three.
            if (i == 0)
            {
                up.setVisibility(View.INVISIBLE);
                down.setVisibility(progressOrders.size() == 1 ? View.INVISIBLE : View.VISIBLE);
                if (progressOrders.size() == 1)
                {
                    view.setVisibility(View.GONE);
                }
            }
            else if (i == progressOrders.size() - 1)
            {
                up.setVisibility(View.VISIBLE);
                down.setVisibility(View.INVISIBLE);
                view.setVisibility(View.GONE);
            }
            else
            {
                up.setVisibility(View.VISIBLE);
                down.setVisibility(View.VISIBLE);
            }

            // A stage counts as reached when its id is at or below the current progress. For
            // example, with progress 3 and stage ids 1 to 5, stages 1 to 3 get the reached colors
            // and stages 4 and 5 the other pair.
            if (progressOrder.getProgressId() <= progress)
            {
                point.setBackgroundColor(Color.parseColor("#f85032"));
                status.setTextColor(ContextCompat.getColor(this, R.color.color_f85032));
            }
            else
            {
                point.setBackgroundColor(Color.parseColor("#c2c2c2"));
                status.setTextColor(ContextCompat.getColor(this, R.color.color_c1c1c1));
            }
            status.setText(progressOrder.getName());
            // Stages with a null or empty remark list get no labels; their row shows only the
            // stage name.
            if (progressOrder.getRemark() != null)
            {
                if (progressOrder.getRemark().size() > 0)
                {
                    for (OrderDetailRemark remark : progressOrder.getRemark())
                    {
                        View viewLabel = LayoutInflater.from(this).inflate(R.layout.item_order_follow_label, layoutLabel, false);
                        TextView labelTime = (TextView) viewLabel.findViewById(R.id.label_time);
                        TextView labelOperator = (TextView) viewLabel.findViewById(R.id.label_operator);
                        // Null and empty values become "", so the concatenation below never prints
                        // "null".
                        String time = TextUtils.isEmpty(remark.getLastUpdateTimeStr()) ? "" : remark.getLastUpdateTimeStr();
                        String remarkStr = TextUtils.isEmpty(remark.getRemark()) ? "" : remark.getRemark();
                        String operator = TextUtils.isEmpty(remark.getOperator()) ? "" : remark.getOperator();
                        // A remark without a time is skipped entirely, even when it has remark
                        // text or an operator.
                        if (!TextUtils.isEmpty(time))
                        {
                            // The time and the remark text share one line, separated by a tab.
                            labelTime.setText(time + "\t" + remarkStr);
                            if (TextUtils.isEmpty(operator))
                            {
                                // The operator line is hidden rather than left showing the bare
                                // prefix.
                                labelOperator.setVisibility(View.GONE);
                            }
                            else
                            {
                                labelOperator.setText("处理人：" + operator);
                            }
                            // Labels are added only here, inside the time check, so a stage's
                            // label count can be lower than its remark count.
                            layoutLabel.addView(viewLabel);
                        }
                    }
                }
            }
            // Rows are appended in list order, so the timeline reads in the order the stages were
            // passed to startAct.
            layoutDetail.addView(viewItem);
        }
    }
}
