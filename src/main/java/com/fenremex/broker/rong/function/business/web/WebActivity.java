/*
 * Hosts one web page in a WebView with a toolbar, pull-to-refresh and a status view, and lets the
 * page drive native controls. The static start methods pack a title, URL and flags into the
 * Intent; onCreate reads them, appends a cache-busting parameter, configures the WebView and loads
 * it. After each finished page, injected JavaScript reads hidden page fields and returns them
 * through the zpjs bridge as a ZpJsAction, which is passed through the main-thread handler into
 * the toolbar button, unread badge and poster button. In pay mode a payment-check URL is loaded in
 * a second WebView whose client opens the pay link in an external app, and the page reloads on
 * return. File inputs are served by a gallery, camera or video flow whose pending upload callback
 * waits in a field until onActivityResult or resetCallback answers it.
 */
package com.fenremex.broker.rong.function.business.web;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.product.activity.CreditCardPromoteAct;
import com.fenremex.broker.rong.function.business.web.bridge.ZpJavaScriptInterface;
import com.fenremex.broker.rong.function.business.web.bridge.ZpJsAction;
import com.fenremex.broker.rong.function.external.easemob.activity.CustomerChatActivity;
import com.fenremex.broker.rong.net.NetUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.EaseMobAccount;
import com.fenremex.broker.rong.request.bean.EaseMobAccountInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.PhotoUtils;
import com.fenremex.broker.rong.utils.ShareUtil;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * UseCase: WebView容器
 */
