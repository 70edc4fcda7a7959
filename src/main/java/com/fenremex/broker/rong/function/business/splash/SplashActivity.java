/*
 * Runs the app's launch screen. It sets a channel-dependent background, registers deep-link routes
 * that capture chat and invitation parameters, and then fetches a splash banner from the server
 * while a presenter counts down. The banner request falls back to showLocalImg when data is
 * missing or the request fails, and showServerImg shows the poster with a skip button. Leaving
 * goes through jumpNext to startEntry, which picks the intro, login, reviewer or main screen from
 * the version flag and the saved account. startEntry forwards the captured link fields and file
 * path, then finishes the splash. The link fields are state shared between the route callbacks,
 * which write them, and startEntry, which reads them.
 */
package com.fenremex.broker.rong.function.business.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.MLinkIntentBuilder;
import cn.magicwindow.mlink.YYBCallback;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.FeedbackManager;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.login.activity.LoginActivity;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeMainActivity;
import com.fenremex.broker.rong.function.business.splash.intro.IntroAct;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.mvp.contract.ISplash;
import com.fenremex.broker.rong.mvp.presenter.SplashPresenter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Banner;
import com.fenremex.broker.rong.request.bean.SplashInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.AppChannelUtil;
import com.fenremex.broker.rong.utils.SPUtil;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.utils.permission.AskagainCallback;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionHelper;
import com.fenremex.broker.rong.utils.permission.PermissionManager;

import java.util.ArrayList;
import java.util.Map;

public class SplashActivity extends AppCompatActivity implements ISplash.view {

    /**
     * Filled in by the generated view binder during ButterKnife.bind in onCreate, and cleared by
     * its unbind.
     */
    @Bind(R.id.cl_splash_bg)
    ConstraintLayout clSplashBg;
    @Bind(R.id.rl_poster)
    RelativeLayout rlPoster;
    @Bind(R.id.img_poster)
    ImageView imgPoster;
    @Bind(R.id.btn_close)
    TextView btnClose;

    /**
     * Created in onCreate before doLogic, because smoothRun and the click handlers call its
     * countDown and stopCount.
     */
    private SplashPresenter presenter;

    /**
     * Path of a file the activity was opened with through a file scheme URI. It is forwarded to
     * MainActivity as the filePath extra.
     */
    private String filePath;

    /**
     * Deep-link values set by getParamFromMagicWindow. The two user names are forwarded only when
     * magicWType equals singleChat.
     */
    private String magicWType, fromEaseUsername, toEaseUsername;

