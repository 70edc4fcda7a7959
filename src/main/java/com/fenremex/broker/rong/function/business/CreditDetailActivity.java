/*
 * Shows an order detail screen: a list whose header row, inflated from its own layout, holds name,
 * date and amount fields with their titles. onCreate reads orderNo from the launching intent,
 * attaches the header and opens a wait dialog.
 */
package com.fenremex.broker.rong.function.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class CreditDetailActivity extends SwipeBackActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.act_old_order_detail;
    }

    /**
     * Filled by the generated binder; it must be bound before onCreate adds the header.
     */
    @Bind(R.id.list)
    ListView list;

    TextView name;
    TextView date;
    TextView money;

    TextView tit_name;
    TextView tit_date;
    TextView tit_money;

    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("订单详情");

        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }

        // Inflated with no parent, so the header's root layout params are not applied from a
        // container.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_order_detail_head, null);
        name = (TextView) v.findViewById(R.id.name);
        date = (TextView) v.findViewById(R.id.date);
        money = (TextView) v.findViewById(R.id.money);
        tit_name = (TextView) v.findViewById(R.id.tit_name);
        tit_date = (TextView) v.findViewById(R.id.tit_date);
        tit_money = (TextView) v.findViewById(R.id.tit_money);

        // The header is added before any adapter is set on the list.
        list.addHeaderView(v);

        // The wait dialog stays open after onCreate returns.
        showWaitDialog();
    }

}
