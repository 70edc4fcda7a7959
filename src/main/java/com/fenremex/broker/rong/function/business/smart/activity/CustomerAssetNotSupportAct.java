/*
 * Shows a fixed screen telling the user that the customer asset feature is not supported. It
 * reuses the asset-info title and fills the empty-state view with a not-supported message and
 * icon. It takes no extras, and its only action is going back.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class CustomerAssetNotSupportAct extends SwipeBackActivity {


    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    /**
     * No extras are passed, because the screen shows the same content every time.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, CustomerAssetNotSupportAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_customer_asset_not_support;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText(getString(R.string.title_activity_customer_asset_info));
        // The message and the icon are passed together, so the empty-state view shows both in one
        // call.
        mDataEmptyView.show(getString(R.string.base_status_not_support), R.mipmap.icon_common_status_not_support);

    }


    /**
     * Toolbar back simply finishes the activity.
     */
    @OnClick(R.id.tool_bar_btn_back)
    public void onViewClicked() {
        finish();
    }
}
