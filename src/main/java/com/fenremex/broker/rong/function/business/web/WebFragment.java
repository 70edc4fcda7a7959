/*
 * Shows a web page inside a pull-to-refresh layout, with a progress bar and a status view for the
 * loading and error states. The factory methods put the URL and a pay-mode flag in the arguments.
 * onViewCreated builds a fresh WebView, adds a cache-busting query parameter to the URL and hands
 * it to initWebView. initWebView wires the page client, the progress client, the download listener
 * and a script bridge named "zpjs". After each page load the page client injects a script that
 * reports page fields back through that bridge, and onDestroy detaches and destroys the WebView.
 */
package com.fenremex.broker.rong.function.business.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.litesuits.android.async.Log;
import com.nostra13.universalimageloader.utils.L;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.web.bridge.ZpJavaScriptInterface;
import com.fenremex.broker.rong.function.business.web.bridge.ZpJsAction;
import com.fenremex.broker.rong.function.sys.DownloadManager;
import com.fenremex.broker.rong.function.sys.sys.CallSysServiceManager;
import com.fenremex.broker.rong.net.NetUtil;
import com.fenremex.broker.rong.utils.ShareUtil;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.StatusView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as both the scroll-boundary callback and the action callback for the script bridge, so page
 * scripts can toggle pull-to-refresh and trigger app actions.
 */
