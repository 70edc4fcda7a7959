/*
 * Takes a title and a URL from the intent, puts a WebFragment for that URL into fl_container, and
 * sends both the toolbar back button and the system back key through one onBackPressed.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.web.WebFragment;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * Shows one H5 page (e.g. the membership privilege page) in a WebFragment under a plain title bar.
 */
public class CreditCardWebActivity extends SwipeBackActivity {
    private static final String EXTRA_KEY_TITLE = "extra_key_title";
    private static final String EXTRA_KEY_URL = "extra_key_url";

    @Bind(R.id.title)
    TextView tvTitle;

    private WebFragment mWebFragment;

    /**
     * 启动普通页面
     */
    public static void startActNormal(Context context, String title, String url) {
        Intent intent = new Intent(context, CreditCardWebActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_credit_card_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getIntent().getStringExtra(EXTRA_KEY_TITLE));

        // The fragment is kept in a field so that back presses can ask it whether the page can go
        // back.
        mWebFragment = WebFragment.createNormal(getIntent().getStringExtra(EXTRA_KEY_URL));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, mWebFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // When canGoBack reports true this returns without finishing; otherwise the activity
        // finishes without calling super.
        if (mWebFragment != null && mWebFragment.canGoBack()) {
            return;
        }
        finish();
    }

    @OnClick(R.id.tool_bar_btn_back)
    public void onViewClicked(View view) {
        // Toolbar back follows the system key's rule, so it too keeps the activity open while
        // canGoBack is true.
        onBackPressed();
    }
}
