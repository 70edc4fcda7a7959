/*
 * Shows whether the agent is resting or taking orders, and toggles that state on the server. The
 * first state comes from the cached account data. Each tap sends modifyChannelRestStatus, and the
 * Boolean in the reply becomes the new state: it is written into the cached UserInfo, saved
 * through doSaveLoginInfo and drawn by showRest. The screen never flips the state on its own, so a
 * failed request leaves the old labels shown.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BooleanResultInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 客户经理工作设置：忙休状态（休息中不接新单），每次点击切换一次，以服务端返回的状态为准
 */
public class CMWorkSettingsActivity extends SwipeBackActivity {

    private TextView tvRestStatus;
    private TextView btnToggleRest;

    /**
     * A plain launch with no extras; onCreate reads the state from UserAccountManager.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, CMWorkSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cm_work_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.title_activity_cm_work_settings));
        tvRestStatus = (TextView) findViewById(R.id.tv_rest_status);
        btnToggleRest = (TextView) findViewById(R.id.btn_toggle_rest);
        findViewById(R.id.tool_bar_btn_back).setOnClickListener(this);
        btnToggleRest.setOnClickListener(this);
        UserInfo.Data data = UserAccountManager.getInstance().getData();
        // Missing cached data is shown as taking orders (rest false).
        showRest(data != null && data.isRest());
    }

    /**
     * Both labels change together: the status shows the current state and the button offers the
     * opposite action. For example, rest true shows 休息中 with the button 开始接单.
     */
    private void showRest(boolean rest) {
        tvRestStatus.setText(rest ? "休息中" : "接单中");
        btnToggleRest.setText(rest ? "开始接单" : "暂停接单");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_toggle_rest:
                requestToggleRest();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void requestToggleRest() {
        showWaitDialog();
        // No state is passed from this screen; whatever state the reply carries is applied.
        App.getInstance().getKuaiGeApi().modifyChannelRestStatus(RequestParameter.getChannelRestMode())
                .compose(App.getInstance().<BooleanResultInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BooleanResultInfo>() {
                    @Override
                    protected void onMyNext(BooleanResultInfo info) {
                        dismissWaitDialog();
                        // A null Boolean in the reply counts as not resting, which also avoids
                        // unboxing null.
                        boolean rest = info.getData() != null && info.getData();
                        UserInfo userInfo = UserAccountManager.getInstance().getUserInfo();
                        // The cache is updated only when a UserInfo with data exists, but the
                        // labels are redrawn either way.
                        if (userInfo != null && userInfo.getData() != null) {
                            userInfo.getData().setRest(rest);
                            UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
                        }
                        showRest(rest);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the dialog is closed; the labels keep the state shown before the
                        // tap.
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }
}
