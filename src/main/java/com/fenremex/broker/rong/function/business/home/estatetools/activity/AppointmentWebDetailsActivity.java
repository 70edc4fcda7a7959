/*
 * Shows one booking record's detail page in a WebView and, for records in status 0 or 1, offers
 * cancellation from the header. onCreate reads id, position and status from the launching intent,
 * sets up the header and loads the page built from the detail address and the id. A click on the
 * view with id right calls cancelAppoint, which posts the cancel request; on success it returns
 * isCancel and the list position to the caller as RESULT_OK and finishes.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 预约详情（H5），预约中(0)/预约成功(1)的记录可取消；取消后带回 isCancel 与列表位置
 */
public class AppointmentWebDetailsActivity extends SwipeBackActivity {

    public static final String DETAIL_URL = "http://api.lending.example/estate/agent/h5/tools/booking/v/detail";

    @Bind(R.id.wv_appointment)
    WebView mWebView;
    private TextView[] mText;
    private String id;
    private int position;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_appointment_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        // Falls back to 1 when the caller sends no position; whatever value arrives is echoed back
        // unchanged in the cancel result.
        position = getIntent().getIntExtra("position", 1);
        // A missing status yields -1, which falls into the branch that hides the cancel view.
        int status = getIntent().getIntExtra("status", -1);
        mText = initHeader("预约详情");
        if (status == 0 || status == 1) {
            mText[2].setText("取消预约");
            mText[2].setVisibility(View.VISIBLE);
            mText[2].setOnClickListener(this);
        } else {
            mText[2].setVisibility(View.GONE);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(AppointmentWebActivity.getBookingUrl(DETAIL_URL, id));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right:
                cancelAppoint();
                break;
        }
    }

    public void cancelAppoint() {
        showWaitDialog();
        // id must parse as an int: Integer.parseInt throws NumberFormatException for a null or
        // non-numeric extra.
        App.getInstance().getKuaiGeApi().appointCancel(RequestParameter.RxAppointCancel(Integer.parseInt(id)))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(mAct))
                .subscribe(new MySubscriber<BaseResutInfo>(mAct) {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("已取消预约");
                        Intent intent = new Intent();
                        intent.putExtra("isCancel", true);
                        intent.putExtra("position", position);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