    /**
     * The link's ext parameter, forwarded as wechatMLinkExtra to whichever of the main or login
     * screen is started.
     */
    private String wechatMLinkExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Binding must come before initSplashBg, which reads clSplashBg.
        ButterKnife.bind(this);
        initSplashBg();
        presenter = new SplashPresenter(this);
        // The route callbacks are registered here, before doLogic hands any launch URI to the link
        // router.
        initMagicSDK();
        doLogic();
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null && !TextUtils.isEmpty(intent.getScheme())
                && intent.getScheme().equals("file")) {
            filePath = intent.getData().getPath();
        }
    }


    private void initSplashBg() {
        // Channels flagged as fake get their own splash image. The same check in startEntry sends
        // new-version users to login instead of the intro.
        if (AppChannelUtil.isNeedFake()) {
            clSplashBg.setBackgroundResource(R.mipmap.img_splash_fake);
        } else {
            clSplashBg.setBackgroundResource(R.mipmap.img_splash);
        }
    }

    private void initMagicSDK() {
        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(false);
        MagicWindowSDK.initSDK(config);
        MLinkAPIFactory.createAPI(this).deferredRouter();
        //这个key代表走到默认分支，默认分支的逻辑，会走到这里,
        // 无参数
        MLinkAPIFactory.createAPI(this).registerDefault(new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context context) {
                // A null map leaves the earlier field values in place.
                if (paramMap != null) {
                    MLinkIntentBuilder.buildIntent(paramMap, context, SplashActivity.class);
                    getParamFromMagicWindow(paramMap);
                }
            }
        });
        //有参数，路由分支
        MLinkAPIFactory.createAPI(this).register("ZPAgentKey", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context context) {
                if (paramMap != null) {
                    getParamFromMagicWindow(paramMap);
                }
            }
        });
    }

    /**
     * Stores the route parameters in fields for startEntry to read later. Each call overwrites all
     * four fields, so a key absent from the map sets its field to null. The invitation code is
     * saved only when non-empty and is never cleared here.
     */
    private void getParamFromMagicWindow(Map<String, String> paramMap) {
        if (paramMap != null) {
            String invitationCode = paramMap.get("invitationCode");
            magicWType = paramMap.get("type");
            fromEaseUsername = paramMap.get("fromer");
            toEaseUsername = paramMap.get("toer");
            wechatMLinkExtra = paramMap.get("ext");
            if (!TextUtils.isEmpty(invitationCode)) {
                SpManager.getInstance().saveInvitationCode(invitationCode);
            }
            ZPLog.getInstance().error("mLink", ">>---------------->>");
            ZPLog.getInstance().error("mLink", "invitationCode = " + invitationCode);
            ZPLog.getInstance().error("mLink", "magicWType = " + magicWType);
            ZPLog.getInstance().error("mLink", "fromEaseUsername = " + fromEaseUsername);
            ZPLog.getInstance().error("mLink", "toEaseUsername = " + toEaseUsername);
            ZPLog.getInstance().error("mLink", "ext = " + wechatMLinkExtra);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results must be forwarded here for the callbacks set up in permissions to fire; that
        // request uses key 100.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * Lets the user decide whether the permission request is shown again: yes passes true to the
     * response, and no passes false.
     */
    private void showDialog(final AskagainCallback.UserResponse response) {
        new AlertDialog.Builder(this).setTitle("请求权限")
                .setMessage("需要调用系统权限，否则APP部分功能无法使用")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        response.result(true);
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        response.result(false);
                    }
                })
                .show();
    }

    /**
     * The banner request and the presenter countdown run side by side: countDown is called right
     * after subscribing, without waiting for the response.
     */
    private void smoothRun() {
        //请求闪屏，加载闪图或者活动图
        App.getInstance().getKuaiGeApi().getSplash(RequestParameter.getSplash())
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<SplashInfo>(this))
                .subscribe(new MySubscriber<SplashInfo>() {
                    @Override
                    protected void onMyNext(SplashInfo splashInfo) {
                        // A response that passes the success filter but lacks data or an image,
                        // such as an empty img, falls back to the local splash, the same as a
                        // request error.
                        if (splashInfo == null || splashInfo.getData() == null
                                || TextUtils.isEmpty(splashInfo.getData().getImg())) {//显示本地闪屏图
                            showLocalImg();
                        } else {
                            //显示广告图
                            showServerImg(splashInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLocalImg();
                    }
                });
        presenter.countDown();
    }

    @Override
    public void showLocalImg() {
    }

    @Override
    public void showServerImg(final Banner banner) {
        // The field may hold a comma-separated list, and only the first entry is used; for
        // example, a.jpg,b.jpg loads a.jpg.
        String img = banner.getImg().split(",")[0];
        // An empty or null url is kept unchanged because splitting is skipped; otherwise x,y
        // becomes x.
        final String url = TextUtils.isEmpty(banner.getUrl()) ? banner.getUrl() : banner.getUrl().split(",")[0];
        Glide.with(this).load(img).into(imgPoster);
        rlPoster.setVisibility(View.VISIBLE);
        // The timer lasts 3010 ms with 1000 ms ticks. The first tick sees just under 3010 ms and
        // shows 3, then 2 and 1, and onFinish shows 0. The extra 10 ms keeps the first label at 3
        // rather than 2 when the first tick arrives slightly late.
        CountDownTimer count = new CountDownTimer(3010, 1000) {
            //倒计时
            @Override
            public void onTick(long millisUntilFinished) {
                btnClose.setText("跳过 " + millisUntilFinished / 1000 + " s");
            }

            @Override
            public void onFinish() {
                btnClose.setText("跳过 " + 0 + " s");
            }
        };
        count.start();
        // Skipping ends the presenter countdown that smoothRun started and leaves at once through
        // jumpNext.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.stopCount();
                jumpNext();
            }
        });
        imgPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web page is started after jumpNext, so it opens above the entry screen that
                // startEntry launched, even though startEntry has already called finish on the
                // splash.
                presenter.stopCount();
                jumpNext();
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.startActNormal(SplashActivity.this, banner.getName(), url);
                }
            }
        });
    }


    @Override
    public void jumpNext() {
        startEntry();
    }


    @Override
    public void permissions() {
        // Asks for phone state, camera and storage under request code 100. The answers come back
        // through onRequestPermissionsResult.
        PermissionManager manager = new PermissionManager();
        manager.with(this)
                .key(100)
                .permission(PermissionEnum.READ_PHONE_STATE, PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .askagainCallback(new AskagainCallback() {
                    @Override
                    public void showRequestPermission(UserResponse response) {
                        showDialog(response);
                    }
                }).callback(new FullCallback() {
            @Override
            public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                // Granting runs doLogic again, which restarts link routing and the banner request.
                doLogic();
            }

            @Override
            public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                // A permanent denial opens this app's system settings page, with the package name
                // taken from the R class.
                PermissionHelper.openApplicationSettings(SplashActivity.this, R.class.getPackage().getName());
            }

            @Override
            public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {
                // Declining the re-ask dialog closes the splash without entering the app.
                finish();
            }
        })
                .ask();
    }

    /**
     * Always ends in smoothRun. When the launch intent carries a URI, that happens immediately
     * after handing the URI to the link router; otherwise it happens after checkYYB reports either
     * success or failure.
     */
    private void doLogic() {
        App.getInstance().initAppProperty();
        if (getIntent().getData() != null) {//微信唤醒启动时候会带参数data不为空
            MLinkAPIFactory.createAPI(this).router(this, getIntent().getData());
            smoothRun();
        } else {
            MLinkAPIFactory.createAPI(this).checkYYB(new YYBCallback() {
                @Override
                public void onFailed(Context context) {
                    smoothRun();
                }

                @Override
                public void onSuccess() {
                    smoothRun();
                }
            });
        }
    }

    /**
     * 根据不同条件来跳转不同界面
     */
    public void startEntry() {
        /**
         * 本地有账号信息的话，就进入APP主页，
         * 否则进入APP登录界面
         */
        String userInfo = (String) SPUtil.get("userInfo", "");
        /**
         * 如果是新版本的话，先进入引导页
         */
        if (SpManager.getInstance().isNewVersion()) {
            // New-version users bypass the stored account: fake channels go straight to login, and
            // the others see the intro.
            if (AppChannelUtil.isNeedFake()) {
                LoginActivity.startAct(this);
            } else {
                IntroAct.startAct(this);
            }
        } else {
            // userInfo defaults to an empty string, so only a previously saved JSON account takes
            // this branch. The account is parsed into the account manager before the avatar and
            // chat credentials are read back from it.
            if (!userInfo.equals("")) {
                UserAccountManager.getInstance().doSaveLoginInfo(JSON.parseObject(userInfo, UserInfo.class));
                UIProvider.setUserAvatar(UserAccountManager.getInstance().getData().getCover());
                String username = UserAccountManager.getInstance().getData().getEaseMobUserName();
                String password = UserAccountManager.getInstance().getData().getEaseMobPassWord();
                // Navigation below does not wait for the chat login result; its callback only logs
                // or sends feedback.
                loginEaseMob(username, password);
                if (RoleHelper.isReviewer()) {//是审核员
                    FakeMainActivity.startAct(this);
                } else {// 跳转 MainActivity
                    Intent intent = new Intent(this, MainActivity.class);
                    // Chat user names are passed only for a singleChat link, each one only when
                    // non-empty. filePath and the ext value are passed whenever present.
                    if (!TextUtils.isEmpty(magicWType) && "singleChat".equals(magicWType)) {
                        if (!TextUtils.isEmpty(fromEaseUsername)) {
                            intent.putExtra("fromEaseUsername", fromEaseUsername);
                        }
                        if (!TextUtils.isEmpty(toEaseUsername)) {
                            intent.putExtra("toEaseUsername", toEaseUsername);
                        }
                    }
                    if (!TextUtils.isEmpty(filePath)) {
                        intent.putExtra("filePath", filePath);
                    }
                    if (!TextUtils.isEmpty(wechatMLinkExtra)) {
                        intent.putExtra("wechatMLinkExtra", wechatMLinkExtra);
                    }
                    startActivity(intent);
                }
            } else {
                //登录页
                Intent loginIntent = new Intent(this, LoginActivity.class);
                // Without a saved account, only the ext value is carried to the login screen; chat
                // names and filePath are dropped.
                if (!TextUtils.isEmpty(wechatMLinkExtra)) {
                    loginIntent.putExtra("wechatMLinkExtra", wechatMLinkExtra);
                }
                startActivity(loginIntent);
            }

        }

        // Every branch ends here, so the splash is removed from the back stack whichever screen
        // was started.
        finish();
    }


    /**
     * 利用环信的账号登录方式进行登录
     */
    private void loginEaseMob(String hxId, String hxPw) {
        // Skips login when either credential is empty or the chat client reports an earlier login.
        if (!TextUtils.isEmpty(hxId) && !TextUtils.isEmpty(hxPw) && !ChatClient.getInstance().isLoggedInBefore()) {
            ChatClient.getInstance().login(hxId, hxPw, new com.hyphenate.helpdesk.callback.Callback() {
                @Override
                public void onSuccess() {
                    ZPLog.getInstance().debug("环信登录成功");
                }

                @Override
                public void onError(final int code, final String message) {
                    ZPLog.getInstance().debug("环信登录失败");
                    ZPLog.getInstance().debug("code--->>>" + code);
                    ZPLog.getInstance().debug("message--->>>" + message);
                    // Builds feedback text such as 错误码 : 2,  错误信息 : followed by the message, and
                    // sends it tagged 环信.
                    StringBuffer sbf = new StringBuffer();
                    sbf.append("错误码 : ").append(code);
                    sbf.append(",  错误信息 : ").append(message);
                    FeedbackManager.instance().feedback(sbf.toString(), "环信");
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    public AppPropertyInterface appPropertyInterface;

    public void setOnAppPropertyInit(AppPropertyInterface appPropertyInterface) {
        this.appPropertyInterface = appPropertyInterface;
    }

    interface AppPropertyInterface {
        void init();
    }
}
