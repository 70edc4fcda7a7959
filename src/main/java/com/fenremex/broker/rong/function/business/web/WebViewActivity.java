/*
 * Shows a web page inside a swipe-back activity. A static starter puts a title, a URL and optional
 * flags into the Intent, and onCreate reads them, adds a timestamp query parameter to the URL and
 * sets up the title-bar action button. initWebView then configures and loads the WebView. A custom
 * WebViewClient takes over every link, toggles network-image blocking per page and drives the
 * progress bar, while a WebChromeClient reports progress and copies page titles into the bar.
 * Which job the action button does depends on the Intent extras, and back steps through WebView
 * history before finishing.
 */
package com.fenremex.broker.rong.function.business.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.litesuits.android.async.Log;
import com.nostra13.universalimageloader.utils.L;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppProperty;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.TransferPriceHisActivity;
import com.fenremex.broker.rong.function.business.product.activity.CreditCardWebActivity;
import com.fenremex.broker.rong.function.sys.DownloadManager;
import com.fenremex.broker.rong.function.sys.sys.CallSysServiceManager;
import com.fenremex.broker.rong.net.NetUtil;
import com.fenremex.broker.rong.utils.MD5;
import com.fenremex.broker.rong.utils.ShareUtil;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.widget.ShareDialog;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * @类功能描述： 网页Activity
 */
public class WebViewActivity extends SwipeBackActivity {
    /**
     * The view fields are filled by the ButterKnife binder, and onCreate uses vDivider and tvTitle
     * right after super.onCreate, so binding must already have happened by then.
     */
    @Bind(R.id.wb_banner)
    WebView mWebView;

