/*
 * Shows a full-screen tip for two seconds, then opens MainActivity with flag 3 and closes itself.
 * Callers start it through startAct, which stores the tip text in an intent extra. onCreate reads
 * the extra back through initVar before initView displays it. It then posts the delayed switch on
 * a Handler, which onDestroy clears, and the back key is swallowed while the screen waits.
 */
package com.fenremex.broker.rong.function.business.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;

public class RoleTransferAct extends BasePskActivity {

    @Bind(R.id.tv_tip)
    TextView tvTip;

    private static final String EXTRA_TIP = "extra_tip";
    private String tip;
    private Handler mHandler = new Handler();

    public static void startAct(Context context, String tip) {
        Intent intent = new Intent(context, RoleTransferAct.class);
        intent.putExtra(EXTRA_TIP, tip);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_role_transfer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // initVar must run before initView, which reads the tip field; a missing or empty extra
        // leaves the layout's own text in place.
        initVar();
        initView();

        // Runs on the main thread after 2000 ms; finish() removes this screen so going back from
        // MainActivity does not return here.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(RoleTransferAct.this, MainActivity.class);
                intent.putExtra("flag", 3);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back means the user cannot leave before the timed switch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initVar() {
        tip = getIntent().getStringExtra(EXTRA_TIP);
    }

    private void initView() {
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending runnable so a screen destroyed within the two seconds does not still
        // open MainActivity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