public class WebActivity extends SwipeBackActivity implements ZpJavaScriptInterface.ScrollBoundaryCallback,
        ZpJavaScriptInterface.JsActionCallback {
    /**
     * Intent extra keys written by the static start methods and read back in initVar; a missing
     * boolean extra falls back to false.
     */
    private static final String EXTRA_WEB_TITLE = "extra_web_title";
    private static final String EXTRA_WEB_URL = "extra_web_url";
    private static final String EXTRA_IS_PAY = "extra_is_pay";
    private static final String EXTRA_IS_SHOW_SHARE_BUTTON = "extra_is_show_share_button";
    private static final String EXTRA_IS_HIDE_SHARE_TO_QQ = "extra_is_hide_share_to_qq";
    private static final String EXTRA_IS_FROM_CREDIT_CARD = "extra_is_from_credit_card";

    // view
    @Bind(R.id.title) TextView tvTitle;
    /**
     * These fields are package-private because WebActivity$$ViewBinder assigns them directly;
     * tvAction is the right-hand toolbar button whose text, icon, visibility and click action
     * initAbAction rebuilds from each page's ZpJsAction.
     */
    @Bind(R.id.ab_action) TextView tvAction;
    @Bind(R.id.web_view) WebView mWebView;
    @Bind(R.id.web_pb) ProgressBar mProgressBar;
    @Bind(R.id.smart_refresh_layout) SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.status_view) StatusView mStatusView;
    @Bind(R.id.red_point) SuperTextView redPoint;
    /**
     * Badge for the page's unread count: hidden for missing, non-numeric or non-positive values
     * and capped at "99+".
     */
    @Bind(R.id.stv_unread_count) SuperTextView stvUnreadCount;
    /**
     * Poster-share button, shown by a "sharePoster" share action in initAbAction or by the
     * "showPosterBtn" app-view action, and hidden again at the start of every initAbAction that
     * has an action.
     */
    @Bind(R.id.tv_share_post) TextView tvSharePost;

    // value
    private String mTitle;
    /**
     * After initVar this holds the caller's URL with the v timestamp parameter already appended,
     * which is what onCreate loads.
     */
    private String mUrl;
    private boolean isPay;// 是否为支付页面
    private boolean isShowShareButton;
    private boolean isHideShareToQQ;
    private boolean isFromCreditCard;// 是否是信用卡产品超链
    /**
     * Set by openPayWebView so that the next onResume reloads the main page once and then clears
     * the flag.
     */
    private boolean isResumeFromPay = false;
    /**
     * Set when the "web" menu action opens another WebActivity; onResume then reloads this page
     * only if the last reported unread count parses above zero.
     */
    private boolean isResumeFromAbAction = false;
    /**
     * Created on the first payment-check URL and reused for later ones; onDestroy tears it down in
     * the same way as mWebView.
     */
    private WebView mPayWebView;// 打开微信APP后的页面
    /**
     * Latest toolbar configuration reported by the page. It is replaced on every onJsActionBack,
     * and the click listeners installed by initAbAction read this field when clicked, so they
     * always use the newest values.
     */
    private ZpJsAction jsAction; // Web页面右上角文字按钮简易动作
    /**
     * Customer-service account, taken from the cached user data or fetched once in
     * getServiceAccount and kept for later clicks.
     */
    private EaseMobAccount mServiceAccount; //客服信息

    /**
     * Created during field initialisation, so it handles messages on the activity's main thread.
     * Message 1001 rebuilds the toolbar action after the bridge reports a ZpJsAction, and 1002
     * opens the payment WebView with the URL stored under "pay_url" in the message Bundle.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    if (msg.getData() != null) {
                        String url = msg.getData().getString("pay_url");
                        openPayWebView(url);
                    }
                    break;
                case 1001:
                    initAbAction();
                    break;
                default:
                    break;
            }
            // Every message counts as handled, including codes that fall through to default.
            return true;
        }
    });

    /**
     * 图片跟视频的判断
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * The upload callbacks: mUploadCallbackAboveL comes from onShowFileChooser and takes a Uri
     * array, mUploadMessage comes from the openFileChooser overloads and takes one Uri. Each one
     * is answered and then set to null, so it is never invoked twice.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Request codes for startActivityForResult and the photo helpers; onActivityResult branches on
     * them to decide how the pending upload callback is answered.
     */
    private static final int VIDEO_REQUEST = 200;
    private static final int TAKE_PHOTO_REQUEST = 101;
    private static final int PICK_PHOTO_REQUEST = 102;
    /**
     * When true, the next file input starts video capture instead of the photo dialog;
     * CustomWebViewClient sets it on every intercepted URL according to whether the URL contains
     * "vedio".
     */
    private boolean videoFlag = false;
    /**
     * Camera folder under primary external storage, built once when the activity object is
     * constructed.
     */
    private String galleryPath = Environment.getExternalStorageDirectory() + File.separator + Environment
            .DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
    /**
     * The file name takes the current time once, at construction, so every photo in one activity
     * instance targets the same file.
     */
    private File photoFile = new File(galleryPath + "/img_" + System.currentTimeMillis() + ".jpg");
    /**
     * Uri of photoFile handed to the camera or gallery intent; onActivityResultAboveL returns it
     * when a photo result comes back without a data Intent.
     */
    private Uri imageUri;


    /**
     * 普通打开
     */
    public static void startNormal(Context context, String title, String url) {
        // Only the title and URL are passed, so every boolean flag is false after initVar.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_WEB_TITLE, title);
        intent.putExtra(EXTRA_WEB_URL, url);
        context.startActivity(intent);
    }

    /**
     * 打开带分享按钮
     */
    public static void startWithShareButton(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_WEB_TITLE, title);
        intent.putExtra(EXTRA_WEB_URL, url);
        intent.putExtra(EXTRA_IS_SHOW_SHARE_BUTTON, true);
        context.startActivity(intent);
    }

    /**
     * 打开带分享按钮，并隐藏分享到QQ
     */
    public static void startWithShareButtonAndHideQQ(Context context, String title, String url) {
        // Both share flags are set to true; initVar copies them into isShowShareButton and
        // isHideShareToQQ.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_WEB_TITLE, title);
        intent.putExtra(EXTRA_WEB_URL, url);
        intent.putExtra(EXTRA_IS_SHOW_SHARE_BUTTON, true);
        intent.putExtra(EXTRA_IS_HIDE_SHARE_TO_QQ, true);
        context.startActivity(intent);
    }


    /**
     * 打开h5支付Url
     */
    public static void startToPay(Context context, String title, String url) {
        // The pay flag makes CustomWebViewClient route every link: the payment-check URL goes to
        // openPayWebView, and any other URL is loaded with a fixed Referer header.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_WEB_TITLE, title);
        intent.putExtra(EXTRA_WEB_URL, url);
        intent.putExtra(EXTRA_IS_PAY, true);
        context.startActivity(intent);
    }

    /**
     * Returns the layout that must hold every id WebActivity$$ViewBinder requires.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar has to run first because initView reads mTitle and loadUrl uses the rewritten
        // mUrl. The bound view fields must already be set when initView, registerListener and
        // initSettings run.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        registerListener();
        initSettings();

        // The loading view stays until onPageFinished hides it, unless onReceivedError has marked
        // the load failed and shown an error view instead.
        mStatusView.showLoading();
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a page opened by the "web" menu action: a count such as "3" causes a
        // reload, while a missing, "0" or non-numeric count leaves the page as it is.
        if (isResumeFromAbAction && jsAction != null) {
            isResumeFromAbAction = false;
            if (!TextUtils.isEmpty(jsAction.getMenuUnReads()) && parseUnReads(jsAction.getMenuUnReads()) > 0) {
                mWebView.reload();
            }
        }
        // A return after a payment attempt reloads the main page once; the flag is cleared first
        // so later resumes do not reload.
        if (isResumeFromPay) {
            isResumeFromPay = false;
            if (mWebView != null) {
                mWebView.reload();
            }
        }
    }

    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.tool_bar_btn_close})
    public void onClick(View v) {
        // Back walks the WebView history first and finishes the activity only when there is none;
        // close always finishes.
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:// 返回
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tool_bar_btn_close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the toolbar back rule; with no history left it falls
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The take-photo and pick-photo branches work the same way: the array callback is answered
        // by onActivityResultAboveL, and the single-Uri callback gets the returned data Uri, or
        // null when the result was cancelled or no Intent came back.
        if (requestCode == TAKE_PHOTO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == PICK_PHOTO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {
            // For video, the array callback gets a one-element array on success (its element is
            // null if the Intent carried no data) or an empty array on cancel; the single-Uri
            // callback gets Uri.EMPTY on cancel.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }
        // Any callback still pending here, for example after a request code not handled above, is
        // answered with null and cleared, so the page's file input is released.
        resetCallback();
    }

    /**
     * 权限返回结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // Both permission requests in this class use key 100; their results arrive here and are
        // passed on to PermissionManager.handleResult.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the queue first stops a pending 1001 or 1002 from touching views or creating a
        // pay WebView after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        // Each WebView is hidden, detached from its clients, loaded with an empty page, stripped
        // of history and destroyed. The field is then nulled, which the null check in onResume
        // relies on.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        if (mPayWebView != null) {
            mPayWebView.setVisibility(View.GONE);
            mPayWebView.setWebViewClient(null);
            mPayWebView.setWebChromeClient(null);
            mPayWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mPayWebView.clearHistory();
            mPayWebView.destroy();
            mPayWebView = null;
        }

    }

    /**
     * JS设置是否可刷新
     *
     * @param enable
     */
    @Override
    public void canRefresh(boolean enable) {
        // Enabling refresh also turns on over-scroll bounce and drag, and disabling turns off all
        // three. canLoadMore below sets the same two over-scroll options, so whichever of the two
        // calls runs last decides them.
        mRefreshLayout.setEnableRefresh(enable);
        mRefreshLayout.setEnableOverScrollBounce(enable);
        mRefreshLayout.setEnableOverScrollDrag(enable);
    }

    /**
     * JS设置是否可多加载
     *
     * @param enable
     */
    @Override
    public void canLoadMore(boolean enable) {
        mRefreshLayout.setEnableOverScrollBounce(enable);
        mRefreshLayout.setEnableOverScrollDrag(enable);
    }

    /**
     * 注入JS后会将模板中设置dom转换为Java实体类回传
     *
     * @param action js支持简易动作
     */
    @Override
    public void onJsActionBack(ZpJsAction action) {
        // The action is logged at error level and stored, and message 1001 then runs initAbAction
        // on the handler's main thread.
        ZPLog.getInstance().error("ZpJsAction-" + action.toString());
        jsAction = action;
        mHandler.sendEmptyMessage(1001);
    }

    @Override
    public void onOpenAppView(String action) {
        // Actions are matched by exact string; "share" and any unrecognised value do nothing.
        switch (action) {
            case "appHome":
                MainActivity.goToHome(this);
                break;
            case "showPosterBtn":
                tvSharePost.setVisibility(View.VISIBLE);
                break;
            case "hidePosterBtn":
                tvSharePost.setVisibility(View.GONE);
                break;
            case "share":
                break;
        }

    }

    private void initAbAction() {
        // With no action only the button and the badge are hidden; tvSharePost keeps its current
        // state.
        if (jsAction == null) {
            tvAction.setVisibility(View.GONE);
            stvUnreadCount.setVisibility(View.GONE);
            return;
        } else {
            // The icon wins over the name. A non-empty menuIcon gives a visible button with empty
            // text and the image on its right; otherwise a non-empty menuName gives text only;
            // otherwise the text and drawable are cleared and the button is hidden.
            if (!TextUtils.isEmpty(jsAction.getMenuIcon())) {
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setText("");
                // Glide loads the icon asynchronously as a Bitmap; only onResourceReady changes
                // the view, and the other two callbacks only log.
                Glide.with(this)
                        .load(jsAction.getMenuIcon())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                ZPLog.getInstance().error("resource is ready");
                                super.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                    glideAnimation) {
                                ZPLog.getInstance().error("resource is done");
                                Drawable drawable = new BitmapDrawable(tvAction.getResources(), resource);
                                // The icon is scaled to a 22dp height with the same aspect ratio,
                                // using integer division: with a 66px height and a drawable 120
                                // wide and 40 high, width = 66 * 120 / 40 = 198.
                                int height = DensityUtils.dp2px(22);
                                int width = (height * drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
                                drawable.setBounds(0, 0, width, height);
                                tvAction.setCompoundDrawables(null, null,
                                        drawable, null);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                ZPLog.getInstance().error("resource is failed");
                                super.onLoadFailed(e, errorDrawable);
                            }
                        });
            } else if (!TextUtils.isEmpty(jsAction.getMenuName())) {
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setText(jsAction.getMenuName());
                tvAction.setCompoundDrawables(null, null,
                        null, null);
            } else {
                tvAction.setText("");
                tvAction.setCompoundDrawables(null, null,
                        null, null);
                tvAction.setVisibility(View.GONE);
            }

            // Non-numeric text parses as 0. For example "150" shows "99+", "7" shows "7", and "0",
            // "-2" or "abc" hide the badge.
            if (!TextUtils.isEmpty(jsAction.getMenuUnReads())) {
                stvUnreadCount.setVisibility(View.VISIBLE);
                if (parseUnReads(jsAction.getMenuUnReads()) > 99) {
                    stvUnreadCount.setText("99+");
                } else if (parseUnReads(jsAction.getMenuUnReads()) <= 0) {
                    stvUnreadCount.setVisibility(View.GONE);
                } else {
                    stvUnreadCount.setText(jsAction.getMenuUnReads());
                }
            } else {
                stvUnreadCount.setVisibility(View.GONE);
            }
            // The poster button is hidden first and shown again only for shareAction
            // "sharePoster"; its click opens CreditCardPromoteAct with the share template and URL
            // that jsAction holds at click time.
            tvSharePost.setVisibility(View.GONE);
            switch (jsAction.getShareAction()) {
                case "sharePoster":
                    tvSharePost.setVisibility(View.VISIBLE);
                    tvSharePost.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CreditCardPromoteAct.startAct(mAct, jsAction.getShareTemplate(), jsAction.getShareUrl());
                        }
                    });
                    break;
            }
            // setOnClickListener replaces the button's earlier listener; when a branch below
            // installs none, tvAction keeps the listener it already had.
            switch (jsAction.getMenuAction()) {
                case "share":// 分享
                    // The "share" action needs shareUrl and shareTemplate to be non-null; empty
                    // strings still pass this check.
                    if (jsAction.getShareUrl() != null && jsAction.getShareTemplate() != null) {
                        tvAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CreditCardPromoteAct.startAct(mAct, jsAction.getShareTemplate(), jsAction.getShareUrl
                                        ());
                            }
                        });
                    }
                    break;
                case "web":// 跳转网页
                    if (!TextUtils.isEmpty(jsAction.getMenuUrl())) {
                        tvAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag lets onResume reload this page when the user returns,
                                // if unread items were pending.
                                isResumeFromAbAction = true;
                                WebActivity.startNormal(mAct, "", jsAction.getMenuUrl());
                            }
                        });
                    }
                    break;
                case "service":// 跳转环信客服
                    tvAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finding the account may need a network request, so the chat screen
                            // is opened from getServiceAccount once the account is known.
                            getServiceAccount();
                        }
                    });
                    break;
            }
        }

    }

    private void initVar() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(EXTRA_WEB_TITLE);
        mUrl = intent.getStringExtra(EXTRA_WEB_URL);
        isPay = intent.getBooleanExtra(EXTRA_IS_PAY, false);
        isShowShareButton = intent.getBooleanExtra(EXTRA_IS_SHOW_SHARE_BUTTON, false);
        isHideShareToQQ = intent.getBooleanExtra(EXTRA_IS_HIDE_SHARE_TO_QQ, false);
        isFromCreditCard = intent.getBooleanExtra(EXTRA_IS_FROM_CREDIT_CARD, false);
        // A millisecond timestamp is added as parameter v so each open asks for a distinct URL:
        // "page" becomes "page?v=<millis>" and "page?id=1" becomes "page?id=1&v=<millis>". A null
        // or empty URL is left unchanged.
        String timestamp = String.valueOf(System.currentTimeMillis());
        if (!TextUtils.isEmpty(mUrl)) {
            if (mUrl.contains("?")) {
                mUrl = TextUtils.concat(mUrl, "&", "v=", timestamp).toString();
            } else {
                mUrl = TextUtils.concat(mUrl, "?", "v=", timestamp).toString();
            }
        }
    }

    private void initView() {
        // Shows the caller's title until onPageFinished replaces it with a non-empty document
        // title.
        tvTitle.setText(mTitle);
    }

    private void registerListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the page; onPageFinished or onReceivedError then ends
                // the refresh animation.
                mWebView.reload();
            }
        });
    }

    /**
     * 初始化WebView配置
     */
    private void initSettings() {
        // ";ZPAgent" is appended to the default user agent, or used on its own when the default is
        // empty, so requests from this WebView carry the marker.
        String zpUserAgentString = "ZPAgent"; //标记
        WebSettings settings = mWebView.getSettings();
        String defaultAgentString = settings.getUserAgentString();
        if (!TextUtils.isEmpty(defaultAgentString)) {
            settings.setUserAgentString(TextUtils.concat(defaultAgentString, ";", zpUserAgentString).toString());
        } else {
            settings.setUserAgentString(zpUserAgentString);
        }
        settings.setUseWideViewPort(true);//使用任意的分辨率
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setDefaultTextEncodingName("UTF-8");//设置编码
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源
        settings.setAllowFileAccessFromFileURLs(false);
        //是否允许通过file url加载的Javascript可以访问其他的源(所有的url)
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);   // 是否打开DOM Storage API
        settings.setJavaScriptEnabled(true);    //设置JS
        settings.setSupportZoom(true); // 是否可以缩放，默认true
        settings.setBuiltInZoomControls(true); // 是否显示缩放按钮，默认false
        settings.setSavePassword(false);//不保存表单密码
        // The cache mode is chosen once at setup: online pages load normally, offline a cached
        // copy is used even if expired. It does not change if connectivity changes later.
        if (NetUtil.isConnected(App.getInstance())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 有网
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 无网
        }
        //缓存相关配置
        settings.setAppCacheEnabled(true); // 是否启用缓存
        // 8388608 bytes is 8 * 1024 * 1024, that is 8 MiB.
        settings.setAppCacheMaxSize(8388608L);// 缓存大小
        String appCachePath = SystemUtility.getAppCachePath() + "web";
        settings.setAppCachePath(appCachePath);
        // The file name is appended straight to the cache path with no separator added here; the
        // geolocation database shares the app-cache path.
        String databasePath = SystemUtility.getAppCachePath() + "webwebviewCache.db";
        settings.setDatabaseEnabled(true);// 是否开启数据库缓存
        settings.setDatabasePath(databasePath);
        settings.setGeolocationDatabasePath(appCachePath);// 离线定位信息


        // 设置WebViewClient
        mWebView.setWebViewClient(new CustomWebViewClient(mProgressBar));
        // Both clients share mProgressBar, and the chrome client also serves file inputs. The
        // bridge added next gets this activity three times, as context and as its two callback
        // interfaces, and pages reach it as zpjs, the name the script injected in onPageFinished
        // calls.
        mWebView.setWebChromeClient(new CustomWebChromeClient(mProgressBar));
        //注入js接口  'zpjs' 为JavaScript中调用的对象
        mWebView.addJavascriptInterface(new ZpJavaScriptInterface(this, this, this), "zpjs");
        //滚动条覆盖在内容区域外侧
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /**
     * 获取照片权限
     */
    private void permissionCamera() {
        // Asks for storage and camera permissions. The grated callback opens the camera, and both
        // denial callbacks answer the pending upload callback with null so the page's file input
        // is not left waiting.
        PermissionManager manager = new PermissionManager();
        manager.with(this).key(100).permission(PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum
                .WRITE_EXTERNAL_STORAGE, PermissionEnum.CAMERA)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        takePhoto();
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                        resetCallback();
                    }

                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {
                        resetCallback();
                    }
                }).ask();
    }

    /**
     * 获取相册权限
     */
    private void permissionGallery() {
        // Same flow as permissionCamera without the camera permission; a grant opens the gallery
        // picker instead.
        PermissionManager manager = new PermissionManager();
        manager.with(this).key(100).permission(PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum
                .WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        pickPhoto();
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                        resetCallback();
                    }

                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {
                        resetCallback();
                    }
                }).ask();
    }

    /**
     * 根据url打开独立的PayWebView
     *
     * @param url
     */
    private void openPayWebView(String url) {
        // The WebView and its settings, which match initSettings, are built only on the first
        // call; later calls reuse it and only load the new URL.
        if (mPayWebView == null) {
            mPayWebView = new WebView(this);
            String zpUserAgentString = "ZPAgent"; //标记
            WebSettings settings = mPayWebView.getSettings();
            String defaultAgentString = settings.getUserAgentString();
            if (!TextUtils.isEmpty(defaultAgentString)) {
                settings.setUserAgentString(TextUtils.concat(defaultAgentString, ";", zpUserAgentString).toString());
            } else {
                settings.setUserAgentString(zpUserAgentString);
            }
            settings.setUseWideViewPort(true);//使用任意的分辨率
            settings.setLoadWithOverviewMode(true);//自适应屏幕
            settings.setDefaultTextEncodingName("UTF-8");//设置编码
            settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
            settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
            // 是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源
            settings.setAllowFileAccessFromFileURLs(false);
            //是否允许通过file url加载的Javascript可以访问其他的源(所有的url)
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setDomStorageEnabled(true);   // 是否打开DOM Storage API
            settings.setJavaScriptEnabled(true);    //设置JS
            settings.setSupportZoom(true); // 是否可以缩放，默认true
            settings.setBuiltInZoomControls(true); // 是否显示缩放按钮，默认false
            settings.setSavePassword(false);//不保存表单密码
            if (NetUtil.isConnected(App.getInstance())) {
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 有网
            } else {
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 无网
            }
            //缓存相关配置
            settings.setAppCacheEnabled(true); // 是否启用缓存
            settings.setAppCacheMaxSize(8388608L);// 缓存大小
            String appCachePath = SystemUtility.getAppCachePath() + "web";
            settings.setAppCachePath(appCachePath);
            String databasePath = SystemUtility.getAppCachePath() + "webwebviewCache.db";
            settings.setDatabaseEnabled(true);// 是否开启数据库缓存
            settings.setDatabasePath(databasePath);
            settings.setGeolocationDatabasePath(appCachePath);// 离线定位信息


            // 设置WebViewClient
            mPayWebView.setWebViewClient(new PayWebViewClient());
            // Progress is reported to the main mProgressBar, and PayWebViewClient, set just above,
            // acts only on the payment-app scheme.
            mPayWebView.setWebChromeClient(new CustomWebChromeClient(mProgressBar));
            //注入js接口  'zpjs' 为JavaScript中调用的对象
            mPayWebView.addJavascriptInterface(new ZpJavaScriptInterface(this, this, this), "zpjs");
        }

        // The URL is loaded with the same fixed Referer header the main client adds in pay mode,
        // and the next resume is marked to reload the main page.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "http://agent.example");
        mPayWebView.loadUrl(url, extraHeaders);
        isResumeFromPay = true;
    }

    /**
     * 显示文件选择类型
     * 拍照上传 or 相册上传
     */
    private void showDialog() {
        // Item 0 goes through the gallery permission path and any other index through the camera
        // path; cancelling the dialog answers the pending upload callback with null.
        String[] items = {"从相册中选择", "拍照上传"};
        new AlertDialog.Builder(this)
                .setTitle("选择方式")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            permissionGallery();
                        } else {
                            permissionCamera();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        resetCallback();
                    }
                })
                .show();
    }


    /**
     * Answers the array callback for photo results only. On a cancelled result it delivers null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // On success with no Intent, imageUri is returned. Otherwise ClipData gives one Uri per
        // picked item, a non-null data string replaces that array with a single Uri, and a camera
        // result with neither falls back to imageUri.
        if ((requestCode == PICK_PHOTO_REQUEST || requestCode == TAKE_PHOTO_REQUEST) && mUploadCallbackAboveL != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    results = new Uri[]{imageUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                    if (results == null && requestCode == TAKE_PHOTO_REQUEST)
                        results = new Uri[]{imageUri};
                }
            }
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    private void pickPhoto() {
        imageUri = Uri.fromFile(photoFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", photoFile);
        }
        PhotoUtils.openPic(this, imageUri, PICK_PHOTO_REQUEST);
    }

    private void takePhoto() {
        // Builds imageUri the same way as pickPhoto, then asks PhotoUtils to start the camera with
        // it.
        imageUri = Uri.fromFile(photoFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", photoFile);
        }
        PhotoUtils.takePicture(this, imageUri, TAKE_PHOTO_REQUEST);
    }

    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high quality, and the duration limit is 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 1 * 10);
        this.startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * 获取客服账号信息
     */
    private void getServiceAccount() {
        // The servicer from the cached user data is used first; only when it is missing is the
        // account requested, with a wait dialog shown until the response or an error arrives.
        if (UserAccountManager.getInstance().getData() != null) {
            mServiceAccount = UserAccountManager.getInstance().getData().getServicer();
        }
        if (mServiceAccount == null) {
            showWaitDialog();
            // Responses pass through isFunc1Success before onMyNext, which still checks the nested
            // data and servicer for null before storing the account and opening chat.
            App.getInstance()
                    .getKuaiGeApi()
                    .getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                    .compose(App.getInstance().<EaseMobAccountInfo>applySchedulers())
                    .filter(new isFunc1Success<EaseMobAccountInfo>(this))
                    .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                        @Override
                        protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                            dismissWaitDialog();
                            if (easeMobAccountInfo != null && easeMobAccountInfo.getData() != null
                                    && easeMobAccountInfo.getData().getServicer() != null) {
                                mServiceAccount = easeMobAccountInfo.getData().getServicer();
                                jumpToCustomService();
                            } else {
                                showToast("获取客服信息失败，请稍候重试~");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissWaitDialog();
                            showToast("获取客服信息失败，请稍候重试~");
                        }
                    });
        } else {
            jumpToCustomService();
        }
    }

    private void jumpToCustomService() {
        // Chat opens only when ChatClient reports an earlier login; otherwise a toast asks the
        // user to log in. Both callers set mServiceAccount to non-null before calling.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            Intent intent = new IntentBuilder(mAct)
                    .setTargetClass(CustomerChatActivity.class)
                    .setServiceIMNumber(mServiceAccount.getEaseMobUserName())
                    .setTitleName("融小蜜")
                    .setShowUserNick(true)
                    .build();
            startActivity(intent);
        } else {
            showToast("当前尚未登录环形账号，\n请先登录~");
        }
    }

    private int parseUnReads(String unReads) {
        // Any text Integer.parseInt rejects, including null, empty strings and values beyond the
        // int range, returns 0, so callers treat a bad count as no unread items.
        try {
            return Integer.parseInt(unReads);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void resetCallback() {
        // Answers whichever upload callback is pending with null and clears it. WebView expects a
        // file-chooser callback to be invoked, and nulling the field prevents a second call.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    /* ================================== Class start ================================== */

    private class CustomWebViewClient extends WebViewClient {
        /**
         * The progress bar this client shows when a page starts and hides when it finishes or
         * fails.
         */
        private ProgressBar pb;
        /**
         * True from an onReceivedError until the next onPageStarted; while set, onPageFinished
         * leaves the error view showing.
         */
        private boolean mLoadFailed;

        public CustomWebViewClient(ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The method always returns true, so WebView never follows a link on its own; the
            // branches below either load the URL into a view or hand it to another app.
            boolean isOverride = false;
            if (!TextUtils.isEmpty(url)) {
                // Updated on each intercepted navigation, so the most recent URL decides how the
                // next file input is handled.
                videoFlag = url.contains("vedio");
            }
            if (isPay) {
                // In pay mode a URL containing the fixed payment-check address is posted as
                // message 1002 to openPayWebView; any other URL is loaded here with the Referer
                // header.
                if (url.contains("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                    Message payMessage = new Message();
                    payMessage.what = 1002;
                    Bundle data = new Bundle();
                    data.putString("pay_url", url);
                    payMessage.setData(data);
                    mHandler.sendMessage(payMessage);
                } else {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://agent.example");
                    view.loadUrl(url, extraHeaders);
                }
                isOverride = true;
            } else {
                // tel链接和808端口的链接交给系统处理，其他在当前页面打开
                if (url.trim().startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (url.lastIndexOf(":") < url.lastIndexOf("/")
                        && url.substring(url.lastIndexOf(":") + 1, url.lastIndexOf("/")).equals("808")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                isOverride = true;
            }
            return isOverride;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clears the failure flag for the new load before showing progress.
            mLoadFailed = false;
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //注入JS，读取页面中的动作配置并回传给zpjs
            ZPLog.getInstance().error("javascript:var jsAction = " +
                    "{\"menuName\" : \"\"," +
                    "\"menuIcon\" : \"\"," +
                    "\"menuAction\" : \"\"," +
                    "\"menuUrl\" : \"\"," +
                    "\"menuUnReads\" : \"\"," +
                    "\"shareAction\" : \"\"," +
                    "\"shareUrl\" : \"\"," +
                    "\"shareTemplate\" : \"\"};" +
                    "function checkJsAction() {" +
                    "var menuName = document.getElementById(\"menuName\") == null ? \"\" : document" +
                    ".getElementById(\"menuName\").value;" +
                    "var menuIcon = document.getElementById(\"menuIcon\") == null ? \"\" : document" +
                    ".getElementById(\"menuIcon\").value;" +
                    "var menuAction = document.getElementById(\"menuAction\") == null ? \"\" : " +
                    "document.getElementById(\"menuAction\").value;" +
                    "var menuUrl = document.getElementById(\"menuUrl\") == null ? \"\" : " +
                    "document.getElementById(\"menuUrl\").value;" +
                    "var menuUnReads = document.getElementById(\"menuUnReads\") == null ? \"0\" : " +
                    "document.getElementById(\"menuUnReads\").value;" +
                    "var shareAction = document.getElementById(\"shareAction\") == null ? \"\" : " +
                    "document.getElementById(\"shareAction\").value;" +
                    "var shareUrl = document.getElementById(\"shareUrl\") == null ? \"\" : " +
                    "document.getElementById(\"shareUrl\").value;" +
                    "var shareTemplate = document.getElementById(\"shareTemplate\") == null ? \"\" : " +
                    "document.getElementById(\"shareTemplate\").value;" +
                    "jsAction.menuName = menuName;" +
                    "jsAction.menuIcon = menuIcon;" +
                    "jsAction.menuAction = menuAction;" +
                    "jsAction.menuUrl = menuUrl;" +
                    "jsAction.menuUnReads = menuUnReads;" +
                    "jsAction.shareAction = shareAction;" +
                    "jsAction.shareUrl = shareUrl;" +
                    "jsAction.shareTemplate = shareTemplate;" +
                    "return jsAction;}" +
                    "zpjs.checkJsAction(JSON.stringify(checkJsAction()));");
            // The same script is first written to the log and then executed here. It defines
            // jsAction with empty fields, reads the value of each element whose id matches a field
            // name (a missing element gives "" and, for menuUnReads, "0"), and passes the JSON
            // string to zpjs.checkJsAction. It runs after every finished page, including reloads.
            view.loadUrl("javascript:var jsAction = " +
                    "{\"menuName\" : \"\"," +
                    "\"menuIcon\" : \"\"," +
                    "\"menuAction\" : \"\"," +
                    "\"menuUrl\" : \"\"," +
                    "\"menuUnReads\" : \"\"," +
                    "\"shareAction\" : \"\"," +
                    "\"shareUrl\" : \"\"," +
                    "\"shareTemplate\" : \"\"};" +
                    "function checkJsAction() {" +
                    "var menuName = document.getElementById(\"menuName\") == null ? \"\" : document" +
                    ".getElementById(\"menuName\").value;" +
                    "var menuIcon = document.getElementById(\"menuIcon\") == null ? \"\" : document" +
                    ".getElementById(\"menuIcon\").value;" +
                    "var menuAction = document.getElementById(\"menuAction\") == null ? \"\" : " +
                    "document.getElementById(\"menuAction\").value;" +
                    "var menuUrl = document.getElementById(\"menuUrl\") == null ? \"\" : " +
                    "document.getElementById(\"menuUrl\").value;" +
                    "var menuUnReads = document.getElementById(\"menuUnReads\") == null ? \"0\" : " +
                    "document.getElementById(\"menuUnReads\").value;" +
                    "var shareAction = document.getElementById(\"shareAction\") == null ? \"\" : " +
                    "document.getElementById(\"shareAction\").value;" +
                    "var shareUrl = document.getElementById(\"shareUrl\") == null ? \"\" : " +
                    "document.getElementById(\"shareUrl\").value;" +
                    "var shareTemplate = document.getElementById(\"shareTemplate\") == null ? \"\" : " +
                    "document.getElementById(\"shareTemplate\").value;" +
                    "jsAction.menuName = menuName;" +
                    "jsAction.menuIcon = menuIcon;" +
                    "jsAction.menuAction = menuAction;" +
                    "jsAction.menuUrl = menuUrl;" +
                    "jsAction.menuUnReads = menuUnReads;" +
                    "jsAction.shareAction = shareAction;" +
                    "jsAction.shareUrl = shareUrl;" +
                    "jsAction.shareTemplate = shareTemplate;" +
                    "return jsAction;}" +
                    "zpjs.checkJsAction(JSON.stringify(checkJsAction()));");
            // Hides progress, ends any running pull-to-refresh, and removes the loading view
            // unless this load failed.
            pb.setVisibility(View.GONE);
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            if (!mLoadFailed) {
                mStatusView.hide();
            }

            // The toolbar title follows the document title when the page has one; an empty title
            // keeps the current text.
            if (tvTitle != null && view != null) {
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mLoadFailed = true;
            // Stops the failed load and swaps the status view to an error view, with the bar
            // hidden but keeping its space.
            view.stopLoading();
            pb.setVisibility(View.INVISIBLE);

            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            // Codes 404 and 500 get their own error views and every other code gets the generic
            // one; each retry button shows loading again and reloads mWebView.
            if (errorCode == 404) {
                mStatusView.showError404(new StatusView.Button(getString(R.string.base_status_btn_reload),
                        new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                mStatusView.showLoading();
                                mWebView.reload();
                            }
                        }));
            } else if (errorCode == 500) {
                mStatusView.showError500(new StatusView.Button(getString(R.string.base_status_btn_refresh),
                        new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                mStatusView.showLoading();
                                mWebView.reload();
                            }
                        }));
            } else {
                mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh),
                        new StatusView.Button.OnClickListener() {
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
            // 默认实现会取消加载
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Feeds page progress to the bar and routes file inputs. The three openFileChooser overloads
     * are not overrides of the public API; older WebView versions look these methods up by name.
     * onShowFileChooser serves Android 5.0 and later.
     */
    private class CustomWebChromeClient extends WebChromeClient {
        private ProgressBar pb;

        public CustomWebChromeClient(ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            pb.setProgress(newProgress);
            // At 100 the bar is hidden, even before onPageFinished runs.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Stores the single-Uri callback for onActivityResult or resetCallback to answer, then
            // starts video capture or the photo dialog according to videoFlag.
            mUploadMessage = uploadMsg;
            if (videoFlag) {
                recordVideo();
            } else {
                showDialog();
            }
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            if (videoFlag) {
                recordVideo();
            } else {
                showDialog();
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            if (videoFlag) {
                recordVideo();
            } else {
                showDialog();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams
                fileChooserParams) {
            // Returning true tells WebView this activity now holds filePathCallback and will
            // invoke it, which happens in onActivityResult or resetCallback.
            mUploadCallbackAboveL = filePathCallback;
            if (videoFlag) {
                recordVideo();
            } else {
                showDialog();
            }
            return true;
        }
    }

    /**
     * 打开微信APP后的页面
     */
    private class PayWebViewClient extends WebViewClient {

        public PayWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the payment-app scheme is acted on. If the app is installed the link opens with
            // ACTION_VIEW and this view's history is cleared; if not, a toast is shown. Every URL
            // returns true, so no link navigates inside this view.
            if (url.startsWith("weixin://wap/pay?")) {
                if (ShareUtil.isWeixinInstalled()) {
                    Intent wechatIntent = new Intent();
                    wechatIntent.setAction(Intent.ACTION_VIEW);
                    wechatIntent.setData(Uri.parse(url));
                    startActivity(wechatIntent);
                    if (mPayWebView != null) {
                        mPayWebView.clearHistory();
                    }
                } else {
                    showToast("当前手机没有安装微信~");
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Stops the failed load; this view shows no status or error view.
            view.stopLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 默认实现会取消加载
            super.onReceivedSslError(view, handler, error);
        }
    }

    /* ================================== Class end ================================== */

}