public class WebFragment extends BasePskFragment implements ZpJavaScriptInterface.ScrollBoundaryCallback, ZpJavaScriptInterface.JsActionCallback {
    /**
     * Argument key holding the page URL; both factory methods set it.
     */
    private static final String BUNDLE_WEB_URL = "bundle_web_url";
    /**
     * Argument key for the pay-mode flag, which changes how clicked links are handled in
     * shouldOverrideUrlLoading.
     */
    private static final String BUNDLE_IS_PAY_HTML = "bundle_is_pay_html"; // 是否是支付列表页的内容（跟主页的不一样）

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.fragment_web_view_pb)
    ProgressBar mProgress;
    private String mWebUrl;
    private boolean isPayHtml;

    /**
     * Built in code rather than inflated, and added to llContainer in onViewCreated; it is null
     * again after onDestroy.
     */
    private WebView mWebView;
    /**
     * Applied in registerListener only if it was set before onViewCreated runs; setting it later
     * does not reach the current WebView.
     */
    private View.OnLongClickListener mOnLongClickListener;

    public WebFragment() {
    }

    /**
     * 创建普通页
     */
    public static WebFragment createNormal(String url) {
        WebFragment fm = new WebFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_WEB_URL, url);
        fm.setArguments(args);
        return fm;
    }

    /**
     * 创建支付路线列表页面
     */
    public static WebFragment createPay(String url) {
        // Same as createNormal but also sets the pay flag to true; createNormal leaves the flag
        // absent, so getBoolean falls back to false.
        WebFragment fm = new WebFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_WEB_URL, url);
        args.putBoolean(BUNDLE_IS_PAY_HTML, true);
        fm.setArguments(args);
        return fm;
    }

    @SuppressLint("NewApi")
    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_product_new_credit_card_web, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view can be created again for the same fragment instance, so any earlier WebView is
        // destroyed before a new one replaces it.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = new WebView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(lp);
        llContainer.addView(mWebView);

        // Must run after mWebView is assigned, because the refresh listener and the long-click
        // hookup both use it.
        registerListener();

        Bundle args = getArguments();
        if (args != null) {
            mWebUrl = args.getString(BUNDLE_WEB_URL);
            isPayHtml = args.getBoolean(BUNDLE_IS_PAY_HTML, false);
        } else {
            mWebUrl = "http://agent.example/404.html";
        }

        // Adds the current time in milliseconds as parameter v so that each load has a unique URL.
        // For example "a/page" becomes "a/page?v=<millis>" and "a/page?x=1" becomes
        // "a/page?x=1&v=<millis>".
        if (mWebUrl.contains("?")) {
            mWebUrl += "&v=" + System.currentTimeMillis();
        } else {
            mWebUrl += "?v=" + System.currentTimeMillis();
        }

        initWebView(mWebUrl);
    }

    @Override
    public void canRefresh(boolean enable) {
        mSmartRefreshLayout.setEnableRefresh(enable);
        mSmartRefreshLayout.setEnableOverScrollBounce(enable);
        mSmartRefreshLayout.setEnableOverScrollDrag(enable);
    }

    @Override
    public void canLoadMore(boolean enable) {
        mSmartRefreshLayout.setEnableOverScrollBounce(enable);
        mSmartRefreshLayout.setEnableOverScrollDrag(enable);
    }

    @Override
    public void onJsActionBack(ZpJsAction action) {
        ZPLog.getInstance().error("jsAction" + action.toString());
    }

    @Override
    public void onOpenAppView(String action) {
        switch (action) {
            // Opens the app home screen through MainActivity.
            case "appHome":
                MainActivity.goToHome(getContext());
                break;

            case "share":
                break;

            case "showPosterBtn":
                break;

            case "hidePosterBtn":
                break;
        }
    }

    private void registerListener() {

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads the page; onPageFinished or onReceivedError then ends the refresh
                // animation.
                mWebView.reload();
            }
        });

        if (mWebView != null && mOnLongClickListener != null) {
            mWebView.setOnLongClickListener(mOnLongClickListener);
        }
    }

    /**
     * 设置长按监听
     */
    public void setWebViewLongClickListener(View.OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    @SuppressLint("NewApi")
    private void initWebView(String url) {
        WebSettings settings = mWebView.getSettings();
        // The marker is appended to the default agent after a ";" so the page can tell it is
        // running in this app. It is used alone only when the default agent is empty.
        String zpUserAgentString = "ZPAgent";
        String defaultAgentString = settings.getUserAgentString();

        if (TextUtils.isEmpty(defaultAgentString)) {
            settings.setUserAgentString(zpUserAgentString);
        } else {
            settings.setUserAgentString(TextUtils.concat(defaultAgentString, ";", zpUserAgentString).toString());
        }

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染优先级
        settings.setDefaultTextEncodingName("GBK");
        settings.setJavaScriptEnabled(true);
        // The bridge is registered under "zpjs", the name the script injected in onPageFinished
        // calls.
        mWebView.addJavascriptInterface(new ZpJavaScriptInterface(getContext(), this, this), "zpjs");
        CRWebViewClient crWebViewClient = new CRWebViewClient(mProgress);
        // Every page start is passed through onUrlLoading so that subclasses can react to URLs.
        crWebViewClient.setCallBack(new IOnLoadUrlCallBack() {
            @Override
            public void onLoadUrl(String url) {
                WebFragment.this.onUrlLoading(url);
            }
        });
        mWebView.setWebViewClient(crWebViewClient);
        mWebView.setWebChromeClient(new MyWebChromeClient(mProgress));

        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(true);

        // When online, the cache headers decide; when offline, cached copies are used even if
        // stale.
        if (NetUtil.isConnected(App.getInstance())) {
            //根据cache-control决定是否从网络上取数据。
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        //设置 缓存模式
        settings.setAppCacheEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(SystemUtility.getAppCachePath() + "web" + "");
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(SystemUtility.getAppCachePath() + "webwebviewCache.db");
        settings.setGeolocationDatabasePath(SystemUtility.getAppCachePath() + "web" + "");

        // Network images stay blocked until onPageFinished unblocks them, so text renders first.
        // On versions below KitKat, automatic image loading starts off and onPageStarted turns it
        // back on.
        settings.setBlockNetworkImage(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        mWebView.setDownloadListener(new WebViewDownloadListener());

        // The loading state stays visible until onPageFinished hides it, and it is kept if
        // onReceivedError marked the load as failed.
        mStatusView.showLoading();
        mWebView.loadUrl(url);
    }

    /**
     * 处理webview返回事件
     */
    public boolean canGoBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }


    /**
     * url loading callback
     */
    protected void onUrlLoading(String url){

    }

    /**
     * webviewClient
     */
    private class CRWebViewClient extends WebViewClient {
        /**
         * The same progress bar is passed to MyWebChromeClient, so both clients show and hide it.
         */
        private ProgressBar pb;
        private IOnLoadUrlCallBack callBack;
        /**
         * Reset on every page start and set by onReceivedError, so onPageFinished knows whether to
         * hide the status view.
         */
        private boolean mLoadFailed;

        public void setCallBack(IOnLoadUrlCallBack callBack) {
            this.callBack = callBack;
        }

        public CRWebViewClient(ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true on every path means the WebView never navigates on its own; each
            // branch decides what happens to the URL. In pay mode, WeChat pay links are handed to
            // the system, and every other URL is loaded again with a Referer header.
            if(isPayHtml){
                if (url.startsWith("weixin://wap/pay?")) {//微信支付唤起微信
                    if (ShareUtil.isWeixinInstalled()) {
                        Intent wechatIntent = new Intent();
                        wechatIntent.setAction(Intent.ACTION_VIEW);
                        wechatIntent.setData(Uri.parse(url));
                        // Starts the activity only when WeChat is installed; otherwise a toast is
                        // shown and nothing is loaded.
                        startActivity(wechatIntent);
                    } else {
                        showToast("当前手机没有安装微信");
                    }
                }else{
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "http://agent.example");
                    view.loadUrl(url,extraHeaders);
                }
            }else{
                //首先判断是不是拨打电话
                if(url.startsWith("tel:")){
                    CallSysServiceManager callSysServiceManager = new CallSysServiceManager(getContext());
                    // Dial links are passed to the call manager instead of being loaded in the
                    // page.
                    callSysServiceManager.launchCallInter(url);
                }
                else
                    view.loadUrl(url);
            }
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mLoadFailed = false;
            pb.setVisibility(View.VISIBLE);  //开始加载网页的时候显示进度条
            // Undoes the pre-KitKat setting from initWebView, while network images stay blocked
            // until the page finishes.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            view.getSettings().setBlockNetworkImage(true);
            if (callBack != null) {
                callBack.onLoadUrl(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The script reads the value of each element with a known id, using "" for missing
            // elements ("0" for menuUnReads). It sends the collected values as JSON to
            // zpjs.checkJsAction.
            String js = "javascript:var jsAction = {\"menuName\" : \"\"," +
                    "\"menuIcon\" : \"\"," +
                    "\"menuAction\" : \"\"," +
                    "\"menuUrl\" : \"\"," +
                    "\"menuUnReads\" : \"\"," +
                    "\"shareAction\" : \"\"," +
                    "\"shareUrl\" : \"\"," +
                    "\"shareTemplate\" : \"\"};" +
                    "" +
                    "function checkJsAction() {" +
                    "var menuName = document.getElementById(\"menuName\") == null ? \"\" : document.getElementById(\"menuName\").value;" +
                    "var menuIcon = document.getElementById(\"menuIcon\") == null ? \"\" : document.getElementById(\"menuIcon\").value;" +
                    "var menuAction = document.getElementById(\"menuAction\") == null ? \"\" : document.getElementById(\"menuAction\").value;" +
                    "var menuUrl = document.getElementById(\"menuUrl\") == null ? \"\" : document.getElementById(\"menuUrl\").value;" +
                    "var menuUnReads = document.getElementById(\"menuUnReads\") == null ? \"0\" : document.getElementById(\"menuUnReads\").value;" +
                    "var shareAction = document.getElementById(\"shareAction\") == null ? \"\" : document.getElementById(\"shareAction\").value;" +
                    "var shareUrl = document.getElementById(\"shareUrl\") == null ? \"\" : document.getElementById(\"shareUrl\").value;" +
                    "var shareTemplate = document.getElementById(\"shareTemplate\") == null ? \"\" : document.getElementById(\"shareTemplate\").value;" +

                    "" +
                    "jsAction.menuName = menuName;" +
                    "jsAction.menuIcon = menuIcon;" +
                    "jsAction.menuAction = menuAction;" +
                    "jsAction.menuUrl = menuUrl;" +
                    "jsAction.menuUnReads = menuUnReads;" +
                    "jsAction.shareAction = shareAction;" +
                    "jsAction.shareUrl = shareUrl;" +
                    "jsAction.shareTemplate = shareTemplate;" +
                    "return jsAction;" +
                    "}" +
                    "zpjs.checkJsAction(JSON.stringify(checkJsAction()));";

            mWebView.loadUrl(js);

            /**删除标题栏，和无用的空出部分*/
            mWebView.loadUrl("javascript:$(\".tabs\").remove();$(\".space50\").remove();");
            mWebView.loadUrl("javascript:$(\"#insert\").remove();");
            // Lifts the image block set in initWebView and onPageStarted now that the page text
            // has loaded.
            view.getSettings().setBlockNetworkImage(false);
            pb.setVisibility(View.GONE);
            if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh();
            }
            // A failed load also reaches this method, and the flag keeps the error view visible in
            // that case.
            if (!mLoadFailed) {
                mStatusView.hide();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mLoadFailed = true;
            // Stops the load so the error view replaces the page; the refresh animation is ended
            // here because the load will not finish normally.
            view.stopLoading();
            Log.e(this, "failingUrl " + failingUrl);
            pb.setVisibility(View.INVISIBLE);
            if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh();
            }

            // Each branch shows a different error screen, but every button does the same thing: it
            // shows the loading state and reloads the page.
            if (errorCode == 404) {
                mStatusView.showError404(new StatusView.Button(getString(R.string.base_status_btn_reload), new StatusView.Button.OnClickListener() {
                    @Override
                    public void onClick() {
                        mStatusView.showLoading();
                        mWebView.reload();
                    }
                }));
            } else if (errorCode == 500) {
                mStatusView.showError500(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                    @Override
                    public void onClick() {
                        mStatusView.showLoading();
                        mWebView.reload();
                    }
                }));
            } else {
                mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                    @Override
                    public void onClick() {
                        mStatusView.showLoading();
                        mWebView.reload();
                    }
                }));
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Defers to the default handling, which cancels the load.
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * WebViewDownloadListener
     */
    public static class WebViewDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            // A URL that already has a task is ignored. Otherwise the file is saved under the app
            // cache path, named from the last part of the URL.
            if (!DownloadManager.getInstance().hasTask(url))
                DownloadManager.getInstance().download(url,
                        SystemUtility.getAppCachePath() + getNameFromUrl(url), true);
        }
    }

    /**
     * progressBar
     */
    private static class MyWebChromeClient extends WebChromeClient {
        private ProgressBar pb;

        public MyWebChromeClient(ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            pb.setProgress(newProgress);
            // Progress runs from 0 to 100, and the bar is hidden once it reaches 100.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
        }
    }

    /**
     * url callback
     */
    private interface IOnLoadUrlCallBack {
        public void onLoadUrl(String url);
    }

    @JavascriptInterface
    public void showTitle(final String title) {
        if (!TextUtils.isEmpty(title))
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

    }

    private static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/"), url.length());
    }

    /**
     * 通过反射替换 WebView 内部 sConfigCallback 持有的 WindowManager
     */
    public void setConfigCallback(WindowManager windowManager) {
        // Walks the private field chain from WebView to a static callback and replaces its window
        // manager. If any field is missing, the exception is swallowed; if the callback is null,
        // it returns early.
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);
            if (null == configCallback) {
                return;
            }
            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ((ViewGroup) mWebView.getParent()).removeAllViews();
            setConfigCallback(null);
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