    @Bind(R.id.activity_web_view_pb)
    ProgressBar mProgress;
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.v_divider)
    View vDivider;

    /**
     * Holds the page URL with the v timestamp parameter already appended, and the default share
     * branch of onClick cuts it at the first '&'.
     */
    private String url;
    private String title;
    private boolean isShowShare;
    private boolean isHideShareToQQ;
    /**
     * Switches on expand-market sharing: an invitation code goes on the share URL, content comes
     * from the shareContent extra, and the expand id is passed to the dialog.
     */
    private boolean isExpandMarket = false;
    private boolean isPayHtml = false;
    /**
     * Stays at -1 when the expandId extra is missing, and reaches the share dialog only in
     * expand-market mode.
     */
    private long expandId = -1;
    /**
     * onCreate overwrites this with the extra, which is null when absent; onClick then falls back
     * to title through TextUtils.isEmpty.
     */
    private String shareTitle = "";
    private String shareImgUrl = "";
    /**
     * When not empty, onClick shares this string as the share URL instead of the page URL.
     */
    private String flags = "";
    /**
     * Only its emptiness is checked: when empty, initWebView replaces the user agent.
     */
    private String fromCreditCard = "";


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_aide_banner;
    }

    /**
     * 一般跳转
     *
     * @param name
     * @param url
     */
    public static void startActNormal(@NonNull Context context, @NonNull String name, @NonNull String url) {
        // Sets only the title and URL, so every flag read in onCreate takes its default and the
        // action button stays hidden unless the title matches the transfer-price/tax label.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("WebUrl", url);
        context.startActivity(intent);
    }


    /**
     * 带有分享按钮的跳转
     *
     * @param name
     * @param url
     */
    public static void startActWithShareButton(@NonNull Context context, @NonNull String name, @NonNull String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("WebUrl", url);
        // isShare makes onCreate show the share icon on the action button, and tapping it opens
        // the share dialog.
        intent.putExtra("isShare", true);
        context.startActivity(intent);
    }

    /**
     * 支付跳转
     *
     * @param name
     * @param url
     */
    public static void startActToPay(@NonNull Context context, @NonNull String name, @NonNull String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("WebUrl", url);
        // isPayHtml turns on the privilege action button and the pay-specific link handling in
        // CRWebViewClient.
        intent.putExtra("isPayHtml", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vDivider.setVisibility(View.GONE);
        url = getIntent().getStringExtra("WebUrl");
        // Appends the timestamp with '&' if the URL already has a query and with '?' otherwise,
        // e.g. page?id=5 becomes page?id=5&v=<millis> and page becomes page?v=<millis>, so each
        // open requests a different URL.
        if (url.contains("?")) {
            url = url + "&v=" + System.currentTimeMillis();
        } else {
            url = url + "?v=" + System.currentTimeMillis();
        }

        // Missing string extras come back null; missing boolean extras default to false and
        // expandId to -1.
        title = getIntent().getStringExtra("title");
        isShowShare = getIntent().getBooleanExtra("isShare", false);
        isHideShareToQQ = getIntent().getBooleanExtra("isHideShareToQQ", false);
        isExpandMarket = getIntent().getBooleanExtra("isExpandMarket", false);
        isPayHtml = getIntent().getBooleanExtra("isPayHtml", false);
        expandId = getIntent().getLongExtra("expandId", -1);
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareImgUrl = getIntent().getStringExtra("shareImgUrl");
        flags = getIntent().getStringExtra("flags");
        fromCreditCard = getIntent().getStringExtra("fromCreditCard");
        // the title
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // 查过户价触发
        if (title.equals("查过户价/税费")) {
            // For the transfer-price/tax page the action button becomes a record link, which
            // onClick opens as the history screen.
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setText("记录");
        }
        // 分享触发
        if (isShowShare) {
            // The share icon is placed as the right-hand compound drawable of the action text
            // view.
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_order_detail_share);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        // 会员特权触发
        if (isPayHtml) {
            // This check runs last, so in pay mode the button text becomes the privilege label
            // whatever the earlier branches set; onClick also tests isPayHtml first.
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setText("特权");
        }

        initWebView(url);

    }

    /**
     * Applies every setting before the loadUrl at the end, so the first load already uses them;
     * the JavaScript bridge exposes this activity to pages under the name head.
     */
    private void initWebView(String url) {

        WebSettings webSettings = mWebView.getSettings();
        // userAgent
        if (TextUtils.isEmpty(fromCreditCard)) {
            // The custom user agent is set only when the page was not opened through the
            // credit-card path.
            webSettings.setUserAgentString("ZPAgent");
        }
        // 提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置编码
        // gbk
        webSettings.setDefaultTextEncodingName("GBK");
        // 支持JS
        webSettings.setJavaScriptEnabled(true);
        // 注册JS接口
        mWebView.addJavascriptInterface(this, "head");
        // The callback forwards each page start to onUrlLoading, an empty hook that subclasses can
        // override.
        CRWebViewClient crWebViewClient = new CRWebViewClient(mProgress);
        crWebViewClient.setCallBack(new IOnLoadUrlCallBack() {
            @Override
            public void onLoadUrl(String url) {
                onUrlLoading(url);
            }
        });
        mWebView.setWebViewClient(crWebViewClient);
        mWebView.setWebChromeClient(new MyWebChromeClient(mProgress));
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // 其他
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(true);
        // 缓存处理
        if (NetUtil.isConnected(this)) {
            // When online, pages follow normal HTTP cache rules; when offline, any cached copy is
            // used, even a stale one, before the network is tried.
            Log.e(this, "  net  ok");
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 默认的
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setAppCacheEnabled(true);
        // 8 * 1024 * 1024 = 8388608 bytes, and the L suffix makes the product a long.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024L);
        // The cache, database and geolocation paths are made by joining text directly onto
        // whatever getAppCachePath returns.
        webSettings.setAppCachePath(SystemUtility.getAppCachePath() + "web");
        webSettings.setDatabaseEnabled(true);
        // 单独核心数据库
        webSettings.setDatabasePath(SystemUtility.getAppCachePath() + "webwebviewCache.db");
        webSettings.setGeolocationDatabasePath(SystemUtility.getAppCachePath() + "web");
        // 图片阻塞
        webSettings.setBlockNetworkImage(true);
        // Network images stay blocked until onPageFinished unblocks them, so text appears first.
        // On KitKat and later images load automatically; below it onPageStarted turns auto-loading
        // on for each page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // 添加下载监听
        mWebView.setDownloadListener(new WebViewDownloadListener());

        mWebView.loadUrl(url);
    }

    @Override
    @OnClick({R.id.ab_action, R.id.tool_bar_btn_back})
    public void onClick(View v) {
        // The action button's job is chosen in this order: pay mode, then the transfer-price
        // title, then a non-empty flags value, and otherwise the default share of the page URL.
        switch (v.getId()) {
            case R.id.ab_action:
                if (isPayHtml) {
                    // The invitation code is sent as an MD5 hash when an account is present, and
                    // as an empty value otherwise.
                    String code = "";
                    if (UserAccountManager.getInstance().getData() != null)
                        code = MD5.simpleMD5(UserAccountManager.getInstance().getData().getInvitationCode());
                    // The query string carries the platform, app version, hashed invitation code
                    // and city code to the privilege page, which opens in CreditCardWebActivity.
                    String params = "?device=android&version=" + AppProperty.getVersion() +
                            "&invitationCode=" + code + "&regionCode=" + SpManager.getInstance().getLocationCityCode();
                    CreditCardWebActivity.startActNormal(this, "会员特权",
                            "http://agent.example/estate/agent/h5/member/ship/fee/v/memberPrivilegeView" + params);
                } else if (title.equals("查过户价/税费")) {
                    startActivity(new Intent(mAct, TransferPriceHisActivity.class));
                } else if (!TextUtils.isEmpty(flags)){
                    // Shares the flags string as the URL with no image, using shareTitle as the
                    // content, or title when shareTitle is empty.
                    ShareDialog dialog = new ShareDialog();
                    dialog.setShareContent(TextUtils.isEmpty(shareTitle)?title:shareTitle);
                    dialog.setShareUrl(flags);
                    dialog.setShareImageUrl("");
                    dialog.showShare(this);
                } else {
                    String content = "";
                    String shareUrl;
                    // Drops everything from the first '&', e.g. page?id=5&v=123 becomes page?id=5,
                    // while page?v=123 has no '&' and is shared as it is.
                    if (url.indexOf("&") != -1)
                        shareUrl = url.substring(0, url.indexOf("&"));
                    else
                        shareUrl = url;

                    if (isExpandMarket) {
                        // In expand-market mode the account's invitation code is added to the
                        // share URL, and getData() is dereferenced without a check.
                        if (shareUrl.indexOf("&invitationCode=") == -1)
                            shareUrl = shareUrl + "&invitationCode=" + UserAccountManager.getInstance().getData().getInvitationCode();
                    }

                    // The shareContent extra is used only in expand-market mode, and an empty or
                    // missing value falls back to the string resource.
                    if (isExpandMarket)
                        content = getIntent().getStringExtra("shareContent");
                    if (TextUtils.isEmpty(content)) {
                        content = getResources().getString(R.string.prompt_expand_market_tip_02);
                    }
                    ShareDialog dialog = new ShareDialog();
                    dialog.setName(TextUtils.isEmpty(shareTitle)?title:shareTitle);
                    dialog.setShareContent(content);
                    dialog.setShareUrl(shareUrl);
                    dialog.setShareImageUrl("http://static.example/images/app/logo/estate_agent_720.png");
                    dialog.setHideQQ(isHideShareToQQ);

                    if (isExpandMarket)
                        dialog.setExpandId(expandId);
                    dialog.showShare(this);
                }
                break;
            case R.id.tool_bar_btn_back:
                // Back moves through WebView history first and closes the activity only when there
                // is no history left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The hardware back key works like the toolbar back button, and other keys, or back with
        // no history, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Called from CRWebViewClient.onPageStarted with each URL that starts loading.
     */
    protected void onUrlLoading(String url) {

    }

    /**
     * Page JavaScript calls this through the head bridge on a thread other than the UI thread,
     * hence runOnUiThread; an empty title posts nothing.
     */
    @JavascriptInterface
    public void showTitle(final String title) {
        if (!TextUtils.isEmpty(title)) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                }
            });
        }
    }

    private static String getNameFromUrl(String url) {
        // Keeps the leading slash, so for .../files/a.apk it returns /a.apk, which onDownloadStart
        // joins directly onto the cache path.
        return url.substring(url.lastIndexOf("/"), url.length());
    }

    /**
     * Compares canonical paths, which resolve '..' segments and symbolic links, so a name that
     * climbs out of the base fails the prefix test. The added separator stops /cache from matching
     * /cache2/x, and any IOException counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 下载监听
     */
    public static class WebViewDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            // A URL that DownloadManager already has a task for is skipped, so repeated taps do
            // not queue it twice. Otherwise the file goes into the app cache directory under the
            // URL's last path segment, but only if the resolved path stays inside that directory.
            if (!DownloadManager.getInstance().hasTask(url)) {
                String cachePath = SystemUtility.getAppCachePath();
                String filePath = cachePath + getNameFromUrl(url);
                if (!isInsideDir(cachePath, filePath)) {
                    return;
                }
                DownloadManager.getInstance().download(url, filePath, true);
            }
        }
    }

    /**
     * Follows WebView's internal fields by reflection (mWebViewCore, then mBrowserFrame, then the
     * static sConfigCallback) and sets that callback's mWindowManager. If any field is absent on
     * the running platform, getDeclaredField throws and the empty catch ignores it, and a null
     * callback returns early.
     */
    public void setConfigCallback(WindowManager windowManager) {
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
    protected void onDestroy() {
        super.onDestroy();

        // Removes every child of the WebView's parent before destroying it, and passing null
        // clears the window manager held by the static callback. Any exception, such as from a
        // null parent, is logged and does not crash the activity.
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
    protected void onResume() {
        super.onResume();
    }

    /**
     * WebViewClient提供若干个回调方法，我们开发者可以根据实际的需求对这些方法进行重写以监控WebView的不同状态的变化，
     * 比如加载页面的开始加载结束的时候进行一些自己的操作，是否要自己来处理错误信息。
     */
    private class CRWebViewClient extends WebViewClient {


        /**
         * Both clients share the same progress bar from the layout.
         */
        private ProgressBar pb;
        private IOnLoadUrlCallBack callBack;

        public void setCallBack(IOnLoadUrlCallBack callBack) {
            this.callBack = callBack;
        }

        public CRWebViewClient(ProgressBar pb) {
            this.pb = pb;
        }

        /**
         * Always returns true, so the WebView never loads a link by itself; each branch either
         * hands the link to another app or service or loads it explicitly with view.loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isPayHtml) {
                // Pay-scheme links open through ACTION_VIEW only when ShareUtil reports the app is
                // installed; otherwise a toast is shown and nothing loads.
                if (url.startsWith("weixin://wap/pay?")) {
                    if (ShareUtil.isWeixinInstalled()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        showToast("当前手机没有安装微信");
                    }
                } else {
                    // Other links on pay pages are loaded again with an added Referer header.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://agent.example");
                    view.loadUrl(url, extraHeaders);
                }
            } else {
                // Outside pay pages, a URL starting with "tel:" goes to the call manager
                // instead of loading.
                if (url.startsWith("tel:")) {
                    // tel: links are handed to CallSysServiceManager and never loaded in the
                    // WebView.
                    CallSysServiceManager callMgr = new CallSysServiceManager(getApplicationContext());
                    callMgr.launchCallInter(url);
                } else
                    view.loadUrl(url);
            }
            return true;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon) {
            super.onPageStarted(view, url, icon);
            pb.setVisibility(View.VISIBLE);
            // Turns automatic image loading on if it is off (as initWebView leaves it below
            // KitKat), and blocks network images again for every new page until onPageFinished.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            view.getSettings().setBlockNetworkImage(true);
            if (callBack != null)
                callBack.onLoadUrl(url);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs jQuery snippets that remove elements matching .tabs, .space50 and #insert; they
            // only take effect on pages that define $.
            mWebView.loadUrl("javascript:$(\".tabs\").remove();$(\".space50\").remove();");
            mWebView.loadUrl("javascript:$(\"#insert\").remove();");
            // Unblocking here lets the images that were held back during loading now be fetched.
            view.getSettings().setBlockNetworkImage(false);
            pb.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Stops the load and hides the bar with INVISIBLE, which keeps its layout space,
            // unlike the GONE used elsewhere.
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.stopLoading();
            Log.e(this, "failingUrl " + failingUrl);
            pb.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Cancelling the handler aborts any page with a certificate error instead of going on
            // with the load.
            handler.cancel();
        }
    }

    /**
     * Lets initWebView pass page-start URLs from CRWebViewClient to the activity without the
     * client calling onUrlLoading directly.
     */
    private interface IOnLoadUrlCallBack {
        void onLoadUrl(String url);
    }

    private class MyWebChromeClient extends WebChromeClient {
        private ProgressBar pb;

        public MyWebChromeClient(ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Progress runs from 0 to 100, and at 100 the bar is hidden, possibly before
            // onPageFinished hides it again.
            pb.setProgress(progress);
            if (progress == 100) {
                pb.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A non-empty page title replaces the one that came from the Intent.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }
    }

}
