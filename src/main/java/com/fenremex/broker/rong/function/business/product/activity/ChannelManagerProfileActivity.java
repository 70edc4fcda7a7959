/*
 * Shows a channel manager's profile as a web page inside a WebView. The screen is opened from one
 * of two places: a manager list, which expects a result back, or a chat room or the user's own
 * profile. onCreate reads the intent extras and decides whether the consult button and the action
 * menu are visible. It then builds the page URL from the manager's EaseMob account, configures the
 * WebView and builds the popup menu. Choosing consult returns the ChannelManager to the caller
 * through setResult. Both the toolbar back button and the back key step through WebView history
 * before finishing. onDestroy detaches and destroys the WebView.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.utils.L;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.sys.DownloadManager;
import com.fenremex.broker.rong.function.sys.sys.CallSysServiceManager;
import com.fenremex.broker.rong.net.NetUtil;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.lang.reflect.Field;

public class ChannelManagerProfileActivity extends SwipeBackActivity {
    /**
     * The launch source decides whether the consult button is shown. A missing from_flag extra is
     * read as FROM_CHAT_ROOM.
     */
    private static final int FROM_CHANNEL_MANAGER_LIST = 1;//客户经理列表
    private static final int FROM_CHAT_ROOM = 2;//聊天室
    private int fromFlag;//1,客户经理列表  2.聊天室

    private double loanAmount = 0.0;
    private String period = "";
    private long productId = -1L;
    private int productType;
    private String loanAgencyName;
    private ChannelManager channelManager;
    private LoanProduct product;

    /**
     * Used both in the page URL and by the complain menu item. It is taken from channelManager
     * when present and otherwise from the intent extra.
     */
    private String channelManagerEaseMobAccount = "";//客户经理的环信账号
    /**
     * When true, the consult action only shows a toast and returns nothing to the caller.
     */
    private boolean isProxy = false;
    private boolean isFromSelf = false;//是否来自自己

    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.activity_web_view_pb)
    ProgressBar mProgress;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.title)
    TextView tvHeaderTitle;
    @Bind(R.id.stv_consult_channel_manager)
    SuperTextView strConsultChannelManager;

    private PopupWindow mPopupMenu;

    /**
     * Starts the screen so the caller can receive the chosen manager in onActivityResult. With a
     * null channelManager the method only shows a toast and never starts the activity, so the
     * extras already put on the intent are dropped.
     */
    public static void startActForResult(Activity act,
                                         int requestCode,
                                         double loanAmount,
                                         String period,
                                         long productId,
                                         int productType,
                                         String loanAgencyName,
                                         ChannelManager channelManager,
                                         boolean isProxy) {

        Intent intent = new Intent(act, ChannelManagerProfileActivity.class);
        intent.putExtra("loanAmount", loanAmount);
        intent.putExtra("period", period);
        intent.putExtra("productId", productId);
        intent.putExtra("productType", productType);
        intent.putExtra("loanAgencyName", loanAgencyName);
        if (channelManager == null) {
            Toast.makeText(act, "客户经理信息错误", Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("channelManager", channelManager);
            intent.putExtra("from_flag", FROM_CHANNEL_MANAGER_LIST);
            intent.putExtra("isProxy", isProxy);
            act.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 从聊天室进入
     */
    public static void startAct(Activity act, String channelManagerEaseMobAccount) {
        Intent intent = new Intent(act, ChannelManagerProfileActivity.class);
        intent.putExtra("from_flag", FROM_CHAT_ROOM);
        intent.putExtra("channelManagerEaseMobAccount", channelManagerEaseMobAccount);
        act.startActivity(intent);
    }


    /**
     * 从自己的资料页进入，不显示菜单
     */
    public static void startActFromSelf(Activity act, String channelManagerEaseMobAccount) {
        Intent intent = new Intent(act, ChannelManagerProfileActivity.class);
        intent.putExtra("from_flag", FROM_CHAT_ROOM);
        intent.putExtra("from_self", true);
        intent.putExtra("channelManagerEaseMobAccount", channelManagerEaseMobAccount);
        act.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_channel_manager_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing extras fall back to 0, null, -1 or false.
        loanAmount = intent.getDoubleExtra("loanAmount", 0);
        period = intent.getStringExtra("period");
        productType = intent.getIntExtra("productType", -1);
        loanAgencyName = intent.getStringExtra("loanAgencyName");
        productId = intent.getLongExtra("productId", -1);

        channelManager = intent.getParcelableExtra("channelManager");
        isProxy = intent.getBooleanExtra("isProxy", false);
        isFromSelf = intent.getBooleanExtra("from_self", false);
        fromFlag = intent.getIntExtra("from_flag", FROM_CHAT_ROOM);

        // Flag-based visibility is set first. A resting manager then forces the button to GONE,
        // even when the screen was opened from the list.
        if (fromFlag == FROM_CHANNEL_MANAGER_LIST) {
            strConsultChannelManager.setVisibility(View.VISIBLE);
        } else if (fromFlag == FROM_CHAT_ROOM) {
            strConsultChannelManager.setVisibility(View.GONE);
        }
        if (channelManager != null) {
            channelManagerEaseMobAccount = channelManager.getEaseMobUserName();
            if (channelManager.isRest()) {
                strConsultChannelManager.setVisibility(View.GONE);
            }
        } else {
            channelManagerEaseMobAccount = intent.getStringExtra("channelManagerEaseMobAccount");
        }

        // Only the part before the first "-" is kept. For example, "Alpha-Loan" gives "Alpha" and
        // the title "Alpha- 客户经理"; a name without "-" is used whole.
        if(!TextUtils.isEmpty(loanAgencyName)) {
            String agencyName = loanAgencyName.split("-")[0];
            tvHeaderTitle.setText(agencyName + "- 客户经理");
        } else {
            tvHeaderTitle.setText("产品方-客户经理");
        }
        // The current time in milliseconds is appended as v, so every opening requests a distinct
        // URL.
        String url = "https://portal.example/home/h5/channel/manager/v/detail?easeMobAccount=" + channelManagerEaseMobAccount + "&v=" + System.currentTimeMillis();
        if(isFromSelf) {
            tvAction.setVisibility(View.GONE);
        } else {
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(ChannelManagerProfileActivity.this, R.mipmap.icon_common_more_menu_gray), null);
        }
        // Both run after the Bind fields are populated by super.onCreate, since they use mWebView,
        // mProgress and tvAction.
        initWebView(url);
        initPopupWindow();
    }

    private void initWebView(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setUserAgentString("ZPAgent");//设置webkit内核ua
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        settings.setDefaultTextEncodingName("GBK");
        settings.setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "head");//增加本地加到web js
        CRWebViewClient crWebViewClient = new CRWebViewClient(mProgress);
        crWebViewClient.setCallBack(new IOnLoadUrlCallBack() {
            @Override
            public void onLoadUrl(String url) {
                onUrlLoading(url);
            }
        });
        mWebView.setWebViewClient(crWebViewClient);
        mWebView.setWebChromeClient(new MyWebChromeClient(mProgress));

        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//使用内置缩放控件
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条风格，滚动条不占用空间，浮于内容之上

        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);//不允许加载本地文件
        // When offline, cached content is used even if stale. Otherwise the normal cache rules
        // apply.
        if (NetUtil.isConnected(this)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存模式
        }
        settings.setAppCacheEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);//设置html5缓存文件大小
        settings.setAppCachePath(SystemUtility.getAppCachePath() + "web");
        //开启数据库存储
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(SystemUtility.getAppCachePath() + "webwebviewCache.db");
        //定位数据库路径
        settings.setGeolocationDatabasePath(SystemUtility.getAppCachePath() + "web");
        //图片相关
        settings.setBlockNetworkImage(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        // Downloads started by the page go to WebViewDownloadListener instead of leaving the
        // WebView.
        mWebView.setDownloadListener(new WebViewDownloadListener());//下载设置
        mWebView.loadUrl(url);
    }

    /**
     * Builds the menu shown from tvAction. The complain item dismisses the menu and opens the
     * complain screen only when the account is non-empty. The mask view only dismisses the menu.
     * The PopupWindow is created only while mPopupMenu is null.
     */
    private void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.popup_window_channel_profile_menu, null);
        view.findViewById(R.id.tv_charge_the_channel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPopupMenu != null) {
                            mPopupMenu.dismiss();
                        }
                        if (TextUtils.isEmpty(channelManagerEaseMobAccount)) {
                            showToast("客户经理的账号为空");
                        } else {
                            ComplainChannelManagerActivity.startAct(ChannelManagerProfileActivity.this, channelManagerEaseMobAccount);
                        }
                    }
                });
        view.findViewById(R.id.v_mask).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPopupMenu != null) {
                            mPopupMenu.dismiss();
                        }
                    }
                });

        if (mPopupMenu == null) {
            // 这里设置显示 PopuWindow
            int width = (int) getResources().getDimension(R.dimen.earning_pop_window_wight);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mPopupMenu = new PopupWindow(view, width, height);
            mPopupMenu.setOutsideTouchable(true);
            // 需要设置一下此参数，点击外边可消失
            mPopupMenu.setBackgroundDrawable(new BitmapDrawable());
        }
    }

    /**
     * Toggles the menu. When it is hidden, it drops below tvAction shifted 500 pixels to the
     * right.
     */
    private void showChargeMenu() {
        if (mPopupMenu != null) {
            if (mPopupMenu.isShowing()) {
                mPopupMenu.dismiss();
            } else {
                mPopupMenu.showAsDropDown(tvAction, 500, 0);
            }
        }
    }

    @Override
    @OnClick({R.id.stv_consult_channel_manager, R.id.tool_bar_btn_back, R.id.ab_action})
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks run in this order: proxy users get a toast; an empty account gets a toast;
            // only a non-null channelManager is returned as RESULT_OK before finishing. From the
            // chat room channelManager is null, so nothing happens, and the button is hidden there
            // anyway.
            case R.id.stv_consult_channel_manager:
                if (isProxy) {
                    showToast("不能给自己下单哦~");
                } else {
                    if (TextUtils.isEmpty(channelManagerEaseMobAccount)) {
                        showToast("客户经理的账号为空");
                    } else {
                        if (channelManager != null) {
                            Intent channelInfo = new Intent();
                            channelInfo.putExtra("channelManager", channelManager);
                            setResult(Activity.RESULT_OK, channelInfo);
                            finish();
                        }
                    }
                }
                break;
            // Steps back through page history first and finishes only when there is none.
            case R.id.tool_bar_btn_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();//返回上个动作，也是个历史记录，但是不刷新页面
                } else {
                    finish();
                }
                break;

            case R.id.ab_action:
                showChargeMenu();
                break;
        }
    }

    /**
     * Only the back key is consumed, and only while the WebView has history. Every other case goes
     * to super, so back finishes the screen at the first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// 返回键
                if (mWebView.canGoBack()) {
                    mWebView.goBack();//返回上个动作，也是个历史记录，但是不刷新页面
                    isHandle = true;
                }
                break;
        }
        return isHandle ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * An inner class rather than a static one because it uses mWebView and getApplicationContext
     * from the activity.
     */
    private class CRWebViewClient extends WebViewClient {

        private ProgressBar pb;
        private IOnLoadUrlCallBack callBack;

        public void setCallBack(IOnLoadUrlCallBack callBack) {
            this.callBack = callBack;
        }

        public CRWebViewClient(ProgressBar pb) {

            this.pb = pb;
        }

        /**
         * tel: links are handed to the phone dialer. Every other URL is loaded in this same
         * WebView. Returning true means the system never opens links itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
                CallSysServiceManager callSysServiceManager = new CallSysServiceManager(getApplicationContext());
                callSysServiceManager.launchCallInter(url);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
            // 开始加载网页时要做的工作
            super.onPageStarted(view, url, favicon);
            // The bar is shown at each page start and hidden again by onPageFinished,
            // onReceivedError or 100% progress.
            pb.setVisibility(View.VISIBLE);//显示进度条
            view.getSettings().setBlockNetworkImage(true);//加载期间先阻止网络图片
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            // The callback is null until setCallBack runs. initWebView sets it before the client
            // is attached.
            if (callBack != null) {
                callBack.onLoadUrl(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 加载完成后要做的事情
            super.onPageFinished(view, url);
            // These javascript: URLs run jQuery calls that remove elements from the loaded page,
            // so they only work when the page defines $.
            mWebView.loadUrl("javascript:$(\".tabs\").remove();$(\".space50\").remove();");
            mWebView.loadUrl("javascript:$(\"#insert\").remove();");
            // Clears the block set in onPageStarted, so images load only after the page itself has
            // finished.
            view.getSettings().setBlockNetworkImage(false);//加载完之后恢复网络图片加载
            pb.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Loading stops on error and the bar is hidden, but the failing URL is only logged.
            view.stopLoading();
            ZPLog.getInstance().debug("failingUrl", failingUrl);
            pb.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Cancelling makes the WebView refuse any page with a certificate error instead of
            // proceeding.
            handler.cancel();//证书有误时不继续加载
        }
    }

    /**
     * Skips URLs that DownloadManager already has a task for. Otherwise it saves the file under
     * the app cache path, named after the last URL segment.
     */
    public static class WebViewDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            if (!DownloadManager.getInstance().hasTask(url)) {
                DownloadManager.getInstance().download(url, SystemUtility.getAppCachePath() + getNameFromUrl(url), true);
            }
        }
    }

    private static class MyWebChromeClient extends WebChromeClient {
        private ProgressBar pb;

        public MyWebChromeClient(ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 进度发生变化
            super.onProgressChanged(view, newProgress);
            // newProgress ranges from 0 to 100, and the bar is hidden once it reaches 100.
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);//加载完网页进度条消失
            }
        }
    }

    private interface IOnLoadUrlCallBack {
        void onLoadUrl(String url);
    }

    /**
     * Called at every page start through CRWebViewClient's callback. It does nothing here, so a
     * subclass can override it.
     */
    protected void onUrlLoading(String url) {

    }

    /**
     * Callable from page JavaScript as head.showTitle. WebView calls it off the UI thread, so any
     * view work must go through runOnUiThread.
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

    /**
     * Keeps the last "/" so the result joins directly onto the cache path. For example,
     * "a/b/f.apk" gives "/f.apk".
     */
    private static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/"), url.length());
    }

    /**
     * Walks the private field chain WebView.mWebViewCore, then mBrowserFrame, then the static
     * sConfigCallback, and sets that object's mWindowManager. It returns early when the callback
     * is null. Any missing field throws, and the exception is swallowed, so the call does nothing
     * where these fields are absent.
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
        // Order matters: the WebView is removed from its parent and the config callback is cleared
        // before destroy. Calling removeAllViews on the parent also removes any sibling views. Any
        // exception is logged, not rethrown.
        try {
            //通过 mWebView.getParent() 获取 webview 的父控件
            ((ViewGroup) mWebView.getParent()).removeAllViews();

            // 通过反射清除 WindowManager 引用，避免 WebView 内存泄露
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
}
