/*
 * Hosts the booking page in a WebView, building its URL from device and user parameters. The
 * header's right button opens the record list for a result. When that list returns result 1 with
 * an id, the page reloads for that record. Back steps through the WebView's history before leaving
 * the screen.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.net.URLEncoder;

/**
 * 预约看房（H5 预约页），右上角进入预约记录；记录里点“立即预约/重新预约”带回记录 id，按该记录重新打开预约页
 */
public class AppointmentWebActivity extends SwipeBackActivity {

    public static final String BOOKING_URL = "http://api.lending.example/estate/agent/h5/tools/booking/v/index";
    private static final int REQUEST_RECORD = 1;

    @Bind(R.id.wv_appointment)
    WebView mWebView;
    private TextView[] mText;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_appointment_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mText = initHeader("预约看房");
        mText[2].setText("预约记录");
        mText[2].setVisibility(View.VISIBLE);
        mText[2].setOnClickListener(this);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Without a WebViewClient, a link clicked in the page would be handed to an outside app
        // instead of loading here.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getBookingUrl(BOOKING_URL, null));
    }

    /**
     * 预约页地址：带上设备与登录信息，id 不为空时为该记录重新预约
     */
    public static String getBookingUrl(String url, String id) {
        // Assumes the url has no query yet, because the parameters start with "?".
        StringBuilder sb = new StringBuilder(url);
        try {
            sb.append("?device=android");
            // Each value is URL-encoded as UTF-8, so a "+" in the uid becomes %2B and reaches the
            // server intact.
            sb.append("&deviceId=").append(URLEncoder.encode(ParamsUtil.getDeviceId(), "UTF-8"));
            sb.append("&uid=").append(URLEncoder.encode(ParamsUtil.getUidRsa(), "UTF-8"));
            if (!TextUtils.isEmpty(id)) {
                sb.append("&id=").append(URLEncoder.encode(id, "UTF-8"));
            }
        } catch (Exception e) {
            // Any failure, including an encoding error, is only logged, so the returned URL stops
            // after the last parameter appended.
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right:
                startActivityForResult(new Intent(mAct, AppointRecordListActivity.class), REQUEST_RECORD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 记录列表以 1 返回要重新预约的记录 id
        if (requestCode == REQUEST_RECORD && resultCode == 1 && data != null) {
            // The rebuilt URL replaces the current page, and getBookingUrl encodes the returned
            // id.
            mWebView.loadUrl(getBookingUrl(BOOKING_URL, data.getStringExtra("id")));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first moves through pages opened inside the WebView, and closes the screen only
        // when there is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
