/*
 * Shows either a poster image or a web page, chosen by the type extra ("image" or "web"). The
 * header's right button depends on the action extra: share, image download, or a link that opens
 * another instance of this same activity. startAct and startToPay put the values into the intent;
 * onCreate copies them into fields, initView picks the layout and button, and clickView routes
 * header clicks. Saving a poster runs showDownloadDialog, then requestPermission, then
 * downloadPosterTask, which asks the API for the image address and hands it to ImageDownloadUtil
 * while hasDownloadTask blocks a second save.
 */
package com.fenremex.broker.rong.function.business.web;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.web.util.PosterUtils;
import com.fenremex.broker.rong.request.bean.StringResultInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.utils.ImageDownloadUtil;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionHelper;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.widget.ShareDialog;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Map;

public class RecursiveWebActivity extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView tvTitle;    // 标题

    @Bind(R.id.ab_action)
    TextView tvHeaderRight;  // 右边按钮

    @Bind(R.id.iv_poster)
    ImageView ivPoster;  // 海报图片

    @Bind(R.id.sl_image_poster_layout)
    ScrollView mScrollView; // 海报布局

    @Bind(R.id.status_view)
    StatusView mStatusView; // 海报加载过程视图

    @Bind(R.id.fl_container)
    FrameLayout mFrameLayout; // WebView 布局

    /**
     * Extra keys written by startAct and startToPay and read back in onCreate; both sides must use
     * the same keys.
     */
    private static final String EXTRA_KEY_URL = "extra_key_url";
    private static final String EXTRA_KEY_TITLE = "extra_key_title";
    private static final String EXTRA_KEY_TYPE = "extra_key_type";
    private static final String EXTRA_KEY_ACTION = "extra_key_action";
    private static final String EXTRA_KEY_ACTION_NAME = "extra_key_action_name";
    private static final String EXTRA_KEY_ACTION_URL = "extra_key_action_url";
    private static final String EXTRA_KEY_IS_PAY_HTML = "extra_key_is_pay_html";

    /**
     * Kept for the permission callback, which needs a context to open the app settings.
     */
    private Context mContext;

    private String mUrl;
    private String mTitle;
    private String mType;
    private String mAction;
    private String mActionName;
    private String mActionUrl;

    /**
     * Only startToPay sets this extra; startAct leaves it out, so it reads as false.
     */
    private boolean isPayHtml;           // 是否为支付页面
    private WebFragment mWebFragment;    // WebView fragment;
    private PermissionManager mPermissionManager;
    private AlertDialog.Builder mBuilder;

    /**
     * mType is compared with "web" and "image", and mAction with "share" and "image"; any other
     * non-empty action is treated as a link.
     */
    private final String ACTION_TYPE_WEB = "web";
    private final String ACTION_TYPE_IMAGE = "image";
    private final String ACTION_TYPE_SHARE = "share";
    /**
     * True from the moment a poster save begins until ImageDownloadUtil reports success or
     * failure; while it is true, downloadPosterTask refuses a new save.
     */
    private boolean hasDownloadTask = false;

    /**
     * 启动页面
     */
    public static void startAct(Context context, String url, String title, String type,
                                String action, String actionName, String actionUrl) {
        Intent intent = new Intent(context, RecursiveWebActivity.class);
        intent.putExtra(EXTRA_KEY_URL, url);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        intent.putExtra(EXTRA_KEY_ACTION, action);
        intent.putExtra(EXTRA_KEY_ACTION_NAME, actionName);
        intent.putExtra(EXTRA_KEY_ACTION_URL, actionUrl);
        context.startActivity(intent);
    }

    /**
     * 启动支付页面
     */
    public static void startToPay(Context context, String url, String title, String type,
                                String action, String actionName, String actionUrl) {
        Intent intent = new Intent(context, RecursiveWebActivity.class);
        intent.putExtra(EXTRA_KEY_URL, url);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        intent.putExtra(EXTRA_KEY_ACTION, action);
        intent.putExtra(EXTRA_KEY_ACTION_NAME, actionName);
        intent.putExtra(EXTRA_KEY_ACTION_URL, actionUrl);
        // The pay flag is the only difference from startAct; it makes initView create the pay
        // variant of WebFragment.
        intent.putExtra(EXTRA_KEY_IS_PAY_HTML, true);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_credit_card_poster;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Assumes the intent carries extras, as both start methods ensure; a key that was not put
        // reads as null, and the pay flag as false.
        Bundle args = getIntent().getExtras();
        mUrl = args.getString(EXTRA_KEY_URL);
        mTitle = args.getString(EXTRA_KEY_TITLE);
        mType = args.getString(EXTRA_KEY_TYPE);
        mAction = args.getString(EXTRA_KEY_ACTION);
        mActionName = args.getString(EXTRA_KEY_ACTION_NAME);
        mActionUrl = args.getString(EXTRA_KEY_ACTION_URL);
        isPayHtml = args.getBoolean(EXTRA_KEY_IS_PAY_HTML, false);

        ZPLog.getInstance().debug("mUrl -->> " + mUrl);
        ZPLog.getInstance().debug("mTitle -->> " + mTitle);
        ZPLog.getInstance().debug("mType -->> " + mType);
        ZPLog.getInstance().debug("mAction -->> " + mAction);
        ZPLog.getInstance().debug("mActionName -->> " + mActionName);
        ZPLog.getInstance().debug("mActionUrl -->> " + mActionUrl);

        initView();
        registerListener();
    }

    private void initView() {
        tvTitle.setText(mTitle);
        // In image mode the poster comes from mActionUrl after PosterUtils.handleUrl, not from
        // mUrl, and the right button offers the download.
        if (TextUtils.equals(mType, ACTION_TYPE_IMAGE)) {
            // 图片海报布局
            showImagePosterLayout(true);
            // 隐藏状态视图
            mStatusView.hide();
            Drawable dr = ContextCompat.getDrawable(this, R.mipmap.icon_common_download);
            // setCompoundDrawables uses the drawable's own bounds, so they are first set to its
            // minimum size; without them the icon would have no size.
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            tvHeaderRight.setCompoundDrawables(dr, null, null, null);
            tvHeaderRight.setVisibility(View.VISIBLE);

            String url = PosterUtils.handleUrl(mActionUrl);

            // Glide shows the splash image as a placeholder until the poster loads, then
            // cross-fades to it.
            Glide.with(this)
                    .load(url)
                    .placeholder(ContextCompat.getDrawable(this, R.mipmap.img_splash))
                    .crossFade()
                    .into(ivPoster);

        } else if (TextUtils.equals(mType, ACTION_TYPE_WEB)) {
            // 判断是否为支付页面
            if (isPayHtml) {
                // The pay flag decides which WebFragment factory receives mUrl.
                mWebFragment = WebFragment.createPay(mUrl);
            } else {
                mWebFragment = WebFragment.createNormal(mUrl);
            }
            // The fragment replaces whatever the container holds, so it is the only web content
            // shown.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, mWebFragment)
                    .commit();

            showImagePosterLayout(false);

            // An empty action leaves the right button as the layout defines it; an action other
            // than share or image shows the button as text only when mActionName is non-empty.
            if (!TextUtils.isEmpty(mAction)) {
                // 会有额外的菜单功能
                if (TextUtils.equals(mAction, ACTION_TYPE_SHARE)) {
                    // 分享功能
                    Drawable dr = ContextCompat.getDrawable(this, R.mipmap.ic_order_detail_share);
                    dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                    tvHeaderRight.setCompoundDrawables(dr, null, null, null);
                    tvHeaderRight.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(mAction, ACTION_TYPE_IMAGE)) {
                    // 图片下载功能
                    Drawable dr = ContextCompat.getDrawable(this, R.mipmap.icon_common_download);
                    dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                    tvHeaderRight.setCompoundDrawables(dr, null, null, null);
                    tvHeaderRight.setVisibility(View.VISIBLE);

                    // In download mode, a long press on the web content opens the same save dialog
                    // as the header button.
                    mWebFragment.setWebViewLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showDownloadDialog();
                            return true;
                        }
                    });

                } else if (!TextUtils.isEmpty(mActionName)) {
                    tvHeaderRight.setText(mActionName);
                    tvHeaderRight.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any other type, including null, only shows a toast; neither layout is switched, so
            // the layout's own visibilities stay.
            showToast("请重新进入当前页面");
        }
    }

    /**
     * Switches between the two modes: true shows the poster scroll view and status view and
     * removes the web container, and false does the reverse.
     */
    private void showImagePosterLayout(boolean isShowImage) {
        if (isShowImage) {
            // 图片海报布局
            mScrollView.setVisibility(View.VISIBLE);
            mStatusView.setVisibility(View.VISIBLE);
            mFrameLayout.setVisibility(View.GONE);
        } else {
            // WebView 布局
            mScrollView.setVisibility(View.GONE);
            mStatusView.setVisibility(View.GONE);
            mFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    private void registerListener() {
        // The long press is attached to the poster in every mode, but the poster is visible only
        // in image mode.
        ivPoster.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showDownloadDialog();
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In web mode, when the fragment reports it can go back, the method returns without
        // finishing and the activity stays open; in every other case it finishes.
        if (TextUtils.equals(mType, ACTION_TYPE_WEB)) {
            if (mWebFragment != null && mWebFragment.canGoBack()) {
                // webView 回退处理
                return;
            }
        }
        // finish() is called directly instead of the default back handling.
        finish();
    }

    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action})
    public void clickView(View view) {
        // Both ids are the ones wired to this method in the view binder.
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                onBackPressed();
                break;
            case R.id.ab_action:
                onActionClick();
                break;
            default:
                break;
        }
    }

    /**
     * 点击右边菜单按钮
     */
    private void onActionClick() {
        // Share and image actions run in place; any other action opens a new instance of this
        // activity, so pages can nest.
        if (TextUtils.equals(mAction, ACTION_TYPE_SHARE)) {
            // 分享操作
            showShareDialog();
        } else if (TextUtils.equals(mAction, ACTION_TYPE_IMAGE)) {
            // WebView 中图片下载操作
            showDownloadDialog();
        } else {
            // 链接操作
            Map<String, String> paramsMap = PosterUtils.getExtraMap(mActionUrl);
            // When PosterUtils finds extra parameters in mActionUrl, the next page gets the path
            // part as its URL, the current action as its type, and menuAction, menuName and
            // menuUrl as its own action, button name and action URL; a missing key becomes null.
            if (paramsMap != null) {
                String urlFromPath = PosterUtils.getUrlFromPath(mActionUrl);

                String menuAction = paramsMap.get("menuAction");
                String menuName = paramsMap.get("menuName");
                String menuUrl = paramsMap.get("menuUrl");

                startAct(RecursiveWebActivity.this, urlFromPath, mActionName, mAction, menuAction,
                        menuName, menuUrl);
            } else {
                // 不带额外菜单按钮的页面
                String url = PosterUtils.getUrlFromPath(mActionUrl);
                // Without extra parameters the next page is a plain web page with empty action
                // values, so initView adds no extra button there.
                startAct(RecursiveWebActivity.this, url, mActionName, ACTION_TYPE_WEB, "", "", "");
            }
        }
    }

    /**
     * 分享九宫图弹框
     */
    private void showShareDialog() {
        // The page title serves as both the share name and the content, mActionUrl as the shared
        // link, and a fixed logo as the image.
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setName(mTitle);
        shareDialog.setShareContent(mTitle);
        shareDialog.setShareUrl(mActionUrl);
        shareDialog.setShareImageUrl("http://resources.example/images/app/logo/estate_agent_720.png");
        shareDialog.setHideQQ(false);
        shareDialog.showShare(this);
    }

    /**
     * 保存当前图片
     */
    private void showDownloadDialog() {
        // The builder is made once and reused; each show() builds and shows a new dialog from it.
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(this);
            mBuilder.setTitle("保存海报图片")
                    .setMessage("")
                    .setCancelable(true)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Downloading starts only after the storage permissions are checked.
                            requestPermission();
                        }
                    });
        }
        mBuilder.show();
    }

    /**
     * 检查读取写入权限
     */
    private void requestPermission() {
        if (mPermissionManager == null) {
            mPermissionManager = new PermissionManager();
        }
        // Asks for read and write access to external storage; the callback decides what happens
        // after the answer.
        mPermissionManager.with(this)
                .key(100)
                .permission(PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        // The address comes from mActionUrl through handleUrl, the same source the
                        // poster image uses, even when the dialog was opened from a web page.
                        String url = PosterUtils.handleUrl(mActionUrl);
                        downloadPosterTask(url);
                    }

                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {
                        //do nothing
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                        // On the denial path that leads to settings, the app's settings page is
                        // opened for the package that holds R.
                        PermissionHelper.openApplicationSettings(mContext, R.class.getPackage().getName());
                    }
                }).ask();
    }

    /**
     * 下载海报图片
     */
    private void downloadPosterTask(String actionUrl) {
        // An empty address returns silently, before any wait dialog is shown.
        if (TextUtils.isEmpty(actionUrl)) {
            return;
        }
        if (hasDownloadTask) {
            showToast("已经在下载中，请稍候再操作");
        } else {
            // The wait dialog stays up until the save reports back or the response turns out to
            // lack data.
            showWaitDialog();
            App.getInstance().getKuaiGeApi().getPosterImageUrl(actionUrl)
                    .compose(App.getInstance().<StringResultInfo>applySchedulers())
                    .subscribe(new MySubscriber<StringResultInfo>() {
                        @Override
                        protected void onMyNext(StringResultInfo info) {
                            // The API answer holds the real image address in its data field;
                            // without it nothing is saved.
                            if (info != null && info.getData() != null) {
                                String posterUrl = info.getData();
                                // The flag is set only once the save starts and is cleared in both
                                // callbacks, so a failed save does not block later ones.
                                hasDownloadTask = true;
                                ImageDownloadUtil.instance().save(RecursiveWebActivity.this, posterUrl, new ImageDownloadUtil.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        hasDownloadTask = false;
                                        dismissWaitDialog();
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        hasDownloadTask = false;
                                        dismissWaitDialog();
                                    }
                                });
                            } else {
                                showToast("下载失败，无法获取海报下载地址");
                                dismissWaitDialog();
                            }
                        }
                    });
        }
    }
}
