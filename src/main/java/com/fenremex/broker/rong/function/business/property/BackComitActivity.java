/*
 * Shows the confirmation after a business application is sent. onCreate reads the typeName and
 * orderNum extras, builds the headline from the type name, and shows the order line only when a
 * number was passed. The single button closes the screen.
 */
package com.fenremex.broker.rong.function.business.property;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 提交结果页：extras type（业务类型，4 按揭）、typeName（业务名称）、orderNum（服务器返回的订单号）
 */
public class BackComitActivity extends SwipeBackActivity {

    @Bind(R.id.tv_back_comit_type)
    TextView mTvType;
    @Bind(R.id.tv_back_comit_order)
    TextView mTvOrder;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_back_comit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("提交成功");
        String typeName = getIntent().getStringExtra("typeName");
        String orderNum = getIntent().getStringExtra("orderNum");
        // A missing type name leaves only the suffix: typeName "按揭" gives "按揭申请已提交", and null or
        // empty gives "申请已提交".
        mTvType.setText((TextUtils.isEmpty(typeName) ? "" : typeName) + "申请已提交");
        // With no order number, the whole line is removed rather than shown as a bare label.
        if (TextUtils.isEmpty(orderNum)) {
            mTvOrder.setVisibility(View.GONE);
        } else {
            mTvOrder.setText("订单号：" + orderNum);
        }
    }

    @OnClick({R.id.bt_back_comit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_back_comit:
                finish();
                break;
        }
    }
}
