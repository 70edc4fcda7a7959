/*
 * Shows one web page in a WebView, with an optional share button in the header. onCreate reads the
 * title, a share parameter ("right") and a tag from the intent, and wires the share button only
 * when the parameter is present. It then calls initData, which configures the WebView, installs
 * progress and SSL handling, and loads the URL from the "Data" extra. The back button and the back
 * key step through the WebView's history before leaving the activity.
 */
package com.fenremex.broker.rong.function.business.web;

import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.main.fragment.home.ShareParam;
import com.fenremex.broker.rong.widget.ShareDialog;

public class BrowserActivity extends BasePskActivity {

    // 注入资源
    @Bind(R.id.wv_body)
    WebView wv_body;

    private WebSettings settings;
    /**
     * Share data from the "right" extra; when it is null the share button is never set up, and the
     * click handler reads it for the link and image in every tag case.
     */
    private ShareParam shareParam;
    /**
     * Chooses the share texts: 1, 2 and 3 select fixed texts, and any other value, including the
     * default 0, uses shareParam's own name and content.
     */
    private int tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 2 of the returned header views is used as the right-hand button that gets the
        // share icon.
        TextView[] views = initHeader(getIntent().getStringExtra("title"));
        shareParam = (ShareParam) getIntent().getSerializableExtra("right");
        tag = getIntent().getIntExtra("tag", 0);
        if (shareParam != null){
            views[2].setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_share_white),null,null,null);
            views[2].setVisibility(View.VISIBLE);
            views[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareDialog dialog = new ShareDialog();
                    if (tag == 1) {
                        dialog.setName("笋盘推荐");
                        dialog.setShareContent("真实房源，假一赔百");
                    } else if (tag == 2) {
                        dialog.setName("看看我的房子能贷多少钱");
                        dialog.setShareContent("盘活固定资产，让您的不动产动起来!");
                    } else if (tag == 3) {
                        dialog.setName("免费设计全方位的贷款方案");
                        dialog.setShareContent("您的信用贷款专家，一次性解决您的额度需求!");
                    } else {
                        dialog.setName(shareParam.getName());
                        dialog.setShareContent(shareParam.getShareContent());
                    }
                    // Whatever the tag, the shared link always comes from shareParam; the fixed
                    // texts replace only the name and content.
                    dialog.setShareUrl(shareParam.getShareUrl());
                    // A null or empty image URL falls back to the fixed default image, so the
                    // dialog always receives an image URL.
                    if (TextUtils.isEmpty(shareParam.getShareImageUrl())) {
                        dialog.setShareImageUrl("http://resource.example/images/estate_agent_720.png");
                    } else {
                        dialog.setShareImageUrl(shareParam.getShareImageUrl());
                    }
                    dialog.showShare(BrowserActivity.this);
                }
            });
        }
        initData();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_browser;
    }

    public void initData() {
        settings = wv_body.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);//HTML5的DOM storage
        settings.setMediaPlaybackRequiresUserGesture(false);//媒体播放无需用户手势
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);

        final String URL = getIntent().getStringExtra("Data");

        wv_body.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {  //newProgress 的取值范围为 0 – 100 .
                // Writes the progress into the activity title, e.g. newProgress 40 gives
                // "本页面已加载40%"; at 100 the indeterminate indicator is turned off, and below 100 it
                // stays on and the value is passed to setProgress.
                setTitle("本页面已加载" + newProgress + "%");
                if (newProgress == 100) {
                    setProgressBarIndeterminateVisibility(false);
                } else {
                    setProgressBarIndeterminateVisibility(true);
                    setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            // Page titles are ignored, so the header keeps the title taken from the intent.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }
        });

        wv_body.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error, whatever its type, stops the load; no certificate is ever let
                // through.
                handler.cancel();   //证书无效时拒绝加载。
            }

        });

        // With a null or empty "Data" extra nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(URL) && URL != null) {
            wv_body.loadUrl(URL);
        }

    }

    @Override
    public void onBackPressed() {
        // The back button first walks the WebView history; the activity closes only once there is
        // no page to go back to.
        if (wv_body.canGoBack()) {
            wv_body.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while history exists, so it is not handed on to the
        // default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_body.canGoBack()) {
            wv_body.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
